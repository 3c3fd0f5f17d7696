package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jalroza.shopdoora.databinding.FragmentProductInfoBinding
import com.jalroza.shopdoora.model.ProductInfoDetail
import com.jalroza.shopdoora.model.Tag
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.phaseII.adapter.ProductPhotoSlider
import com.jalroza.shopdoora.ui.phaseII.adapter.SubCategoryAdapter
import com.jalroza.shopdoora.ui.phaseII.model.ImageData
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CheckRecommendListAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SubCategory1AdapterP2
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showToast

class ProductInfoFragment : Fragment(),
    ProductPhotoSlider.ItemClickListener,
    SizeChartAdapter.ItemClickListener,
    SubCategoryAdapter.ItemChooseListener,
    SubCategory1AdapterP2.ItemChooseListener,
    AlertBox.AlertButtonListener,
    DatePickerUtil.IDateAction,
    FixedCurrencyInterface, CheckRecommendListAdapter.CheckListener {

    // Binding
    lateinit var binding: FragmentProductInfoBinding
    private lateinit var productPhotoSlider: ProductPhotoSlider
    private lateinit var loadingDialog: LoadingDialog
    private var tagArray: MutableList<Tag> = ArrayList()

    private var recommendIds: ArrayList<String> = ArrayList()

    // Applies a loaded product-info resource to the view model and the screen
    private fun handleProductInfoResource(resource: Resource<Any>) {
        resource.let {
            when (it.status) {
                Resource.Status.SUCCESS -> {

                    viewModel.productInfoDetail = it.data as ProductInfoDetail
                    (it.data as ProductInfoDetail).let { productInfo->
                        viewModel.categoryId = productInfo.categoryId
                        // The main category is fetched only for a nonzero mainCategoryId.
                        if (productInfo.mainCategoryId != 0) {
                            getMainCategoryForDetail()
                        }
                        getCategoryListById(viewModel.categoryId)
                        viewModel.refNo = productInfo.productId

                        if (!productInfo.recommendedIds.isNullOrEmpty()) {
                            // Convert the string of IDs separated by commas to an array of IDs
                            recommendIds = if (productInfo.recommendedIds.contains(",")) {
                                // A comma-separated value such as "3,7" becomes ["3", "7"]; a
                                // single ID such as "3" replaces the previous list contents as a
                                // one-item list.
                                productInfo.recommendedIds.split(",") as ArrayList<String>
                            } else {
                                recommendIds.clear()
                                recommendIds.add(productInfo.recommendedIds)
                                recommendIds
                            }

                            if (recommendIds.size > 0) {
                                for (items in recommendIds) {
                                    for (i in 0 until viewModel.recommendedList.size) {
                                        // Every stored ID must parse as an integer, because toInt
                                        // throws on any other text.
                                        if (items.toInt() == viewModel.recommendedList[i].id) {
                                            viewModel.recommendedList[i].isCheck = true
                                            // Only the first recommended entry with a matching id
                                            // is checked; the scan moves on to the next stored ID.
                                            break
                                        }
                                    }
                                }
                                // The recommended list is requested again only after the matching
                                // entries have been marked as checked.
                                getRecommendedList(true)
                            }
                        }

                        viewModel.pdStatus = productInfo.productStatus
                        viewModel.isAvailable = productInfo.isAvailable
                        // Kyat and Baht are always set opposite to each other from isThaiCurrency.
                        binding.infoView.radioKyat.isChecked=!viewModel.productInfoDetail.isThaiCurrency
                        binding.infoView.radioBaht.isChecked=viewModel.productInfoDetail.isThaiCurrency
                        viewModel.hasFixedPrice = productInfo.isFixedCurrencyPrice
                        binding.infoView.switchFixPrice.isChecked=viewModel.hasFixedPrice
                        binding.infoView.switchAvailable.isChecked=viewModel.isAvailable
                        // When the product has no sku, the view model keeps its previous sku
                        // value.
                        productInfo.sku?.let { n ->
                            viewModel.sku = n
                        }
                        binding.infoView.etSku.setText(viewModel.sku.toString(), TextView.BufferType.EDITABLE)
                        viewModel.productName = productInfo.name
                        binding.infoView.etName.setText(viewModel.productName.toString(), TextView.BufferType.EDITABLE)

                        viewModel.hasFromToPrice = productInfo.hasFromToPrice
                        if (viewModel.hasFromToPrice) {
                            binding.infoView.switchFromToPrice.isChecked=viewModel.hasFromToPrice
                            viewModel.fromPrice = productInfo.fromPrice
                            viewModel.toPrice = productInfo.toPrice
                            binding.infoView.etFromPrice.setText(
                                viewModel.fromPrice.toLong().toString(), TextView.BufferType.EDITABLE
                            )
                            binding.infoView.etToPrice.setText(
                                viewModel.toPrice.toLong().toString(), TextView.BufferType.EDITABLE
                            )
                            setUpCurrency()
                        } else {
                            viewModel.productPrice = productInfo.price
                            binding.infoView.etDisplayPrice.setText(
                                viewModel.productPrice.toLong().toString(),
                                TextView.BufferType.EDITABLE
                            )
                            setUpCurrency()
                        }

                        viewModel.brandId = productInfo.brandId
                        getBrandById(viewModel.brandId)
                        // Tags are copied from the product only when nothing is selected yet, so
                        // tags chosen earlier survive a reload of the same product.
                        if (viewModel.selectedTags.value.isNullOrEmpty()) {
                            if (productInfo.tagsList.isNotEmpty()) {
                                viewModel.selectedTags.value?.clear()
                                tagArray.clear()
                                tagArray.addAll(productInfo.tagsList)
                                // postValue delivers the list to observers later on the main
                                // thread, not within this call.
                                viewModel.selectedTags.postValue(tagArray)
                            }
                        }

                        viewModel.percent = productInfo.promotion
                        viewModel.promoteId = productInfo.promotionId
                        // The discount is based on productPrice, which this handler sets only when
                        // the product has no from-to price range.
                        viewModel.totalPrice = calculateDiscount(viewModel.productPrice, viewModel.percent)
                        setupView()
                        viewModel.sizeCharList = productInfo.chartImageList as ArrayList
                        viewModel.sizeChartLocalList.clear()
                        viewModel.sizeChartLocalList.addAll(viewModel.sizeCharList)
                        // In edit mode, or for an existing product (refNo not 0), and with fewer
                        // than 9 charts, one blank entry is appended. For example, 8 charts become
                        // 9 entries.
                        if ((viewModel.selectedMode == "EDIT" && viewModel.sizeChartLocalList.size < 9) ||
                            (viewModel.refNo != 0 && viewModel.sizeChartLocalList.size < 9)
                        ) {
                            if (viewModel.sizeChartLocalList.size > 0) {
                                if (viewModel.sizeChartLocalList[0].url.toString()
                                        .contains("https://") ||
                                    viewModel.sizeChartLocalList[0].url.toString()
                                        .contains("http://")
                                ) {
                                    val sizeChart = FileUploadResponse("", "", "", "jpg", 0, 0, "", "")
                                    viewModel.sizeChartLocalList.add(sizeChart)
                                }
                            } else {
                                val sizeChart = FileUploadResponse("", "", "", "jpg", 0, 0, "", "")
                                viewModel.sizeChartLocalList.add(sizeChart)
                            }

                        }
                        setUpSizeChart()

                        if (productInfo.videoList?.isNotEmpty() == true) {
                            viewModel.videoList = productInfo.videoList as ArrayList
                        }
                        // Only the first video is shown. An empty type or "youtube" fills the link
                        // field and thumbnail, and any other type shows the upload progress views
                        // instead.
                        if (!productInfo.videoList.isNullOrEmpty()) {
                            viewModel.videoList = productInfo.videoList as ArrayList
                            if (viewModel.videoList.size > 0) {
                                if (viewModel.videoList[0].videoType.isNullOrEmpty()) {
                                    binding.infoView.uTubeVideoLy.visibility = View.VISIBLE
                                    // The url must not be null here, because !! throws otherwise.
                                    viewModel.videoLink = viewModel.videoList[0].url!!
                                    binding.infoView.etLink.setText(viewModel.videoList[0].url)
                                    displayThumbnailEdit(
                                        viewModel.videoLink,
                                        binding.infoView.ivThumbnail
                                    )
                                    binding.infoView.rlLayout.visibility = View.VISIBLE
                                    binding.infoView.txtPreview.visibility = View.VISIBLE
                                } else {
                                    viewModel.videoType = viewModel.videoList[0].videoType
                                    if (viewModel.videoList[0].videoType == "youtube") {
                                        binding.infoView.uTubeVideoLy.visibility = View.VISIBLE
                                        viewModel.videoLink = viewModel.videoList[0].url!!
                                        binding.infoView.etLink.setText(viewModel.videoList[0].url)
                                        displayThumbnailEdit(
                                            viewModel.videoLink,
                                            binding.infoView.ivThumbnail
                                        )
                                        binding.infoView.rlLayout.visibility = View.VISIBLE
                                        binding.infoView.txtPreview.visibility = View.VISIBLE
                                    } else {
                                        binding.infoView.circleProgress.visibility = View.VISIBLE
                                        binding.infoView.viewHaveVideoUpload.visibility = View.VISIBLE
                                        viewModel.videoLink = viewModel.videoList[0].url!!
                                    }
                                }
                            }

                        }

                        viewModel.maxProductSerNo = productInfo.maxSerNo

                        if (productInfo.imageList?.isNotEmpty() == true) {
                            viewModel.imageList = productInfo.imageList as ArrayList
                            // Requirements are checked only when the product has at least one
                            // image.
                            checkRequirements(binding.btnNextInfo)

                            if (!viewModel.photoList.isNullOrEmpty()) {
                                viewModel.photoList.clear()
                            }
                            // Photos are rebuilt from scratch, and each list index becomes the
                            // photo's position. A null url or miniUrl becomes an empty string.
                            viewModel.imageList.forEachIndexed { index, it ->
                                val imgData = ImageData(
                                    index,
                                    it.url ?: "",
                                    it.miniUrl ?: "",
                                    "jpg", "Edit", 0
                                )
                                viewModel.photoList.add(imgData)
                            }
                            // The slider receives the rebuilt list first and is then told to
                            // redraw.
                            productPhotoSlider.renewItems(viewModel.photoList)
                            productPhotoSlider.notifyDataSetChanged()
                        }
                    }
                }

                Resource.Status.ERROR -> {
                    // On failure the loading dialog is hidden and the error message is shown as a
                    // toast.
                    loadingDialog.hideDialog()
                    requireContext().showToast(it.errorMsg.toString())
                }
                else -> {}
            }
        }
    }

}
