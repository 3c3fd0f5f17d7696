/*
 * Binds one dance level into an item_level_style row of a Groupie list: the row shows the level's
 * name, the edit icon hands the whole level to the listener, and the delete icon hands over only
 * its id.
 */
package com.jalroza.shopdoora.ui.levelstyle

import android.view.View
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemLevelStyleBinding
import com.jalroza.shopdoora.model.response.DanceLevel
import com.jalroza.shopdoora.ui.classList.LevelStyleListener
import com.xwray.groupie.viewbinding.BindableItem

class LevelStyleAdapter(
    val danceLevel: DanceLevel,
    val levelStyleListener: LevelStyleListener
) : BindableItem<ItemLevelStyleBinding>() {

    override fun bind(
        viewBinding: ItemLevelStyleBinding,
        position: Int
    ) {

        viewBinding.txtName.text = danceLevel.name


        // The click handlers are set again on every bind, so a reused row always reports the level
        // it currently shows.
        viewBinding.ivEdit.setOnClickListener {
            levelStyleListener.onEdit(danceLevel)
        }
        viewBinding.ivDelete.setOnClickListener {
            levelStyleListener.onDelete(danceLevel.id)
        }


    }

    override fun getLayout() = R.layout.item_level_style


    override fun initializeViewBinding(view: View) = ItemLevelStyleBinding.bind(view)


}
