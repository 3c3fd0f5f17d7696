/*
 * Wraps a subset of ProductApi in methods that return MutableLiveData<Resource<T>>. Each method
 * builds a new Retrofit Call from the shared service and hands it to a new NetworkCall, then
 * returns what makeCall produces for callers to observe. The service is built once per repository,
 * from the token and base URL read out of AppSharedPreference during construction. The
 * installation, shipping, return policy, warranty, pre-order, reward, product list and
 * delete-product endpoints have no wrapper here.
 */
package com.jalroza.shopdoora.ui.phaseII.data

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.AddSkuListReq
import com.jalroza.shopdoora.model.AddUnPairedVar
import com.jalroza.shopdoora.model.Category
import com.jalroza.shopdoora.model.CategoryP2
import com.jalroza.shopdoora.model.CreateHighLightReq
import com.jalroza.shopdoora.model.CreateProductInfoReq
import com.jalroza.shopdoora.model.CreateProductInfoReqPromotionInt
import com.jalroza.shopdoora.model.CreateSku
import com.jalroza.shopdoora.model.DeleteAllSku
import com.jalroza.shopdoora.model.DeleteUnpairedVar
import com.jalroza.shopdoora.model.PopulateSku
import com.jalroza.shopdoora.model.ProductInfoDetail
import com.jalroza.shopdoora.model.SkuUpdateReq2
import com.jalroza.shopdoora.model.Tag
import com.jalroza.shopdoora.model.UpdateProductInfo
import com.jalroza.shopdoora.model.UpdateProductSkuImageReq
import com.jalroza.shopdoora.model.UpdateSkuInfoReq
import com.jalroza.shopdoora.model.VariantValueReq
import com.jalroza.shopdoora.model.response.DeleteSkuResponse
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.model.response.PopulateSkuResponse
import com.jalroza.shopdoora.model.response.SkuVariantByPID
import com.jalroza.shopdoora.model.response.UnPairedSkuResponse
import com.jalroza.shopdoora.model.response.VariantValueResponse
import com.jalroza.shopdoora.model.response.WeightResponse
import com.jalroza.shopdoora.network.NetworkCall
import com.jalroza.shopdoora.network.RequestBuilder
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.phaseII.model.DeleteSku
import com.jalroza.shopdoora.ui.phaseII.model.ProductCreate
import com.jalroza.shopdoora.ui.phaseII.model.ProductDetail
import com.jalroza.shopdoora.ui.phaseII.model.ProductUpdate
import com.jalroza.shopdoora.ui.phaseII.model.Sku
import com.jalroza.shopdoora.ui.phaseII.model.SkuCreate
import com.jalroza.shopdoora.ui.phaseII.model.SkuUpdate
import com.jalroza.shopdoora.ui.phaseII.model.SkuUpdateReq
import com.jalroza.shopdoora.ui.phaseII.model.Variation

import java.util.ArrayList

/**
 * Construction reads shared preferences and builds the service at once, so the stored token and
 * base URL must already be saved when the repository is created.
 */
class ProductEntryRepository(application: Application) {

    /**
     * The initializers below read this in declaration order, so it has to be declared before them.
     */
    private val sharedPref = AppSharedPreference(application)
    /**
     * Captured once: a token saved later does not reach this instance, because the service below
     * is built with the value read here.
     */
    private val apiToken = sharedPref.getValueString("token")
    private val configId = sharedPref.getValueInt("app_config_id")
    /**
     * If getValueString returns null for "base_url", the !! throws NullPointerException and
     * construction fails.
     */
    private val baseUrl = sharedPref.getValueString("base_url")!!

    /**
     * One service instance serves every method below, yet each method still asks it for a new
     * Call, because a Retrofit Call runs only once.
     */
    private val api = RequestBuilder.createService(ProductApi::class.java, baseUrl, apiToken)

    /**
     * Every wrapper follows this shape: a new Call plus a new NetworkCall per invocation, so
     * repeated calls never share either object.
     */
    fun getTagList() : MutableLiveData<Resource<ArrayList<Tag>>> {
        return NetworkCall<ArrayList<Tag>>().makeCall(api.getTagList())
    }

