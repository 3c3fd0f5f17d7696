/*
 * Holds the form state of the product add and edit screens and turns it into network requests.
 * Screens write the public fields, then call createProduct or updateProduct, which copy those
 * fields into a request object, pass it to ProductEntryRepository and return the repository's
 * LiveData. Lookups for categories, variations, tags, SKUs and product detail also go through the
 * repository, keyed by productCategory.id or currentId. The from/to price fields are filled only
 * when the stored app_name equals one specific value, and are sent as null otherwise.
 */
package com.jalroza.shopdoora.ui.productEntry

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalroza.mhs.itbaby.model.SKUReq
import com.jalroza.mhs.itbaby.model.SkuUpdate
import com.jalroza.mhs.itbaby.model.SkuUpdateReq
import com.jalroza.mhs.itbaby.model.VariationReq
import com.jalroza.mhs.itbaby.model.VariationUpdate
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.model.Category
import com.jalroza.shopdoora.model.Tag
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.productList.model.Product
import com.jalroza.shopdoora.ui.productEntry.data.ProductEntryRepository
import com.jalroza.shopdoora.ui.productEntry.model.CreateProduct
import com.jalroza.shopdoora.ui.productEntry.model.DeleteSku
import com.jalroza.shopdoora.ui.productEntry.model.ImageData
import com.jalroza.shopdoora.ui.productEntry.model.ProductDetail
import com.jalroza.shopdoora.ui.productEntry.model.SKU
import com.jalroza.shopdoora.ui.productEntry.model.UpdateProduct
import com.jalroza.shopdoora.ui.productEntry.model.Variation
import com.jalroza.shopdoora.util.showLog

class ProductEntryViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = ProductEntryRepository(application)

    /**
     * Read on each create and update to decide whether the from/to price fields are filled.
     */
    private val sharedPreference = AppSharedPreference(application)

    var productCategory = Category.SubCategory()

    /**
     * Receives the message posted when createProduct fails while building its SKU list or calling
     * the repository.
     */
    var errorMsg = MutableLiveData<String>()
    var productId = ""
    var productList = ArrayList<Product>()
    var productName = ""
    var productPrice = 0.00
    var productDescription = ""

    var hasFromToPrice = false
    var productFromPrice = 0.00
    var productToPrice = 0.00
    var videoName = ""
    var videoLink = ""

    var tagList = ArrayList<Tag>()

    /**
     * Must hold a list before createProduct or updateProduct runs, because both read its value
     * with !!.
     */
    var selectedTags = MutableLiveData<MutableList<Tag>>()

    var variationList = ArrayList<Variation>()
    /**
     * Chosen variant options for the current category. getSkuList sends one option per entry, so
     * each entry's variantId must be non-null.
     */
    var variationData = ArrayList<VariationReq>()
    var selectedNameArray = ArrayList<String>()


    var skuList = ArrayList<SKU>()
    var photoList = ArrayList<ImageData>()

    var videoProductId = 0
    /**
     * Read by index alongside photoList, so it needs at least as many entries as photoList when a
     * product is created or updated.
     */
    var encodedPhotos = ArrayList<String>()
    var refresh = true
    var selectedMode = "ADD"
    var source = "PRODUCT"
    var discount = 0.0
    var priceId = 0
    var totalPrice = 0.0
    var promoteId = 0
    var percent = 0
    /**
     * Id of the existing product. getProductDetail, getSkuUpdate, deleteSku and updateProduct all
     * key on it, while createProduct sends productId instead.
     */
    var currentId = 0
    /**
     * Source of the variant list that getSkuUpdate sends.
     */
    val variationArray = ArrayList<VariationUpdate>()
    var productTypeId = 1

    var productStatus = "Draft"

    var visited = 0

    var categoryRefresh = false

    fun getCategoryList(): MutableLiveData<Resource<ArrayList<Category>>> {
        return repository.getCategoryList()
    }

    /**
     * Clears the variant data, SKUs and selected names when the category changes, so getSkuList
     * and createProduct never send options or SKUs picked under the previous category.
     */
    fun setSelectedCategory(category: Category.SubCategory) {
        productCategory = category
        variationData.clear()
        skuList.clear()
        selectedNameArray.clear()
    }

    fun getVariationList(): MutableLiveData<Resource<ArrayList<Variation>>> {
        return repository.getVariationList(productCategory.id)
    }

    fun getTagList(): MutableLiveData<Resource<ArrayList<Tag>>> {
        return repository.getTagList()
    }

    fun getSkuList(): LiveData<Resource<ArrayList<SKU>>> {
        // The request carries the category id plus one option per entry in variationData. For
        // example, two chosen variants produce two options.
        val skuRequest = SKUReq()
        skuRequest.productCategoryId = productCategory.id
        val sku = ArrayList<SKUReq.Option>()
        variationData.forEach {
            sku.add(
                    SKUReq.Option(
                            it.variantId!!,
                            it.optionValue
                    )
            )
        }
        skuRequest.options = sku
        return repository.getSkuList(skuRequest)
    }

    fun createProduct(): LiveData<Resource<MessageResponse>> {
        val createProduct = CreateProduct()
        createProduct.productId = productId
        createProduct.name = productName
        createProduct.description = productDescription
        createProduct.price = productPrice


        // The from/to price range is only sent for this app
        if (sharedPreference.getValueString("app_name") == "Tyre78") {
            createProduct.fromPrice = productFromPrice
            createProduct.toPrice = productToPrice
            createProduct.hasFromToPrice = hasFromToPrice
        } else {
            createProduct.fromPrice = null
            createProduct.toPrice = null
            createProduct.hasFromToPrice = null
        }

        createProduct.brandId = null
        createProduct.tagsList = selectedTags.value!!.map { tag ->
            CreateProduct.Tags(
                    id = tag.id,
                    name = tag.name
            )
        }


        createProduct.promotion = percent
        createProduct.productTypeId = productTypeId
        createProduct.productStatus = productStatus

        createProduct.productClip.apply {
            productId = videoProductId
            name = videoName
            clipPath = videoLink
            seqNo = 0
        }
        // Copies each encoded string into the ImageData at the same position. With two photos,
        // encodedPhotos[0] and encodedPhotos[1] are used. Every image is then sent with the action
        // New.
        if (photoList.isNotEmpty()) {
            photoList.forEachIndexed { index, element ->
                element.imageContent = encodedPhotos[index]
            }
            createProduct.imageList = photoList.map {
                CreateProduct.Image(
                        imageId = it.imageId,
                        imageContent = it.imageContent, extension = it.extension, action = "New"
                )
            }
        }
        try {
            createProduct.sku = skuList.map {
                CreateProduct.Sku(
                        skuId = it.skuId,
                        qty = it.qty.toInt(),
                        price = it.price.toDouble()
                )
            }
            return repository.createProduct(createProduct)
        } catch (ex: Exception) {
            val mutableLiveData = MutableLiveData<Resource<MessageResponse>>()
            mutableLiveData.postValue(Resource.error("Add Variation", null))
            errorMsg.postValue("Add Variation")
            return mutableLiveData
        }
    }

    fun getProductDetail(): MutableLiveData<Resource<ProductDetail>> {
        return repository.getProductDetail(currentId)
    }

    fun getSkuUpdate(): LiveData<Resource<SkuUpdate>> {
        val skuRequest = SkuUpdateReq()
        skuRequest.productId = currentId
        val variantList = ArrayList<SkuUpdateReq.Variant>()
        variationArray.forEach {
            variantList.add(
                    SkuUpdateReq.Variant(
                            variantId = it.variantId,
                            variantName = it.optionValue
                    )
            )
        }
        skuRequest.variantList = variantList
        return repository.getSkuUpdate(skuRequest)
    }

    fun deleteSku(pos: Int):LiveData<Resource<MessageResponse>>{
        val deleteSku = DeleteSku()
        deleteSku.productId = currentId
        // pos must be a valid index into skuList. Only that SKU's id and currentId are sent.
        deleteSku.skuId = skuList.get(pos).skuId
        return repository.deleteSku(deleteSku)
    }

    fun updateProduct(): LiveData<Resource<MessageResponse>> {
        val updateProduct = UpdateProduct()
        updateProduct.productId = currentId
        updateProduct.name = productName
        updateProduct.description = productDescription
        updateProduct.priceId = priceId
        updateProduct.price = productPrice


        // The from/to price range is only sent for this app
        if (sharedPreference.getValueString("app_name") == "Tyre78") {
            updateProduct.fromPrice = productFromPrice
            updateProduct.toPrice = productToPrice
            updateProduct.hasFromToPrice = hasFromToPrice
        } else {
            updateProduct.fromPrice = null
            updateProduct.toPrice = null
            updateProduct.hasFromToPrice = null
        }

        updateProduct.tagsList = selectedTags.value!!.map { tag ->
            UpdateProduct.Tags(
                    id = tag.id,
                    name = tag.name
            )
        }

        // Besides priceId, the update also sends promoteId. The create request sends neither.
        updateProduct.promotionId = promoteId
        updateProduct.promotion = percent
        updateProduct.productTypeId = productTypeId
        updateProduct.productStatus = productStatus
        // The clip's productId is sent as 0 here, whereas createProduct sends videoProductId.
        updateProduct.productClip.apply {
            productId = 0
            name = videoName
            clipPath = videoLink
            seqNo = 0
        }
        showLog("imageContent $encodedPhotos")
        // Parses each SKU's qty and price strings as Int and Double. This mapping has no
        // surrounding catch, so a parse failure propagates to the caller.
        updateProduct.sku = skuList.map { sku ->
            UpdateProduct.Sku(
                    skuId = sku.skuId,
                    qty = sku.qty.toInt(),
                    price = sku.price.toDouble()
            )
        }
        if (photoList.isNotEmpty()) {
            // Gives each photo its encoded content and its list position as seqNo, so the first
            // photo gets 0. Each image keeps its own action instead of a fixed one.
            photoList.forEachIndexed { index, data ->
                data.imageContent = encodedPhotos[index]
                data.seqNo = index
            }
            updateProduct.imageList = photoList.map {
                UpdateProduct.Image(
                        imageId = it.imageId,
                        imageContent = it.imageContent,
                        extension = it.extension,
                        action = it.action,
                        seqNo = it.seqNo
                )
            }
        }
        return repository.updateProduct(updateProduct)
    }
}
