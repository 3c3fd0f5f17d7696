/*
 * Holds the form state of the product-type and delivery-service screens and turns it into
 * repository requests. The UI first writes the public fields, such as productName or the delivery
 * fields, and then calls a method with no arguments that reads those fields at call time. Each
 * such method returns the repository's LiveData directly. The app config id is read once from
 * preferences and attached to the delivery list, create, update and delete requests.
 */
package com.jalroza.shopdoora.ui.delivery.data

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.delivery.model.DeliveryType
import com.jalroza.shopdoora.ui.delivery.model.ProductType

class DeliveryViewModel(application: Application) : AndroidViewModel(application) {

    private val repository: DeliveryRepository
    private val sharedPref = AppSharedPreference(application)
    private val appConfigId = sharedPref.getValueInt("app_config_id")

    var productTypeList = ArrayList<ProductType>()
    var deliveryTypeList = ArrayList<DeliveryType>()

    var mode = "ADD"
    var productId = 0
    var productName = ""

    var deliveryId = 0
    var deliveryCityId = 0
    var deliveryTownId = 0
    var deliveryName = ""
    var deliveryPhoto = ""
    var deliveryAddress = ""
    /**
     * Email and town name may be null. The email is copied as is into DeliveryType.email, even
     * when it is null.
     */
    var deliveryEmail : String? = ""
    var deliveryPhone = ""
    var deliveryPerson = ""
    var deliveryCityName = ""
    var deliveryTownName : String? = ""

    /**
     * Both create and update send this string as imageContent, with the extension always set to
     * "jpg".
     */
    var encodedPhoto : String? = ""

    init {
        repository = DeliveryRepository(application)
    }

    /**
     * The property productTypeList already generates a JVM getter named getProductTypeList().
     * Renaming this function avoids a clash of signatures, and the same holds for
     * getDeliveryTypeList.
     */
    @JvmName("getProductTypeList_2")
    fun getProductTypeList() = repository.getProductTypeList()

    /**
     * The name is read when the method is called, so set productName first. If it was never set,
     * an empty string is sent.
     */
    fun createProductType() = repository.createProductType(productName)

    fun updateProductType() = repository.updateProductType(productId, productName)

    fun deleteProductType() = repository.deleteProductType(productId)

    @JvmName("getDeliveryTypeList_2")
    fun getDeliveryTypeList(): MutableLiveData<Resource<ArrayList<DeliveryType>>> {
        return repository.getDeliveryTypeList(appConfigId)
    }

    /**
     * serviceId is left at DeliveryType's default value. updateDeliveryType is the method that
     * fills it from deliveryId.
     */
    fun createDeliveryType(): MutableLiveData<Resource<MessageResponse>> {
        val item = DeliveryType()
        item.name = deliveryName
        item.imageContent = encodedPhoto
        item.extension = "jpg"
        item.cityId = deliveryCityId
        item.townshipId = deliveryTownId
        item.email = deliveryEmail
        item.address = deliveryAddress
        item.phNo = deliveryPhone
        item.contactPerson = deliveryPerson
        item.appConfigId = appConfigId
        return repository.createDeliveryType(item)
    }

    fun updateDeliveryType(): MutableLiveData<Resource<Void>> {
        val item = DeliveryType()
        item.serviceId = deliveryId
        item.name = deliveryName
        item.imageContent = encodedPhoto
        item.extension = "jpg"
        item.cityId = deliveryCityId
        item.townshipId = deliveryTownId
        item.address = deliveryAddress
        item.email = deliveryEmail
        item.phNo = deliveryPhone
        item.contactPerson = deliveryPerson
        item.appConfigId = appConfigId
        return repository.updateDeliveryType(item)
    }

    fun deleteDeliveryType() : MutableLiveData<Resource<Void>> {
        return repository.deleteDeliveryType(deliveryId, appConfigId)
    }

    /**
     * The parameter shadows the appConfigId field, so the stored value is not used here. Only
     * deliveryId comes from the form state.
     */
    fun getDeliveryDetail(appConfigId: Int) : MutableLiveData<Resource<DeliveryType>> {
        return repository.getDeliveryDetail(deliveryId, appConfigId)
    }
}
