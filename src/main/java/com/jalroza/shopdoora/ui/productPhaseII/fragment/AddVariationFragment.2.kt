package com.jalroza.shopdoora.ui.productPhaseII.fragment

// Left out of the build: the body getOptionValue() held in the first commit. It reads a JSON
// string skuValue and skuNewUrl/skuNewUrlEmpty fields that this app's P2ProductDetailResponse
// does not have (another program's product model); OptionValueJob.kt's loadOptionValues() does
// this job for this app's model.
private fun AddVariationFragment.getOptionValueForeign() {
            var skuFlag = false
                // get data from skuUrl
                try {
                    // A parse failure or any other exception here is swallowed, so skuFlag stays
                    // false and skuVariantByIdList is left as it was.
                    val skuValue = Gson().fromJson(detailData.skuValue,SkuProductResponse::class.java)
                    skuValue?.skuValue?.let { itemValue ->
                        // skuUrl to skuData
                        var tempCount = 0
                        for ((i, optionValue) in itemValue.withIndex()){
                            if (i < viewModel.variationList.size && viewModel.variationList[i].id == optionValue.variantId){
                                tempCount += 1
                            }
                            else{
                                break
                            }
                        }
                        // if skuData not correct change to skuNewUrl
                        if (tempCount != itemValue.size){
                            skuFlag = true
                            viewModel.skuVariantByIdList.clear()
                            detailData.skuNewUrl?.forEach { itemSkuNewUrl ->
                                viewModel.skuVariantByIdList.add(SkuVariantByPID(itemSkuNewUrl.attributesName?.name,itemSkuNewUrl.attributesName?.id,itemSkuNewUrl.attributesValues,false))
                            }

                        }
                    }
                }catch (e : Exception){
                }
                // get data from skuNewUrl
                if (skuFlag) {
                    // check data in skuNewUrl
                    detailData.skuNewUrl?.let { itemSkuNewUrl ->
                        var tempCount = 0
                        for ((i, optionValue) in itemSkuNewUrl.withIndex()){
                            if (i < viewModel.variationList.size && viewModel.variationList[i].id == optionValue.attributesName?.id){
                                tempCount += 1
                            }
                            else{
                                break
                            }
                        }
                        // if skuData not correct change to skuNewUrlEmpty
                        if (tempCount != itemSkuNewUrl.size){
                            viewModel.skuVariantByIdList.clear()
                            detailData.skuNewUrlEmpty?.forEach { itemSkuNewUrlEmpty ->
                                viewModel.skuVariantByIdList.add(SkuVariantByPID(itemSkuNewUrlEmpty.name, itemSkuNewUrlEmpty.id,ArrayList(),itemSkuNewUrlEmpty.flag))
                            }
                        }
                    }
                }
}