    fun getCategoryList() : MutableLiveData<Resource<ArrayList<Category>>> {
        return NetworkCall<ArrayList<Category>>().makeCall(api.getCategoryList())
    }

    /**
     * id is sent as the categoryId query parameter of GetVariantByCategoryId.
     */
    fun getVariationList(id: Int) : MutableLiveData<Resource<ArrayList<Variation>>> {
        return NetworkCall<ArrayList<Variation>>().makeCall(api.getVariationList(id))
    }

    /**
     * Posts SkuCreate to the older PopulateSku path and yields Sku items, unlike populateSku
     * below, which uses PopulateSku_v2.
     */
    fun getSkuList(skuCreate: SkuCreate) : MutableLiveData<Resource<ArrayList<Sku>>> {
        return NetworkCall<ArrayList<Sku>>().makeCall(api.getSkuList(skuCreate))
    }

    fun createProduct(productCreate: ProductCreate) : MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(api.createProduct(productCreate))
    }

    fun getProductDetail(id: Int) : MutableLiveData<Resource<ProductDetail>> {
        return NetworkCall<ProductDetail>().makeCall(api.getProductDetail(id))
    }

    /**
     * Goes to the older addskuforupdateproduct endpoint with SkuUpdateReq. getSkuUpdateP2 uses the
     * _v2 endpoint with SkuUpdateReq2, and both yield a single SkuUpdate.
     */
    fun getSkuUpdate(skuUpdateReq: SkuUpdateReq) : MutableLiveData<Resource<SkuUpdate>> {
        return NetworkCall<SkuUpdate>().makeCall(api.getSkuUpdate(skuUpdateReq))
    }

    fun addUnpairedVariant(unPairedVar: AddUnPairedVar) : MutableLiveData<Resource<UnPairedSkuResponse>> {
        return NetworkCall<UnPairedSkuResponse>().makeCall(api.addUnpairedVariant(unPairedVar))
    }

    fun deleteUnpairedVariant(deleteUnpairedVar: DeleteUnpairedVar) : MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(api.deleteUnpairedVariant(deleteUnpairedVar))
    }

    /**
     * Posts to the older DeleteSku path and returns MessageResponse. deleteSku2 sends the same
     * DeleteSku body to DeleteSku_v2 and returns DeleteSkuResponse instead.
     */
    fun deleteSku(deleteSku: DeleteSku) : MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(api.deleteSku(deleteSku))
    }

    fun updateProduct(productUpdate: ProductUpdate) : MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(api.updateProduct(productUpdate))
    }

    fun getMainCategoryForDetail() : MutableLiveData<Resource<ArrayList<CategoryP2>>> {
        return NetworkCall<ArrayList<CategoryP2>>().makeCall(api.getMainCategoryForDetail())
    }

    fun createProductInfo(createProductInfoReq: CreateProductInfoReq) : MutableLiveData<Resource<InfoResponse>> {
        return NetworkCall<InfoResponse>().makeCall(api.createProductInfo(createProductInfoReq))
    }

    /**
     * Calls createProductInfoPromotionInt, which posts to the same CreateProductInfo path as
     * createProductInfo but with a CreateProductInfoReqPromotionInt body.
     */
    fun createProductInfoNormal(createProductInfoReqPromotionInt: CreateProductInfoReqPromotionInt) : MutableLiveData<Resource<InfoResponse>> {
        return NetworkCall<InfoResponse>().makeCall(api.createProductInfoPromotionInt(createProductInfoReqPromotionInt))
    }

    fun updateProductInfo(updateProductInfo: UpdateProductInfo) : MutableLiveData<Resource<InfoResponse>> {
        return NetworkCall<InfoResponse>().makeCall(api.updateProductInfo(updateProductInfo))
    }

    /**
     * Sent as a PUT to DeleteProductClip with productId as a query parameter and no request body.
     */
    fun deleteVideo(productId: Int) : MutableLiveData<Resource<InfoResponse>> {
        return NetworkCall<InfoResponse>().makeCall(api.deleteVideo(productId))
    }

    /**
     * Sends PopulateSku to PopulateSku_v2 and yields PopulateSkuResponse items rather than Sku.
     */
    fun populateSku(populateSku: PopulateSku) : MutableLiveData<Resource<ArrayList<PopulateSkuResponse>>> {
        return NetworkCall<ArrayList<PopulateSkuResponse>>().makeCall(api.populateSku(populateSku))
    }

    fun createSku(createSku: CreateSku) : MutableLiveData<Resource<InfoResponse>> {
        return NetworkCall<InfoResponse>().makeCall(api.createSku(createSku))
    }

    fun createHighLight(createHighLightReq: CreateHighLightReq) : MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(api.createHighLight(createHighLightReq))
    }

    fun getProductInfoDetail(id: Int) : MutableLiveData<Resource<ProductInfoDetail>> {
        return NetworkCall<ProductInfoDetail>().makeCall(api.getProductInfoDetail(id))
    }

    /**
     * Reads GetProductDetail_v2 into P2ProductDetailResponse, while getProductDetail reads the
     * older GetProductDetail into ProductDetail.
     */
    fun getP2ProductDetail(id: Int) : MutableLiveData<Resource<P2ProductDetailResponse>> {
        return NetworkCall<P2ProductDetailResponse>().makeCall(api.getP2ProductDetail(id))
    }

    fun getSkuUpdateP2(skuUpdateReq: SkuUpdateReq2) : MutableLiveData<Resource<SkuUpdate>> {
        return NetworkCall<SkuUpdate>().makeCall(api.getSkuUpdateP2(skuUpdateReq))
    }

    /**
     * Returns one SkuUpdate per entry produced for the AddSkuListReq, whereas getSkuUpdateP2
     * returns a single SkuUpdate.
     */
    fun updateSkuListP2(addSkuListReq: AddSkuListReq) : MutableLiveData<Resource<ArrayList<SkuUpdate>>> {
        return NetworkCall<ArrayList<SkuUpdate>>().makeCall(api.updateSkuListP2(addSkuListReq))
    }

    /**
     * Forwards to ProductApi.getSkuVariantByProductId, which sends id as the ProductId query
     * parameter.
     */
    fun getSkuVariantByPID(id: Int) : MutableLiveData<Resource<ArrayList<SkuVariantByPID>>> {
        return NetworkCall<ArrayList<SkuVariantByPID>>().makeCall(api.getSkuVariantByProductId(id))
    }

    fun getVariantValue(variantValueReq: VariantValueReq) : MutableLiveData<Resource<ArrayList<VariantValueResponse>>> {
        return NetworkCall<ArrayList<VariantValueResponse>>().makeCall(api.getVariantValue(variantValueReq))
    }

    fun deleteSku2(deleteSku: DeleteSku) : MutableLiveData<Resource<DeleteSkuResponse>> {
        return NetworkCall<DeleteSkuResponse>().makeCall(api.deleteSku2(deleteSku))
    }

    /**
     * Posts DeleteAllSku to DeleteAllSku_v2 and shares the DeleteSkuResponse type with deleteSku2.
     */
    fun deleteAllSku2(deleteAllSku: DeleteAllSku) : MutableLiveData<Resource<DeleteSkuResponse>> {
        return NetworkCall<DeleteSkuResponse>().makeCall(api.deleteAllSku2(deleteAllSku))
    }

    fun updateProductSkuImage(req: UpdateProductSkuImageReq) : MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(api.updateProductSkuImage(req))
    }

    /**
     * The only wrapper typed with List instead of ArrayList, matching Call<List<WeightResponse>>
     * in ProductApi.
     */
    fun getWeightUnit() : MutableLiveData<Resource<List<WeightResponse>>> {
        return NetworkCall<List<WeightResponse>>().makeCall(api.getWeightUnit())
    }

    /**
     * Posts to UpdateProductSkuInfo_v2 and reports the outcome as a MessageResponse.
     */
    fun updateSkuInfo(req : UpdateSkuInfoReq) : MutableLiveData<Resource<MessageResponse>> {
        return NetworkCall<MessageResponse>().makeCall(api.updateSkuInfo(req))
    }

}
