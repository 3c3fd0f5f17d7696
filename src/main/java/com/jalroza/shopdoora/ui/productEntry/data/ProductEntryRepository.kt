/*
 * Reads the session token and server address from shared preferences once and builds a single
 * ProductApi service from them. Each method hands the endpoint's unexecuted Call to a fresh
 * NetworkCall and returns the MutableLiveData it yields. The preferences must already hold
 * base_url when the repository is constructed. Callers observe the returned LiveData for the
 * Resource result rather than receiving data directly.
 */
package com.jalroza.shopdoora.ui.productEntry.data

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.jalroza.mhs.itbaby.model.SKUReq
import com.jalroza.mhs.itbaby.model.SkuUpdate
import com.jalroza.mhs.itbaby.model.SkuUpdateReq
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.Category
import com.jalroza.shopdoora.model.Tag
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.RequestBuilder
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.productEntry.model.CreateProduct
import com.jalroza.shopdoora.ui.productEntry.model.DeleteSku
import com.jalroza.shopdoora.ui.productEntry.model.ProductDetail
import com.jalroza.shopdoora.ui.productEntry.model.SKU
import com.jalroza.shopdoora.ui.productEntry.model.UpdateProduct
import com.jalroza.shopdoora.ui.productEntry.model.Variation
import java.util.ArrayList

class ProductEntryRepository(application: Application) {
    private val sharedPref = AppSharedPreference(application)
    /**
     * Read only at construction, so a token saved later is not seen by this instance, and a new
     * repository is needed to pick it up.
     */
    private val apiToken = sharedPref.getValueString("token")
    private val configId = sharedPref.getValueInt("app_config_id")
    private val baseUrl = sharedPref.getValueString("base_url")
    /**
     * The !! throws a NullPointerException during construction if base_url was never stored, while
     * a null token is passed through as is.
     */
    private val api = RequestBuilder.createService(ProductApi::class.java, baseUrl!!, apiToken)

    /**
     * Each call creates its own NetworkCall and LiveData. Calling twice therefore sends two
     * requests, and observers of the first LiveData do not see the second result.
     */
    fun getTagList(): MutableLiveData<Resource<ArrayList<Tag>>> =
        NetworkCall<ArrayList<Tag>>().makeCall(api.getTagList())

    fun getCategoryList(): MutableLiveData<Resource<ArrayList<Category>>> =
        NetworkCall<ArrayList<Category>>().makeCall(api.getCategoryList())

    fun getVariationList(id: Int): MutableLiveData<Resource<ArrayList<Variation>>> =
        NetworkCall<ArrayList<Variation>>().makeCall(api.getVariationList(id))

    fun getSkuList(skuReq: SKUReq): MutableLiveData<Resource<ArrayList<SKU>>> =
        NetworkCall<ArrayList<SKU>>().makeCall(api.getSkuList(skuReq))

    fun createProduct(createProduct: CreateProduct): MutableLiveData<Resource<MessageResponse>> =
        NetworkCall<MessageResponse>().makeCall(api.createProduct(createProduct))

    fun getProductDetail(id: Int): MutableLiveData<Resource<ProductDetail>> =
        NetworkCall<ProductDetail>().makeCall(api.getProductDetail(id))

    fun getSkuUpdate(skuUpdateReq: SkuUpdateReq): MutableLiveData<Resource<SkuUpdate>> =
        NetworkCall<SkuUpdate>().makeCall(api.getSkuUpdate(skuUpdateReq))

    fun deleteSku(deleteSku: DeleteSku): MutableLiveData<Resource<MessageResponse>> =
        NetworkCall<MessageResponse>().makeCall(api.deleteSku(deleteSku))

    fun updateProduct(updateProduct: UpdateProduct): MutableLiveData<Resource<MessageResponse>> =
        NetworkCall<MessageResponse>().makeCall(api.updateProduct(updateProduct))

}
