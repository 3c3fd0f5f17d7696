/*
 * Keeps the editable fields of the member level and member point forms. Each create, update and
 * delete call copies those fields into a fresh request object and hands it to MemberRepository.
 * The application config id is read once from shared preferences and stamped onto every request
 * object built here. Screens must set levelId or memberPointId before calling the methods that
 * force-unwrap them, or those calls throw. The list fields are plain holders that this class never
 * fills.
 */
package com.jalroza.shopdoora.ui.member.data

import android.app.Application

import androidx.lifecycle.AndroidViewModel

import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.ui.member.model.Category
import com.jalroza.shopdoora.ui.member.model.History
import com.jalroza.shopdoora.ui.member.model.LevelIcon
import com.jalroza.shopdoora.ui.member.model.Member
import com.jalroza.shopdoora.ui.member.model.MemberLevel
import com.jalroza.shopdoora.ui.member.model.MemberPoint
import com.jalroza.shopdoora.ui.member.model.MemberPointLog

import java.util.ArrayList

class MemberViewModel(application: Application) : AndroidViewModel(application) {
    private val sharedPref = AppSharedPreference(application)
    /**
     * Read once at construction, so a config id saved to preferences later is not seen by this
     * instance.
     */
    private val appConfigId = sharedPref.getValueInt("app_config_id")
    private val repository = MemberRepository(application)

    /**
     * Must be non-null before updateMemberLevel, deleteMemberLevel, getMemberLevelDetail or
     * getMemberList, since each of them applies !! and throws NullPointerException on null.
     */
    var levelId: Int? = null
    /**
     * getMemberPointDetail and getMemberPointLog force-unwrap this value. updateMemberPoint and
     * deleteMemberPoint copy it as-is, so a null id goes into their request body.
     */
    var memberPointId: Int? = null

    var levelName: String? = null
    /**
     * These starting values (min and max 1, colour #333333, amount 200, point 1) are what get sent
     * unless the form overwrites them first.
     */
    var levelMinPoint: Int? = 1
    var levelMaxPoint: Int? = 1
    var levelDescription: String = ""
    var levelIcon: String? = ""
    var levelColor: String? = "#333333"
    var validAmount: Int? = 200
    var validPoint: Int? = 1

    var memberPointList: ArrayList<MemberPoint> = ArrayList()
    var memberLevelList: ArrayList<MemberLevel> = ArrayList()
    var memberLevelIconList: ArrayList<LevelIcon> = ArrayList()

    var categoryList: ArrayList<Category> = ArrayList()
    /**
     * The selected categories whose ids become productCategoryIds in create and update member
     * point requests.
     */
    var validCategoryList: ArrayList<Category> = ArrayList()
    var memberPointHistoryList: ArrayList<History> = ArrayList()
    var memberPointLogs: ArrayList<MemberPointLog> = ArrayList()
    var memberList: ArrayList<Member> = ArrayList()

    // Member Level
    fun createMemberLevel() = repository.createMemberLevel(MemberLevel().apply {
        name = levelName
        description = levelDescription
        minPoint = levelMinPoint
        maxPoint = levelMaxPoint
        url = levelIcon
        bgColor = levelColor

        this.applicationConfigId = appConfigId
    })

    fun updateMemberLevel() = repository.updateMemberLevel(MemberLevel().apply {
        id = levelId!!
        name = levelName
        description = levelDescription
        minPoint = levelMinPoint
        maxPoint = levelMaxPoint
        url = levelIcon
        bgColor = levelColor

        this.applicationConfigId = appConfigId
    })

    /**
     * Only the id and the config id are filled in; every other field keeps the MemberLevel
     * defaults.
     */
    fun deleteMemberLevel() = repository.deleteMemberLevel(MemberLevel().apply {
        id = levelId!!

        this.applicationConfigId = appConfigId
    })

    fun getMemberLevelDetail() = repository.getMemberLevelDetail(levelId!!)

    // JVM name differs from the memberLevelList getter to avoid a signature clash
    @JvmName("getMemberLevelList_2")
    fun getMemberLevelList() = repository.getMemberLevelList()

    // Member Point
    fun createMemberPoint() = repository.createMemberPoint(MemberPoint().apply {
        amount = validAmount
        point = validPoint

        // map preserves selection order. An empty selection sends an empty id list, and a null
        // element yields a null id entry.
        productCategoryIds = validCategoryList.map { it?.productCategoryId }

        this.applicationConfigId = appConfigId
    })

    fun updateMemberPoint() = repository.updateMemberPoint(MemberPoint().apply {
        id = memberPointId
        amount = validAmount
        point = validPoint

        productCategoryIds = validCategoryList.map { it?.productCategoryId }

        this.applicationConfigId = appConfigId
    })

    fun deleteMemberPoint() = repository.deleteMemberPoint(MemberPoint().apply {
        id = memberPointId

        this.applicationConfigId = appConfigId
    })

    @JvmName("getMemberPointList_2")
    fun getMemberPointList() = repository.getMemberPointList()

    /**
     * The second argument is always a fixed 0 rather than levelId.
     */
    fun getMemberPointDetail() = repository.getMemberPointDetail(memberPointId!!, 0)

    // Common
    @JvmName("getCategoryList_2")
    fun getCategoryList() = repository.getCategoryList()
    /**
     * Always requests page 1 with 100 rows, so entries beyond the first hundred are never fetched
     * through this method.
     */
    fun getMemberPointLog() = repository.getMemberPointLog(memberPointId!!, 1, 100)
    fun getMemberPointHistory() = repository.getMemberPointHistory(1, 100)
    @JvmName("getMemberList_2")
    fun getMemberList() = repository.getMemberList(levelId!!, 1, 100)

    /**
     * Delegates directly to the repository with no config id or other parameters.
     */
    fun getLevelIconList() = repository.getLevelIconList()
}
