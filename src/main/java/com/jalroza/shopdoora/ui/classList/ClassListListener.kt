/*
 * Callbacks ClassListActivity implements and hands to each ClassListAdapter row.
 */
package com.jalroza.shopdoora.ui.classList

import com.jalroza.shopdoora.ui.classList.model.ClassList

interface ClassListListener {
    fun onDelete(deleteClass: Int)
    fun onEdit(classList: ClassList)
}
