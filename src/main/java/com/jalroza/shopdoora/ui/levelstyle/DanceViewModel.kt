/*
 * Holds the dance screen's shared state and passes each create, update, fetch and delete straight
 * to DanceCourseRepository, returning its LiveData as is. The activity writes type, level, style
 * and id before the calls that depend on them.
 */
package com.jalroza.shopdoora.ui.levelstyle

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.jalroza.shopdoora.model.response.DanceLevel
import com.jalroza.shopdoora.model.response.DanceStyle
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.dWM.DanceCourseRepository

class DanceViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = DanceCourseRepository(application)
    /**
     * false selects levels and true selects styles; it is sent as the type flag of
     * deleteStyleLevel.
     */
    var type: Boolean = false
    /**
     * Empty placeholders until the activity stores the level or style chosen for editing.
     */
    var level: DanceLevel = DanceLevel()
    var style: DanceStyle = DanceStyle()
    /**
     * Set by the activity just before deleteStyleLevel; it stays 0 until a delete is confirmed.
     */
    var id: Int = 0

    fun createDanceStyle(name: String): MutableLiveData<Resource<MessageResponse>> =
        repository.createDanceStyle(name)

    fun updateDanceStyle(updateDanceStyle: UpdateDanceStyle): MutableLiveData<Resource<MessageResponse>> =
        repository.updateDanceStyle(updateDanceStyle)

    fun createDanceLevel(name: String): MutableLiveData<Resource<MessageResponse>> =
        repository.createDanceLevel(name)

    fun updateDanceLevel(updateLevel: UpdateLevel): MutableLiveData<Resource<MessageResponse>> =
        repository.updateDanceLevel(updateLevel)

    fun getDanceStyle(): LiveData<Resource<ArrayList<DanceStyle>>> = repository.getDanceStyle()

    fun getDanceLevel(): LiveData<Resource<ArrayList<DanceLevel>>> = repository.getDanceLevel()

    /**
     * Reads id and type at call time, so both must be set before calling.
     */
    fun deleteStyleLevel(): LiveData<Resource<MessageResponse>> = repository.deleteStyleLevel(
        id = id,
        type = type
    )
}
