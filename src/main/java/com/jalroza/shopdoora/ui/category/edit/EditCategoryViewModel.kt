/*
 * Backs a category-editing screen by passing create, update and delete requests for main
 * categories, subcategories and variants to a SetupCategoryRepository, and returning the
 * repository's result unchanged. Three reads (category icons, variants of a subcategory and a main
 * category) are built here as liveData blocks. Each one emits a loading state first, then either a
 * success or an error. The id fields and flags are plain screen state that callers write and read
 * back. createKKAVariantsOnly takes its subcategory from that state rather than from a parameter.
 */
package com.jalroza.shopdoora.ui.category.edit

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.model.UpdateMainCategory
import com.jalroza.shopdoora.model.UpdateVariant
import com.jalroza.shopdoora.model.VariantBody
import com.jalroza.shopdoora.model.arguments.SubCategoriesModel
import com.jalroza.shopdoora.model.arguments.UpdateSubCategories
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.model.response.MainCategoryResponse
import com.jalroza.shopdoora.model.response.MainSubCategories
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.category.setup.SetupCategoryRepository
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class EditCategoryViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One repository per ViewModel, built from the application context, so it outlives
     * configuration changes together with this AndroidViewModel.
     */
    private val repository = SetupCategoryRepository(application)

    /**
     * These ids and flags are not LiveData, so assigning them notifies no observer; the ids stay 0
     * until a caller sets them.
     */
    var mainCategoryId = 0

    var subCategoryId = 0

    var variantId = 0

    var isEdit = false

    var isSubDelete = false

    /**
     * Adding to or removing from the list held here does not notify observers; only a new
     * postValue or setValue call does.
     */
    val subCategoriesList = MutableLiveData<ArrayList<MainSubCategories>>()

    val mainCatgoryInfo = MutableLiveData<Resource<MainCategoryResponse>>()

    init {
        // postValue hands the empty list to the main thread later, so reading value right after
        // construction can still give null.
        subCategoriesList.postValue(arrayListOf())
    }


    fun updateMainCategory(updateMainCategory: UpdateMainCategory) = repository.updateMainCategory(
        updateMainCategory
    )

    fun deleteMainCategory(categoryId: Int) = repository.deleteMainCategory(categoryId)

    fun createSubCategory(subCategoriesModel: SubCategoriesModel) = repository.createSubCategory(
        subCategoriesModel
    )

    fun createVariant(variantBody: VariantBody) =
        repository.createVariant(variantBody)

    fun createKKADefaultAndRemoveKKAVariants(
        firstVariantId: Int,
        secondVariantId: Int,
        variation: VariantBody
    ) = repository.createDefaultVariantAndRemoveKKADefaults(firstVariantId, secondVariantId, variation)

    fun createKKADefaultVariants(defaultVariantId: Int, subCategoryId: Int) =
        repository.createKKADefaultVariants(defaultVariantId, subCategoryId)

    /**
     * Reads the subCategoryId property, so it must be assigned first; otherwise the repository
     * receives 0.
     */
    fun createKKAVariantsOnly() = repository.createKKADefaultVariantOnly(subCategoryId)

    fun removeTwoKKaVariantOnly(firstVariantId: Int, secondVariantId: Int) =
        repository.removeTwoKKAVariantOnly(firstVariantId, secondVariantId)

    /**
     * The block runs on the IO dispatcher once the returned LiveData gains an active observer.
     * Each call builds a new LiveData, so observing a fresh call fetches again.
     */
    fun getCategoryIcon() =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))

            try {
                // HttpException is caught before the general Exception because it is a subclass;
                // in the reverse order its branch could never run.
                emit(
                    Resource.success(
                        data = repository.ecommerceAuth.getCategoryIcon()
                    )
                )
            } catch (exception: HttpException) {
                // The server's error body is parsed for the message; when response() is null,
                // apiError receives null.
                emit(
                    Resource.error(
                        data = null,
                        message = ErrorHandler().apiError(exception.response()?.errorBody())
                    )
                )
            } catch (exception: Exception) {
                // Covers failures without an HTTP response, such as I/O errors; localizedMessage
                // itself may be null.
                emit(
                    Resource.error(
                        data = null,
                        message = exception.localizedMessage
                    )
                )
            }
        }


    /**
     * The parameter shadows the subCategoryId property, so the argument is sent and the stored
     * field is ignored.
     */
    fun getVariantById(subCategoryId: Int) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))

            try {
                emit(
                    Resource.success(
                        data = repository.ecommerceAuth.getVariantById(subCategoryId)
                    )
                )
            } catch (exception: HttpException) {
                emit(
                    Resource.error(
                        data = null,
                        message = ErrorHandler().apiError(exception.response()?.errorBody())
                    )
                )
            } catch (exception: Exception) {
                emit(
                    Resource.error(
                        data = null,
                        message = exception.localizedMessage
                    )
                )
            }
        }

    /**
     * The parameter shadows the mainCategoryId property; the value passed in is the one requested.
     */
    fun getMainCategoryById(mainCategoryId: Int) =
        liveData(Dispatchers.IO) {
            emit(Resource.loading(null))

            try {
                emit(
                    Resource.success(
                        data = repository.ecommerceAuth.getMainCategoryById(mainCategoryId)
                    )
                )
            } catch (exception: HttpException) {
                emit(
                    Resource.error(
                        data = null,
                        message = ErrorHandler().apiError(exception.response()?.errorBody())
                    )
                )
            } catch (exception: Exception) {
                emit(
                    Resource.error(
                        data = null,
                        message = exception.localizedMessage
                    )
                )
            }
        }

    fun deleteSubCategory(subCategoryId: Int) =
        repository.deleteSubCategory(subCategoryId)

    fun updateSubCategory(updateSubCategories: UpdateSubCategories): LiveData<Resource<MessageResponse>> {
        return repository.updateSubCategory(updateSubCategories)
    }

    fun createVariantWithoutDefault(variantId : Int, variantBody: VariantBody) =
        repository.createVariantWithoutDefault(variantId,variantBody)

    fun deleteVariantWithDefault(
        variantId: Int,
        variantBody: VariantBody
    ) = repository.deleteVariantWithDefault(variantId, variantBody)

    fun deleteVariant(variantId: Int) =
        repository.deleteVariant(variantId)

    /**
     * Unlike the other operations this one is a suspend function with no LiveData result, so the
     * caller must launch it from a coroutine and handle any exception itself.
     */
    suspend fun deleteLocalCategory(id: Int) {
        repository.deleteLocalCategoryById(id)
    }

    fun updateVariant(updateVariant: UpdateVariant): LiveData<Resource<InfoResponse>> {
        return repository.updateVariant(updateVariant)
    }

}
