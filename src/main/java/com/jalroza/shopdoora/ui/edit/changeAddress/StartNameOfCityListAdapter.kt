/*
 * Shows one header row per distinct first character of the city names and narrows the cities by a
 * search text. The constructor copies the given cities into a fixed snapshot. filter clears and
 * refills the given list from that snapshot, then rebuilds charList from the cities that remain,
 * so the row count and headers follow the search. A city passed to cityClick goes on to the
 * CityClickListener.
 */
package com.jalroza.shopdoora.ui.edit.changeAddress

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.response.City

class StartNameOfCityListAdapter : RecyclerView.Adapter<StartNameOfCityListAdapter.ViewHolder>, CityListAdapter.ClickListener{
    private lateinit var cityList: MutableList<City>
    /**
     * Filled only in the constructor and never changed afterwards, so every filter starts from the
     * full original set rather than from the last result.
     */
    private val searchResultCityList: MutableList<City> = arrayListOf()
    private var cityAdapter:CityListAdapter?=null
    private lateinit var charList: ArrayList<String>
    private lateinit var clickListener: CityClickListener

    /**
     * Leaves cityList, charList and clickListener unset, so any later access to them throws
     * UninitializedPropertyAccessException.
     */
    constructor() : super()

    constructor(cityList: MutableList<City>,
                charList: ArrayList<String>,
                clickListener: CityClickListener
    ) : this() {
        this.cityList = cityList
        this.charList = charList
        this.clickListener = clickListener
        searchResultCityList.addAll(cityList)
    }

    interface CityClickListener {
        fun cityClick(city: City)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(obj: String) {
            itemView.findViewById<TextView>(R.id.firstLetter).text = obj.toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_first_nameof_citylist_item_view, parent, false)
        return ViewHolder(view)
    }

    /**
     * Counts headers, not cities: charList ["A", "A", "B"] gives 2 rows.
     */
    override fun getItemCount(): Int {
        return charList.distinct().size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // distinct keeps first-occurrence order, so position 1 of ["A", "A", "B"] binds "B".
        val list = charList.distinct()
        val textViewObj = list[position]
        holder.bind(textViewObj)
        val cityData = arrayListOf<City>()
        cityList.forEach {
            if (list[position] == it.name.substring(0,1)) {
                cityData.add(it)
            }
        }
    }

    fun filter(text: String) {
        // Clears the very list handed to the constructor, so whoever holds that list sees the
        // filtered result too.
        cityList.clear()
        if (text.isEmpty()) {
            cityList.addAll(searchResultCityList)
        } else if (!text.isEmpty()) {
            searchResultCityList.forEach {
                // Matching ignores case and accepts the text anywhere in the name: "ran" keeps
                // "Grand".
                if (it.name.lowercase().startsWith(text.lowercase()) || it.name.lowercase().contains(text.lowercase())) {
                    cityList.add(it)
                }
            }
        }
        // Rebuild the first-letter headers from the filtered cities
        charList = arrayListOf()
        cityList.forEach {
            // Each name needs at least one character, since substring(0,1) throws on an empty
            // string.
            charList.add(it.name.substring(0,1))
        }
        notifyDataSetChanged()
    }

    override fun cityClick(city: City) {
        clickListener.cityClick(city=city)
    }
}
