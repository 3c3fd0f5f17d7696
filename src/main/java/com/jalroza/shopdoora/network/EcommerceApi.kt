/*
 * Declares the HTTP contract for orders, courses, products, variants, categories, brands,
 * recommendations, banners, newspapers, notifications and file storage, which Retrofit turns into
 * an implementation from the annotations. Each method binds one relative path to a verb, query
 * values or a JSON body, and a response model. Three calling styles sit side by side. Suspend
 * functions return the decoded body and throw on failure. Call methods send nothing until executed
 * or enqueued. Deferred methods depend on a call adapter able to produce Deferred. Several server
 * paths are bound more than once with different parameters, bodies or response models, so one
 * endpoint can feed several screens.
 */
package com.jalroza.shopdoora.network

import com.google.gson.JsonObject
import com.jalroza.shopdoora.model.Banners
import com.jalroza.shopdoora.model.Category
import com.jalroza.shopdoora.model.CategoryP2
import com.jalroza.shopdoora.model.ColorCatalog
import com.jalroza.shopdoora.model.CreateBrand
import com.jalroza.shopdoora.model.CreateNews
import com.jalroza.shopdoora.model.CreatePushNoti
import com.jalroza.shopdoora.model.CreateRecommend
import com.jalroza.shopdoora.model.DeletedProductOrder
import com.jalroza.shopdoora.model.DeliveryService
import com.jalroza.shopdoora.model.DeliveryStatusUpdate
import com.jalroza.shopdoora.model.GetRecommendList
import com.jalroza.shopdoora.model.LinkBrandCate
import com.jalroza.shopdoora.model.LinkRecommendBrand
import com.jalroza.shopdoora.model.MainCategory
import com.jalroza.shopdoora.model.MainCategoryP2
import com.jalroza.shopdoora.model.MainCategoryV2
import com.jalroza.shopdoora.model.OrderCancel
import com.jalroza.shopdoora.model.OrderDetail
import com.jalroza.shopdoora.model.OrderDetailAddressReq
import com.jalroza.shopdoora.model.OrderReq
import com.jalroza.shopdoora.model.OrderStatusUpdate
import com.jalroza.shopdoora.model.OtherProductInfo
import com.jalroza.shopdoora.model.PaymentStatusUpdate
import com.jalroza.shopdoora.model.PreOrderVariant
import com.jalroza.shopdoora.model.ProductBySku
import com.jalroza.shopdoora.model.ProductListResponse
import com.jalroza.shopdoora.model.RecommendBrand
import com.jalroza.shopdoora.model.RecommendListById
import com.jalroza.shopdoora.model.RecommendedTitle
import com.jalroza.shopdoora.model.RemoveBrandCate
import com.jalroza.shopdoora.model.SaveRewardProducts
import com.jalroza.shopdoora.model.SubCategory
import com.jalroza.shopdoora.model.Tag
import com.jalroza.shopdoora.model.Tyre78ApproveFinalPrice
import com.jalroza.shopdoora.model.UpdateMainCategory
import com.jalroza.shopdoora.model.UpdateOrderPrice
import com.jalroza.shopdoora.model.UpdateRecommend
import com.jalroza.shopdoora.model.UpdateRecommendImage
import com.jalroza.shopdoora.model.UpdateVariant
import com.jalroza.shopdoora.model.UpsertOrderItem
import com.jalroza.shopdoora.model.VariantBody
import com.jalroza.shopdoora.model.VariantValueReq
import com.jalroza.shopdoora.model.arguments.SubCategoriesModel
import com.jalroza.shopdoora.model.arguments.UpdateSubCategories
import com.jalroza.shopdoora.model.response.AllCategoryResponse
import com.jalroza.shopdoora.model.response.BannerLinkResponse
import com.jalroza.shopdoora.model.response.Brand
import com.jalroza.shopdoora.model.response.BrandSelection
import com.jalroza.shopdoora.model.response.CategoryIcon
import com.jalroza.shopdoora.model.response.CertificateInfo
import com.jalroza.shopdoora.model.response.CityListResponse
import com.jalroza.shopdoora.model.response.ColorCatalogItemResponse
import com.jalroza.shopdoora.model.response.CourseOrderListBuyerResponse
import com.jalroza.shopdoora.model.response.DeleteFileResponse
import com.jalroza.shopdoora.model.response.DeleteSkuResponse
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.model.response.InfoResponse
import com.jalroza.shopdoora.model.response.MainCategoryResponse
import com.jalroza.shopdoora.model.response.MarkInfo
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.model.response.MultipleBannerListResponseItem
import com.jalroza.shopdoora.model.response.NewsPaper
import com.jalroza.shopdoora.model.response.OrderHistory
import com.jalroza.shopdoora.model.response.OrderListBuyerResponse
import com.jalroza.shopdoora.model.response.OrderListProductDetailResponse
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.model.response.POSVoucher
import com.jalroza.shopdoora.model.response.PaymentService
import com.jalroza.shopdoora.model.response.PostOrderResponse
import com.jalroza.shopdoora.model.response.ProductExpireDateResponse
import com.jalroza.shopdoora.model.response.ProductSuggestion
import com.jalroza.shopdoora.model.response.PushNotiList
import com.jalroza.shopdoora.model.response.SearchCategoryResponse
import com.jalroza.shopdoora.model.response.SubCategoryMessageResponse
import com.jalroza.shopdoora.model.response.Subject
import com.jalroza.shopdoora.model.response.THOrderDetailResponse
import com.jalroza.shopdoora.model.response.TownListResponse
import com.jalroza.shopdoora.model.response.Tyre78PreOrderDetail
import com.jalroza.shopdoora.model.response.VariantListByIdResponse
import com.jalroza.shopdoora.model.response.VariantResponse
import com.jalroza.shopdoora.model.response.VoucherResponse
import com.jalroza.shopdoora.ui.main.notification.model.NotificationResponse
import com.jalroza.shopdoora.ui.main.productList.model.DeleteProduct
import com.jalroza.shopdoora.ui.main.productList.model.Product
import com.jalroza.shopdoora.ui.member.model.OrderListMember
import com.jalroza.shopdoora.ui.orderDetail.th.THOrderDetailViewModel

