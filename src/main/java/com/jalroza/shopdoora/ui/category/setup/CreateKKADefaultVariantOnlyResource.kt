/*
 * Builds a LiveData that creates the GOLD_TYPE and GOLD_WEIGHT variants for one subcategory in
 * parallel. It reports a loading state first, then either a single success holding both responses
 * or an error carrying the exception message.
 */
package com.jalroza.shopdoora.ui.category.setup

import androidx.lifecycle.liveData
import com.jalroza.shopdoora.model.VariantBody
import com.jalroza.shopdoora.model.response.CreateKKADefaultOnlyResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.category.setup.bottomSheets.VARIATION
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * The liveData builder runs this block on Dispatchers.IO once the LiveData gains an active
 * observer.
 */
fun SetupCategoryRepository.createKKADefaultVariantOnlyResource(subCategoryId: Int) =
    liveData<Resource<CreateKKADefaultOnlyResponse>>(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            // The coroutineScope makes a failure in either async request cancel the other and
            // rethrow here, so the catch below handles it.
            coroutineScope {
                // Prepare body params for default variants
                val firstVariantValue = VariantBody(
                    subCategoryId,
                    VARIATION.GOLD_TYPE.typeName
                )

                val secondVariantValue = VariantBody(
                    subCategoryId,
                    VARIATION.GOLD_WEIGHT.typeName
                )

                // Create both default variants
                val firstVariantRes = async {
                    ecommerceAuth.createVariant(firstVariantValue)
                }

                val secondVariantRes = async {
                    ecommerceAuth.createVariant(secondVariantValue)
                }

                // Both requests are already running, so awaiting them in this order does not run
                // them one after the other.
                val firstDefaultVariant = firstVariantRes.await()
                val secondDefaultVariant = secondVariantRes.await()

                emit(Resource.success(
                    CreateKKADefaultOnlyResponse(
                        firstDefaultVariant,
                        secondDefaultVariant
                    )
                ))
            }
        } catch (e: Exception) {
            // No partial result is emitted, even if one of the two variants was already created
            // before the other failed.
            emit(Resource.error(e.localizedMessage, null))
        }
    }
