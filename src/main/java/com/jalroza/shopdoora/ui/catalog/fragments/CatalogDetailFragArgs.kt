/*
 * Converts the catalogId navigation argument between a typed object and a Bundle under the key
 * "catalogId"; toBundle and fromBundle must agree on that key.
 */
package com.jalroza.shopdoora.ui.catalog.fragments

import android.os.Bundle
import androidx.navigation.NavArgs

data class CatalogDetailFragArgs(
    val catalogId: Int = 0
) : NavArgs {
    @Suppress("CheckResult")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("catalogId", this.catalogId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CatalogDetailFragArgs {
            bundle.setClassLoader(CatalogDetailFragArgs::class.java.classLoader)
            val __catalogId : Int
            if (bundle.containsKey("catalogId")) {
                __catalogId = bundle.getInt("catalogId")
            } else {
                // A missing key falls back to 0, the same as the constructor default.
                __catalogId = 0
            }
            return CatalogDetailFragArgs(__catalogId)
        }
    }
}