import java.util.ArrayList

import kotlinx.coroutines.Deferred

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Paths have no leading slash, so each resolves against the Retrofit base URL. Query names are
 * sent exactly as written, and their casing differs between endpoints (orderId, OrderId,
 * productCategoryId), so a renamed string silently changes the request with no compile-time check.
 */
interface EcommerceApi {
    @GET("Miscellaneous/GetMainCategory")
    suspend fun getCategoryList(): ArrayList<Category>

    /**
     * Paging is plain query values: the caller tracks the page number, and the result holds only
     * that page's items.
     */
    @GET("Order/GetOrderHistory")
    suspend fun getAuthOrderList(
        @Query("UserId") id: Int,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") count: Int
    ): ArrayList<OrderListBuyerResponse>

    /**
     * Returns a Call instead of suspending. No request is made until the caller executes or
     * enqueues it, and HTTP errors arrive as a Response to inspect rather than as an exception.
     */
    @GET("Order/GetOrderListSeller")
    fun getOrderListForMember(
        @Query("OrderUserId") userId: Int,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") count: Int
    ): Call<ArrayList<OrderListMember>>

    /**
     * All seven parameters are non-null, so Retrofit appends every one of them to each request
     * whatever their values; none can be dropped by passing null.
     */
    @GET("Order/GetOrderHistorySeller")
    suspend fun getOrderList(
        @Query("VoucherNo") orderId: String,
        @Query("OrderStatusId") orderStatusId: Int,
        @Query("OrderDate") orderDate: String,
        @Query("PaymentDate") paymentDate: String,
        @Query("PaymentStatusId") paymentStatusId: Int,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") count: Int
    ): ArrayList<OrderListBuyerResponse>

