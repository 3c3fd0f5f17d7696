/*
 * Supplies the catalog screen's view binding by inflating ActivityCatalogBinding from the given
 * inflater; the onCreated hook receives the saved state but does no setup.
 */
package com.jalroza.shopdoora.ui.catalog

import android.os.Bundle
import android.view.LayoutInflater

import com.jalroza.shopdoora.databinding.ActivityCatalogBinding
import com.jalroza.shopdoora.ui.base.BaseActivityWithViewBinding

class CatalogActivity : BaseActivityWithViewBinding<ActivityCatalogBinding>() {

    override fun setBinding(layoutInflater: LayoutInflater): ActivityCatalogBinding {
        return ActivityCatalogBinding.inflate(layoutInflater)
    }

    override fun onCreated(savedInstanceState: Bundle?) {

    }
}
