/*
 * Row type for the server table, built from name and address; id is filled in by reads.
 */
package com.brirador.user.server

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 服务器配置：名称和地址，本地保存在 server 表
 */
@Entity(tableName = "server")
data class Server(
    var name: String,
    var address: String
) {
    /**
     * Because id is declared outside the constructor, it is left out of the data-class equals,
     * hashCode and copy. A value of 0 makes the DAO insert request a new id.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
