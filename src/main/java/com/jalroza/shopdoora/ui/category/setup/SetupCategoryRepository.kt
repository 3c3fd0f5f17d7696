/*
 * Exposes category, sub-category, variant and brand operations of a remote service as LiveData
 * streams of Resource values, plus one local Room deletion. Most methods build a liveData block on
 * Dispatchers.IO. The block emits loading, calls ecommerceAuth, then emits success or an error
 * message. For an HttpException the message comes from ErrorHandler reading the error body; for
 * any other exception it is the localized message. The multi-step variant, sub-category and brand
 * flows hand the LiveDataScope and this repository to helper functions or block classes, which
 * emit on their own. fileUpload and getBrandList instead go through NetworkCall.makeCall and
 * return a MutableLiveData.
 */
package com.jalroza.shopdoora.ui.category.setup

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.data.local.room.LocalDatabase
import com.jalroza.shopdoora.model.LinkBrandCate
import com.jalroza.shopdoora.model.MainCategoryV2
import com.jalroza.shopdoora.model.RemoveBrandCate
import com.jalroza.shopdoora.model.UpdateMainCategory
import com.jalroza.shopdoora.model.UpdateVariant
import com.jalroza.shopdoora.model.VariantBody
import com.jalroza.shopdoora.model.arguments.SubCategoriesModel
import com.jalroza.shopdoora.model.arguments.UpdateSubCategories
import com.jalroza.shopdoora.model.response.BrandSelection
import com.jalroza.shopdoora.model.response.CreateKKADefaultOnlyResponse
import com.jalroza.shopdoora.model.response.CreateKKADefaultResponse
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.model.response.KKADefaultVariantResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.RemoveKKAVariantOnlyResponse
import com.jalroza.shopdoora.model.response.SubCategoryMessageResponse
import com.jalroza.shopdoora.model.response.VariantFinalResponse
import com.jalroza.shopdoora.model.response.VariantResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.Resource

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.HttpException

/**
 * The application is passed to BaseRepository and is also kept for reaching the local database.
 */
class SetupCategoryRepository(application: Application) : BaseRepository(application) {

    /**
     * Resolved lazily, so the Application's localDatabase is first read when
     * deleteLocalCategoryById runs, the only user of localdb here.
     */
    private val localdb: LocalDatabase by lazy { application.localDatabase }

    fun createVariantWithoutDefault(
        variantId: Int, variantBody: VariantBody
    ): LiveData<Resource<VariantFinalResponse>> = liveData(Dispatchers.IO) {
        // Loading is emitted before the helper runs, so observers see progress first.
        emit(Resource.loading(data = null))
        try {
            // coroutineScope makes every child coroutine the helper starts finish before this
            // block ends, and a failing child rethrows here, so its exception reaches the catch
            // below.
            coroutineScope {
                createVariantWithoutDefaultLiveData(this@liveData, this@SetupCategoryRepository, variantId, variantBody)
            }
        } catch (exception: Exception) {
            // Only a generic catch here, so an HttpException reaching this point gives its
            // localized message rather than the parsed error body that deleteVariant uses.
            emit(Resource.error(data = null, message = exception.localizedMessage))
        }
    }

    /**
     * No loading value is emitted here; whatever observers see comes from the source LiveData.
     */
    fun createKKADefaultVariantOnly(
        subCategoryId: Int,
    ): LiveData<Resource<CreateKKADefaultOnlyResponse>> = liveData(Dispatchers.IO) {
        // Hands on what createKKADefaultVariantOnlyResource emits. The other one-line delegating
        // methods run their helper (extension or block) with this LiveDataScope.
        emitSource(createKKADefaultVariantOnlyResource(subCategoryId))
    }

