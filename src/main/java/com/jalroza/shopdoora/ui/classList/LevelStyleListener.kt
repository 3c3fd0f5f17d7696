/*
 * Callbacks for editing a dance level or style, or deleting an entry by id.
 */
package com.jalroza.shopdoora.ui.classList

import com.jalroza.shopdoora.model.response.DanceLevel
import com.jalroza.shopdoora.model.response.DanceStyle

interface LevelStyleListener {
    fun onEdit(levelList: DanceLevel)
    fun onStyleEdit(styleList: DanceStyle)
    fun onDelete(id: Int)
}
