/*
 * Exposes class-list operations (fetch, create, update and delete) to the UI as observable
 * resources, each delegated straight to an ArticleRepository. The view model keeps no state of its
 * own besides that repository, which is built once from the application when the view model is
 * created. Callers observe the returned MutableLiveData to follow each operation's status.
 */
package com.jalroza.shopdoora.ui.classList

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.classList.model.ClassCreate
import com.jalroza.shopdoora.ui.classList.model.ClassList
import com.jalroza.shopdoora.ui.classList.model.DeleteClass
import com.jalroza.shopdoora.ui.nhl.data.ArticleRepository

class ClassListViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built from the application rather than an activity, so it can live as long as the view
     * model.
     */
    private val repository: ArticleRepository = ArticleRepository(application)

    fun getClassList(): MutableLiveData<Resource<ArrayList<ClassList>>> {
        return repository.getClassList()
    }

    fun createClass(create: ClassCreate): MutableLiveData<Resource<MessageResponse>> {
        return repository.createClass(create)
    }

    fun updateClass(classList: ClassList): MutableLiveData<Resource<MessageResponse>> {
        return repository.updateClass(classList)
    }

    fun deleteClass(deleteClass: DeleteClass): MutableLiveData<Resource<MessageResponse>> {
        return repository.deleteClass(deleteClass)
    }

}
