/*
 * Exposes the newspaper operations to the UI by handing each call to a NewsRepository built from
 * the application, and returns the repository's LiveData untouched.
 */
package com.jalroza.shopdoora.ui.main.nhl.newspaper.viewModel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jalroza.shopdoora.model.CreateNews
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.NewsPaper
import com.jalroza.shopdoora.network.Resource
import okhttp3.MultipartBody
import okhttp3.RequestBody

class NewsViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * There is one repository per view model, built from the application rather than an activity,
     * so it holds no screen's context.
     */
    private val repository = NewsRepository(application)

    /**
     * Because this list lives on the view model, its contents survive configuration changes for as
     * long as the view model lives.
     */
    var newsList: ArrayList<NewsPaper> = ArrayList()
    fun getNewsPaperList(
        date: String,
        pageNumber: Int,
    ): MutableLiveData<Resource<List<NewsPaper>>> {
        return repository.getNewsPaperList(date, pageNumber)
    }

    fun getNewsPaperAllList(
        pageNumber: Int,
    ): MutableLiveData<Resource<List<NewsPaper>>> {
        return repository.getNewsPaperAllList(pageNumber)
    }

    fun createNewspaper(createNews: CreateNews): MutableLiveData<Resource<MessageResponse>> {
        return repository.createNewspaper(createNews)
    }

    fun deleteNewspaper(deleteId: ArrayList<Int>): MutableLiveData<Resource<MessageResponse>> {
        return repository.deleteNewspaper(deleteId)
    }

    fun fileUpload(
        file: MultipartBody.Part?,
        folderName: RequestBody,
    ): MutableLiveData<Resource<FileUploadResponse>> {
        return repository.fileUpload(file, folderName)
    }
}
