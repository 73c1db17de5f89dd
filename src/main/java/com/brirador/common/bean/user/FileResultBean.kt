/*
 * Holds the result of a file upload and builds an address for the file from its path and
 * identifiers.
 */
package com.brirador.common.bean.user

import com.brirador.common.contract.BaseCustomViewModel

import java.util.UUID

data class FileResultBean(
    val ActivityOnTime: Boolean,
    val BusinessFlag: Int,
    val FileID: Long,
    val FilePath: String,
    val UploadFile: Int,
    val needLimit: Boolean,
    val useReportConfig: Boolean
): BaseCustomViewModel(){
    /**
     * A new random UUID goes into FileName on each call, so repeated calls give different strings.
     * For example, FilePath /f, UploadFile 1, BusinessFlag 2 and FileID 9 give
     * /f?UploadFile=1&BusinessFlag=2&FileName=<uuid>.png&FileID=9.
     */
    fun url(): String
    = FilePath + "?UploadFile=" + UploadFile + "&BusinessFlag=" + BusinessFlag + "&FileName=" + UUID.randomUUID().toString() + ".png&FileID=" + FileID
}
