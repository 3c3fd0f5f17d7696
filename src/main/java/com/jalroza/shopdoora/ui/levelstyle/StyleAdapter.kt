/*
 * Binds one dance style into the same item_level_style row that levels use: the edit icon sends
 * the whole style to onStyleEdit, and the delete icon sends only its id.
 */
package com.jalroza.shopdoora.ui.levelstyle

import android.view.View
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemLevelStyleBinding
import com.jalroza.shopdoora.model.response.DanceStyle
import com.jalroza.shopdoora.ui.classList.LevelStyleListener
import com.xwray.groupie.viewbinding.BindableItem

class StyleAdapter(
    val danceStyle: DanceStyle,
    val levelStyleListener: LevelStyleListener
) : BindableItem<ItemLevelStyleBinding>() {

    override fun bind(
        viewBinding: ItemLevelStyleBinding,
        position: Int
    ) {

        viewBinding.txtName.text = danceStyle.name


        viewBinding.ivEdit.setOnClickListener {
            levelStyleListener.onStyleEdit(danceStyle)
        }
        // Delete calls the same onDelete that level rows use, so the listener gets only an id from
        // either kind of row.
        viewBinding.ivDelete.setOnClickListener {
            levelStyleListener.onDelete(danceStyle.id)
        }


    }

    override fun getLayout() = R.layout.item_level_style


    override fun initializeViewBinding(view: View) = ItemLevelStyleBinding.bind(view)


}