    /**
     * Uses the same seven query names as getOrderList, but a different path and the course order
     * model, so a filter change in one does not reach the other.
     */
    @GET("Course/GetCourseOrderHistorySeller")
    suspend fun getCourseOrderList(
        @Query("VoucherNo") orderId: String,
        @Query("OrderStatusId") orderStatusId: Int,
        @Query("OrderDate") orderDate: String,
        @Query("PaymentDate") paymentDate: String,
        @Query("PaymentStatusId") paymentStatusId: Int,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") count: Int
    ): ArrayList<CourseOrderListBuyerResponse>

    @GET("Miscellaneous/GetPaymentServiceForSeller")
    suspend fun getPaymentService(): ArrayList<PaymentService>

    @GET("Miscellaneous/GetCity")
    suspend fun getCity(): CityListResponse

    /**
     * The town list is fetched per city, with the city id sent as CityId.
     */
    @GET("Miscellaneous/GetTownShip")
    suspend fun getTown(@Query("CityId") id: Int): TownListResponse

    @GET("Miscellaneous/GetDeliveryService")
    suspend fun getDeliveryServiceAsync(): ArrayList<DeliveryService>

    /**
     * Same response model as getDeliveryServiceAsync but a different path, so the two lists can
     * differ in content.
     */
    @GET("Delivery/GetDeliveryServiceSeller")
    suspend fun getDeliveryServiceSeller(): ArrayList<DeliveryService>

    /**
     * Order/GetOrderDetail is bound again in getOrderDetailTH with THOrderDetailResponse. The
     * request is identical; only the model the JSON is decoded into differs.
     */
    @GET("Order/GetOrderDetail")
    suspend fun getOrderDetailAsync(@Query("orderId") id: Int): OrderDetail

    @GET("Order/GetOrderListByProduct")
    suspend fun getOrderProductList(
        @Query("ProductName") name: String,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int
    ): ArrayList<ProductListResponse>

    @GET("Order/GetOrderListByProductId")
    suspend fun getOrderListByProductId(@Query("ProductId") id: Int): OrderListProductDetailResponse

    /**
     * Order creation returns a Call, so the caller decides between synchronous execute and enqueue
     * and must check the Response for success.
     */
    @POST("Order/PostOrder")
    fun createOrder(@Body order: OrderReq): Call<PostOrderResponse>

    @POST("Order/ApproveFinalPrice")
    suspend fun approveFinalPrice(@Body approveFinalPrice: Tyre78ApproveFinalPrice): MessageResponse

    /**
     * Not a suspend function: it returns Deferred at once and the result is read with await. This
     * works only if the Retrofit instance has a call adapter that produces Deferred; otherwise
     * Retrofit fails for this method.
     */
    @POST("Order/UpdatePaymentStatus")
    fun updatePaymentStatusAsync(@Body paymentStatusUpdate: PaymentStatusUpdate): Deferred<MessageResponse>

    @POST("Order/UpdateOrderStatus")
    fun updateOrderStatusAsync(@Body orderStatusUpdate: OrderStatusUpdate): Deferred<MessageResponse>

    /**
     * Same path as updateOrderStatusAsync but with the THOrderStatusUpdate body nested in
     * THOrderDetailViewModel, so two JSON shapes are posted to one endpoint.
     */
    @POST("Order/UpdateOrderStatus")
    fun updateTHOrderStatusAsync(@Body orderStatusUpdate: THOrderDetailViewModel.THOrderStatusUpdate): Deferred<MessageResponse>

    /**
     * The query name here is OrderId, while the order detail calls use orderId.
     */
    @GET("Order/GetOrderConfirm")
    suspend fun getTyre78PreOrderAsync(@Query("OrderId") id: Int): Tyre78PreOrderDetail

    @GET("Order/GetOrderDetail")
    suspend fun getOrderDetailTH(@Query("orderId") id: Int): THOrderDetailResponse

    @POST("Order/UpdateDeliveryServiceStatus")
    fun updateDeliveryServiceStatusAsync(@Body deliveryStatusUpdate: DeliveryStatusUpdate): Deferred<MessageResponse>

