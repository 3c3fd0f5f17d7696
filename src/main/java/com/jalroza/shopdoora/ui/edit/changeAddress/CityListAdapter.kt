/*
 * Backs a searchable city list in a RecyclerView. The constructor list is the displayed list and
 * is mutated in place; a copy taken at construction is the full source that filter rebuilds from
 * before refreshing every row. Row taps look up the city at the holder's current position in the
 * displayed list and pass it to ClickListener.cityClick.
 */
package com.jalroza.shopdoora.ui.edit.changeAddress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.response.City

class CityListAdapter(val cityList: MutableList<City>, val itemClickListener: ClickListener):
    RecyclerView.Adapter<CityListAdapter.ViewHolder>() {

    /**
     * Copied once, so later outside changes to cityList are not seen here, and each filter call
     * restores from this copy.
     */
    private var cityListFilter: List<City> = cityList.toList()

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val v: View = itemView
        init {
            itemView.setOnClickListener(this)
        }
        fun bind(obj: String) {
            itemView.findViewById<TextView>(R.id.tvAddressName).text = obj
        }

        override fun onClick(v: View?) {
            // Indexes the filtered list, so the city passed matches the row shown.
            itemClickListener.cityClick(cityList[bindingAdapterPosition])
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.row_city_item_view, parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return cityList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(cityList[position].name)
    }

    fun filter(text: String) {
        cityList.clear()
        if (text.isEmpty()) {
            cityList.addAll(cityListFilter)
        } else {
            for (country in cityListFilter) {
                // Case-insensitive substring match; contains already covers startsWith. For
                // example, "on" matches both "London" and "Ontario".
                if (country.name.lowercase().startsWith(text.lowercase()) ||
                    country.name.lowercase().contains(text.lowercase())
                ) {
                    cityList.add(country)
                }
            }
        }
        // Contents can change arbitrarily, so every row is rebound.
        notifyDataSetChanged()
    }

    interface ClickListener {
        fun cityClick(city: City)
    }
}