    fun removeTwoKKAVariantOnly(
        firstVariantId: Int,
        secondVariantId: Int
    ): LiveData<Resource<RemoveKKAVariantOnlyResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            coroutineScope {
                // The block is built with the outer LiveDataScope for emitting and is invoked with
                // the coroutineScope receiver, so its work runs inside that scope.
                RemoveTwoKKAVariantOnlyCoroutine(this@liveData, this@SetupCategoryRepository, firstVariantId, secondVariantId).invoke(this)
            }
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.localizedMessage))
        }
    }

    fun createDefaultVariantAndRemoveKKADefaults(
        firstVariantId: Int,
        secondVariantId: Int,
        variantBody: VariantBody
    ): LiveData<Resource<CreateKKADefaultResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            coroutineScope {
                // Same shape as removeTwoKKAVariantOnly, with variantBody added after the two ids.
                CreateKkaDefaultsBlock(this@liveData, this@SetupCategoryRepository, firstVariantId, secondVariantId, variantBody).invoke(this)
            }
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.localizedMessage))
        }
    }

    fun createKKADefaultVariants(
        defaultVariantId: Int,
        subCategoryId: Int
    ): LiveData<Resource<KKADefaultVariantResponse>> = liveData(Dispatchers.IO) {
        // Three arguments select the helper with the LiveDataScope receiver, not this
        // two-parameter method, so there is no recursion. Note that subCategoryId is passed before
        // defaultVariantId.
        createKKADefaultVariants(subCategoryId, this@SetupCategoryRepository, defaultVariantId)
    }

    fun createVariant(
        variantBody: VariantBody
    ): LiveData<Resource<VariantResponse>> = liveData(Dispatchers.IO) {
        // The two arguments resolve to the helper rather than to this one-parameter method.
        createVariant(variantBody, this@SetupCategoryRepository)
    }

    fun updateVariant(
        variantBody: UpdateVariant
    ): LiveData<Resource<InfoResponse>> = liveData(Dispatchers.IO) {
        // Here the LiveDataScope is passed as an argument instead of being the receiver.
        updateVariantBlock(this, variantBody)
    }

    fun deleteVariant(
        variantId: Int
    ): LiveData<Resource<MessageResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            val variantResponse = ecommerceAuth.deleteVariant(variantId)
            emit(Resource.success(data = variantResponse))
        } catch (exception: HttpException) {
            // HttpException has to be caught before Exception because it is a subclass; in the
            // other order this branch would never run. If response() is null, the ?. call passes
            // null to apiError.
            emit(Resource.error(data = null, message = ErrorHandler().apiError(exception.response()?.errorBody())))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.localizedMessage))
        }
    }

    fun updateMainCategory(
        updateMainCategory: UpdateMainCategory
    ): LiveData<Resource<MessageResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Follows the same loading, success and error sequence as deleteVariant, returning a
            // MessageResponse.
            val info = ecommerceAuth.updateMainCategory(updateMainCategory)
            emit(Resource.success(data = info))
        } catch (exception: HttpException) {
            emit(Resource.error(data = null, message = ErrorHandler().apiError(exception.response()?.errorBody())))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.localizedMessage))
        }
    }

    fun updateMainCategoryV2(
        updateMainCategory: MainCategoryV2
    ): LiveData<Resource<InfoResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // The V2 call takes a MainCategoryV2 and yields an InfoResponse, unlike
            // updateMainCategory.
            val info = ecommerceAuth.updateMainCategoryV2(updateMainCategory)
            emit(Resource.success(data = info))
        } catch (exception: HttpException) {
            emit(Resource.error(data = null, message = ErrorHandler().apiError(exception.response()?.errorBody())))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.localizedMessage))
        }
    }

    fun createSubCategory(
        createSubCategory: SubCategoriesModel
    ): LiveData<Resource<SubCategoryMessageResponse>> = liveData(Dispatchers.IO) {
        // The two arguments resolve to the helper, not to this one-parameter method.
        createSubCategory(createSubCategory, this@SetupCategoryRepository)
    }

    fun updateSubCategory(
        updateSubCategories: UpdateSubCategories
    ): LiveData<Resource<MessageResponse>> = liveData(Dispatchers.IO) {
        // The coroutine object gets the repository and body, while the LiveDataScope is supplied
        // only when it is invoked.
        UpdateSubCategoryCoroutine(this@SetupCategoryRepository, updateSubCategories).invoke(this)
    }

    fun deleteSubCategory(subCategoryId: Int): LiveData<Resource<MessageResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // The server delete here does not touch localdb; removing the cached row is a separate
            // call to deleteLocalCategoryById.
            val response = ecommerceAuth.deleteSubCategory(subCategoryId)
            emit(Resource.success(data = response))
        } catch (exception: HttpException) {
            emit(Resource.error(data = null, message = ErrorHandler().apiError(exception.response()?.errorBody())))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.localizedMessage))
        }
    }

    /**
     * This only runs a Room delete and makes no network call. Because it is a suspend function,
     * the caller must already be in a coroutine.
     */
    suspend fun deleteLocalCategoryById(id: Int) {
        localdb.localDao().deleteCategoryById(id)
    }

    fun deleteMainCategory(categoryId: Int): LiveData<Resource<MessageResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            // Like deleteSubCategory, this changes only the server side.
            val response = ecommerceAuth.deleteMainCategory(categoryId)
            emit(Resource.success(data = response))
        } catch (exception: HttpException) {
            emit(Resource.error(data = null, message = ErrorHandler().apiError(exception.response()?.errorBody())))
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.localizedMessage))
        }
    }

    fun deleteVariantWithDefault(
        variantId: Int, variantBody: VariantBody
    ): LiveData<Resource<VariantFinalResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(data = null))
        try {
            coroutineScope {
                // Follows the same scope and catch pattern as createVariantWithoutDefault, so any
                // HTTP failure reaching the catch yields the localized message.
                deleteVariantWithDefaultLiveData(this@liveData, this@SetupCategoryRepository, variantId, variantBody)
            }
        } catch (exception: Exception) {
            emit(Resource.error(data = null, message = exception.localizedMessage))
        }
    }

    fun fileUpload(
        file: MultipartBody.Part?,
        folderName: RequestBody
    ): MutableLiveData<Resource<FileUploadResponse>> {
        // ecommerceAuth.fileUpload is evaluated as soon as this method is called, not when the
        // result is observed, and makeCall turns its result into the returned LiveData. A null
        // file part is passed through unchanged.
        return NetworkCall<FileUploadResponse>().makeCall(ecommerceAuth.fileUpload(file, folderName))
    }

    fun addLinkBrandCate(
        linkBrandCate: LinkBrandCate
    ): LiveData<Resource<InfoResponse>> = liveData(Dispatchers.IO) {
        // The constructor takes the body before the repository, and the LiveDataScope is supplied
        // when the block is invoked.
        AddLinkBrandCateBlock(linkBrandCate, this@SetupCategoryRepository).invoke(this)
    }

    fun removeBrand(
        removeBrandCate: RemoveBrandCate
    ): LiveData<Resource<InfoResponse>> = liveData(Dispatchers.IO) {
        // Here the repository comes first in the constructor, unlike AddLinkBrandCateBlock.
        RemoveBrandCoroutine(this@SetupCategoryRepository, removeBrandCate).invoke(this)
    }

    fun getBrandList(): MutableLiveData<Resource<ArrayList<BrandSelection>>> {
        // Takes the same NetworkCall route as fileUpload, so the request is built when this method
        // is called.
        return NetworkCall<ArrayList<BrandSelection>>().makeCall(ecommerceAuth.getBrandSelectionList())
    }

}
