/*
 * Loads the category icon list for the add-category screen as LiveData. It emits a loading state
 * first and then either the repository result or an error, with the request running on the IO
 * dispatcher.
 */
package com.jalroza.shopdoora.ui.category.add

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.liveData
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.response.CategoryIcon
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import kotlinx.coroutines.Dispatchers
import retrofit2.HttpException

class AddCategoryViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = BaseRepository(application)

    fun getCategoryIcon() = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(repository.ecommerceAuth.getCategoryIcon()))
        } catch (exception: HttpException) {
            val errorHandler = ErrorHandler()
            emit(Resource.error(errorHandler.apiError(exception.response()?.errorBody()), null))
        } catch (exception: Exception) {
            emit(Resource.error(exception.localizedMessage, null))
        }
    }
}
