package com.jalroza.shopdoora.ui.category.setup.bottomSheets

internal fun SubCategoriesBottomDialog.refreshVariationAdapters() {
    // A list led by "Default" keeps the header adapter and skips the rest.
    if (variationList.isNotEmpty() && variationList[0].name == "Default") {
        // If the first item's name is "Default", do nothing
        return
    }

    // Replace the header with the variation and footer adapters, then submit the updated list
    concatAdapter.removeAdapter(headerAdapter)
    concatAdapter.addAdapter(variationAdapter!!)
    concatAdapter.addAdapter(footerAdapter)
    // Submits a copy, so later changes to variationList need a new submit to reach the adapter.
    variationAdapter!!.submitList(variationList.toMutableList())
    variationAdapter!!.notifyDataSetChanged()

    // Handle specific app conditions
    if (appName == "KKAGold") {
        if (variationList.size > 3) {
            footerAdapter.noSetItem(variationList.size, true)
        }
    } else {
        if (variationList.size > 2) {
            footerAdapter.noSetItem(variationList.size, false)
        }
    }
}
