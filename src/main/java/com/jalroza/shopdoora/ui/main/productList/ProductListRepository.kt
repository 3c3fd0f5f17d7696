/*
 * Turns product, brand, category, tag, reward, course, color catalog, file and expiry-date
 * requests into LiveData streams of Resource values for the UI layer. Two styles are mixed. Some
 * methods hand a service call to NetworkCall().makeCall and return the MutableLiveData it gives
 * back. Others use a liveData builder on Dispatchers.IO that emits loading, then success with the
 * suspending call's result, or an error. The service objects ecommerceAuth, productAuth and
 * courseAuth come from BaseRepository, and no request state is kept between calls.
 */
package com.jalroza.shopdoora.ui.main.productList

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData

import com.google.gson.JsonObject
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.Category
import com.jalroza.shopdoora.model.ColorCatalog
import com.jalroza.shopdoora.model.CombineCourse
import com.jalroza.shopdoora.model.CourseDeleteId
import com.jalroza.shopdoora.model.GetAddCourse
import com.jalroza.shopdoora.model.GetRecommendList
import com.jalroza.shopdoora.model.OtherProductInfo
import com.jalroza.shopdoora.model.ProductRewardList
import com.jalroza.shopdoora.model.SaveRewardProducts
import com.jalroza.shopdoora.model.Tag
import com.jalroza.shopdoora.model.VariantValueReq
import com.jalroza.shopdoora.model.response.Brand
import com.jalroza.shopdoora.model.response.ColorCatalogItemResponse
import com.jalroza.shopdoora.model.response.CourseList
import com.jalroza.shopdoora.model.response.DeleteFileResponse
import com.jalroza.shopdoora.model.response.DeleteSkuResponse
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.model.response.ProductExpireDateResponse
import com.jalroza.shopdoora.model.response.ProductSuggestion
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.productList.model.DeleteProduct
import com.jalroza.shopdoora.ui.main.productList.model.Product

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.HttpException

/**
 * Holds no fields of its own, so each method call builds a new NetworkCall or liveData block. Two
 * calls with equal arguments therefore produce two separate requests and two separate LiveData
 * objects.
 */
class ProductListRepository(application: Application) : BaseRepository(application) {

    fun getProductList(
        filter: Int,
        orderFilter: Int,
        status: String,
        pageNumber: Int,
        pageSize: Int,
        searchText: String?,
        count: Int?,
        brandId: Int?,
        categoryId: Int?,
        tagIds: ArrayList<Int>?
    ): MutableLiveData<Resource<ArrayList<Product>>> {

        // All ten filter and paging arguments are forwarded to ecommerceAuth in declaration order;
        // nullable ones such as searchText, brandId and tagIds are passed through unchanged when
        // null.
        return NetworkCall<ArrayList<Product>>().makeCall(
            ecommerceAuth.getProductList(
                filter,
                orderFilter,
                status,
                pageNumber,
                pageSize,
                searchText,
                count,
                brandId,
                categoryId,
                tagIds
            )
        )
    }

    fun getRewardProductListV2(
        pageNumber: Int,
        pageSize: Int
    ): MutableLiveData<Resource<ProductRewardList>> {
        // Reward products go through productAuth rather than ecommerceAuth; pageNumber and
        // pageSize are forwarded as given.
        return NetworkCall<ProductRewardList>().makeCall(productAuth.getProductReward_V2(pageNumber, pageSize))
    }

    fun getP2ProductDetail(id: Int): MutableLiveData<Resource<P2ProductDetailResponse>> {
        // Detail lookup by product id, also served by productAuth.
        return NetworkCall<P2ProductDetailResponse>().makeCall(productAuth.getP2ProductDetail(id))
    }

    fun getVariantValue(variantValueReq: VariantValueReq): MutableLiveData<Resource<ArrayList<P2ProductDetailResponse.VariantValue>>> {
        // The whole VariantValueReq is sent as one argument; the reply is typed as a list of the
        // VariantValue type nested in P2ProductDetailResponse.
        return NetworkCall<ArrayList<P2ProductDetailResponse.VariantValue>>().makeCall(ecommerceAuth.getVariantValue(variantValueReq))
    }

