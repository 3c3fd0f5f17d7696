/*
 * Reduces the editor-action callback to onActionDone, which receives every IME action id, not only
 * the done action.
 */
package com.jalroza.shopdoora.ui

import android.view.KeyEvent
import android.widget.TextView

interface IEditTxtActionListener : TextView.OnEditorActionListener {

    fun onActionDone(actionId: Int)

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        onActionDone(actionId)
        // Returning false tells the TextView the action was not consumed, so its default handling
        // still runs.
        return false
    }

}
