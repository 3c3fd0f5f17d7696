package com.jalroza.shopdoora.ui.productPhaseII.fragment

// Left out of the build: lines the colour chip's close-icon listener in openAddColorDialog() held
// in the first commit. They use viewModel.sizeChartImage, viewModel.deleteVariantList,
// SkuImage.images[].skuId and productDetailData.variants, which no part of this app has or reads
// (another program's product model). The listener keeps removing the chip and its skuImageList
// entry.
private fun AddVariationFragment.closeColorChipForeign(pos: Int) {
                        // The size chart is cleared only when the removed chip's index equals
                        // skuPosition.
                        if(viewModel.sizeChartImage.isNotEmpty() && viewModel.skuPosition == pos)
                            viewModel.sizeChartImage.clear()

                        // A colour is queued in deleteVariantList only if one of its images has a
                        // skuId equal to an existing variant id, compared as strings. Colours
                        // added only locally are just dropped.
                        var isDeleteColorFound = false
                        for (skuImageList in viewModel.skuImageList[pos].images) {
                            for (sku in viewModel.productDetailData.variants) {
                                if (sku.id.toString() == skuImageList.skuId) {
                                    isDeleteColorFound = true
                                    break
                                }
                            }
                        }
                        if (isDeleteColorFound)
                            viewModel.deleteVariantList.add(viewModel.skuImageList[pos])
}