    /**
     * Like the other Deferred methods, cancellation needs the Deferred call adapter and is read
     * with await.
     */
    @POST("Order/SellerOrderCancel")
    fun cancelOrderAsync(@Body orderCancel: OrderCancel): Deferred<MessageResponse>

    @GET("Order/GetOrderActivity")
    fun getOrderActivity(@Query("OrderId") orderID: Int): Call<List<OrderHistory>>

    @POST("Order/changedeliveryaddress")
    fun updateDeliveryAddress(@Body orderDetailAddressReq: OrderDetailAddressReq): Call<MessageResponse>

    /**
     * addOrderProduct and updateOrderProduct post the same UpsertOrderItem body; only the path
     * tells the server whether to add or update.
     */
    @POST("Order/AddProductOrder")
    fun addOrderProduct(@Body upsertOrderItem: UpsertOrderItem): Call<MessageResponse>

    @POST("Order/UpdateOrderedProduct")
    fun updateOrderProduct(@Body upsertOrderItem: UpsertOrderItem): Call<MessageResponse>

    @GET("Miscellaneous/GetPushNotificationList")
    fun getPushNotificationList(
        @Query("Date") date: String,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int
    ): Call<ArrayList<PushNotiList>>

    /**
     * Removal of an ordered product is a POST with a body, not an HTTP DELETE.
     */
    @POST("Order/DeleteOrderedProduct")
    fun deletedOrder(@Body deletedProductOrder: DeletedProductOrder): Call<MessageResponse>

    @GET("Miscellaneous/GetSubjectById")
    fun getSubjectById(@Query("Id") subjectId: Int): Call<Subject>

    @GET("Miscellaneous/GetCertificateById")
    fun getCertificateById(@Query("Id") certificateId: Int): Call<CertificateInfo>

    @GET("Miscellaneous/GetScoreById")
    fun getMarkById(@Query("Id") markId: Int): Call<MarkInfo>

    @POST("Order/UpdateOrder")
    fun updatedOrder(@Body updateOrderPrice: UpdateOrderPrice): Call<MessageResponse>

    /**
     * Same path as getNewsPaperList but without PublishedDate, so the request carries only paging.
     */
    @GET("Miscellaneous/GetNewspaper")
    fun getNewsPaperAllList(
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int
    ): Call<List<NewsPaper>>

    @GET("Miscellaneous/GetNewspaper")
    fun getNewsPaperList(
        @Query("PublishedDate") publishedDate: String,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int
    ): Call<List<NewsPaper>>

    /**
     * Kotlin fills page 0 and size 10 when the caller leaves them out. An explicit null instead
     * drops that query parameter, because Retrofit omits null query values.
     */
    @GET("Order/GetNotificationseller")
    fun getNotification(
        @Query("Date") Date: String,
        @Query("PageNumber") pageNumber: Int? = 0,
        @Query("PageSize") pageSize: Int? = 10
    ): Call<List<NotificationResponse>>

    /**
     * Suspend twin of getNotification on the same path with the same defaults. It returns the list
     * directly and throws on a failed response.
     */
    @GET("Order/GetNotificationseller")
    suspend fun getWelcomeNotification(
        @Query("Date") Date: String,
        @Query("PageNumber") pageNumber: Int? = 0,
        @Query("PageSize") pageSize: Int? = 10
    ): List<NotificationResponse>

    /**
     * A GET whose only result is a MessageResponse, sent with the notification Id as a query
     * value.
     */
    @GET("Order/SeenNotification")
    fun decreaseNotificationCount(@Query("Id") id: Int): Call<MessageResponse>

    @POST("Miscellaneous/FileUpload")
    @Multipart
    fun fileUpload(
        @Part image: MultipartBody.Part?,
        @Part("FolderName") folderName: RequestBody
    ): Call<FileUploadResponse>

