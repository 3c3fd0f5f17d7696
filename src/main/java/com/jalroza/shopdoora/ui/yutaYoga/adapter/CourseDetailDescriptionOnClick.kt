/*
 * Callbacks a host implements to add, edit and delete the text and video entries of a course
 * description, and to open a video-pick dialog.
 */
package com.jalroza.shopdoora.ui.yutaYoga.adapter

import com.jalroza.shopdoora.model.CourseLocalVideo

interface CourseDetailDescriptionOnClick {
    fun onTextEditDone(bindingAdapterPosition: Int, description: CourseLocalVideo)
    fun onTextDelete(bindingAdapterPosition: Int)
    fun onTextAdd()
    fun onVideoAdd()
    fun onVideoDelete(bindingAdapterPosition: Int, clipId: Int)
    fun onTextAndVideoAdd()
    fun onDialogPickVideo()
}
