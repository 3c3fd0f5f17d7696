package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.graphics.Color
import android.net.Uri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentAddVariationBinding
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.util.FileUtils
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.PicassoEngine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Edits one variant's thumbnail and up to five gallery images. The variant is always the one at
 * the view model's colorPosition, which every method here uses as its index.
 */
class AddVariationFragment : Fragment(), AddVariationAdapter.ItemEventListener,
    SizeChartAdapter.ItemClickListener, FixedCurrencyInterface {

    private lateinit var addGalleryAdapter: SizeChartAdapter
    lateinit var binding: FragmentAddVariationBinding

    /**
     * With isColor, this shows either a color swatch or an image from the catalog item. Without
     * it, this shows the upload layout until the variant has a thumbnail URL.
     */
    private fun setUpThumbnail(isColor: Boolean) {
        if (isColor) {
            //Color
            val colorType =
                getViewModel().colorCatalogItem.catalogItem[getViewModel().colorPosition]
            if (colorType.type == "Color") {
                binding.ivColorThumbnail.isVisible = true
                binding.ivImageThumbnail.isVisible = false
                // This skips empty or one-character codes, because Color.parseColor throws on
                // strings it cannot parse.
                if (colorType.colorCode.length > 1) {
                    binding.ivColorThumbnail.setBackgroundColor(Color.parseColor(colorType.colorCode))
                }
            }
            //Image
            else {
                binding.ivColorThumbnail.isVisible = false
                binding.ivImageThumbnail.isVisible = true
                Glide.with(requireContext()).load(colorType.url)
                    .placeholder(R.drawable.loading_animation).centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade()).into(binding.ivImageThumbnail)
            }
        } else {
            if (getViewModel().skuImageList[getViewModel().colorPosition].thumbnailUrl.isNullOrEmpty())
                binding.layoutUpload.isVisible = true
            else {
                binding.layoutUpload.isVisible = false
                binding.ivThumbnailDelete.isVisible = true
                Glide.with(requireContext()).load(getViewModel().skuImageList[getViewModel().colorPosition].thumbnailUrl)
                    .placeholder(R.drawable.loading_animation).centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade()).into(binding.ivColorThumbnail)
            }

        }
    }

    private fun setUpEditThumbnail(isColor: Boolean) {
        val index = getViewModel().colorPosition
        if (isColor) {
            val colorType = getViewModel().productDetailData.variantValues[index]
            // A null url falls back to fully transparent black. Its 9 characters are under 12, so
            // it takes the swatch branch.
            var colorCode = colorType.url ?: "#00000000"
            //Color
            if (colorCode.length < 12) {//Short values are color codes, longer ones are image URLs
                binding.ivColorThumbnail.isVisible = true
                binding.ivImageThumbnail.isVisible = false
                binding.ivColorThumbnail.setBackgroundColor(Color.parseColor(colorCode))
            }
            //Image
            else {
                binding.ivColorThumbnail.isVisible = false
                binding.ivImageThumbnail.isVisible = true
                Glide.with(requireContext()).load(colorCode)
                    .placeholder(R.drawable.loading_animation).centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade()).into(binding.ivImageThumbnail)
            }
        } else {
            if (getViewModel().skuImageList[index].thumbnailUrl.isNullOrEmpty())
                binding.layoutUpload.isVisible = true
            else {
                binding.layoutUpload.isVisible = false
                binding.ivThumbnailDelete.isVisible = true
                Glide.with(requireContext()).load(getViewModel().skuImageList[index].thumbnailUrl)
                    .placeholder(R.drawable.loading_animation).centerCrop()
                    .transition(DrawableTransitionOptions.withCrossFade()).into(binding.ivColorThumbnail)
            }

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setUpAddGalleryOnColor(isColor: Boolean) {
        val colorPosition = getViewModel().colorPosition
        // In EDIT mode only the color case builds the gallery. For other cases the list is left
        // untouched.
        if (getViewModel().selectedMode == "EDIT") {
            if (isColor) {
                // One blank entry is seeded so the gallery list is never empty.
                if (getViewModel().skuImageList[colorPosition].imageList.isNullOrEmpty()) {
                    val list = ArrayList<FileUploadResponse>()
                    list.add(FileUploadResponse("", "", "", "jpg", 0, 0, "", ""))
                    getViewModel().skuImageList[colorPosition].imageList = list
                }
                // The cast requires imageList to be an ArrayList at runtime, or it throws.
                addGalleryAdapter = SizeChartAdapter(
                    getViewModel().skuImageList[colorPosition].imageList as ArrayList<FileUploadResponse>,
                    this
                )
                binding.rvAddGallery.adapter = addGalleryAdapter
                binding.rvAddGallery.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.rvAddGallery.setHasFixedSize(true)
                addGalleryAdapter.notifyDataSetChanged()
            }
        } else {
            if (isColor) {
                if (getViewModel().skuImageList[colorPosition].imageList.isNullOrEmpty()) {
                    val list = ArrayList<FileUploadResponse>()
                    list.add(FileUploadResponse("", "", "", "jpg", 0, 0, "", ""))
                    getViewModel().skuImageList[colorPosition].imageList = list
                }
                addGalleryAdapter = SizeChartAdapter(
                    getViewModel().skuImageList[colorPosition].imageList as ArrayList<FileUploadResponse>,
                    this
                )
                binding.rvAddGallery.adapter = addGalleryAdapter
                binding.rvAddGallery.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.rvAddGallery.setHasFixedSize(true)
                addGalleryAdapter.notifyDataSetChanged()
            } else {
                val threeImageList =
                    getViewModel().skuImageList[getViewModel().colorPosition].imageList as ArrayList<FileUploadResponse>
                if (getViewModel().skuImageList[colorPosition].imageList.isNullOrEmpty())
                    threeImageList.add(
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
                else threeImageList.addAll(getViewModel().skuImageList[colorPosition].imageList)
                binding.rvAddGallery.isVisible = true
                addGalleryAdapter = SizeChartAdapter(threeImageList, this)
                binding.rvAddGallery.adapter = addGalleryAdapter
                binding.rvAddGallery.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                binding.rvAddGallery.setHasFixedSize(true)
                addGalleryAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The position and url are ignored, and the picker always runs in gallery mode, not thumbnail
     * mode.
     */
    override fun onSizeItemAddClick(position: Int, url: String) {
        checkPermissions(false)
    }

    override fun onSizeItemDeleteClick(position: Int, url: String, thumbnailUrl: String) {
        deleteImage(position, url, false)
    }

    private fun checkPermissions(isThumbnail: Boolean) {
        // openGallery reads this flag from the view model rather than from a parameter, so it must
        // be set before the picker can open.
        getViewModel().isThumbnail = isThumbnail
        if (PermissionHandler.checkAndRequest(
                requireActivity(), arrayListOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ), 1000
            )
        ) {
            openGallery()
        }
    }

    private fun openGallery() {
        // A thumbnail takes exactly one image. The gallery takes up to five minus what it already
        // holds. With 2 images, 3 more can be picked. With only the blank seeded entry, the size
        // is 1, so 4 can be picked.
        val imageCount: Int = if (getViewModel().isThumbnail) {
            1
        } else 5 - getViewModel().skuImageList[getViewModel().colorPosition].imageList.size
        // Picker results come back under request code 1000, the same number passed with the
        // permission request.
        Matisse.from(this@AddVariationFragment)
            .choose(MimeType.ofImage())
            .countable(true)
            .maxSelectable(imageCount)
            .thumbnailScale(0.85f)
            .imageEngine(PicassoEngine())
            .forResult(1000)
    }

    /**
     * The content resolver must know a MIME type for the URI, because a null type throws at the
     * non-null assertion. The part is sent under the form field "File" with the file's own name.
     */
    private fun prepareFile(postUri: Uri): MultipartBody.Part {
        val finalFile = FileUtils.getFile(requireContext(), postUri)
        val reqFile: RequestBody = finalFile.asRequestBody(
            requireActivity().contentResolver.getType(postUri)!!.toMediaTypeOrNull()
        )
        // MultipartBody.Part is used to send also the actual file name
        // Create MultipartBody.Part using file
        return MultipartBody.Part.createFormData(
            "File", finalFile.name, reqFile
        )
    }
}
