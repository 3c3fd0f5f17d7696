/*
 * Builds the navigation request from the catalog list to the catalog detail screen: a fixed action
 * id plus a Bundle with catalogId under the key CatalogDetailFragArgs.fromBundle reads.
 */
package com.jalroza.shopdoora.ui.catalog.fragments

import android.os.Bundle
import androidx.annotation.CheckResult
import androidx.navigation.NavDirections
import com.jalroza.shopdoora.R

class CatalogListFragDirections private constructor() {
  private data class ActionCatalogListFragToCatalogDetailFrag(
    val catalogId: Int = 0
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_catalogListFrag_to_catalogDetailFrag

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putInt("catalogId", this.catalogId)
        return result
      }
  }

  companion object {
    @CheckResult
    fun actionCatalogListFragToCatalogDetailFrag(catalogId: Int = 0): NavDirections =
        ActionCatalogListFragToCatalogDetailFrag(catalogId)
  }
}
