/*
 * Shows a scrolling list of city entries: inits builds a fixed list of strings and wraps it in a
 * SelectCityAdapter, and onViewCreate attaches that adapter to the RecyclerView and ties the
 * fast-scroll bar to it. Both methods share the lateinit fields, so inits has to run before
 * onViewCreate.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.typeList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.jalroza.shopdoora.databinding.FragmentSelectCityBinding
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.deliveryDetail.SelectCityAdapter

import java.util.ArrayList

class SelectCityFragment : BaseFragment<FragmentSelectCityBinding>() {

    private lateinit var itemList: ArrayList<String>
    private lateinit var selectAdapter: SelectCityAdapter


    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSelectCityBinding {
        return FragmentSelectCityBinding.inflate(inflater, container, false)
    }

    override fun inits(binding: FragmentSelectCityBinding) {
        // The list holds the letters A to D repeated six times, 24 entries in all, and each
        // duplicate becomes its own row.
        itemList = arrayListOf<String>()
        itemList.add("A")
        itemList.add("B")
        itemList.add("C")
        itemList.add("D")
        itemList.add("A")
        itemList.add("B")
        itemList.add("C")
        itemList.add("D")
        itemList.add("A")
        itemList.add("B")
        itemList.add("C")
        itemList.add("D")
        itemList.add("A")
        itemList.add("B")
        itemList.add("C")
        itemList.add("D")
        itemList.add("A")
        itemList.add("B")
        itemList.add("C")
        itemList.add("D")
        itemList.add("A")
        itemList.add("B")
        itemList.add("C")
        itemList.add("D")

        selectAdapter = SelectCityAdapter(itemList)

    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // Reading selectAdapter here throws UninitializedPropertyAccessException if inits has not
        // assigned it yet.
        binding.rvTownShipListParent.apply {
            setHasFixedSize(true)
            adapter = selectAdapter
        }
        // The fast-scroll bar is tied to the same RecyclerView that already holds the adapter.
        binding.fastscroll.setRecyclerView(binding.rvTownShipListParent)
    }


}
