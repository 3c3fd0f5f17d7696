/*
 * A placeholder page that inflates the test layout and does nothing in its hooks; the pager uses
 * it for its last three tabs.
 */
package com.jalroza.shopdoora.ui.addProductPhaseII.expiryDate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jalroza.shopdoora.databinding.FragmentTestBinding
import com.jalroza.shopdoora.ui.base.BaseFragment

class BlankTestFragment : BaseFragment<FragmentTestBinding>() {
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTestBinding {
        // attachToRoot is false, so the container adds the view itself.
        return FragmentTestBinding.inflate(inflater,container,false)
    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {

    }

    override fun inits(binding: FragmentTestBinding) {
    }


}
