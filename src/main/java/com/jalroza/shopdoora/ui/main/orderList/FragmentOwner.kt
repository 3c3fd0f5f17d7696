/*
 * Producer that always hands back the fragment it was built with.
 */
package com.jalroza.shopdoora.ui.main.orderList

import androidx.fragment.app.Fragment

class FragmentOwner(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
