package com.jalroza.shopdoora.ui.deliveryDetail

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.futuremind.recyclerviewfastscroll.SectionTitleProvider
import com.jalroza.shopdoora.databinding.ItemDeliSelectionCityBinding

/**
 * Positions index straight into data, so the list order is the display order.
 */
class SelectCityAdapter(val data: ArrayList<String>) :
    RecyclerView.Adapter<SelectCityAdapter.CityHolder>(),SectionTitleProvider{



    private var mdata: ArrayList<Int>? = null



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityHolder {
        val binding = ItemDeliSelectionCityBinding.inflate(
            LayoutInflater.from(parent.context), parent,
            false)
        return CityHolder(binding)
    }

    // Binds each city name in the ArrayList to a view
    override fun onBindViewHolder(holder: CityHolder, position: Int) {

        holder.bind(data[position])

    }

    // Returns the number of cities to display
    override fun getItemCount(): Int {
        return data.size
    }

    // First letter of the city name, shown by the fast scroller
    override fun getSectionTitle(position: Int): String {
        // Each name must be non-empty: substring(0, 1) throws StringIndexOutOfBoundsException on
        // "".
        return data[position].substring(0, 1);
    }



    /**
     * Being inner, each holder keeps a reference to its adapter.
     */
    inner class CityHolder(private val binding: ItemDeliSelectionCityBinding) :
        RecyclerView.ViewHolder(binding.root) {


        fun bind(s: String) {
            binding.txtCityName.setText(s)
        }
    }


}
