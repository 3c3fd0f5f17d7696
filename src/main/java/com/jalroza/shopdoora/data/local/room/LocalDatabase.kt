/*
 * Room database holding the cached entities listed below, with GithubTypeConverters for the JSON
 * columns. It hands out two DAOs. The companion object keeps one instance per process and builds
 * it on first use.
 */
package com.jalroza.shopdoora.data.local.room

import androidx.room.TypeConverters

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.jalroza.shopdoora.model.GetRecommendList
import com.jalroza.shopdoora.model.RecommendedTitle
import com.jalroza.shopdoora.model.response.City
import com.jalroza.shopdoora.model.response.SearchCategoryResponse
import com.jalroza.shopdoora.model.response.Town
import com.jalroza.shopdoora.ui.member.model.HistoryByID
import com.jalroza.shopdoora.ui.member.model.Member
import com.jalroza.shopdoora.ui.member.model.MemberLevel
import com.jalroza.shopdoora.ui.term.model.Term

/**
 * Bumping version without a migration triggers fallbackToDestructiveMigration. Room then drops and
 * recreates the tables, so all cached rows are lost.
 */
@Database(entities = [City::class, Town::class,MemberLevel::class,HistoryByID::class,Member::class,
Term::class, SearchCategoryResponse::class, GetRecommendList.RecommendedList::class, RecommendedTitle::class], version = 7, exportSchema = false)
@TypeConverters(GithubTypeConverters::class)
abstract class LocalDatabase: RoomDatabase() {

    abstract fun localDao(): CityTownDao

    abstract fun recommendedDao(): RecommendedDao

    companion object {
        private var instance: LocalDatabase? = null
        /**
         * Only the first call's context is used. Later calls return the stored instance and ignore
         * their argument.
         */
        fun getDatabase(context: Context): LocalDatabase {
            return if (instance == null) {
                instance = Room.databaseBuilder(
                    context,
                    LocalDatabase::class.java,
                    "localShopDoora"
                ).fallbackToDestructiveMigration().build()
                instance
            }else{
              instance
            }!!
        }
    }
}
