/*
 * Defines the callbacks through which ExerciseAdapter rows report a requested deletion of their
 * clip, image or text, or an edited description. Each call carries the row's adapter position and
 * the content involved.
 */
package com.jalroza.shopdoora.ui.yutaYoga.adapter

import com.jalroza.shopdoora.model.ExerciseByLocal

interface YutaYogaAdapterOnClick {
    fun onVideoDelete(bindingAdapterPosition: Int, clipId: Int, clipPath: String)
    fun onImageDelete(bindingAdapterPosition: Int, imageContent:String?)
    fun onTextEditCreate(bindingAdapterPosition: Int, text: String,
                         item: ExerciseByLocal.ExerciseLocalText)
    fun onTextDelete(bindingAdapterPosition: Int, text: String?)

}
