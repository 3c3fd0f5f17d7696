/*
 * A RecyclerView adapter that fills one row layout from one of three lists (dance styles, dance
 * levels or courses), picked by the type string, and reports taps through ItemClickListener.
 * getItemCount and onBindViewHolder both branch on the same type, so the row count and the data
 * bound come from the same list. Style taps collect into one adapter-wide selectedStyles list,
 * which is handed whole to onStyleClick after each tap. Level and batch taps pass only the tapped
 * row's adapter position.
 */
package com.jalroza.shopdoora.ui.dWM

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.databinding.RowItemNewStyleLevelBinding
import com.jalroza.shopdoora.model.response.AllCourse
import com.jalroza.shopdoora.model.response.DanceLevel
import com.jalroza.shopdoora.model.response.DanceStyle

class SelectAdapter(
    private val courseList: ArrayList<AllCourse>,
    private val levelList: ArrayList<DanceLevel>,
    private val styleList: ArrayList<DanceStyle>,
    private val type: String,
    private val itemClickListener: ItemClickListener,
) :
    RecyclerView.Adapter<SelectAdapter.NewViewHolder>() {

    /**
     * This adapter only adds to this list. The listener receives this same instance, so any change
     * it makes is seen on the next style tap.
     */
    private val selectedStyles = ArrayList<DanceStyle>()

    inner class NewViewHolder(private val binding: RowItemNewStyleLevelBinding) : RecyclerView.ViewHolder(binding.root) {

        // Sets the row text from the list that matches type at position. The select icon is shown
        // for style and level rows and hidden for batch rows. A new click listener is set on every
        // bind.
        fun bind(type: String, position: Int) {
            // This list is shared by all rows of the adapter, so style clicks on any row collect
            // into the same list, each style only once.
            var styleList1 = selectedStyles



            when (type) {
                "style" -> {
                    binding.ivSelectIcon.visibility = View.VISIBLE
                    binding.tvSelectText.text = styleList[position].name
                }

                "level" -> {
                    binding.ivSelectIcon.visibility = View.VISIBLE
                    binding.tvSelectText.text = levelList[position].name
                }

                "batch" -> {
                    binding.ivSelectIcon.visibility = View.GONE
                    binding.tvSelectText.text = courseList[position].name
                }
            }

            // Uses bindingAdapterPosition at tap time rather than the position captured at bind,
            // so the tap indexes the row's current place after items move.
            binding.root.setOnClickListener {
                when (type) {
                    "style" ->{
                        // contains relies on DanceStyle equality, so a style is never added twice.
                        // For example, tapping rows 0, 2, 0 leaves [style0, style2], and the third
                        // tap still calls onStyleClick with that unchanged list.
                        if (!styleList1.contains(styleList[bindingAdapterPosition])) {
                            styleList1.add(styleList[bindingAdapterPosition])
                        }
                        itemClickListener.onStyleClick(styleList1)

                    }
                    "level" -> {
                         itemClickListener.onLevelClick(bindingAdapterPosition)
                    }
                    "batch" -> {
                        // The icon shown here lasts only until the row is bound again, because
                        // bind hides it for batch rows.
                        binding.ivSelectIcon.visibility = View.VISIBLE

                        itemClickListener.onBatchClick(bindingAdapterPosition)
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val binding: RowItemNewStyleLevelBinding = RowItemNewStyleLevelBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return NewViewHolder(binding)
    }

    override fun getItemCount(): Int {

        // Any type other than the three named ones counts courseList rows.
        return when (type) {
            "style" -> {
                styleList.size
            }

            "level" -> {
                levelList.size
            }

            "batch" -> {
                courseList.size
            }

            else -> {
                courseList.size
            }
        }
    }

    override fun onBindViewHolder(holder: NewViewHolder, position: Int) {
        when (type) {
            "style" -> {
                holder.bind(type, position)
            }

            "level" -> {
                holder.bind(type, position)
            }

            "batch" -> {
                holder.bind(type, position)
            }
        }
    }

    /**
     * Every position argument is an adapter position in the list chosen by type.
     */
    interface ItemClickListener {
        fun onLevelDelete(id: Int, pos: Int)
        fun onStyleDelete(id: Int, pos: Int)
        fun onStyleClick(list:ArrayList<DanceStyle>)
        fun onLevelClick(position: Int)
        fun onBatchClick(position: Int)
    }
}
