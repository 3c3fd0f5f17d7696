/*
 * Holds the expiry-date screen state that its views share, and passes loading and saving to
 * ProductPhase2Repo, which is built from the application. getExpireDetail returns the repository's
 * LiveData for the fetch. updateExpireData first writes skuList into productExpireDateResponse.sku
 * and then sends the whole response, so skuList must hold the edited entries before a save.
 */
package com.jalroza.shopdoora.ui.addProductPhaseII

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.ProductExpireDateResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.addProductPhaseII.expiryDate.ProductPhase2Repo

class ProductPhase2ViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: ProductPhase2Repo = ProductPhase2Repo(application)

    var productId = 0
    /**
     * The row adapter passes these same "edit" and "delete" literals to its callbacks.
     */
    val newAction = "new"
    val editAction = "edit"
    val deleteAction = "delete"

    var productExpireDateResponse = ProductExpireDateResponse()

    var skuName = ""
    var skuId = 0

    var bbDate = ""
    var expireDate = ""
    var manufactureDate = ""

    var qtyPerExpireDate = 0
    var expireId = 0

    var skuList = arrayListOf<ProductExpireDateResponse.Sku>()
    var tempRemainingQty = hashMapOf<Int,Int>()

    fun getExpireDetail(): LiveData<Resource<ProductExpireDateResponse>> = repository.getExpiryDate(45)



    fun updateExpireData(): LiveData<Resource<MessageResponse>>{
        productExpireDateResponse.sku = skuList
        return repository.updateExpireDate(productExpireDateResponse)
    }



}
