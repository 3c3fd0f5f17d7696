/*
 * Room data-access interface for cached reference and member data: cities and townships, member
 * levels and members, point history, terms and product categories. Inserts use REPLACE, so a row
 * whose primary key already exists is overwritten rather than rejected. Suspend methods must be
 * called from a coroutine. The LiveData queries re-emit whenever their table changes.
 */
package com.jalroza.shopdoora.data.local.room

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.jalroza.shopdoora.model.response.City
import com.jalroza.shopdoora.model.response.SearchCategoryResponse
import com.jalroza.shopdoora.model.response.Town
import com.jalroza.shopdoora.ui.member.model.HistoryByID
import com.jalroza.shopdoora.ui.member.model.Member
import com.jalroza.shopdoora.ui.member.model.MemberLevel
import com.jalroza.shopdoora.ui.term.model.Term

@Dao
interface CityTownDao {

    /* City/Township */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCity(city:List<City>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTown(town:List<Town>)

    @Query("SELECT * from City")
    suspend fun getCityList(): List<City>

    /**
     * Returns only towns whose city_id equals cityId; an unknown id gives an empty list.
     */
    @Query("SELECT * from Town where city_id=:cityId")
    suspend fun getTownShipList(cityId:Int): List<Town>

    /* Member level */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMemberLevel(memberLevel:List<MemberLevel>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMember(member:List<Member>)

    /**
     * Room runs LiveData queries off the main thread, which is why these need no suspend.
     */
    @Query("Select * from MemberLevel")
    fun getMemberLevelList(): LiveData<List<MemberLevel>>

    @Query("Select * from Member")
    fun getMemberList(): LiveData<List<Member>>

    @Query("Delete from MemberLevel")
    suspend fun deleteAllMemberLevel()

    @Query("Delete from Member")
    suspend fun deleteMember()

    /* insert HistorybyId to save History*/
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPointHistory(history:List<HistoryByID>)

    /**
     * Despite the parameter name, this filters on the next_offset column, ordered by id with the
     * highest first.
     */
    @Query("Select * from HistoryByID where next_offset =:userId order by id desc")
    fun getPointHistoryById(userId:Int): LiveData<List<HistoryByID>>

    @Query("Select * from HistoryByID order by id desc")
    fun getPointHistory(): LiveData<List<HistoryByID>>

    @Query("Delete from HistoryByID")
    suspend fun deleteCoinHistory()

    /**
     * Returns every stored term; insertTerm below writes one at a time.
     */
    @Query("Select * from Term")
    suspend fun getTerm(): List<Term>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTerm(term:Term)

    @Query("Delete from Term")
    suspend fun deleteTermWhenLogoutAndDelete()

    /* ecommerce category list */
    @Query("Select * from ProductCategoryList")
    suspend fun getMainCategoryList(): List<SearchCategoryResponse>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertCategory(categoryList:List<SearchCategoryResponse>)

    /**
     * Removes only the category row with id 1, not the whole table.
     */
    @Query("Delete from ProductCategoryList where id=1")
    suspend fun deleteCategoryWhenLogout()

    /**
     * Deletes one category by primary key; an id with no row changes nothing.
     */
    @Query("Delete from ProductCategoryList where id=:id")
    suspend fun deleteCategoryById(id:Int)


}
