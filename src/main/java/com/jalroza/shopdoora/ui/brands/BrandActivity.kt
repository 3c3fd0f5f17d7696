/*
 * Inflates ActivityBrandBinding through the base class's setBinding hook and does nothing in
 * onCreated. All screen content therefore comes from the inflated layout.
 */
package com.jalroza.shopdoora.ui.brands

import android.os.Bundle
import android.view.LayoutInflater

import com.jalroza.shopdoora.databinding.ActivityBrandBinding
import com.jalroza.shopdoora.ui.base.BaseActivityWithViewBinding

/**
 * Hosts the brand graph (list, then add / edit / detail) in nav_host_brand_fragment.
 */
class BrandActivity : BaseActivityWithViewBinding<ActivityBrandBinding>() {

    override fun setBinding(layoutInflater: LayoutInflater): ActivityBrandBinding {
        return ActivityBrandBinding.inflate(layoutInflater)
    }

    override fun onCreated(savedInstanceState: Bundle?) {

    }
}