    /**
     * The nullable parameters are omitted when null. TagIDs is repeated once per element, so tags
     * [3, 7] become TagIDs=3&TagIDs=7, and a null list sends no TagIDs.
     */
    @GET("Product/GetProductList")
    fun getProductList(
        @Query("Filter") filterStatus: Int,
        @Query("OrderFilter") orderFilter: Int,
        @Query("ProductStatus") productStatus: String?,
        @Query("PageNumber") PageNumber: Int,
        @Query("PageSize") pageSize: Int,
        @Query("SearchText") searchText: String?,
        @Query("Count") count: Int?,
        @Query("BrandId") brandId: Int?,
        @Query("ProductCategoryId") categoryId: Int?,
        @Query("TagIDs") tagIds: ArrayList<Int>?
    ): Call<ArrayList<Product>>

    /**
     * Same path and filters as getProductList, minus BrandId, and it suspends instead of returning
     * a Call.
     */
    @GET("Product/GetProductList")
    suspend fun getProductListOrderEditor(
        @Query("Filter") filterStatus: Int,
        @Query("OrderFilter") orderFilter: Int,
        @Query("ProductStatus") productStatus: String?,
        @Query("PageNumber") PageNumber: Int,
        @Query("PageSize") pageSize: Int,
        @Query("SearchText") searchText: String?,
        @Query("Count") count: Int?,
        @Query("ProductCategoryId") categoryId: Int?,
        @Query("TagIDs") tagIds: ArrayList<Int>?
    ): ArrayList<Product>

    /**
     * Deletion is a PUT, and the reply is left as a raw Gson JsonObject, so the caller reads its
     * fields by key.
     */
    @PUT("Product/DeleteProduct")
    fun deleteProduct(@Body deleteProduct: DeleteProduct): Call<JsonObject>

    //update ProductStatus
    @POST("Product/UpdateProductStatus")
    fun updateProductStatus(
        @Query("ProductId") productId: Int,
        @Query("ProductStatus") productStatus: String
    ): Call<InfoResponse>

    /**
     * The query name is lowercase categoryId, unlike ProductCategoryId in the product list calls.
     */
    @GET("Product/GetVariantByCategoryId")
    suspend fun getVariantById(@Query("categoryId") categoryId: Int): List<VariantListByIdResponse>

    /**
     * A POST used to read data: the request object goes in the body and a list of VariantValue
     * comes back.
     */
    @POST("Product/GetVariantValue")
    fun getVariantValue(@Body variantId: VariantValueReq): Call<ArrayList<P2ProductDetailResponse.VariantValue>>

    @GET("Miscellaneous/GetBrand")
    fun getBrandList(): Call<ArrayList<Brand>>

    /**
     * Same GetBrand path as getBrandList, decoded into BrandSelection instead of Brand.
     */
    @GET("Miscellaneous/GetBrand")
    fun getBrandSelectionList(): Call<ArrayList<BrandSelection>>

    /**
     * createBrand and updateBrand share the CreateBrand body; only the path separates creation
     * from update.
     */
    @POST("Miscellaneous/AddBrand")
    suspend fun createBrand(@Body addBrand: CreateBrand): InfoResponse

    @POST("Miscellaneous/UpdateBrand")
    suspend fun updateBrand(@Body addBrand: CreateBrand): InfoResponse

    /**
     * Deletion is a POST carrying only the id query value, with no body.
     */
    @POST("Miscellaneous/DeleteBrand")
    fun deleteBrand(@Query("id") id: Int): Call<MessageResponse>

    @GET("Miscellaneous/GetBrandById")
    fun getBrandById(@Query("id") id: Int): Call<Brand>

    @POST("Miscellaneous/CreateNewspaper")
    fun createNewspaper(@Body createNews: CreateNews): Call<MessageResponse>

    /**
     * The ids are posted as the request body, so a list [4, 9] is serialized as a JSON array by
     * the configured converter.
     */
    @POST("Miscellaneous/DeleteNewspaper")
    fun deleteNewspaper(@Body deleteNewsId: java.util.ArrayList<Int>): Call<MessageResponse>

