/*
 * Wraps each newspaper and upload request from the inherited ecommerceAuth service in a new
 * NetworkCall and returns the MutableLiveData that makeCall produces, typed as a Resource of the
 * response. No state is kept between calls, so callers observe the instance that each method
 * returns.
 */
package com.jalroza.shopdoora.ui.main.nhl.newspaper.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jalroza.shopdoora.data.BaseRepository
import com.jalroza.shopdoora.model.CreateNews
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.NewsPaper
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.Resource
import okhttp3.MultipartBody
import okhttp3.RequestBody

class NewsRepository(application: Application) : BaseRepository(application) {

    /**
     * Sends the date and page number with a fixed third argument of 10, while getNewsPaperAllList
     * drops the date and sends 30 instead.
     */
    fun getNewsPaperList(
        date: String,
        pageNumber: Int,
    ): MutableLiveData<Resource<List<NewsPaper>>> {
        return NetworkCall<List<NewsPaper>>().makeCall(
            ecommerceAuth.getNewsPaperList(
                date, pageNumber,
                10
            )
        )
    }

    fun getNewsPaperAllList(
        pageNumber: Int,
    ): MutableLiveData<Resource<List<NewsPaper>>> {
        return NetworkCall<List<NewsPaper>>().makeCall(
            ecommerceAuth.getNewsPaperAllList(
                pageNumber,
                30
            )
        )
    }

    fun createNewspaper(createNews: CreateNews): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(
            ecommerceAuth.createNewspaper(createNews)
        )
    }

    /**
     * The id list goes straight to the service without checks, so an empty list still makes a
     * call.
     */
    fun deleteNewspaper(deleteId: ArrayList<Int>): MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(
            ecommerceAuth.deleteNewspaper(deleteId)
        )
    }

    /**
     * file may be null and is forwarded as is, alongside folderName.
     */
    fun fileUpload(
        file: MultipartBody.Part?,
        folderName: RequestBody,
    ): MutableLiveData<Resource<FileUploadResponse>> {
        return NetworkCall<FileUploadResponse>().makeCall(
            ecommerceAuth.fileUpload(file, folderName)
        )
    }
}
