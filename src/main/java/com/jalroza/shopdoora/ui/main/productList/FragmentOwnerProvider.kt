/*
 * Returns the fragment it wraps, unchanged, whenever it is invoked.
 */
package com.jalroza.shopdoora.ui.main.productList

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(private val fragment: Fragment) : Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
