/*
 * Keeps the state of a product add/edit form in mutable fields and lists, and turns that state
 * into request objects that it passes to ProductEntryRepository, returning whatever LiveData the
 * repository gives back. Lookups (tags, categories, variations, SKUs, product detail) are thin
 * pass-throughs. The create, update, SKU and delete calls read shared fields: productCategory,
 * variationList, variationArray, skuList, photoList, encodedPhotos, selectedTags and currentId.
 * Callers must fill those fields before they call the request builders. The fields are read at
 * call time and are not checked first.
 */
package com.jalroza.shopdoora.ui.phaseII

import android.app.Application
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.jalroza.shopdoora.model.AddUnPairedVar
import com.jalroza.shopdoora.model.Category
import com.jalroza.shopdoora.model.DeleteUnpairedVar
import com.jalroza.shopdoora.model.Tag
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.UnPairedSkuResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.goldPrice.model.GoldStyle
import com.jalroza.shopdoora.ui.goldPrice.model.GoldType
import com.jalroza.shopdoora.ui.main.productList.model.Product
import com.jalroza.shopdoora.ui.phaseII.data.ProductEntryRepository
import com.jalroza.shopdoora.ui.phaseII.model.DeleteSku
import com.jalroza.shopdoora.ui.phaseII.model.ImageData
import com.jalroza.shopdoora.ui.phaseII.model.ProductCreate
import com.jalroza.shopdoora.ui.phaseII.model.ProductDetail
import com.jalroza.shopdoora.ui.phaseII.model.ProductUpdate
import com.jalroza.shopdoora.ui.phaseII.model.Sku
import com.jalroza.shopdoora.ui.phaseII.model.SkuCreate
import com.jalroza.shopdoora.ui.phaseII.model.SkuUpdate
import com.jalroza.shopdoora.ui.phaseII.model.SkuUpdateReq
import com.jalroza.shopdoora.ui.phaseII.model.Variation
import com.jalroza.shopdoora.ui.phaseII.model.VariationReq
import com.jalroza.shopdoora.ui.phaseII.model.VariationUpdate
import com.jalroza.shopdoora.util.showLog

/**
 * AndroidViewModel, so the Application is passed through to build the repository and the form
 * state lives as long as the owning screen scope.
 */
class ProductEntryViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One repository per view model; every network call below goes through it.
     */
    private val repository = ProductEntryRepository(application)

    var tagList = ArrayList<Tag>()
    /**
     * Must hold a non-null value before createProduct or updateProduct runs, because both read it
     * with !!.
     */
    var selectedTags = MutableLiveData<MutableList<Tag>>()

    var variationList = ArrayList<Variation>()
    var variationData = ArrayList<VariationReq>()
    var selectedNameArray = ArrayList<String>()
    var skuList = ArrayList<Sku>()

    var photoList = ArrayList<ImageData>()
    var encodedPhotos = ArrayList<String>()
    var productCategory = Category.SubCategory()

    /**
     * Index into skuList that createProduct logs and updateProduct uses for the addition check, so
     * it must be in range when either is called.
     */
    var skuPosition = 0
    /**
     * Index into skuList that deleteSku reads to choose which SKU's id to send.
     */
    var deletedSkuPosition = 0

    var productList = ArrayList<Product>()

    val variationArray = ArrayList<VariationUpdate>()

    /**
     * Product id used by getProductDetail, getSkuUpdate, deleteSku and updateProduct.
     */
    var currentId = 0

    var visited = 0

    var unPairedVariantList = ArrayList<ProductDetail.UnPairedVariant>()

    var unPairedVarList = ArrayList<Variation>()

    var unPairedVarValueList = HashMap<String, ArrayList<String>>()


    var grandPrice = 0.0

    var goldType = false

    //promote

    var isPromoteGold = false
    var isPromoteStyle = false
    var isPromoteAddition = false
    var isPromoteOriginal = false

    //product


    var type = MutableLiveData<Int>()
    var productId: String? = ""
    var productName: String? = ""
    var productDescription: String? = ""
    var productPrice: Double? = 0.0
    var percent: Int? = 0
    var discount: Double? = 0.0
    var totalPrice: Double? = 0.0
    var videoName: String? = ""
    var videoLink: String? = ""

    var refresh = true
    var categoryRefresh = false


    /**
     * Observable copy of selectedMode; setMode keeps the two in step.
     */
    var mutableSelectedMode = MutableLiveData<String>()
    var selectedMode = "ADD"
    var source = "PRODUCT"
    var priceId: Int? = 0
    var promoteId: Int? = 0
    var productTypeId = 1

    /**
     * Writes the plain field and the LiveData together, so code that reads selectedMode directly
     * and observers see the same mode; LiveData.setValue has to run on the main thread.
     */
    fun setMode(mode: String = "ADD") {
        selectedMode = mode
        mutableSelectedMode.value = mode
    }


    var skuValue = ArrayList<ProductDetail.SkuValue>()


    /**
     * The tagList property already produces a JVM getter named getTagList with no parameters, so
     * this function gets a different JVM name to avoid a signature clash; the same holds for
     * getVariationList and getSkuList below.
     */
    @JvmName("getTagList_2")
    fun getTagList() : MutableLiveData<Resource<ArrayList<Tag>>> {
        return repository.getTagList()
    }

    fun getCategoryList(): MutableLiveData<Resource<ArrayList<Category>>>{
        return repository.getCategoryList()
    }


    /**
     * Clears variation choices, SKUs and selected names, so data built for the previous category
     * is not sent with the new one.
     */
    fun setSelectedCategory(category: Category.SubCategory) {
        this.productCategory = category
        variationData.clear()
        skuList.clear()
        selectedNameArray.clear()
    }


    var goldTypeList = ArrayList<GoldType>()
    var goldStyleList = ArrayList<GoldStyle>()
    var goldStyleNameList = ArrayList<String>()


    fun getPromoteType(type : Int){
        this.type.value = type
    }

    var variationCall = true
    /**
     * Fetches variations for productCategory.id, so setSelectedCategory has to run first or the
     * default SubCategory's id is sent.
     */
    @JvmName("getVariationList_2")
    fun getVariationList(): MutableLiveData<Resource<ArrayList<Variation>>> {
        return repository.getVariationList(productCategory.id)
    }

    var oldAdditional = ArrayList<Sku.AdditionalPrice>()

    var productType = ""


    @JvmName("getSkuList_2")
    fun getSkuList(): LiveData<Resource<ArrayList<Sku>>> {
        // Builds the SKU generation request from the chosen category and one option per entry in
        // variationList, copying its id, chosen value and paired flag.
        val req = SkuCreate()
        req.productCategoryId = productCategory.id
        req.options = variationList.map {
            SkuCreate.Option(
                variantId = it.id,
                optionValue = it.optionValue,
                isPairedVariant = it.isPairedVariant
            )
        }

        Log.i("TAGGGGO", "getSkuList: $req")
        return repository.getSkuList(req)
    }

    fun createProduct(): LiveData<Resource<MessageResponse>> {
        val option = ProductCreate()

        val promoteType = ProductCreate.PromoteType(
            isPromoteGoldRate = isPromoteGold,
            isPromoteStylePrice = isPromoteStyle,
            isPromoteAdditionalPrice = isPromoteAddition,
            isPromoteOriginalPrice = isPromoteOriginal
        )



        option.productId = productId
        option.name = productName
        option.description = productDescription
        option.price = productPrice
        // toSet drops tag entries that compare equal before the list is sent, so a tag picked
        // twice goes once.
        option.tagsList = selectedTags.value!!.map {
            ProductCreate.Tags(
                id = it.id,
                name = it.name
            )
        }.toSet().toMutableList()
        option.promotion = percent
        option.promoteType = promoteType
        option.productTypeId = productTypeId
        option.productClip.productId = 0
        option.productClip.name = videoName
        option.productClip.clipPath = videoLink
        option.productClip.seqNo = 0


        // Copies encodedPhotos into each ImageData by position, so encodedPhotos needs at least as
        // many entries as photoList or indexing throws.
        if (photoList.isNotEmpty()) {
            photoList.forEachIndexed { index, data -> data.imageContent = encodedPhotos[index] }
        }

        // Every image in a new product is sent with action "Add", whatever action the ImageData
        // carries.
        option.imageList = photoList.map {
            ProductCreate.Image(
                imageId = it.imageId,
                imageContent = it.imageContent,
                extension = it.extension,
                action = "Add"
            )
        }

        option.sku = skuList.map {
            ProductCreate.Sku(
                skuId = it.skuId,
                goldStateId = it.goldTypeId,
                goldStyleId = it.goldStyleId,
                gram = it.goldGram,
                qty = it.qty,
                price = it.originalPrice,
                promoteType = promoteType
            )
        }

        // option.sku was mapped from skuList in the same order, so index i in both lists is the
        // same SKU; the cast changes only the static type, so the request holds the same list
        // object as the Sku.
        skuList.forEachIndexed { index, sku ->
            (option.sku as List<ProductCreate.Sku>)[index].additionalPrice =
                sku.additionalPrice as ArrayList<ProductCreate.Sku.AdditionalPrice>
        }

        Log.i("TAGGGGO", "createProduct: $option")
        // Reads skuList[skuPosition], so an empty skuList or an out-of-range position throws here
        // before the request is sent.
        Log.i("TAGGGGO", "createProduct: ${skuList[skuPosition].originalPrice}")

        return repository.createProduct(option)
    }


    fun getProductDetail(): MutableLiveData<Resource<ProductDetail>> {
        return repository.getProductDetail(currentId)
    }


    fun getSkuUpdate(): LiveData<Resource<SkuUpdate>> {
        val req = SkuUpdateReq()
        req.productId = currentId

        // The SKU update request is built from variationArray, not variationList, pairing each
        // variant id with its option value under currentId.
        req.variantList = variationArray.map {
            SkuUpdateReq.Variant(
                variantId = it.variantId,
                variantName = it.optionValue
            )
        }

        Log.i("JBBASDFASFD", "getSkuUpdate: ${req.variantList} ")



        return repository.getSkuUpdate(req)
    }

    fun addUnPairedSkuList(addUnPairedVar: AddUnPairedVar): MutableLiveData<Resource<UnPairedSkuResponse>> {
        return repository.addUnpairedVariant(addUnPairedVar)
    }

    fun deleteUnPairedSkuList(deleteUnpairedVar: DeleteUnpairedVar): MutableLiveData<Resource<MessageResponse>> {
        return repository.deleteUnpairedVariant(deleteUnpairedVar)
    }



    fun deleteSku(): LiveData<Resource<MessageResponse>>{
        val deleteSku = DeleteSku()
        deleteSku.productId  = currentId
        // Throws if deletedSkuPosition is outside skuList; only the SKU's id and the product id
        // are sent.
        deleteSku.skuId = skuList[deletedSkuPosition].skuId

        return repository.deleteSku(deleteSku)
    }



    fun updateProduct(): LiveData<Resource<MessageResponse>> {
        val option = ProductUpdate()

        val promoteType = ProductUpdate.PromoteType(
            isPromoteGoldRate = isPromoteGold,
            isPromoteStylePrice = isPromoteStyle,
            isPromoteAdditionalPrice = isPromoteAddition,
            isPromoteOriginalPrice = isPromoteOriginal
        )


        option.productId = currentId
        option.name = productName
        option.description = productDescription
        option.priceId = priceId
        option.price = productPrice
        option.tagsList = selectedTags.value!!.map {
            ProductUpdate.Tags(
                id = it.id,
                name = it.name
            )
        }.toSet().toMutableList()
        option.promotionId = promoteId
        option.promotion = percent
        option.promoteType = promoteType
        option.productTypeId = productTypeId
        option.productClip.productId = 0
        option.productClip.name = videoName
        option.productClip.clipPath = videoLink
        option.productClip.seqNo = 0


        // Unlike createProduct, this also numbers the photos from 1 in list order; with three
        // photos they get seqNo 1, 2 and 3.
        if (photoList.isNotEmpty()) {
            photoList.forEachIndexed { index, data ->
                data.imageContent = encodedPhotos[index]
                data.seqNo = index + 1
            }
        }


        // Each image keeps its own action here, so existing, new and removed images can be told
        // apart in one update.
        option.imageList = photoList.map {
            ProductUpdate.Image(
                imageId = it.imageId,
                imageContent = it.imageContent,
                extension = it.extension,
                action = it.action,
                seqNo = it.seqNo
            )
        }.toMutableList()

        option.sku = skuList.map {
            ProductUpdate.Sku(
                skuId = it.skuId,
                goldStateId = it.goldTypeId,
                goldStyleId = it.goldStyleId,
                gram = it.goldGram,
                qty = it.qty,
                price = it.originalPrice,
                promoteType = promoteType
            )
        }.toMutableList()

        // Same index pairing as in createProduct: option.sku is mapped from skuList, so both lists
        // hold the SKUs in the same order.
        skuList.forEachIndexed { index, sku ->
            (option.sku as List<ProductUpdate.Sku>)[index].additionalPrice =
                sku.additionalPrice as ArrayList<ProductUpdate.Sku.AdditionalPrice>
        }

        // the selected sku's additional prices are dropped when addition is switched off
        if (!skuList[skuPosition].addition){
            showLog(this,"update without Addtional")
            // The request's additionalPrice for this SKU is the same list object, so clearing it
            // here also empties it in option before repository.updateProduct is called.
            skuList[skuPosition].additionalPrice.clear()
        }

        Log.i("TAGGGOUpdate", "updateProduct: $option")

        return repository.updateProduct(option)
    }


}
