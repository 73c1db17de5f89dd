/*
 * Room access to the location table, which reads every city stored for one country code and writes
 * cities in bulk.
 */
package com.tuya.smart.scene.repository.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

/**
 * @Description 位置信息表的Dao层
 */
@Dao
interface LocationFstDao {

    @Query("SELECT * FROM LocationEntity WHERE country_code = :countryCode ")
    fun searchAllLocation(countryCode: String): List<LocationEntity>

    /**
     * A row whose city_id already exists is replaced, so reloading the same cities overwrites them
     * rather than duplicating them.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(locations: List<LocationEntity>)

}
