/*
 * Shows the products tab as a plain inflated layout with no logic of its own; newInstance returns
 * a new fragment and TAG labels it.
 */
package com.jalroza.shopdoora.ui.main.nhl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.jalroza.shopdoora.R

/**
 * Fragment for the products tab
 */
class NHLProductsFragment : Fragment() {

    companion object {
        const val TAG = "NHLProductsFragment"
        fun newInstance(): NHLProductsFragment = NHLProductsFragment()
    }

    /**
     * Passing false keeps the layout from being attached to container here, leaving that to the
     * fragment manager.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_n_h_l_products, container, false)
}
