/*
 * Returns the same wrapped fragment on every call, as a zero-argument producer.
 */
package com.jalroza.shopdoora.ui.phasellorderdetail.fragment

import androidx.fragment.app.Fragment

public class EditOrderForNormalProductFragmentOwner(
        private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
