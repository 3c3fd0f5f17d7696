/*
 * Supplies the member, level and point screens with data from three REST hosts and a Room cache.
 * The constructor reads a token, a config id and the host URLs from shared preferences, then
 * builds Retrofit services for those hosts. Most methods pass one call from these services to
 * NetworkCall.makeCall and return the MutableLiveData it fills. Four methods instead use the
 * liveData coroutine builder on the IO dispatcher: each emits loading, then success or error, and
 * three of them also refresh the Room tables that the getLocal methods observe.
 */
package com.jalroza.shopdoora.ui.member.data

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.AppConfig
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.data.local.room.LocalDatabase
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.model.response.MemberPointSystemSetting
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.ShowSetting
import com.jalroza.shopdoora.network.AuthApi
import com.jalroza.shopdoora.network.EcommerceApi
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.RequestBuilder
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.member.model.Category
import com.jalroza.shopdoora.ui.member.model.HistoryByID
import com.jalroza.shopdoora.ui.member.model.LevelIcon
import com.jalroza.shopdoora.ui.member.model.Member
import com.jalroza.shopdoora.ui.member.model.MemberLevel
import com.jalroza.shopdoora.ui.member.model.MemberList
import com.jalroza.shopdoora.ui.member.model.MemberPoint
import com.jalroza.shopdoora.ui.member.model.MemberPointLog
import com.jalroza.shopdoora.ui.member.model.MemberUserInfo
import com.jalroza.shopdoora.ui.member.model.OrderListMember
import com.jalroza.shopdoora.ui.member.model.PointRates
import com.jalroza.shopdoora.ui.member.model.SellingPointRates
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class MemberRepository(application: Application) {
    private val sharedPref: AppSharedPreference = AppSharedPreference(application)
    /**
     * Casting the application to AppConfig means construction throws ClassCastException if the
     * app's Application class is anything else.
     */
    private val localDb: LocalDatabase = (application as AppConfig).database

    //stringSharedPreference
    private val apiToken: String? = sharedPref.getValueString("token")
    /**
     * These values are read once, when the repository is created, so an existing instance keeps
     * using the old values if they change later.
     */
    private val appConfigId: Int = sharedPref.getValueInt("app_config_id")
    /**
     * The non-null assertions throw NullPointerException if a URL key is absent, so the
     * preferences must be saved before this repository is constructed.
     */
    private val baseUrl: String = sharedPref.getValueString("base_url")!!
    private val mpUrl: String = sharedPref.getValueString("memberpoint_url")!!
    private val authUrl: String = sharedPref.getValueString("auth_url")!!

    //retrofit builder
    private val baseApi: MemberApi =
        RequestBuilder.createService(MemberApi::class.java, baseUrl, apiToken)
    /**
     * baseApi and memberApi share the MemberApi interface but point at different hosts, so the
     * field a method calls decides which server answers.
     */
    private val memberApi: MemberApi =
        RequestBuilder.createService(MemberApi::class.java, mpUrl, apiToken)
    private val authApi: AuthApi =
        RequestBuilder.createService(AuthApi::class.java, authUrl, apiToken)
    /**
     * ecommerceApi uses the same base URL and token as baseApi, only through the EcommerceApi
     * interface.
     */
    private val ecommerceApi: EcommerceApi =
        RequestBuilder.createService(EcommerceApi::class.java, baseUrl, apiToken)

    fun getMemberPointSetting(): MutableLiveData<Resource<ShowSetting>> {
        // The member point setting is read from the auth host, keyed by the stored app config id.
        return NetworkCall<ShowSetting>().makeCall(authApi.getMemberPointSetting(appConfigId))
    }

    //member point order list
    fun getOrderListForMember(
        userId: Int,
        page: Int,
        pageSize: Int
    ): MutableLiveData<Resource<ArrayList<OrderListMember>>> {
        // The paging values are passed through unchanged, so the server defines how pages are
        // numbered.
        return NetworkCall<ArrayList<OrderListMember>>().makeCall(ecommerceApi.getOrderListForMember(userId, page, pageSize))
    }

    /**
     * The block runs only once the returned LiveData has an active observer. Loading is emitted
     * first so the UI can show progress before the call finishes.
     */
    fun setMemberPoint(isMemberPoint: Boolean) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val response: InfoResponse = authApi.setMemberPointSetting(appConfigId, isMemberPoint)
            emit(Resource.success(data = response))
        } catch (e: HttpException) {
            // ErrorHandler builds the message from the HTTP error body. If the exception carries
            // no response, it receives null.
            emit(Resource.error(data = null, message = ErrorHandler().apiError(e.response()?.errorBody())))
        } catch (e: Exception) {
            // Any other failure, such as a network or parsing error, passes its own message on,
            // and that message may be null.
            emit(Resource.error(data = null, message = e.message))
        }
    }


    //member level
    fun createMemberLevel(memberLevel: MemberLevel): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(memberApi.createMemberLevel(memberLevel))
    }

    fun updateMemberLevel(memberLevel: MemberLevel): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(memberApi.updateMemberLevel(memberLevel))
    }

    fun updateMemberLevelStatus(
        configLevelId: Int,
        levelStatus: String
    ): MutableLiveData<Resource<MessageResponse>> {
        // Only the level id and new status come from the caller. The app config id is added from
        // preferences.
        return NetworkCall<MessageResponse>().makeCall(
            memberApi.updateMemberLevelStatus(
                configLevelId,
                levelStatus,
                appConfigId
            )
        )
    }

    fun deleteMemberLevel(memberLevel: MemberLevel): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(memberApi.deleteMemberLevel(memberLevel))
    }

    /**
     * This Room LiveData changes whenever getMemberLevelList rewrites the member level table.
     */
    fun getLocalMemberLevelList(): LiveData<List<MemberLevel>> {
        return localDb.localDao().getMemberLevelList()
    }

    fun getMemberLevelList() = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val response = memberApi.getMemberLevelList(appConfigId)
            val localDao = localDb.localDao()
            // Existing rows are deleted before inserting, so levels removed on the server also
            // disappear locally. If the insert then fails, the table stays empty and an error is
            // emitted.
            localDao.deleteAllMemberLevel()
            localDao.insertMemberLevel(response)
            emit(Resource.success(data = response))
        } catch (e: HttpException) {
            emit(Resource.error(data = null, message = ErrorHandler().apiError(e.response()?.errorBody())))
        } catch (e: Exception) {
            emit(Resource.error(data = null, message = e.message))
        }
    }

    fun getSystemSetting(): MutableLiveData<Resource<MemberPointSystemSetting>> {
        return NetworkCall<MemberPointSystemSetting>().makeCall(memberApi.getSystemSetting(appConfigId))
    }

    fun getMemberLevelDetail(id: Int): MutableLiveData<Resource<MemberLevel>> {
        return NetworkCall<MemberLevel>().makeCall(memberApi.getMemberLevelDetail(id, appConfigId))
    }

    //member point
    fun createMemberPoint(memberPoint: MemberPoint): MutableLiveData<Resource<Void>> {
        // Void means no response body is expected, so a successful Resource carries no data.
        return NetworkCall<Void>().makeCall(memberApi.createMemberPoint(memberPoint))
    }

    fun updateMemberPoint(memberPoint: MemberPoint): MutableLiveData<Resource<Void>> {
        return NetworkCall<Void>().makeCall(memberApi.updateMemberPoint(memberPoint))
    }

    fun deleteMemberPoint(memberPoint: MemberPoint): MutableLiveData<Resource<Void>> {
        return NetworkCall<Void>().makeCall(memberApi.deleteMemberPoint(memberPoint))
    }

    fun getMemberPointList(): MutableLiveData<Resource<ArrayList<MemberPoint>>> {
        // Unlike the other point calls, this list comes from the base host and sends no app config
        // id.
        return NetworkCall<ArrayList<MemberPoint>>().makeCall(baseApi.getMemberPointList())
    }

    fun getMemberPointDetail(
        id: Int,
        configLevelId: Int
    ): MutableLiveData<Resource<MemberPoint>> {
        return NetworkCall<MemberPoint>().makeCall(
            memberApi.getMemberPointDetail(
                id, configLevelId, appConfigId
            )
        )
    }

    fun getMemberPointLog(
        memberPointId: Int,
        page: Int,
        pageSize: Int
    ): MutableLiveData<Resource<ArrayList<MemberPointLog>>> {
        return NetworkCall<ArrayList<MemberPointLog>>().makeCall(
            memberApi.getMemberPointLog(
                memberPointId,
                page,
                pageSize,
                appConfigId
            )
        )
    }

    fun getProductCategory(): MutableLiveData<Resource<ArrayList<Category>>> {
        // Product categories come from the member point host with the config id. getCategoryList
        // reads categories from the base host instead.
        return NetworkCall<ArrayList<Category>>().makeCall(memberApi.getProductCategory(appConfigId))
    }

    fun getMemberPointHistoryById(
        id: Int,
        page: Int
    ): MutableLiveData<Resource<ArrayList<HistoryByID>>> {
        // The page size is fixed at 10 here, unlike the other paged calls, which take it from the
        // caller.
        return NetworkCall<ArrayList<HistoryByID>>().makeCall(
            memberApi.getPointHistoryById(
                id, page, 10, appConfigId
            )
        )
    }

    fun getLocalPointHistory(): LiveData<List<HistoryByID>> {
        return localDb.localDao().getPointHistory()
    }

    /**
     * This filters the cached history by user. Nothing in this file writes per-user history, so it
     * only contains what getMemberPointHistory stored.
     */
    fun getLocalPointHistoryByUserId(userId: Int): LiveData<List<HistoryByID>>{
        return localDb.localDao().getPointHistoryById(userId)
    }

    fun getMemberPointHistory(page: Int, pageSize: Int) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val response = memberApi.getMemberPointHistory(page, pageSize, appConfigId)
            // Only the first page is written to the cache, and unlike the level and member caches
            // nothing is deleted first. Later pages are emitted only.
            if (page == 1) {
                val localDao = localDb.localDao()
                localDao.insertPointHistory(response)

            }
            emit(Resource.success(data = response))
        } catch (e: HttpException) {
            emit(Resource.error(data = null, message = ErrorHandler().apiError(e.response()?.errorBody())))
        } catch (e: Exception) {
            emit(Resource.error(data = null, message = e.message))
        }
    }

    fun getMemberList(
        memberLevelId: Int,
        page: Int,
        pageSize: Int
    ): MutableLiveData<Resource<MemberList>> {
        return NetworkCall<MemberList>().makeCall(
            memberApi.getMemberList(
                memberLevelId,
                page,
                pageSize,
                appConfigId
            )
        )
    }

    fun getMemberUserInfo(userId: Int): MutableLiveData<Resource<MemberUserInfo>> {
        // The config id is sent alongside the user id, so the same user can resolve differently
        // under another app config.
        return NetworkCall<MemberUserInfo>().makeCall(memberApi.getMemberUserId(userId, appConfigId))
    }

    fun getPointRates(memberLevelId: Int): MutableLiveData<Resource<PointRates>>{
        // The service takes the config id first and the level id second, the reverse of how they
        // arrive here.
        return NetworkCall<PointRates>().makeCall(memberApi.getPointRate(appConfigId, memberLevelId))
    }

    fun getSellingPointRate(memberLevelId: Int): MutableLiveData<Resource<ArrayList<SellingPointRates>>> {
        return NetworkCall<ArrayList<SellingPointRates>>().makeCall(memberApi.getSellingPointRate(appConfigId, memberLevelId))
    }

    fun getLocalMemberList(): LiveData<List<Member>> {
        return localDb.localDao().getMemberList()
    }

    fun getMemberListIncludeSearch(userId: Int, userName: String, memberLevelId: Int, page: Int, pageSize: Int) = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // The service expects memberLevelId before userId and userName, which differs from
            // this method's own parameter order.
            val response = memberApi.getMemberListSearch(memberLevelId, userId, userName,  page, pageSize, appConfigId)
            // only the unfiltered first page replaces the locally cached members
            if (page == 1 && userName.isEmpty() && userId == 0) {
                val localDao = localDb.localDao()
                // For example, page 1 with userId 0 and an empty userName replaces the cached
                // members. Page 2, or userId 5 on page 1, only emits the response and leaves the
                // cache as it was.
                localDao.deleteMember()
                // Only memberInfo from the MemberList response is cached. The rest of the response
                // reaches the observer only through the emitted success.
                localDao.insertMember(response.memberInfo)

            }
            emit(Resource.success(data = response))
        } catch (e: HttpException) {
            emit(Resource.error(data = null, message = ErrorHandler().apiError(e.response()?.errorBody())))
        } catch (e: Exception) {
            emit(Resource.error(data = null, message = e.message))
        }
    }

    fun getCategoryList(): MutableLiveData<Resource<ArrayList<Category>>> {
        return NetworkCall<ArrayList<Category>>().makeCall(baseApi.getCategoryList())
    }

    fun getLevelIconList(): MutableLiveData<Resource<ArrayList<LevelIcon>>> {
        // The icon list takes no config id, so every app config receives the same request.
        return NetworkCall<ArrayList<LevelIcon>>().makeCall(memberApi.getLevelIconList())
    }
}
