/*
 * Shows one footer row under the variation list. The user can open an edit box, type a name and
 * submit it through onFooterAdd, or cancel through onDismissVariation. noSetItem stores the
 * current variation count and the gold flag, and bind reads them to decide whether the Add button
 * appears. On submit, the EditText, Add button and edit layout go to the listener, which controls
 * what the row shows next. setItem only stores a catalog list reference.
 */
package com.jalroza.shopdoora.ui.category.setup.bottomSheets.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.response.CatalogList
import com.jalroza.shopdoora.ui.category.listener.IOnVariationAction
import com.jalroza.shopdoora.util.KeyboardUtil
import com.jalroza.shopdoora.util.inflate
import com.jalroza.shopdoora.util.showLog

class VariationFooterAdapter(private val onVariationAction: IOnVariationAction) :
    RecyclerView.Adapter<VariationFooterAdapter.VariationFooterVH>() {

    private var recyclerPool = RecyclerView.RecycledViewPool()
    var  arrayList : List<CatalogList> = ArrayList()
    private var colorCatalogListAdapter: ColorCatalogListAdapter? = null
    /**
     * A separate value from getItemCount, which always returns 1; it holds the number of
     * variations passed to noSetItem.
     */
    private var itemCount: Int = 0
    private  var isGold = false
    inner class VariationFooterVH(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val btnAdd = itemView.findViewById<MaterialButton>(R.id.btn_addVariation)
        private val etFVName = itemView.findViewById<EditText>(R.id.et_footer_variationName)
        private val btnFooterCancel = itemView.findViewById<ImageButton>(R.id.imgBtn_footer_cancelVariation)
        private val btnFooterAdd = itemView.findViewById<ImageButton>(R.id.imgBtn_footer_acceptVariation)
        private val footEditLy = itemView.findViewById<ConstraintLayout>(R.id.item_variationFooterEdit)


        fun bind() {
            val context = itemView.context
            // Add shows only below the limit of 3 for gold and 2 otherwise. Non-gold with
            // itemCount 1 gives 1 < 2, so Add shows; non-gold with 2 hides it; gold with 2 gives 2
            // < 3, so Add still shows. Either way the edit box starts hidden.
            if (itemCount < if (isGold) 3 else 2 ){
                btnAdd.visibility = View.VISIBLE
                footEditLy.visibility = View.GONE
            }
            else {
                btnAdd.visibility = View.GONE
                footEditLy.visibility = View.GONE
            }

           btnAdd.setOnClickListener {
               getVariationBox()
            }

            btnFooterCancel.setOnClickListener {
                onVariationAction.onDismissVariation()
                dismissVariationBox()
            }

            btnFooterAdd.setOnClickListener {
                // The text is read into a String before the next line clears the field, so
                // clearing does not affect the submitted name.
                checkVariation(etFVName.text.toString())
                etFVName.text.clear()
            }
        }

        private fun checkVariation(name: String) {
            if (name.isEmpty()){
                etFVName.error ="Empty"
            }else{
                showLog(this,"Adapter pos $bindingAdapterPosition")
                // On success the row does not hide its own edit box; the listener gets the field,
                // button and layout to do that itself.
                onVariationAction.onFooterAdd(
                    cpos = bindingAdapterPosition,
                    etvalue=name
                , etFVName, btnAdd, footEditLy)
            }
        }

        private fun getVariationBox() {
            btnAdd.visibility = View.GONE
            footEditLy.visibility = View.VISIBLE
            // Focus moves to the field so the user can type at once after tapping Add.
            etFVName.requestFocus()
        }

        private fun dismissVariationBox() {
            btnAdd.visibility = View.VISIBLE
            footEditLy.visibility = View.GONE
            etFVName.text.clear()
            // Hides the soft keyboard that requestFocus in getVariationBox may have shown.
            KeyboardUtil.hideSoftKeyboardWithSpecificView(etFVName,itemView.context)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VariationFooterVH {
        val layout = parent.inflate(R.layout.item_variation_footer)
        return VariationFooterVH(layout)
    }

    override fun onBindViewHolder(holder: VariationFooterVH, position: Int) {
        holder.bind()
    }

    override fun getItemCount() = 1

    override fun getItemViewType(position: Int): Int = R.layout.item_variation_footer

    /**
     * Stores only the reference and does not refresh the row.
     */
    fun  setItem(_arrayList: List<CatalogList>){
        arrayList = _arrayList
    }

    /**
     * Stores the count and flag but refreshes the row only when itemCount is 1. Other values show
     * up only on the next bind. Any exception from notifyDataSetChanged is ignored.
     */
    fun  noSetItem(itemCount: Int, isGold: Boolean){
        this.itemCount =itemCount
        this.isGold = isGold
        if (itemCount==1){
            try {
                notifyDataSetChanged()
            }catch (e: java.lang.Exception){

            }
        }

    }



}
