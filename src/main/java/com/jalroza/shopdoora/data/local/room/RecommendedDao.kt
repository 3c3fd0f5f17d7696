/*
 * Room access for cached recommendations and their section title: REPLACE inserts, observable
 * reads, and deletes by id or of all rows.
 */
package com.jalroza.shopdoora.data.local.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalroza.shopdoora.model.GetRecommendList
import com.jalroza.shopdoora.model.RecommendedTitle

@Dao
interface RecommendedDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRecommendList(recommendList:List<GetRecommendList.RecommendedList>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTitle(recommendedTitle: RecommendedTitle)

    /**
     * RANDOM() reorders the rows on every run, and LiveData re-runs the query after each write. So
     * any insert or delete can give a different sample of up to ten rows.
     */
    @Query("Select * from GetRecommendList order by RANDOM() limit 10")
    fun getRecommendedList(): LiveData<List<GetRecommendList.RecommendedList>>

    /**
     * Emits one row, or null while the table is empty.
     */
    @Query("Select * from RecommendedTitle limit 1")
    fun getRecommendedTitle(): LiveData<RecommendedTitle>

    @Query("Delete from GetRecommendList")
    suspend fun deleteRecommededWhenLogout()

    @Query("Delete from GetRecommendList where id=:id")
    suspend fun localDeleteRecommend(id:Int)



}
