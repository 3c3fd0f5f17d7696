/*
 * Holds the values that the product entry and edit screens fill in step by step, and turns them
 * into requests sent through five repositories built from the application. Most methods hand back
 * the LiveData of Resource that a repository returns; the builder methods (createProductInfo,
 * createProductInfoNormal, updateProductInfo, populateSku, createSku, updateSkuInfo) read many
 * public fields at call time, so screens must set prices, images, tags and variations before
 * calling them. Two ids are shared: productInfoId keys the detail, SKU update, delete and
 * other-info calls, while refNo is the product id for createSku, createHighLight and
 * updateProductStatus. In the no-variation path populateSkuList must hold at least one entry
 * before createSku runs, because createSku reads the skuId of its first entry. getOtherInfo and
 * getVariantList instead launch coroutines that post loading, then success or error, into
 * otherStatus and variantStatus.
 */
package com.jalroza.shopdoora.ui.productPhaseII.viewModels

import android.app.Application
import android.net.Uri
import android.util.Log
import android.widget.CheckBox

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.jalroza.shopdoora.model.AddSkuListReq
import com.jalroza.shopdoora.model.Category
import com.jalroza.shopdoora.model.CategoryP2
import com.jalroza.shopdoora.model.ColorCatalog
import com.jalroza.shopdoora.model.CreateHighLightReq
import com.jalroza.shopdoora.model.CreateProductInfoReq
import com.jalroza.shopdoora.model.CreateProductInfoReqPromotionInt
import com.jalroza.shopdoora.model.CreateSku
import com.jalroza.shopdoora.model.CurrencyDetail
import com.jalroza.shopdoora.model.DeleteAllSku
import com.jalroza.shopdoora.model.FixedCurrency
import com.jalroza.shopdoora.model.GetRecommendList
import com.jalroza.shopdoora.model.OtherProductInfo
import com.jalroza.shopdoora.model.OtherProductInfoByPId
import com.jalroza.shopdoora.model.PopulateSku
import com.jalroza.shopdoora.model.PreOrderVariant
import com.jalroza.shopdoora.model.ProductInfoDetail
import com.jalroza.shopdoora.model.Promotion
import com.jalroza.shopdoora.model.SaveRewardProducts
import com.jalroza.shopdoora.model.SkuUpdateReq2
import com.jalroza.shopdoora.model.Tag
import com.jalroza.shopdoora.model.UpdateProductInfo
import com.jalroza.shopdoora.model.UpdateProductSkuImageReq
import com.jalroza.shopdoora.model.UpdateSkuInfoReq
import com.jalroza.shopdoora.model.VariantBody
import com.jalroza.shopdoora.model.VariantValueReq
import com.jalroza.shopdoora.model.response.Brand
import com.jalroza.shopdoora.model.response.ColorCatalogItemResponse
import com.jalroza.shopdoora.model.response.DeleteFileResponse
import com.jalroza.shopdoora.model.response.DeleteSkuResponse
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.model.response.InfoSetupResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.model.response.PopulateSkuResponse
import com.jalroza.shopdoora.model.response.ProductExpireDateResponse
import com.jalroza.shopdoora.model.response.SkuIdList
import com.jalroza.shopdoora.model.response.SkuImageIdList
import com.jalroza.shopdoora.model.response.SkuVariantByPID
import com.jalroza.shopdoora.model.response.VariantResponse
import com.jalroza.shopdoora.model.response.VariantValueResponse
import com.jalroza.shopdoora.model.response.WeightResponse
import com.jalroza.shopdoora.network.ErrorHandler
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.category.setup.SetupCategoryRepository
import com.jalroza.shopdoora.ui.currency.repo.CurrencyRepository
import com.jalroza.shopdoora.ui.main.infoSetup.InfoSetupRepository
import com.jalroza.shopdoora.ui.main.productList.ProductListRepository
import com.jalroza.shopdoora.ui.phaseII.data.ProductEntryRepository
import com.jalroza.shopdoora.ui.phaseII.model.DeleteSku
import com.jalroza.shopdoora.ui.phaseII.model.ImageData
import com.jalroza.shopdoora.ui.phaseII.model.SkuUpdate
import com.jalroza.shopdoora.ui.phaseII.model.Variation
import com.jalroza.shopdoora.ui.phaseII.model.VariationUpdateP2
import com.jalroza.shopdoora.ui.term.model.Term
import com.jalroza.shopdoora.util.fullDateTimeFormat

import java.util.ArrayList
import java.util.HashMap

import kotlinx.coroutines.launch

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.HttpException

/**
 * As an AndroidViewModel it receives the Application that each repository below is built with, and
 * values set by one screen stay available to later calls for as long as the ViewModel is alive.
 */
class ProductPhaseIIViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Besides its forwarding methods, this repository's ecommerceAuth is called directly by
     * getOtherInfo and getVariantList, which do their own coroutine and error handling.
     */
    private val repository = ProductListRepository(application)
    private val entryRepository = ProductEntryRepository(application)
    private val infoSetupRepository = InfoSetupRepository(application)
    private val cate_repository = SetupCategoryRepository(application)
    private val currencyRepository = CurrencyRepository(application)

    var productFromPrice = 0.0
    var productToPrice = 0.0
    /**
     * Prices are kept as Double here, but the request builders send productPrice through toInt(),
     * which truncates: 149.99 becomes 149.
     */
    var productPrice = 0.0

    var totalFromPriceForDiscount = 0.0
    var totalToPriceForDiscount = 0.0
    var totalPrice = 0.0
    var discount = 0.0
    var manufactureDate = ""
    var bbDate = ""
    var expireDate = ""

    var info: Int = 0

    var pdStatus = "Draft"
    var selectWeight = 0.0
    /**
     * Unit id 1 with symbol "kg" is the starting weight unit; createSku turns a unit id of 0 into
     * 1 before it builds a weight.
     */
    var selectWeightUnitId = 1
    var selectSymbol = "kg"

    var categoryList = ArrayList<Category>()
    var category = Category() //One category Object
    var tagList = ArrayList<Tag>()
    /**
     * When this holds a non-empty list, the create and update builders send new Tag objects
     * carrying only each tag's id and name; when it is null or empty, the request's tagsList is
     * left as the request object starts with it.
     */
    var selectedTags = MutableLiveData<MutableList<Tag>>()

    var brandList = ArrayList<Brand>()
    var productCategory = Category.SubCategory()

    var isThumbnail = true
    var editFirst = true

    var startYear: Int? = null
    var startMonth: Int? = null
    var startDay: Int? = null
    var endYear: Int? = null
    var endMonth: Int? = null
    var endDay: Int? = null

    var shippingInfo = ArrayList<InfoSetupResponse>()
    var termInfo = ArrayList<Term>()

    var categoryId = 0
    /**
     * The LiveData is seeded with categoryId's value at construction time, which is 0; later
     * assignments to categoryId do not update it.
     */
    var selectedCategoryId = MutableLiveData(categoryId)
    var categoryName = ""
    var brandName = ""
    var isAvailable = true
    var productName = ""
    var productDisplayPrice = ""
    var imageUriList = ArrayList<Uri>()
    var brandId = 0
    /**
     * createSku sends this string as trnProductId in both of its paths.
     */
    var productId = "3fa85f64-5717-4562-b3fc-2c963f66afa6"

    var photoList = ArrayList<ImageData>()
    var sizePhotoList = ArrayList<ImageData>()

    var encodedPhotoList = ArrayList<String>()
    var sizeEncodedPhotoList = ArrayList<String>()

    var videoLink = ""
    var videoType = ""

    ///FOR PRODUCT INFO

    var imageList = ArrayList<FileUploadResponse>()
    var sizeCharList = ArrayList<FileUploadResponse>()
    var sizeChartLocalList = ArrayList<FileUploadResponse>()
    var videoList = ArrayList<FileUploadResponse>()


    var selectedMode = "ADD"
    var source = "PRODUCT"
    /**
     * Server id of the product being edited; updateProductInfo sends it as productId, and the
     * detail, SKU, variant-value, SKU image, other-info and reward calls pass it as well.
     */
    var productInfoId = 0

    var serNo = 0
    /**
     * Product id that createSku, createHighLight and updateProductStatus send, kept apart from
     * productInfoId.
     */
    var refNo = 0

    ///FOR VARIATION LIST
    var variationList = ArrayList<Variation>()
    var tempVariationList = ArrayList<Variation>()

    ///KEEP STEP 1 CHECKED VARIANT
    var checkedVariationListInStep1 = ArrayList<Variation>()

    var oldVariationList = ArrayList<Variation>()
    var newVariationList = ArrayList<Variation>()
    var maxProductSerNo = 0

    var variantIdForImage = 0

    var addVariationFlag = ArrayList<Boolean>()
    var addVariationStep = 1
    var checkVariant = ArrayList<Boolean>()
    var addVariationCheckBoxFrag1 = ArrayList<CheckBox?>()

    var defaultVariantionForMypet = false

    ///FOR COLOR CATALOG LIST
    var colorName = ""
    var colorPosition = 0
    var colorCatalogId = 0
    var currentColor = ArrayList<ColorCatalogItemResponse.CatalogItem>()
    var colorCatalogList = ArrayList<ColorCatalog>()
    var colorCatalogItem = ColorCatalogItemResponse()
    var colorItemList = ArrayList<ColorCatalogItemResponse>()

    /**
     * populateSku replaces each entry's imageList with its remote images only, and the variantId
     * of the first entry decides which variation comes first in the options it sends.
     */
    var skuImageList = ArrayList<PopulateSku.SkuImage>()
    var productSkuImageList = ArrayList<FileUploadResponse>()
    var skuImageIdList = ArrayList<SkuImageIdList>()
    var skuIdList = ArrayList<SkuIdList>()
    /**
     * In the no-variation path createSku takes the skuId at index 0, so this list must not be
     * empty then.
     */
    var populateSkuList = ArrayList<PopulateSkuResponse>()
    var skuList = ArrayList<CreateSku.Sku>()
    /**
     * Shared request for the variation path: createSku sets only its header fields before sending,
     * so its sku list has to be filled beforehand; updateSkuInfo reads the same sku list to build
     * its updates.
     */
    var createSkuReq = CreateSku()
    var populateSkuReq = PopulateSku()
    var skuImages = PopulateSku.SkuImage()
    var hasFromToPrice = false
    /**
     * Together with hasFromToPrice this chooses which price fields and which fixed-currency lists
     * the product create requests carry.
     */
    var hasFixedPrice = false
    var hasSkuFixedPrice = ArrayList<Boolean>()
    var skuHasFromPrice = ArrayList<Boolean>()
    var fromPrice = 0
    var toPrice = 0
    var purchasePrice = 0
    var priceId = 0
    var productDiscountPrice = 0

    var noVariationFromPrice = 0
    var noVariationToPrice = 0
    var noVariationPrice = 0
    /**
     * createSku reads these noVariation values when isNoVariation is set, to build its one SKU.
     */
    var noVariationQty = 0
    var selectedColorId = 0

    /**
     * When set, populateSku supplies a "Default" variation and createSku builds a single SKU
     * instead of sending createSkuReq.
     */
    var isNoVariation = false
    var noVariationFromToPrice = false
    var noVariationFixedPrice = false

    var qtyPerExpireDate = 0
    /**
     * Discount percentage: createProductInfo wraps it in a Promotion only when it is above 0, the
     * other two builders send the number itself, and updateProductInfo sends promoteId as
     * promotionId only when this is 0.
     */
    var percent = 0
    var promoteId = 0
    var promotionFromDate = "2021-12-30T15:57:49.082"
    var promotionToDate = "2031-12-30T15:57:49.082"

    var description = ""

    var createHighLightReq = CreateHighLightReq()
    var productInfoDetail = ProductInfoDetail()
    var productDetailData = P2ProductDetailResponse()
    var variationArray = ArrayList<VariationUpdateP2>()
    var skuVariantByIdList = ArrayList<SkuVariantByPID>()
    var skuUpdateReq2 = SkuUpdateReq2()
    var categoryListP2 = ArrayList<CategoryP2>()
    var associateBrandLst = ArrayList<CategoryP2.Brand>()
    var sku = ""
    var updateProductSkuImageReq = UpdateProductSkuImageReq()
    var skuImageDeleteList = ArrayList<UpdateProductSkuImageReq.ProductSkuImageToDelete>()
    var skuImageAddList = ArrayList<UpdateProductSkuImageReq.ProductSkuImageToAdd>()
    var updateSkuInfoReq = UpdateSkuInfoReq()
    /**
     * updateSkuInfo clears and rebuilds this list from createSkuReq's SKUs on each call.
     */
    var skuToUpdateList = ArrayList<UpdateSkuInfoReq.SkuToUpdate>()
    var addSkuListReq = AddSkuListReq()
    var addSkuListReqSkuList = ArrayList<SkuUpdateReq2>()
    var recommendedList = ArrayList<GetRecommendList.RecommendedList>()
    /**
     * Sent as recommendedIds by createProductInfo and updateProductInfo; createProductInfoNormal
     * does not set it.
     */
    var selectRecommendIds = ""
    var isOldSelectPositionWhenUpload = 0
    var variantAdd = false
    var currentTab = 0
    var isProductImage = true
    var isUploadImageSize = false
    var firstVariantTime = true
    var selectVariantStep1 = false
    var noRead = false
    var otherEdit = false
    var refersh = false
    var isNewAdded = false
    /**
     * Sent by createProductInfoNormal and updateProductInfo; createProductInfo does not set it.
     */
    var isThaiCurrency = false
    var isAdditional = false
    /**
     * In the no-variation SKU these become hideQty and hideSaleQty.
     */
    var isHideQty = false
    var isShowedQty = false
    var brandPos = 0
    var skuPosition = 0
    var currentId = 0

    /**
     * Strings longer than 12 characters keep their first 10 characters and get a fixed time, start
     * of day for the from date and end of day for the to date; shorter strings go through
     * fullDateTimeFormat first. For example "2021-12-30T15:57:49.082" becomes
     * "2021-12-30T00:00:00.455Z", and the to date "2031-12-30T15:57:49.082" becomes
     * "2031-12-30T23:59:59.455Z". A length of exactly 12 takes the second branch, and slice throws
     * if the string it cuts has fewer than 10 characters.
     */
    private fun adjustDate(){
        if (promotionFromDate.length > 12){
           promotionFromDate = promotionFromDate.slice(0..9)+"T00:00:00.455Z"
        }else{
            promotionFromDate = fullDateTimeFormat(promotionFromDate).toString()
            promotionFromDate = promotionFromDate.slice(0..9)+"T00:00:00.455Z"
        }
        if (promotionToDate.length > 12){
            promotionToDate = promotionToDate.slice(0..9)+"T23:59:59.455Z"
        }else{
            promotionToDate = fullDateTimeFormat(promotionToDate).toString()
            promotionToDate = promotionToDate.slice(0..9)+"T23:59:59.455Z"
        }
    }

    fun getRecommend(): MutableLiveData<Resource<GetRecommendList>> {
        return repository.getRecommendedList()
    }

    //all category api
    @JvmName("getCategoryList_2")
    fun getCategoryList(): LiveData<Resource<ArrayList<Category>>> {
        // The JvmName on this function keeps it from clashing with getCategoryList(), the JVM
        // getter generated for the categoryList property, which has the same parameterless
        // signature.
        return repository.getCategoryList()
    }

    fun getCategoryListById(id: Int): MutableLiveData<Resource<Category>> {
        return repository.getCategoryListById(id)
    }

    fun getMainCategoryForDetail(): MutableLiveData<Resource<ArrayList<CategoryP2>>> {
        return entryRepository.getMainCategoryForDetail()
    }

    /**
     * Same clash as above, here with the getter generated for tagList.
     */
    @JvmName("getTagList_2")
    fun getTagList(): LiveData<Resource<ArrayList<Tag>>> {
        return repository.getTagList()
    }

    /**
     * Same clash again, with the getter generated for brandList.
     */
    @JvmName("getBrandList_2")
    fun getBrandList(): MutableLiveData<Resource<ArrayList<Brand>>> {
        return repository.getBrandList()
    }

    fun getBrandByID(id: Int): MutableLiveData<Resource<Brand>> {
        return repository.getBrandById(id)
    }

    fun fileUpload(file: MultipartBody.Part?, folderName: RequestBody): MutableLiveData<Resource<FileUploadResponse>> {
        // Returns the same FileUploadResponse type that imageList, sizeCharList and videoList hold
        // and that the builders send.
        return repository.fileUpload(file, folderName)
    }

    fun deleteFile(url: String, thumbnailUrl: String): MutableLiveData<Resource<DeleteFileResponse>> {
        return repository.deleteFile(url, thumbnailUrl)
    }

    fun getVariationList(id: Int) : MutableLiveData<Resource<ArrayList<Variation>>>{
        return entryRepository.getVariationList(id)
    }

    fun getColorCatalog(pageNumber: Int, pageSize: Int) : MutableLiveData<Resource<ArrayList<ColorCatalog>>>{
        return repository.getColorCatalog(pageNumber, pageSize)
    }

    fun getColorCatalogItem(catalogId: Int) : MutableLiveData<Resource<ColorCatalogItemResponse>>{
        return repository.getColorCatalogItem(catalogId)
    }

    fun createVariant(variantBody: VariantBody): LiveData<Resource<VariantResponse>> {
        // Variant creation goes through the category setup repository, not through the product
        // repositories.
        return cate_repository.createVariant(variantBody)
    }

    fun createProductInfo(): LiveData<Resource<InfoResponse>> {
        // Builds a new create request on each call from the current fields; unlike
        // createProductInfoNormal it sends recommendedIds and a Promotion object, and it does not
        // set isThaiCurrency.
        val createProductInfoReq = CreateProductInfoReq()
        createProductInfoReq.brandId = brandId
        createProductInfoReq.categoryId = categoryId

        createProductInfoReq.recommendedIds = selectRecommendIds

        var sizeList2 = ArrayList<FileUploadResponse>()
        sizeCharList.forEachIndexed() { index, it ->
            val imageUrl = it.url
            // The index comes from sizeCharList itself, so dropped entries leave gaps: for an
            // entry without an http or https url, then an http url, then an https url, the two
            // kept entries get serNo 2 and 3. serNo is written onto the objects held in
            // sizeCharList.
            if (!imageUrl.isNullOrEmpty() && (imageUrl.contains("https://") || imageUrl.contains("http://"))) {
                it.serNo = index + 1
                sizeList2.add(it)
            }
        }
        createProductInfoReq.chartImageList = sizeList2

        if (percent > 0) {
            // A positive percent is sent with a fixed start and end date string; 0 or less sends
            // an empty Promotion.
            createProductInfoReq.promotion = Promotion(percent, "2021-12-30T15:57:49.082Z", "2041-12-30T15:57:49.082Z")
        } else {
            createProductInfoReq.promotion = Promotion()
        }

        createProductInfoReq.hasFromToPrice = hasFromToPrice
        createProductInfoReq.isFixedCurrencyPrice = hasFixedPrice

        // With fixed currency prices, a price range sends the from and to currency lists with an
        // empty product list, and a single price does the reverse; without fixed prices the three
        // lists keep whatever the new request starts with.
        if (createProductInfoReq.isFixedCurrencyPrice) {
            if (createProductInfoReq.hasFromToPrice) {
                createProductInfoReq.fromPriceCurrencyList = fixFromCurrencyLst
                createProductInfoReq.toPriceCurrencyList = fixToCurrencyLst
                createProductInfoReq.productPriceCurrencyList = ArrayList()
            } else {
                createProductInfoReq.fromPriceCurrencyList = ArrayList()
                createProductInfoReq.toPriceCurrencyList = ArrayList()
                createProductInfoReq.productPriceCurrencyList = fixCurrencyLst
            }
        }

        // Only one price form is sent and the other is zeroed: with hasFromToPrice, fromPrice 100
        // and toPrice 200 go out with price 0; otherwise price is productPrice truncated to Int
        // and both range fields are 0.
        if (createProductInfoReq.hasFromToPrice) {
            createProductInfoReq.fromPrice = fromPrice
            createProductInfoReq.toPrice = toPrice
            createProductInfoReq.price = 0
        } else {
            createProductInfoReq.fromPrice = 0
            createProductInfoReq.toPrice = 0
            createProductInfoReq.price = productPrice.toInt()
        }

        createProductInfoReq.imageList = imageList
        createProductInfoReq.isAvailable = isAvailable
        createProductInfoReq.name = productName
        // New products are created as "Draft" with product type 1; updateProductInfo sends
        // "Published" instead.
        createProductInfoReq.productStatus = "Draft"
        createProductInfoReq.productTypeId = 1
        createProductInfoReq.sku = sku

        if (selectedTags.value.isNullOrEmpty().not()){
            createProductInfoReq.tagsList = selectedTags.value!!.map { Tag(it.id , it.name) } as ArrayList<Tag>
        }

        createProductInfoReq.videoList = videoList

        Log.i("TAGAGAGAG", "createProductInfo: $createProductInfoReq")
        return entryRepository.createProductInfo(createProductInfoReq)
    }

    fun createProductInfoNormal(): LiveData<Resource<InfoResponse>> {
        // Same request as createProductInfo except that percent is sent as a plain number,
        // isThaiCurrency is included and recommendedIds is not set.
        val createProductInfoReqPromotionInt = CreateProductInfoReqPromotionInt()
        createProductInfoReqPromotionInt.brandId = brandId
        createProductInfoReqPromotionInt.categoryId = categoryId

        var sizeList2 = ArrayList<FileUploadResponse>()
        sizeCharList.forEachIndexed() { index, it ->
            val imageUrl = it.url
            if (!imageUrl.isNullOrEmpty() && (imageUrl.contains("https://") || imageUrl.contains("http://"))) {
                it.serNo = index + 1
                sizeList2.add(it)
            }
        }

        createProductInfoReqPromotionInt.chartImageList = sizeList2

        createProductInfoReqPromotionInt.promotion = percent
        createProductInfoReqPromotionInt.isThaiCurrency = isThaiCurrency
        createProductInfoReqPromotionInt.hasFromToPrice = hasFromToPrice
        createProductInfoReqPromotionInt.isFixedCurrencyPrice = hasFixedPrice

        if (createProductInfoReqPromotionInt.isFixedCurrencyPrice) {
            if (createProductInfoReqPromotionInt.hasFromToPrice) {
                createProductInfoReqPromotionInt.fromPriceCurrencyList = fixFromCurrencyLst
                createProductInfoReqPromotionInt.toPriceCurrencyList = fixToCurrencyLst
                createProductInfoReqPromotionInt.productPriceCurrencyList = ArrayList()
            } else {
                createProductInfoReqPromotionInt.fromPriceCurrencyList = ArrayList()
                createProductInfoReqPromotionInt.toPriceCurrencyList = ArrayList()
                createProductInfoReqPromotionInt.productPriceCurrencyList = fixCurrencyLst
            }
        }

        if (createProductInfoReqPromotionInt.hasFromToPrice) {
            createProductInfoReqPromotionInt.fromPrice = fromPrice
            createProductInfoReqPromotionInt.toPrice = toPrice
            createProductInfoReqPromotionInt.price = 0
        } else {
            createProductInfoReqPromotionInt.fromPrice = 0
            createProductInfoReqPromotionInt.toPrice = 0
            createProductInfoReqPromotionInt.price = productPrice.toInt()
        }

        createProductInfoReqPromotionInt.imageList = imageList
        createProductInfoReqPromotionInt.isAvailable = isAvailable
        createProductInfoReqPromotionInt.name = productName
        createProductInfoReqPromotionInt.productStatus = "Draft"
        createProductInfoReqPromotionInt.productTypeId = 1
        createProductInfoReqPromotionInt.sku = sku

        if (selectedTags.value.isNullOrEmpty().not()){
            createProductInfoReqPromotionInt.tagsList = selectedTags.value!!.map { Tag(it.id , it.name) } as ArrayList<Tag>
        }

        createProductInfoReqPromotionInt.videoList = videoList

        Log.i("TAGAGAGAG", "createProductInfodssd: $createProductInfoReqPromotionInt")
        return entryRepository.createProductInfoNormal(createProductInfoReqPromotionInt)
    }

    fun updateProductInfo(): LiveData<Resource<InfoResponse>> {
        // The update request carries no fixed-currency flag or currency lists, and its status is
        // "Published".
        val updateProductInfo = UpdateProductInfo()

        var sizeList2 = ArrayList<FileUploadResponse>()

        sizeCharList.forEachIndexed() { index, it ->
            val imageUrl = it.url
            if (!imageUrl.isNullOrEmpty() && (imageUrl.contains("https://") || imageUrl.contains("http://"))) {
                it.serNo = index + 1
                sizeList2.add(it)
            }
        }

        updateProductInfo.recommendedIds = selectRecommendIds

        updateProductInfo.isThaiCurrency = isThaiCurrency
        updateProductInfo.brandId = brandId
        updateProductInfo.categoryId = categoryId
        updateProductInfo.chartImageList = sizeList2
        updateProductInfo.hasFromToPrice = hasFromToPrice
        if (updateProductInfo.hasFromToPrice) {
            updateProductInfo.fromPrice = fromPrice
            updateProductInfo.toPrice = toPrice
            updateProductInfo.price = 0
        } else {
            updateProductInfo.fromPrice = 0
            updateProductInfo.toPrice = 0
            updateProductInfo.price = productPrice.toInt()
        }

        updateProductInfo.promotion = percent
        // A non-zero percent sends promotionId 0 along with the new percent; with percent 0 the
        // stored promoteId is sent, so promoteId 7 gives promotionId 7.
        updateProductInfo.promotionId = if (percent != 0) 0 else promoteId
        updateProductInfo.imageList = imageList
        updateProductInfo.isAvailable = isAvailable
        updateProductInfo.name = productName
        updateProductInfo.productStatus = "Published"
        updateProductInfo.productTypeId = 1
        // productInfoId, not refNo, identifies the product in this request.
        updateProductInfo.productId = productInfoId

        if (selectedTags.value.isNullOrEmpty().not()){
            updateProductInfo.tagsList = selectedTags.value!!.map { Tag(it.id , it.name) } as ArrayList<Tag>
        }

        updateProductInfo.videoList = videoList
        updateProductInfo.sku = sku

        Log.i("TAGGGGGO", "updateProductInfo: $updateProductInfo")
        return entryRepository.updateProductInfo(updateProductInfo)
    }

    fun deleteVideo(productId : Int) : MutableLiveData<Resource<InfoResponse>>{
        return entryRepository.deleteVideo(productId)
    }

    fun updateProductStatus(): LiveData<Resource<InfoResponse>> {
        // Publishes by refNo, which is kept apart from the productInfoId used by the edit calls.
        return repository.updateProductStatus(refNo, "Published")
    }

    /**
     * The JvmName avoids a clash with the getter generated for the productInfoDetail property.
     */
    @JvmName("getProductInfoDetail_2")
    fun getProductInfoDetail() : MutableLiveData<Resource<ProductInfoDetail>> {
        return entryRepository.getProductInfoDetail(productInfoId)
    }

    fun populateSku(): LiveData<Resource<ArrayList<PopulateSkuResponse>>> {
        // A product without variations still needs one option to create a SKU from, so a "Default"
        // variation with a single "Default" value is supplied. With defaultVariantionForMypet the
        // list is replaced; otherwise "Default" is appended to the first variation's values once
        // if it is not already there.
        if (isNoVariation) {
            if (defaultVariantionForMypet) {
                variationList.clear()
                variationList.add(Variation(0, "Default", ArrayList()))
                variationList[0].optionValue.add("Default")
            } else {
                if (variationList.size==0){
                    variationList.add(Variation(0, "Default", ArrayList()))
                    variationList[0].optionValue.add("Default")
                }else if (!variationList[0].optionValue.contains("Default")){
                    variationList[0].optionValue.add("Default")
                }
            }
        }
        populateSkuReq.productCategoryId = categoryId
        populateSkuReq.productId = "3fa85f64-5717-4562-b3fc-2c963f66afa6"
        skuImageList.forEachIndexed() { index1, it ->
            var imgLst = ArrayList<FileUploadResponse>()
            it.imageList.forEachIndexed() { index2, it2 ->
                val imageUrl = it2.url
                if (!imageUrl.isNullOrEmpty() && (imageUrl.contains("https://") || imageUrl.contains("http://"))) {
                    it2.serNo = index2 + 1
                    imgLst.add(it2)
                }
            }
            skuImageList[index1].imageList = imgLst
        }
        populateSkuReq.skuImages = skuImageList

        // The variation whose id matches the first image group's variantId is placed first and the
        // rest keep their order: ids 3, 5, 8 with variantId 5 give options for 5, 3, 8. If no id
        // matches, the first loop adds nothing and all variations follow in list order.
        if (skuImageList.isNotEmpty()) {
            val options = ArrayList<PopulateSku.Option>()
            // The !! throws a NullPointerException when the first image group has no variantId.
            var selectedVariantId = skuImageList[0].variantId!!
            for (i in variationList.indices) { //find id exist start
                if (selectedVariantId == variationList[i].id) {
                    options.add(PopulateSku.Option(variationList[i].optionValue, variationList[i].id))
                    break
                }
            }
            for (i in variationList.indices) {
                ////POP1,POP2,POP3,POP4, ADD => ADD, POP1, POP2, POP3, POP4
                if (selectedVariantId != variationList[i].id) { //find id exist end
                    options.add(PopulateSku.Option(variationList[i].optionValue, variationList[i].id))
                }
            }

            populateSkuReq.options = options
        } else {
            // Without SKU images the options simply follow the order of variationList.
            populateSkuReq.options = variationList.map { PopulateSku.Option(it.optionValue, it.id) } as ArrayList<PopulateSku.Option>
        }

        Log.i("TAGGGGGOSSSSS", "populateSku: $populateSkuReq")
        return entryRepository.populateSku(populateSkuReq)
    }

    fun createSku(): LiveData<Resource<InfoResponse>> {
        // The no-variation path builds a new request with exactly one SKU from the noVariation
        // fields and does not use createSkuReq's sku list.
        if (isNoVariation) {
            val createSku = CreateSku()
            val sku = ArrayList<CreateSku.Sku>()
            val skuObj = CreateSku.Sku().apply {
                // Throws if populateSkuList is empty; its first skuId becomes the id of the only
                // SKU.
                skuId = populateSkuList[0].skuId
                hasFromToPrice = noVariationFromToPrice
                fromPrice = noVariationFromPrice
                toPrice = noVariationToPrice
                price = noVariationPrice
                qty = noVariationQty
                // Inside apply, an unqualified purchasePrice would resolve to the Sku's own
                // property, so the label picks the ViewModel's field.
                purchasePrice = this@ProductPhaseIIViewModel.purchasePrice
                hideQty = isHideQty
                hideSaleQty = isShowedQty
                // A weight is sent only when selectWeight is above 0, otherwise null; for 2.5 with
                // unit id 0 the request gets amount 2.5, unit 1 and selectSymbol.
                val productWeight: CreateSku.ProductWeight? = if (selectWeight > 0){
                    if (selectWeightUnitId == 0){
                        selectWeightUnitId = 1
                    }
                    CreateSku.ProductWeight(selectWeight , selectWeightUnitId , selectSymbol)
                }else{
                    null
                }
                weight = productWeight
            }

            sku.add(skuObj)
            createSku.productId = refNo
            // Without variations variantIdForImage is sent as 0; the variation path sends the
            // variantIdForImage field.
            createSku.variantIdForImage = 0
            createSku.trnProductId = productId
            createSku.sku = sku
            createSku.colorCatalogId = colorCatalogId

            Log.i("TAGGGGGGO", "create A Sku: $createSkuReq")
            return entryRepository.createSku(createSku)
        } else {
            ///// IF IS VARIATION //////
            createSkuReq.variantIdForImage = variantIdForImage
            // Only these header fields are set on the shared createSkuReq here; its sku list must
            // already be filled by the caller.
            createSkuReq.productId = refNo
            createSkuReq.trnProductId = productId
            createSkuReq.colorCatalogId = colorCatalogId

            Log.i("TAGGGGGGO", "create A Sku: $createSkuReq")
            return entryRepository.createSku(createSkuReq)
        }
    }

    fun createHighLight() : LiveData<Resource<MessageResponse>>{
        // productId is overwritten on the shared highlight request on each call; the rest of the
        // highlight content is filled by the caller.
        createHighLightReq.productId = refNo
        Log.i("TAGAGAGAGA", "createHighLight: "+ createHighLightReq +" " )
        return entryRepository.createHighLight(createHighLightReq)

    }

    fun getP2ProductDetail() : LiveData<Resource<P2ProductDetailResponse>>{
        return entryRepository.getP2ProductDetail(productInfoId)
    }

    fun getSkuUpdateP2() : LiveData<Resource<SkuUpdate>>{
        // skuUpdateReq2 is shared, and only its productId is refreshed before sending.
        skuUpdateReq2.productId = productInfoId
        return entryRepository.getSkuUpdateP2(skuUpdateReq2)
    }

    fun updateSkuListP2() : LiveData<Resource<ArrayList<SkuUpdate>>>{

        // Assigns the list reference itself, so later changes to addSkuListReqSkuList also show up
        // in addSkuListReq.
        addSkuListReq.skuList = addSkuListReqSkuList
        Log.i("CALLLLLLL", "updateSkuListP2: "+addSkuListReq)
        return entryRepository.updateSkuListP2(addSkuListReq)
    }

    fun getSkuVariantByPID(): LiveData<Resource<ArrayList<SkuVariantByPID>>> {
        Log.i("CALLLLLLLLL", "updateProductSkuImage: "+productInfoId)
        return entryRepository.getSkuVariantByPID(productInfoId)
    }

    fun deleteSku(skuId: Int) : LiveData<Resource<DeleteSkuResponse>> {
        // Deletes one SKU by its id within the product identified by productInfoId.
        val deleteSku = DeleteSku()
        deleteSku.productId = productInfoId
        deleteSku.skuId = skuId
        return entryRepository.deleteSku2(deleteSku)
    }

    fun deleteAllSku(deleteAllSku: DeleteAllSku) : LiveData<Resource<DeleteSkuResponse>>{
        return entryRepository.deleteAllSku2(deleteAllSku)
    }

    fun getVariantValue(selectedVariantId: Int , selectedValueId: Int , currentVariantId: Int) : MutableLiveData<Resource<ArrayList<VariantValueResponse>>>{
        val req = VariantValueReq()
        req.productId = productInfoId
        req.selectedVariantId = selectedVariantId
        req.currentVariantId = currentVariantId
        req.selectedValueId = selectedValueId

        return entryRepository.getVariantValue(req)
    }

    fun updateProductSkuImage() : LiveData<Resource<MessageResponse>> {
        // The delete and add lists are sent as they stand and are not cleared here, so the caller
        // decides when to reset them between calls.
        updateProductSkuImageReq.productId = productInfoId
        updateProductSkuImageReq.productSkuImageListToDelete = skuImageDeleteList
        updateProductSkuImageReq.productSkuImageToAddList = skuImageAddList
       Log.i("TADFSADAFA", "updateProductSkuImage: $updateProductSkuImageReq")
        return entryRepository.updateProductSkuImage(updateProductSkuImageReq)
    }

    fun updateSkuInfo() : LiveData<Resource<MessageResponse>> {
        updateSkuInfoReq.productId = productInfoId
        skuToUpdateList.clear()

        // Turns every SKU in createSkuReq into an update entry; the !! reads throw a
        // NullPointerException if any of fromPrice, toPrice, price, skuId, qty or purchasePrice is
        // null.
        createSkuReq.sku.forEachIndexed { _, sku ->
            val updateStock = UpdateSkuInfoReq.SkuToUpdate()
            updateStock.hasFromToPrice = sku.hasFromToPrice
            updateStock.fromPrice = sku.fromPrice!!
            updateStock.toPrice = sku.toPrice!!
            updateStock.hideQty = sku.hideQty
            updateStock.hideSaleQty = sku.hideSaleQty
            updateStock.price = sku.price!!
            updateStock.skuId = sku.skuId!!
            updateStock.qty = sku.qty!!
            // A missing weight or one with amount 0 or less is sent as null.
            updateStock.weight = if (sku.weight != null && sku.weight!!.amount > 0){
                sku.weight
            }else{
                null
            }
            updateStock.purchasePrice = sku.purchasePrice!!
            updateStock.fromPriceCurrencyList = sku.fromPriceCurrencyList
            updateStock.toPriceCurrencyList = sku.toPriceCurrencyList
            updateStock.productPriceCurrencyList = sku.productPriceCurrencyList
            updateStock.isFixedCurrencyPrice = sku.isFixedCurrencyPrice
            // A null or empty additional price list is replaced by a new empty list, so this field
            // is never sent as null.
            updateStock.additionalPriceList = if(sku.additionalPrice.isNullOrEmpty().not()){
                sku.additionalPrice as ArrayList<CreateSku.AdditionalPrice>
            }else{
                ArrayList()
            }

            // skuToUpdateList is cleared at the start of each call, so only the current SKUs are
            // sent.
            skuToUpdateList.add(updateStock)
        }
        updateSkuInfoReq.skuToUpdate = skuToUpdateList

        Log.i("TAGAGAGAGAGAss", "updateSkuInfo: $updateSkuInfoReq")

   return entryRepository.updateSkuInfo(updateSkuInfoReq)
    }

    fun getWeightUnit() : MutableLiveData<Resource<List<WeightResponse>>>{
        return entryRepository.getWeightUnit()
    }
    fun getOtherInfo(){
        // Runs in viewModelScope, so the call is cancelled when the ViewModel is cleared;
        // postValue lets the result be posted from any thread.
        viewModelScope.launch {
            otherStatus.postValue(Resource.loading(null))
            try {
                val data = repository.ecommerceAuth.getOtherInfoByProductId(productInfoId)

                otherStatus.postValue(Resource.success(data))
            } catch (e: HttpException) {
                val error = ErrorHandler().apiError(e.response()?.errorBody())
                otherStatus.postValue(Resource.error(error, null))
            } catch (e: Exception) {
                otherStatus.postValue(Resource.error(e.localizedMessage, null))
            }
        }
    }

    /**
     * These info setup lookups take no product id and forward straight to InfoSetupRepository.
     */
    fun getShippingInformation(): MutableLiveData<Resource<ArrayList<InfoSetupResponse>>> {
        return infoSetupRepository.getShippingInfo()
    }

    fun getReturnPolicy(): MutableLiveData<Resource<ArrayList<InfoSetupResponse>>> {
        return infoSetupRepository.getReturnPolicy()
    }

    fun getWarranty(): MutableLiveData<Resource<ArrayList<InfoSetupResponse>>> {
        return infoSetupRepository.getWarrant()
    }

    fun getPreOrder(): MutableLiveData<Resource<ArrayList<InfoSetupResponse>>> {
        return infoSetupRepository.getProductPreOrderTC()
    }

    fun getInstall(): MutableLiveData<Resource<ArrayList<InfoSetupResponse>>> {
        return infoSetupRepository.getInstallation()
    }

    fun updateOtherInfo(otherInfo: OtherProductInfo) : LiveData<Resource<MessageResponse>>{
        return repository.updateOtherInformation(otherInfo)
    }

    fun deleteOtherInfo(referenceId : Int , referenceType : String) : MutableLiveData<Resource<DeleteSkuResponse>>{
        // The product comes from productInfoId; the caller supplies only which reference and type
        // to remove.
        return repository.deleteOtherInformation(productInfoId , referenceId , referenceType)
    }

    var otherProductInfoByPId = OtherProductInfoByPId()
    /**
     * Filled by getOtherInfo, which posts loading first and then success or error; it is declared
     * after the methods that use it but is initialised at construction, before any of them can
     * run.
     */
    val otherStatus = MutableLiveData<Resource<List<OtherProductInfo>>>()
    /**
     * Filled by getVariantList in the same loading, then success or error, sequence.
     */
    val variantStatus = MutableLiveData<Resource<ArrayList<PreOrderVariant>>>()

    fun getVariantList(){
        viewModelScope.launch {
            variantStatus.postValue(Resource.loading(null))
            try {
                val variant = repository.ecommerceAuth.getPreOrderVariant(productInfoId)
                variantStatus.postValue(Resource.success(variant))
            }catch (e: HttpException){
                val error = ErrorHandler().apiError(e.response()?.errorBody())
                variantStatus.postValue(Resource.error(error, null))
            }
            catch (e: Exception){
                variantStatus.postValue(Resource.error(e.localizedMessage, null))
            }
        }
    }

    fun getExpiryProductSku(id: Int) : MutableLiveData<Resource<ProductExpireDateResponse>>{
        // Expiry data is fetched by an id passed in, while updateExpireData sends a whole response
        // object back.
        return repository.getExpirySkuList(id)
    }

    fun updateExpireData(productExpireDateResponse: ProductExpireDateResponse) : LiveData<Resource<MessageResponse>>{
        return repository.updateExpireDate(productExpireDateResponse)
    }

    var currencyLst = ArrayList<CurrencyDetail>()

    fun getCurrencyList(): LiveData<Resource<List<CurrencyDetail>>> {
       return currencyRepository.getCurrencyList(1,"")
    }

    /**
     * Product-level fixed-currency prices: the two create builders send fixCurrencyLst for a
     * single price, or the from and to lists for a range, only when hasFixedPrice is set.
     */
    var fixCurrencyLst = ArrayList<FixedCurrency>()
    var fixFromCurrencyLst = ArrayList<FixedCurrency>()
    var fixToCurrencyLst = ArrayList<FixedCurrency>()

    var fixSkuCurrencyLst = HashMap<String , ArrayList<FixedCurrency>>()
    var fixSkuFromCurrencyLst = HashMap<String , ArrayList<FixedCurrency>>()
    var fixSkuToCurrencyLst = HashMap<String , ArrayList<FixedCurrency>>()

    fun savedProductRewards(saveRewardProducts: SaveRewardProducts): MutableLiveData<Resource<InfoResponse>> {
        return repository.savedProductRewardV2(saveRewardProducts)
    }

    fun getProductRewardsById() : MutableLiveData<Resource<SaveRewardProducts>>{
        // Loads rewards for productInfoId; savedProductRewards instead takes a complete
        // SaveRewardProducts from the caller.
        return repository.getProductRewardV2ById(productInfoId)
    }

}