    /**
     * Same path as getRecommendedListForProduct, which omits SearchByTitle and returns a Call
     * instead of suspending.
     */
    @GET("Product/GetRecommendedList")
    suspend fun getRecommendedList(
        @Query("SearchByTitle") title: String,
        @Query("PageNumber") pageNumber: Int,
        @Query("PageSize") pageSize: Int
    ): GetRecommendList

    @POST("Product/CreateRecommendedTitle")
    fun createRecommendedTitle(@Body title: RecommendedTitle): Call<InfoResponse>

    @GET("Product/GetRecommendedTitle")
    fun getRecommendedTitle(): Call<List<RecommendedTitle>>

    @POST("Product/UpdateRecommendedTitle")
    fun updateRecommendedTitle(@Body title: RecommendedTitle): Call<InfoResponse>

    @POST("Product/UpdateRecommendedImage")
    fun updateRecommendedImage(@Body data: UpdateRecommendImage): Call<InfoResponse>

    @POST("Product/CreateRecommended")
    fun createRecommended(@Body data: CreateRecommend): Call<InfoResponse>

    @POST("Product/UpdateRecommended")
    fun updateRecommended(@Body data: UpdateRecommend): Call<InfoResponse>

    /**
     * Real HTTP DELETE calls, with the id, and for images the IsWeb flag, passed as query values;
     * the flag is sent as true or false.
     */
    @DELETE("Product/DeleteRecommended")
    fun deleteRecommended(@Query("id") id: Int): Call<InfoResponse>

    @DELETE("Product/DeleteRecommendedImage")
    fun deleteRecommendedImage(
        @Query("id") id: Int,
        @Query("IsWeb") isWeb: Boolean
    ): Call<InfoResponse>

    /**
     * The path says Buyer, yet it sits among the other recommendation calls and returns a Call of
     * RecommendListById.
     */
    @GET("Product/GetRecommendedByIdBuyer")
    fun getRecommendedListById(@Query("id") id: Int): Call<RecommendListById>

    @GET("Product/GetRecommendedList")
    fun getRecommendedListForProduct(
        @Query("PageNumber") pageNumber: Int, @Query("PageSize") pageSize:
        Int
    ): Call<GetRecommendList>

    /**
     * Returns every brand linked to one recommendation; links are created through
     * createLinkBrandRecommend.
     */
    @GET("Product/GetRecommendedBrandbyId")
    fun getRecommendedBrandById(@Query("id") id: Int): Call<List<RecommendBrand>>

    @POST("Product/CreateRecommendedBrand")
    suspend fun createLinkBrandRecommend(@Body data: LinkRecommendBrand): InfoResponse

    @GET("Miscellaneous/GetBannerLink")
    suspend fun getBannerList(): List<BannerLinkResponse>

    @GET("Product/GetProductReward_V2")
    fun getProductRewardV2_ByID(@Query("ProductId") productId: Int): Call<SaveRewardProducts>

    /**
     * The reward read and save use the same SaveRewardProducts model, so a fetched object can be
     * edited and posted back as is.
     */
    @POST("Product/SaveProductReward_V2")
    fun savedProductRewardV2(@Body saveRewardProductV2: SaveRewardProducts): Call<InfoResponse>

    //Main Category

    @GET("Miscellaneous/GetMainCategoryById")
    suspend fun getMainCategoryById(@Query("productCategoryId") categoryId: Int): MainCategoryResponse

    /**
     * Update takes a body, while delete below sends only productCategoryId as a query value on a
     * POST.
     */
    @POST("Miscellaneous/UpdateMainCategory")
    suspend fun updateMainCategory(@Body data: UpdateMainCategory): MessageResponse

    @POST("Miscellaneous/DeleteMainCategory")
    suspend fun deleteMainCategory(@Query("productCategoryId") categoryId: Int): MessageResponse

