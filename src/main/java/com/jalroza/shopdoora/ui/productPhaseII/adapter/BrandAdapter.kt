/*
 * Backs a spinner-style list of brands that reads from one of two lists, chosen once by the
 * isAssociate flag. getCount, getItem and getView all branch on that same flag, so rows never mix
 * entries from both lists. A new row stores its ListRowHolder in the view tag, and a recycled row
 * takes its holder back from there. Each row shows the brand name and loads the logo with Glide
 * when a URL is present; otherwise the image is hidden.
 */
package com.jalroza.shopdoora.ui.productPhaseII.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.CategoryP2
import com.jalroza.shopdoora.model.response.Brand

/**
 * When isAssociate is true, rows come from associateBrandList and itemList is ignored; when false,
 * the reverse holds.
 */
class BrandAdapter(
    private val itemList: ArrayList<Brand>,
    private val associateBrandList: ArrayList<CategoryP2.Brand>,
    context: Context,
    private var isAssociate:Boolean = false
) :
    BaseAdapter() {

    /**
     * Built once from the constructor context and reused to inflate every new row.
     */
    private  val mInflator: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {

        // The count follows only the active list; with isAssociate false, 3 brands in itemList and
        // 10 associate brands, the list shows 3 rows.
        return if (isAssociate){
            associateBrandList.size
        }else{
            itemList.size
        }
    }

    override fun getItem(position: Int): Any {
        return if (isAssociate){
            associateBrandList[position]
        }else{
            itemList[position]
        }
    }

    override fun getItemId(position: Int): Long {
        // The id is the position itself, so an item's id changes if entries are inserted or
        // removed before it.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val listRowHolder: ListRowHolder
        // A row is inflated only when no recycled view is offered.
        if (convertView == null) {
            view = mInflator.inflate(R.layout.row_spinner_search_item_view, parent, false)
            listRowHolder = ListRowHolder(view)
            view.tag = listRowHolder
        } else {
            view = convertView
            listRowHolder = view.tag as ListRowHolder
        }

        listRowHolder.label.text = if (isAssociate) associateBrandList[position].brandName else itemList[position].name
        if (isAssociate){

            // Visibility is set in both branches because a recycled row may still carry the state
            // of the brand it showed before.
            if (associateBrandList[position].url.isNullOrEmpty()){
                listRowHolder.img.visibility = View.GONE
            }else{
                listRowHolder.img.visibility = View.VISIBLE
                // The loading animation shows until the image arrives, then the image is cropped
                // to fill the view and cross-faded in.
                Glide.with(view.context).load(associateBrandList[position].url)
                    .placeholder(R.drawable.loading_animation)
                    .centerCrop().transition(DrawableTransitionOptions.withCrossFade())
                    .into(listRowHolder.img)
            }
        }else{
            if (itemList[position].logoUrl.isNullOrEmpty()){
                listRowHolder.img.visibility = View.GONE
            }else{
                listRowHolder.img.visibility = View.VISIBLE
                Glide.with(view.context).load(itemList[position].logoUrl)
                    .placeholder(R.drawable.loading_animation)
                    .centerCrop().transition(DrawableTransitionOptions.withCrossFade())
                    .into(listRowHolder.img)
            }
        }
        return view
    }

}
