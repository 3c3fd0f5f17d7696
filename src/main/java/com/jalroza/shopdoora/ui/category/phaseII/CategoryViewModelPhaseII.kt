/*
 * Holds the state that the category, brand and variant screens share, and turns user actions into
 * network calls. Thirteen of the operations pass their arguments straight to
 * SetupCategoryRepository and return its LiveData unchanged. getMainCategoryById and
 * getVariantById build their own LiveData on the IO dispatcher instead, calling
 * repository.ecommerceAuth directly and emitting loading, then success or error. Plain fields such
 * as mainCateId, the image strings and the selection positions carry values between screens, and
 * mainCateId has to be set before getMainCategoryById is observed.
 */
package com.jalroza.shopdoora.ui.category.phaseII

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import com.jalroza.shopdoora.model.LinkBrandCate
import com.jalroza.shopdoora.model.MainCategoryP2
import com.jalroza.shopdoora.model.MainCategoryV2
import com.jalroza.shopdoora.model.RemoveBrandCate
import com.jalroza.shopdoora.model.UpdateVariant
import com.jalroza.shopdoora.model.VariantBody
import com.jalroza.shopdoora.model.arguments.SubCategoriesModel
import com.jalroza.shopdoora.model.arguments.UpdateSubCategories
import com.jalroza.shopdoora.model.response.BrandSelection
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.SubCategoryMessageResponse
import com.jalroza.shopdoora.model.response.VariantFinalResponse
import com.jalroza.shopdoora.model.response.VariantListByIdResponse
import com.jalroza.shopdoora.model.response.VariantResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.category.setup.SetupCategoryRepository

import kotlinx.coroutines.Dispatchers

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.HttpException

class CategoryViewModelPhaseII(application: Application) : AndroidViewModel(application) {

    private val repository = SetupCategoryRepository(application)
    /**
     * Read inside the liveData block of getMainCategoryById only when that block runs, which is
     * once the returned LiveData gains an observer, so a change made before then still affects the
     * request.
     */
    var mainCateId = 0
    /**
     * Observable copy of the brand list, updated only through setBrandLst.
     */
    var brandsList = MutableLiveData<ArrayList<BrandSelection>>()
    var brandList = arrayListOf<BrandSelection>()
    var brandSelect = arrayListOf<BrandSelection>()
    var addSelectedBrand = arrayListOf<BrandSelection>()
    var coverImgBase64 = ""
    var profileImgBase64 = ""
    var subImgBase64 = ""
    var name = ""
    var mainCategory = MainCategoryP2()
    var isMainChange = false
    var vCateName = ""
    var vCateImg = ""
    var sub1SelectPos = 0
    var sub2SelectPos = 0
    var vCateId = 0
    /**
     * Updated through postValue in setIsVariant, while openAgainVariant below is updated through
     * setValue in setOpenAgain.
     */
    var isVariantHave = MutableLiveData<Boolean>()
    var subImgUrl =""
    var sub2ImgUrl = ""
    var tempMainCateId=0
    var variantId = 0
    var openAgainVariant = MutableLiveData<Boolean>()


    fun setOpenAgain(isV:Boolean){
        // setValue has to be called on the main thread and delivers the value to active observers
        // at once, unlike the postValue calls in setIsVariant and setBrandLst.
        openAgainVariant.value = isV
    }

    fun setIsVariant(isV: Boolean = false) {
        // postValue may be called from any thread, but if several posts land before the main
        // thread handles them, observers receive only the last value.
        isVariantHave.postValue(isV)
    }

    fun setBrandLst(brandLst: ArrayList<BrandSelection>) {
        brandsList.postValue(brandLst)
    }


    fun getBrandListByCateId() {
    }

    fun addBrandCate(linkBrandCate: LinkBrandCate) : LiveData<Resource<InfoResponse>>{
        return repository.addLinkBrandCate(linkBrandCate)
    }

    fun removeBrandCate(removeBrandCate: RemoveBrandCate) : LiveData<Resource<InfoResponse>>{
        return repository.removeBrand(removeBrandCate)
    }

    /**
     * A null part is forwarded as is, so the repository decides how a missing file is handled.
     */
    fun fileUpload(file: MultipartBody.Part?,folderName: RequestBody) : MutableLiveData<Resource<FileUploadResponse>>{
        return repository.fileUpload(file,folderName)
    }

    fun getBrandList(): MutableLiveData<Resource<ArrayList<BrandSelection>>> {
        return repository.getBrandList()
    }

    fun updateMainCategory(updateMainCategory: MainCategoryV2) : LiveData<Resource<InfoResponse>>{
        return repository.updateMainCategoryV2(updateMainCategory)
    }


    fun createSubCategory(subCategoriesModel: SubCategoriesModel)  : LiveData<Resource<SubCategoryMessageResponse>>{
        return repository.createSubCategory(subCategoriesModel)
    }

    /**
     * Each call creates a new LiveData, and its block starts on Dispatchers.IO when it first
     * becomes active, emitting loading and then exactly one success or error.
     */
    fun getMainCategoryById() : LiveData<Resource<MainCategoryP2>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val user = repository.ecommerceAuth
            val res = user.getMainCategoryByIdV2(mainCateId)
            emit(Resource.success(res))
        }catch (error : HttpException)
        {
            // If the response or its error body is absent, null reaches apiError through the safe
            // calls.
            emit(Resource.error(ErrorHandler().apiError(error.response()?.errorBody()), null))
        }
        catch (e: Exception)
        {
            // localizedMessage can be null, in which case the error resource carries no message.
            emit(Resource.error(e.localizedMessage, null))
        }
    }


    fun deleteSubCategory(subCategoryId:Int) : LiveData<Resource<MessageResponse>>{
        return repository.deleteSubCategory(subCategoryId)

    }

    fun updateSubCategory(updateSubCategories: UpdateSubCategories) : LiveData<Resource<MessageResponse>>{
        return repository.updateSubCategory(updateSubCategories)
    }


    fun deleteVariantWithDefault(variantId: Int, variantBody: VariantBody) : LiveData<Resource<VariantFinalResponse>>{
        return repository.deleteVariantWithDefault(variantId,variantBody)
    }

    fun deleteVariant(variantId: Int) : LiveData<Resource<MessageResponse>>{
        return repository.deleteVariant(variantId)
    }


    fun createVariantWithoutDefault(variantId: Int, variantBody: VariantBody) : LiveData<Resource<VariantFinalResponse>>{
        return repository.createVariantWithoutDefault(variantId,variantBody)
    }

    fun updateVariant(updateVariant: UpdateVariant) : LiveData<Resource<InfoResponse>>{
        return repository.updateVariant(updateVariant)
    }




    fun createVariant(variantBody: VariantBody) : LiveData<Resource<VariantResponse>>{
        return repository.createVariant(variantBody)
    }

    /**
     * Follows the same loading, success or error pattern as getMainCategoryById, but it takes the
     * sub-category id as a parameter instead of reading a field.
     */
    fun getVariantById(subCategoryId: Int): LiveData<Resource<List<VariantListByIdResponse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            val user = repository.ecommerceAuth
            val res = user.getVariantById(subCategoryId)
            emit(Resource.success(res))
        }catch (error : HttpException)
        {
            // The error body is parsed the same way as in getMainCategoryById, so both calls
            // surface server errors alike.
            emit(Resource.error(ErrorHandler().apiError(error.response()?.errorBody()), null))
        }
        catch (e: Exception)
        {
            emit(Resource.error(e.localizedMessage, null))
        }
    }




}