    /**
     * The v1 and v2 create calls take different bodies but both decode into AllCategoryResponse.
     */
    @POST("Miscellaneous/CreateMainCategory")
    suspend fun createMainCategoryAsync(@Body mainCategory: MainCategory): AllCategoryResponse

    @GET("Miscellaneous/GetTag")
    suspend fun getTagList(): ArrayList<Tag>

    @GET("Miscellaneous/GetCategoryIcon")
    suspend fun getCategoryIcon(): ArrayList<CategoryIcon>

    @POST("Miscellaneous/CreateMainCategory_v2")
    suspend fun createMainCategoryV2Async(@Body mainCategoryV2: MainCategoryV2): AllCategoryResponse

    /**
     * The v2 read returns MainCategoryP2, but the v2 update takes MainCategoryV2, so the fetched
     * object must be mapped before posting.
     */
    @GET("Miscellaneous/GetMainCategoryById_v2")
    suspend fun getMainCategoryByIdV2(@Query("productCategoryId") categoryId: Int): MainCategoryP2

    @POST("Miscellaneous/UpdateMainCategory_v2")
    suspend fun updateMainCategoryV2(@Body mainCategoryV2: MainCategoryV2): InfoResponse

    /**
     * The v2 delete uses the query name mainCategoryId, where the v1 delete uses
     * productCategoryId.
     */
    @POST("Miscellaneous/DeleteMainCategory_v2")
    suspend fun deleteMainCategoryV2(@Query("mainCategoryId") categoryId: Int): MessageResponse

    @GET("Product/GetProductOtherInformationByProductId")
    suspend fun getOtherInfoByProductId(@Query("productId") productId: Int): List<OtherProductInfo>

    @POST("Product/UpdateProductOtherInformation")
    suspend fun updateOtherInformation(@Body otherData: OtherProductInfo): MessageResponse

    /**
     * An entry is identified by three values together, productId, referenceId and referenceType.
     * The reply is decoded into DeleteSkuResponse, not MessageResponse.
     */
    @POST("Product/DeleteProductOtherInformation")
    fun deleteOtherInfo(
        @Query("productId") productId: Int,
        @Query("referenceId") referenceId: Int,
        @Query("referenceType") referenceType: String
    ): Call<DeleteSkuResponse>

    @GET("Miscellaneous/GetMainCategoryForDetail")
    fun getMainCategoryForDetail(): Call<ArrayList<CategoryP2>>

    //Sub Category

    @POST("Miscellaneous/CreateSubCategory")
    suspend fun createSubCategoryAsync(@Body subCategory: SubCategory): AllCategoryResponse

    /**
     * Same path as getMainCategoryById, but returns a Call decoded into Category instead of
     * MainCategoryResponse.
     */
    @GET("Miscellaneous/GetMainCategoryById")
    fun getCategoryListById(@Query("productCategoryId") categoryId: Int): Call<Category>

    /**
     * The same SearchCategory path is bound again as getCategoryCount with no searchText, so that
     * request carries no query at all.
     */
    @GET("Miscellaneous/SearchCategory")
    suspend fun getSearchCategoryList(@Query("searchText") searchText: String): ArrayList<SearchCategoryResponse>

    /**
     * CreateSubCategory is bound twice: once with SubCategory returning AllCategoryResponse, and
     * here with SubCategoriesModel returning SubCategoryMessageResponse.
     */
    @POST("Miscellaneous/CreateSubCategory")
    suspend fun createSubCategory(@Body categories: SubCategoriesModel): SubCategoryMessageResponse

    @POST("Miscellaneous/UpdateSubCategory")
    suspend fun updateSubCategory(@Body categories: UpdateSubCategories): MessageResponse

    @POST("Miscellaneous/DeleteSubCategory")
    suspend fun deleteSubCategory(@Query("productCategoryId") categoryId: Int): MessageResponse

    //search product cat
    @GET("Miscellaneous/SearchCategory")
    suspend fun getCategoryCount(): ArrayList<SearchCategoryResponse>

