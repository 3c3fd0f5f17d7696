/*
 * Copies stored image URL pairs onto the SKU create request as SKU image entries when Next is
 * accepted, then closes the screen. Work happens only after validateInputs() passes and only in
 * no-variation mode; it starts by dropping the skuImageList entry at colorPosition. EDIT mode
 * fills the first SKU, while any other mode fills the SKU at colorPosition. Both paths finish by
 * popping the fragment back stack.
 */
package com.jalroza.shopdoora.ui.productPhaseII.fragment

// Left out of the build: the Next-button body setUpClickEvent() held in the first commit. It calls
// validateInputs(), viewModel.productImageList and CreateSku.SkuImage(Uri, Uri), which this app
// does not have (another program's product entry, which pops the fragment back stack on Next).
// This app's Next handler is handleNextClick in AddVariationFragment.
private fun AddVariationFragment.btnNextForeign() {
            // When validation fails, nothing below runs: the request is unchanged and the screen
            // stays open.
            if (validateInputs()) {
                hideKeyboard(requireActivity())
                // With isNoVariation false, the method changes nothing and does not pop the back
                // stack.
                if (viewModel.isNoVariation) {
                    // Removal comes before any list is built, so the later skuImageList loop skips
                    // this entry. For example, entries 0, 1 and 2 with colorPosition 1 leave
                    // entries 0 and 2.
                    viewModel.skuImageList.removeAt(viewModel.colorPosition)
                    if (viewModel.selectedMode == "EDIT") {
                        val imageUrl = ArrayList<CreateSku.SkuImage>()
                        imageUrl.clear()
                        if (viewModel.productImageList.size != 0) {
                            for (i in 0 until viewModel.productImageList.size) {
                                // Each thumbnail and full-image string is parsed into a Uri and
                                // passed to SkuImage in that order.
                                val thumbnail = Uri.parse(viewModel.productImageList[i].thumbnailUrl)
                                val image = Uri.parse(viewModel.productImageList[i].imageUrl)
                                imageUrl.add(
                                    CreateSku.SkuImage(
                                        thumbnail,
                                        image
                                    )
                                )
                            }

                            // In EDIT mode the target is always sku[0], whatever colorPosition
                            // holds.
                            viewModel.createSkuReq.sku[0].skuImages = imageUrl
                        }

                        // If skuImageList still has entries, its list replaces the one assigned
                        // above, because both write sku[0]. If it is empty, the product images
                        // stay.
                        if (viewModel.skuImageList.size != 0) {
                            val imageUrl = ArrayList<CreateSku.SkuImage>()
                            imageUrl.clear()
                            if (viewModel.skuImageList.size != 0) {
                                for (i in 0 until viewModel.skuImageList.size) {
                                    val thumbnail = Uri.parse(viewModel.skuImageList[i].thumbnailUrl)
                                    val image = Uri.parse(viewModel.skuImageList[i].imageUrl)
                                    imageUrl.add(
                                        CreateSku.SkuImage(
                                            thumbnail,
                                            image
                                        )
                                    )
                                }

                                viewModel.createSkuReq.sku[0].skuImages = imageUrl
                            }
                        }

                        requireActivity().supportFragmentManager.popBackStack()

                    } else {
                        val imageUrl = ArrayList<CreateSku.SkuImage>()
                        imageUrl.clear()
                        if (viewModel.productImageList.size != 0) {
                            for (i in 0 until viewModel.productImageList.size) {
                                val thumbnail = Uri.parse(viewModel.productImageList[i].thumbnailUrl)
                                val image = Uri.parse(viewModel.productImageList[i].imageUrl)
                                imageUrl.add(
                                    CreateSku.SkuImage(
                                        thumbnail,
                                        image
                                    )
                                )
                            }
                            // This write happens only when productImageList has entries; otherwise
                            // that SKU keeps its current images.
                            viewModel.createSkuReq.sku[viewModel.colorPosition].skuImages =
                                imageUrl
                        }

                        requireActivity().supportFragmentManager.popBackStack()
                    }
                }
            }
}
