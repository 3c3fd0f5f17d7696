/*
 * Backs the member point screens by holding selection state and cached lists in plain mutable
 * fields, and by passing each request to one of two repositories, returning their LiveData of
 * Resource unchanged. Giving and deducting points and changing a member's level go through the QR
 * user info repository. Lists, history, rates, settings and local copies go through the member
 * repository. Member search is where logic is added: it turns the query LiveData into a debounced
 * flow and maps each distinct text to a new repository search. Because the ViewModel outlives an
 * activity instance, the fields keep their values across configuration changes.
 */
package com.jalroza.shopdoora.ui.memberPhase2

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData
import com.jalroza.shopdoora.model.Points
import com.jalroza.shopdoora.model.deductPoints
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.model.response.MemberPointSystemSetting
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.ShowSetting
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.member.data.MemberRepository
import com.jalroza.shopdoora.ui.member.model.HistoryByID
import com.jalroza.shopdoora.ui.member.model.Member
import com.jalroza.shopdoora.ui.member.model.MemberLevel
import com.jalroza.shopdoora.ui.member.model.MemberList
import com.jalroza.shopdoora.ui.member.model.MemberUserInfo
import com.jalroza.shopdoora.ui.member.model.OrderListMember
import com.jalroza.shopdoora.ui.member.model.PointRates
import com.jalroza.shopdoora.ui.member.model.SellingPointRates
import com.jalroza.shopdoora.ui.qr.QRUserInfoRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest

@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class MemberPointViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Search text watched by every LiveData that getMembersList returns; until a value is set
     * here, those searches emit nothing.
     */
    val query = MutableLiveData<String>()

    /**
     * Handles point transfers and member level updates, separately from the member repository
     * below.
     */
    private val repositoryGiveCoin = QRUserInfoRepository(application)

    internal val repository = MemberRepository(application)

    /**
     * This class only declares the fields from here down to pointSellingRatesList and never reads
     * or writes them, so callers keep them consistent.
     */
    var selectPosition = 0



    var memberLevelList = arrayListOf<MemberLevel>()
    var memberList = arrayListOf<Member>()
    var memberOrderList = arrayListOf<OrderListMember>()

    var userProfileInfo = MemberUserInfo()
    var coinHistoryByIdList = arrayListOf<HistoryByID>()
    var coinHistory = arrayListOf<HistoryByID>()

    var selectProfileUserID = 0

    var memberAllList = MemberList()// all members
    var selectMemberPos: Int = 0


    var unitType = 1
    var isFromApiPoint = true
    var pointCoin = "point"

    var levelSettingType = 3

    var extendable = 1

    var memberSetting = MemberPointSystemSetting()

    var pointRatesList = PointRates()

    var pointSellingRatesList = arrayListOf<SellingPointRates>()


    /**
     * Adds the points described by pointInfo; the result arrives wrapped in Resource on the
     * returned LiveData.
     */
    fun givePoint(pointInfo: Points): LiveData<Resource<out MessageResponse>> {
        return repositoryGiveCoin.givePoint(pointInfo)
    }

    fun onDeductPoints(points: deductPoints): LiveData<Resource<out MessageResponse>> {
        return repositoryGiveCoin.onDeductPoints(points)
    }


    /**
     * Goes through the QR user info repository rather than the member repository.
     */
    fun UpdateMemberConfigLevel(
        userId: Int,
        configLevelId: Int
    ): LiveData<Resource<out InfoResponse>> {
        return repositoryGiveCoin.UpdateMemberConfigLevel(userId, configLevelId)
    }


    /**
     * Requests one page of the overall point history, with the page size fixed at 10.
     */
    fun getPointHistory(pageNumber: Int): LiveData<Resource<out ArrayList<HistoryByID>>> {
        return repository.getMemberPointHistory(pageNumber, 10)
    }


    /**
     * Renamed on the JVM because the memberLevelList property's getter already takes the signature
     * getMemberLevelList().
     */
    @JvmName("getMemberLevelList_2")
    fun getMemberLevelList(): LiveData<Resource<out ArrayList<MemberLevel>>> {
        return repository.getMemberLevelList()
    }

    fun getLocalMemberLevelList() = repository.getLocalMemberLevelList()


    /**
     * Each call builds a new LiveData whose levelId and page stay fixed, while the text comes from
     * query. debounce(500) waits for 500 ms without new input, distinctUntilChanged skips a repeat
     * of the same text, and flatMapLatest cancels the earlier search when newer text arrives.
     */
    fun getMembersList(levelId: Int, page: Int): LiveData<Resource<out MemberList>> {
        return query.asFlow()
            .debounce(500)
            .distinctUntilChanged().flatMapLatest {
                // a numeric query is also passed on as a number
                val indexOfLevel = if (isPosOrNegNumber(it)) {
                    it.toIntOrNull() ?: 0
                } else 0
                // Passes both the numeric form and the raw text, with 10 results per page.
                repository.getMemberListIncludeSearch(indexOfLevel, it, levelId, page, 10).asFlow()
            }.asLiveData()
    }


    /**
     * Accepts an optional minus sign, any number of digits, and at most one dot that must be
     * followed by at least one digit. Null or empty text returns false before the regex runs.
     */
    private fun isPosOrNegNumber(s: String?): Boolean {
        val pattern = Regex("^(-)?[0-9]{0,}((\\.){1}[0-9]{1,}){0,1}$")
        return when {
            !s.isNullOrEmpty() -> pattern.matches(s)
            else -> false
        }
    }

    /**
     * Fetches one member's orders, 10 per page.
     */
    fun getOrderList(userId: Int, pageNumber: Int): MutableLiveData<Resource<ArrayList<OrderListMember>>> {
        return repository.getOrderListForMember(userId, pageNumber, 10)
    }

    /**
     * Looks up rates by member level id.
     */
    fun getPointRates(levelId: Int): MutableLiveData<Resource<PointRates>> {
        return repository.getPointRates(levelId)
    }

     fun getSellingRates(levelId :Int): MutableLiveData<Resource<ArrayList<SellingPointRates>>> {
         return  repository.getSellingPointRate(levelId)
    }

    fun getConfigLevelById(id: Int): MutableLiveData<Resource<MemberLevel>> {
        return repository.getMemberLevelDetail(id)
    }

    fun getSystemSetting(): MutableLiveData<Resource<MemberPointSystemSetting>> {
        return repository.getSystemSetting()
    }

    fun getLocalMemberList() = repository.getLocalMemberList()

    fun getLocalPointHistory() = repository.getLocalPointHistory()


    /**
     * Unlike getPointHistory, this passes no page size.
     */
    fun getPointHistoryById(
        userId: Int,
        pageNumber: Int,
    ): MutableLiveData<Resource<ArrayList<HistoryByID>>> {
        return repository.getMemberPointHistoryById(userId, pageNumber)
    }

    fun getMemberInfoByUserId(userId: Int): MutableLiveData<Resource<MemberUserInfo>> {
        return repository.getMemberUserInfo(userId)
    }

    fun updateLevelStatus(id: Int, status: String): MutableLiveData<Resource<MessageResponse>> {
        return repository.updateMemberLevelStatus(id, status)
    }


    fun getMemberPointSetting(): MutableLiveData<Resource<ShowSetting>> {
        return repository.getMemberPointSetting()
    }

    /**
     * Switches the member point system on or off; getMemberPointSetting reads the current state.
     */
    fun setMemberPointSetting(isOn: Boolean): LiveData<Resource<out InfoResponse>> {
        return repository.setMemberPoint(isOn)
    }

}
