/*
 * Callback contract for a variation editing UI, which reports removals by view type and position,
 * header and footer additions with the typed value and its widgets, catalog lists, and dismissal.
 */
package com.jalroza.shopdoora.ui.category.listener

import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.jalroza.shopdoora.model.response.CatalogList
import java.util.ArrayList

interface IOnVariationAction {
    /**
     * No range is enforced here, so implementers check cpos against their own data.
     */
    fun onRemove(viewtype: Int, cpos: Int)
    fun onColorCatalogList(list: ArrayList<CatalogList>)
    fun onHeaderAdd(
        cpos: Int,
        etvalue: String,
        etHeaderVariationname: EditText
    )

    /**
     * Unlike onHeaderAdd, this also passes the add button and footer edit layout to the
     * implementer.
     */
    fun onFooterAdd(
        cpos: Int,
        etvalue: String,
        etFooterVariationname: EditText,
        btnAddvariation: MaterialButton,
        llVariationfooteredit: ConstraintLayout
    )

    fun onDismissVariation()

}