    /**
     * Variant create, update and delete live under Miscellaneous, while variant reads use Product
     * paths. Delete passes variantId as a query value.
     */
    @POST("Miscellaneous/DeleteVariant")
    suspend fun deleteVariant(@Query("variantId") id: Int): MessageResponse

    @POST("Miscellaneous/UpdateVariant")
    suspend fun updateVariant(@Body variant: UpdateVariant): InfoResponse

    @POST("Miscellaneous/CreateVariant")
    suspend fun createVariant(@Body variant: VariantBody): VariantResponse

    @GET("Product/GetProductNameSuggestion")
    suspend fun getProductName(
        @Query("SearchText") searchText: String,
        @Query("PageNumber") PageNumber: Int,
        @Query("PageSize") pageSize: Int
    ): ArrayList<ProductSuggestion>

    /**
     * Linking and unlinking a brand to a category both post a body and return InfoResponse.
     */
    @POST("Miscellaneous/CreateCategoryBrand")
    suspend fun createLinkBrandCate(@Body data: LinkBrandCate): InfoResponse

    @POST("Miscellaneous/DeleteCategoryBrand")
    suspend fun removeBrandCate(@Body data: RemoveBrandCate): InfoResponse

    /**
     * Pre-order variants are read from the SKU variant endpoint for one product.
     */
    @GET("Product/GetSkuVariantByProductId")
    suspend fun getPreOrderVariant(@Query("productId") productId: Int): ArrayList<PreOrderVariant>

    /**
     * This call uses lowercase pageNumber and pageSize, unlike the PageNumber and PageSize used
     * elsewhere.
     */
    @GET("Miscellaneous/GetColorCatalog")
    fun getColorCatalog(
        @Query("pageNumber") PageNumber: Int,
        @Query("pageSize") pageSize: Int
    ): Call<ArrayList<ColorCatalog>>

    @GET("Miscellaneous/GetColorCatalogById")
    fun getColorCatalogById(@Query("catalogId") catalogId: Int): Call<ColorCatalogItemResponse>

    @GET("Miscellaneous/GetProductBySku")
    suspend fun getProductNameBySku(@Query("Sku") sku: String): ProductBySku

    /**
     * Expiry data is read through a Call and written back by the suspend updateExpiryData, and
     * both use ProductExpireDateResponse.
     */
    @GET("Product/GetProductExpiredDateByProductId")
    fun getExpirySkuList(@Query("productId") productId: Int): Call<ProductExpireDateResponse>

    @POST("Product/UpdateProductExpiredDateByProductId")
    suspend fun updateExpiryData(@Body data: ProductExpireDateResponse): MessageResponse

    @POST("Miscellaneous/CreatePushNotification")
    suspend fun createPushNoti(@Body data: CreatePushNoti): InfoResponse

    @POST("Miscellaneous/CreateMultipleBanner")
    suspend fun createMultipleBanners(@Body data: Banners): MessageResponse

    /**
     * The bannerType integer is sent unchanged; which banner set each value selects is decided by
     * the server.
     */
    @GET("Miscellaneous/GetBannerList")
    suspend fun getMultipleBannerList(@Query("bannerType") bannerType: Int):
            List<MultipleBannerListResponseItem>

    @POST("Miscellaneous/DeleteBanner")
    suspend fun deleteBanner(@Query("id") bannerId: Int): MessageResponse

    /**
     * Both values are query parameters on a POST. The argument named buffId is sent as
     * thumbnailUrl, and an explicit null drops that parameter.
     */
    @POST("Miscellaneous/DeleteFile")
    fun deleteFile(
        @Query("url") url: String? = "",
        @Query("thumbnailUrl") buffId: String? = ""
    ): Call<DeleteFileResponse>

    /**
     * Both voucher calls take the same orderId query value but hit different paths and decode into
     * different models.
     */
    @GET("Order/GetVoucher")
    suspend fun getVoucher(@Query("orderId") orderId: Int): VoucherResponse

    @GET("Order/GetPOSVoucher")
    suspend fun getPosVoucher(@Query("orderId") orderId: Int): POSVoucher
}
