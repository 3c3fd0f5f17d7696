/*
 * Holds a text query as LiveData, mirrors it as a Flow, and has a private check for YouTube-style
 * URL strings.
 */
package com.jalroza.shopdoora.ui.category.setup.bottomSheets.viewModels

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class VideoViewModel(application: Application) : AndroidViewModel(application) {

    val query = MutableLiveData<String>()

    /**
     * Emits each value set on query; the upstream runs on Dispatchers.IO, and an upstream error is
     * replaced by one final "invalid" value.
     */
    val flow: Flow<String> = query.asFlow()
        .flowOn(Dispatchers.IO)
        .catch { emit("invalid") }

    private fun isYoutubeUrl(youTubeURl: String): Boolean {
        val pattern = "^(http(s)?:\\/\\/)?((w){3}.)?youtu(be|.be)?(\\.com)?\\/.+"
        return youTubeURl.isNotEmpty() && youTubeURl.matches(pattern.toRegex())
    }
}
