package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.graphics.Color
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentVariationPhaseIIBinding
import com.jalroza.shopdoora.model.DeleteAllSku
import com.jalroza.shopdoora.model.response.ColorCatalogItemResponse
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.showToast

class VariationFragment : Fragment(), AddVariationAdapter.ItemEventListener,
    SizeChartAdapter.ItemClickListener {

    private lateinit var binding: FragmentVariationPhaseIIBinding
    private val textArray = arrayListOf<String>()
    private lateinit var addGalleryAdapter: SizeChartAdapter
    private var isAlreadyColorCatalog = false

    private fun setUpAddGalleryOnColor(boolean: Boolean) {
        val pos = getViewModel().colorPosition
        // The match is exact and case-sensitive. Any mode other than "EDIT" takes the new-product
        // path.
        val editProduct = getViewModel().selectedMode.equals("EDIT")
        if (editProduct) {
            if (boolean) {
                // A null or empty gallery is replaced with one blank "jpg" entry, so the adapter
                // always has at least one item to show.
                if (getViewModel().skuImageList[pos].imageList == null || getViewModel().skuImageList[pos].imageList!!.isEmpty()) {
                    val fileUploadResponse = FileUploadResponse(
                        "",
                        "",
                        "",
                        "jpg",
                        0,
                        0,
                        "",
                        ""
                    )

                    val list = arrayListOf<FileUploadResponse>()
                    list.add(fileUploadResponse)

                    getViewModel().skuImageList[pos].imageList = list
                }

                // The adapter gets the same list object held in skuImageList, so edits made
                // through the adapter show up in the view model. The cast needs imageList to be an
                // ArrayList; any other List type throws.
                addGalleryAdapter = SizeChartAdapter(
                    getViewModel().skuImageList[pos].imageList as ArrayList<FileUploadResponse>,
                    this@VariationFragment
                )
                binding.rvAddGallery.adapter = addGalleryAdapter
                binding.rvAddGallery.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.rvAddGallery.setHasFixedSize(true)
                addGalleryAdapter.notifyDataSetChanged()
            }
        } else {
            if (boolean) {
                val list = getViewModel().skuImageList[pos].imageList
                // This does the same placeholder check as the edit path, so both modes start from
                // at least one gallery entry.
                if (list == null || list.isEmpty()) {
                    val fileUploadResponse = FileUploadResponse(
                        "",
                        "",
                        "",
                        "jpg",
                        0,
                        0,
                        "",
                        ""
                    )

                    val fileList = arrayListOf<FileUploadResponse>()
                    fileList.add(fileUploadResponse)

                    getViewModel().skuImageList[pos].imageList = fileList
                }
                addGalleryAdapter = SizeChartAdapter(
                    getViewModel().skuImageList[pos].imageList as ArrayList<FileUploadResponse>,
                    this@VariationFragment
                )
                binding.rvAddGallery.adapter = addGalleryAdapter
                binding.rvAddGallery.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.rvAddGallery.setHasFixedSize(true)
                addGalleryAdapter.notifyDataSetChanged()
            } else {
                val addGalleryList =
                    getViewModel().skuImageList[getViewModel().colorPosition].imageList as ArrayList<FileUploadResponse>
                if (getViewModel().skuImageList[pos].imageList.isNullOrEmpty()) {
                    addGalleryList.add(
                        FileUploadResponse(
                            "",
                            "",
                            "",
                            "jpg",
                            0,
                            0,
                            ""
                        )
                    )
                } else {
                    addGalleryList.addAll(getViewModel().skuImageList[pos].imageList!!)
                }
                binding.rvAddGallery.visibility = View.VISIBLE
                addGalleryAdapter = SizeChartAdapter(addGalleryList, this@VariationFragment)
                binding.rvAddGallery.adapter = addGalleryAdapter
                binding.rvAddGallery.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.rvAddGallery.setHasFixedSize(true)
                addGalleryAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun setUpEditThumbnail(boolean: Boolean) {
        val pos = getViewModel().colorPosition
        if (boolean) {
            // The fallback "#00000000" has 9 characters, under the 12-character limit below, so an
            // empty url is drawn as a fully transparent color.
            val url = if (getViewModel().productDetailData.variantValues[pos].url.isNullOrEmpty()) "#00000000"
            else getViewModel().productDetailData.variantValues[pos].url!!
            // Short values are color codes, longer ones are image URLs
            if (url.length < 12) {
                binding.ivColorThumbnail.visibility = View.VISIBLE
                binding.ivImageThumbnail.visibility = View.GONE
                // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so
                // every value under 12 characters must be a valid color code.
                binding.ivColorThumbnail.setBackgroundColor(Color.parseColor(url))
            } else {
                binding.ivColorThumbnail.visibility = View.GONE
                binding.ivImageThumbnail.visibility = View.VISIBLE
                Glide.with(requireContext())
                    .load(url)
                    .placeholder(R.drawable.loading_animation)
                    .centerCrop()
                    .transition(withCrossFade())
                    .into(binding.ivImageThumbnail)
            }
        } else {
            setUpThumbnailEditNew(pos)
        }
    }

    /**
     * A missing thumbnail shows the upload layout. A present one hides it, shows the delete button
     * and loads the image.
     */
    private fun setUpThumbnailEditNew(pos: Int) {
        if (getViewModel().skuImageList[pos].thumbnailUrl.isNullOrEmpty()) {
            binding.layoutUpload.visibility = View.VISIBLE
        } else {
            binding.layoutUpload.visibility = View.GONE
            binding.ivThumbnailDelete.visibility = View.VISIBLE
            Glide.with(requireContext())
                .load(getViewModel().skuImageList[pos].thumbnailUrl)
                .placeholder(R.drawable.loading_animation)
                .centerCrop()
                .transition(withCrossFade())
                .into(binding.ivColorThumbnail)
        }
    }

    private fun setUpThumbnail(boolean: Boolean) {
        if (boolean) {
            val pos = getViewModel().colorPosition
            val catalog = getViewModel().colorCatalogItem.catalogItem[pos]
            // Only the exact type "Color" is drawn as a solid color. Every other type is loaded by
            // Glide from catalog.url.
            val check = catalog.type.equals("Color")
            if (check) {
                binding.ivColorThumbnail.visibility = View.VISIBLE
                binding.ivImageThumbnail.visibility = View.GONE
                // Color codes of zero or one character are skipped, so Color.parseColor is never
                // called on them and the current background stays.
                if (catalog.colorCode.length > 1) {
                    binding.ivColorThumbnail.setBackgroundColor(Color.parseColor(catalog.colorCode))
                }
            } else {
                binding.ivColorThumbnail.visibility = View.GONE
                binding.ivImageThumbnail.visibility = View.VISIBLE
                Glide.with(requireContext())
                    .load(catalog.url)
                    .placeholder(R.drawable.loading_animation)
                    .centerCrop()
                    .transition(withCrossFade())
                    .into(binding.ivImageThumbnail)
            }
        } else {
            setUpThumbnailEditNew(getViewModel().colorPosition)
        }
    }

    private fun setUpOnlyRead(position: Int) {
        // textArray is cleared first so repeated calls do not stack entries from earlier runs.
        textArray.clear()
        // Each variant value is passed with an empty CatalogItem, the false flag and its own
        // index.
        getViewModel().productDetailData.variantValues.forEachIndexed { index, p2ProductDetailResponse ->
            setUpColorCatalog(position, p2ProductDetailResponse, ColorCatalogItemResponse.CatalogItem(), false, index)
        }
    }

    private fun openWarningDialog() {
        // The flag is set before the alert is shown, so it stays set even if the dialog is
        // dismissed.
        isAlreadyColorCatalog = true
        AlertBox(requireContext())
            .showWarningAlert("Color Catalog ကို ရွေးထားပြီးဖြစ်ပါသဖြင့် ထပ်မံရွေးချယ်ခွင့်မရှိတော့ပါ။")
    }

    private fun deleteAllSku(productInfoId: Int) {
        val deleteAllSku = DeleteAllSku(productInfoId)
        // The observer is tied to viewLifecycleOwner, so results that arrive after the view is
        // destroyed are not delivered.
        getViewModel().deleteAllSku(deleteAllSku).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // The SKU list is rebuilt only after the server confirms the delete. Loading
                    // states fall through to the empty branch.
                    populateSku()
                }
                Resource.Status.ERROR -> {
                    requireActivity().showToast("${resource.errorMsg}")
                }
                else -> {}
            }
        }
    }

    private fun updateSkuListP2() {
        getViewModel().updateSkuListP2().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // Images are cleared before repopulating, so the rebuilt list for the current
                    // color does not keep stale entries.
                    clearImageList()
                    populateSku(getViewModel().colorPosition)

                }
                Resource.Status.ERROR -> {

                }
                else -> {}
            }
        }
    }
}