    /**
     * Takes the same filters as getProductList except brandId, and returns read-only LiveData from
     * the builder instead of a MutableLiveData from NetworkCall.
     */
    fun getProductListOrderEditor(
        filter: Int,
        orderFilter: Int,
        status: String,
        pageNumber: Int,
        pageSize: Int,
        searchText: String?,
        count: Int?,
        categoryId: Int?,
        tagIds: ArrayList<Int>?
    ): LiveData<Resource<ArrayList<Product>>> = liveData(Dispatchers.IO) {
        // Loading is emitted first with null data, so an observer has a state to show before the
        // suspending request finishes.
        emit(Resource.loading(null))
        try {
            // The service method is awaited directly inside the coroutine on Dispatchers.IO, and
            // its returned list becomes the success payload as is.
            emit(
                Resource.success(
                    ecommerceAuth.getProductListOrderEditor(
                        filter,
                        orderFilter,
                        status,
                        pageNumber,
                        pageSize,
                        searchText,
                        count,
                        categoryId,
                        tagIds
                    )
                )
            )
        } catch (e: HttpException) {
            // An HttpException means the server replied with a non-success status; its error body
            // goes to ErrorHandler().apiError for the message. If response() is null, the safe
            // calls pass null to apiError.
            emit(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
        } catch (e: Exception) {
            // Any other failure, such as a network I/O error, reports e.message, while most other
            // builders in this class report localizedMessage.
            emit(Resource.error(e.message, null))
        }
    }


    /**
     * The reply is kept as a raw JsonObject rather than mapped to a model type.
     */
    fun deleteProduct(deleteProduct: DeleteProduct): MutableLiveData<Resource<JsonObject>> {
        return NetworkCall<JsonObject>().makeCall(ecommerceAuth.deleteProduct(deleteProduct))
    }

    /**
     * Takes no arguments and follows the same loading, success and error sequence as the other
     * builders.
     */
    fun getTagList(): LiveData<Resource<ArrayList<Tag>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(ecommerceAuth.getTagList()))
        } catch (e: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
        } catch (e: Exception) {
            // Non-HTTP failures report localizedMessage, which can be null when the exception
            // carries no message.
            emit(Resource.error(e.localizedMessage, null))
        }
    }

    /**
     * Paging is fixed at page 1 with size 50, so callers get at most the first 50 recommendations
     * and cannot ask for more.
     */
    fun getRecommendedList(): MutableLiveData<Resource<GetRecommendList>> {
        return NetworkCall<GetRecommendList>().makeCall(
            ecommerceAuth.getRecommendedListForProduct(
                pageNumber = 1,
                pageSize = 50
            )
        )
    }

    /**
     * Same builder pattern as getTagList, but it fetches all categories from ecommerceAuth.
     */
    fun getCategoryList(): LiveData<Resource<ArrayList<Category>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(ecommerceAuth.getCategoryList()))
        } catch (e: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
        } catch (e: Exception) {
            emit(Resource.error(e.localizedMessage, null))
        }
    }

    /**
     * Fetches a single category by id through NetworkCall rather than the builder.
     */
    fun getCategoryListById(id: Int): MutableLiveData<Resource<Category>> {
        return NetworkCall<Category>().makeCall(ecommerceAuth.getCategoryListById(id))
    }

    fun getBrandList(): MutableLiveData<Resource<ArrayList<Brand>>> {
        return NetworkCall<ArrayList<Brand>>().makeCall(ecommerceAuth.getBrandList())
    }

    /**
     * Fetches a single brand by id; getBrandList above returns the unpaged full list.
     */
    fun getBrandById(id: Int): MutableLiveData<Resource<Brand>> {
        return NetworkCall<Brand>().makeCall(ecommerceAuth.getBrandById(id))
    }

    /**
     * Fetches product-name suggestions for the search text, paged by pageNumber and pageSize.
     */
    fun getProductName(
        searchText: String,
        pageNumber: Int,
        pageSize: Int
    ): LiveData<Resource<ArrayList<ProductSuggestion>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(
                Resource.success(
                    ecommerceAuth.getProductName(
                        searchText, pageNumber, pageSize
                    )
                )
            )
        } catch (e: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
        } catch (e: Exception) {
            emit(Resource.error(e.localizedMessage, null))
        }
    }

    /**
     * Sends the new status string for one product id; the reply comes back as an InfoResponse.
     */
    fun updateProductStatus(
        id: Int,
        status: String
    ): MutableLiveData<Resource<InfoResponse>> {
        return NetworkCall<InfoResponse>().makeCall(ecommerceAuth.updateProductStatus(id, status))
    }

    /**
     * Course operations use courseAuth; the request body is the CombineCourse passed in unchanged.
     */
    fun createCombineCourse(combineCourse: CombineCourse): LiveData<Resource<MessageResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(courseAuth.createCombineCourse(combineCourse)))
            } catch (e: HttpException) {
                emit(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
            } catch (e: Exception) {
                emit(Resource.error(e.localizedMessage, null))
            }
        }

    /**
     * Uses the same four arguments as getCourseList below but calls a different endpoint, which
     * yields List<GetAddCourse> instead of ArrayList<CourseList>.
     */
    fun getCourseListForAddCourse(
        filter: Int,
        searchText: String,
        pageNumber: Int,
        pageSize: Int
    ): LiveData<Resource<List<GetAddCourse>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(
                Resource.success(
                    courseAuth.getCourseListForAddCourse(
                        filter,
                        searchText,
                        pageNumber,
                        pageSize
                    )
                )
            )
        } catch (e: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
        } catch (e: Exception) {
            emit(Resource.error(e.localizedMessage, null))
        }
    }

    /**
     * Same error handling as getCourseListForAddCourse; only the endpoint and the result type
     * differ.
     */
    fun getCourseList(
        filter: Int,
        searchText: String,
        pageNumber: Int,
        pageSize: Int
    ): LiveData<Resource<ArrayList<CourseList>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(
                Resource.success(
                    courseAuth.getCourseList(
                        filter,
                        searchText,
                        pageNumber,
                        pageSize
                    )
                )
            )
        } catch (e: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
        } catch (e: Exception) {
            emit(Resource.error(e.localizedMessage, null))
        }
    }

    fun deleteCourse(id: Int): LiveData<Resource<MessageResponse>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            // The bare id is wrapped in a CourseDeleteId object before it is sent, so the service
            // receives a body object rather than a plain number.
            emit(Resource.success(courseAuth.deleteCourse(CourseDeleteId(id))))
        } catch (e: HttpException) {
            emit(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
        } catch (e: Exception) {
            emit(Resource.error(e.localizedMessage, null))
        }
    }

    /**
     * The multipart file part may be null and is forwarded along with the folderName body without
     * checks.
     */
    fun fileUpload(
        file: MultipartBody.Part?,
        folderName: RequestBody
    ): MutableLiveData<Resource<FileUploadResponse>> {
        return NetworkCall<FileUploadResponse>().makeCall(ecommerceAuth.fileUpload(file, folderName))
    }

    /**
     * Both the file url and its thumbnail url go in a single request.
     */
    fun deleteFile(
        url: String,
        thumbnailUrl: String
    ): MutableLiveData<Resource<DeleteFileResponse>> {
        return NetworkCall<DeleteFileResponse>().makeCall(ecommerceAuth.deleteFile(url, thumbnailUrl))
    }

    fun getColorCatalog(
        pageNumber: Int,
        pageSize: Int
    ): MutableLiveData<Resource<ArrayList<ColorCatalog>>> {
        // Catalogs are paged; items for one catalog come from getColorCatalogItem by its id.
        return NetworkCall<ArrayList<ColorCatalog>>().makeCall(ecommerceAuth.getColorCatalog(pageNumber, pageSize))
    }

    fun getColorCatalogItem(
        catalogId: Int
    ): MutableLiveData<Resource<ColorCatalogItemResponse>> {
        return NetworkCall<ColorCatalogItemResponse>().makeCall(ecommerceAuth.getColorCatalogById(catalogId))

    }

    /**
     * SaveRewardProducts is the request type here and the response type of getProductRewardV2ById,
     * so a fetched reward setup has the same shape as the one saved.
     */
    fun savedProductRewardV2(saveRewardProducts: SaveRewardProducts): MutableLiveData<Resource<InfoResponse>> {
        return NetworkCall<InfoResponse>().makeCall(ecommerceAuth.savedProductRewardV2(saveRewardProducts))
    }

    fun getProductRewardV2ById(productId: Int): MutableLiveData<Resource<SaveRewardProducts>> {
        return NetworkCall<SaveRewardProducts>().makeCall(ecommerceAuth.getProductRewardV2_ByID(productId))
    }

    /**
     * Sends the whole OtherProductInfo object and emits the server's MessageResponse on success.
     */
    fun updateOtherInformation(otherInfo: OtherProductInfo): LiveData<Resource<MessageResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(ecommerceAuth.updateOtherInformation(otherInfo)))
            } catch (e: HttpException) {
                emit(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
            } catch (e: Exception) {
                emit(Resource.error(e.localizedMessage, null))
            }
        }

    fun deleteOtherInformation(
        id: Int,
        referenceId: Int,
        type: String
    ): MutableLiveData<Resource<DeleteSkuResponse>> {
        // The record id, its referenceId and the type string are all forwarded to deleteOtherInfo,
        // whose reply is read as a DeleteSkuResponse.
        return NetworkCall<DeleteSkuResponse>().makeCall(
            ecommerceAuth.deleteOtherInfo(
                id,
                referenceId,
                type
            )
        )
    }

    /**
     * The fetched ProductExpireDateResponse has the same type that updateExpireDate sends, so a
     * caller can edit the fetched object and pass it back.
     */
    fun getExpirySkuList(id: Int): MutableLiveData<Resource<ProductExpireDateResponse>> {
        return NetworkCall<ProductExpireDateResponse>().makeCall(ecommerceAuth.getExpirySkuList(id))
    }

    fun updateExpireDate(productExpireDateResponse: ProductExpireDateResponse):LiveData<Resource<MessageResponse>> =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))
            try {
                emit(Resource.success(ecommerceAuth.updateExpiryData(productExpireDateResponse)))
            } catch (e: HttpException) {
                emit(Resource.error(ErrorHandler().apiError(e.response()?.errorBody()), null))
            } catch (e: Exception) {
                // As in getProductListOrderEditor, the non-HTTP branch reports e.message, not
                // localizedMessage.
                emit(Resource.error(e.message, null))
            }

        }
}
