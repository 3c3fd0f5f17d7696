package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalroza.shopdoora.databinding.FragmentProductInfoBinding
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
import com.jalroza.shopdoora.util.FileUtils
import com.jalroza.shopdoora.util.YoutubeUtil
import com.jalroza.shopdoora.util.getImageUri
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ProductInfoFragment : Fragment(), FixedCurrencyInterface,
    ProductPhotoSlider.ItemClickListener, SizeChartAdapter.ItemClickListener,
    CheckRecommendListAdapter.CheckListener, SubCategoryAdapter.ItemChooseListener,
    SubCategory1AdapterP2.ItemChooseListener, AlertBox.AlertButtonListener,
    DatePickerUtil.IDateAction {

    internal lateinit var binding: FragmentProductInfoBinding
    private lateinit var body: MultipartBody.Part
    private lateinit var imageUri: Uri
    private lateinit var sizeChartAdapter: SizeChartAdapter
    private var isVideoHad = false

    private lateinit var productPhotoSlider: ProductPhotoSlider
    private var currentPhoto = 0


    private fun setupSlider() {
        // The slider is built on the view model's photoList itself, and later changes are pushed
        // to it through renewItems.
        productPhotoSlider = ProductPhotoSlider(viewModel.photoList, this)
        binding.infoView.svPhoto.setSliderAdapter(productPhotoSlider)
        binding.infoView.svPhoto.indicatorAnimationDuration = 500
        binding.infoView.svPhoto.setIndicatorAnimation(IndicatorAnimationType.WORM)
        binding.infoView.svPhoto.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
    }

    private fun prepareFile(postUri: Uri): MultipartBody.Part {
        val file = FileUtils.getFile(requireContext(), postUri)
        // create RequestBody instance from file
        val requestFile = file.asRequestBody(requireActivity().contentResolver.getType(postUri)!!.toMediaTypeOrNull())

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData("File", file.name, requestFile)
    }

    private fun prepareVideoFile(postUri: Uri): MultipartBody.Part {
        val file = FileUtils.getFile(requireContext(), postUri)
        // create RequestBody instance from file
        val requestFile = file.asRequestBody(requireActivity().contentResolver.getType(postUri)!!.toMediaTypeOrNull())

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData("File", file.name, requestFile)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1000 is the permission request code here. Each grant result shows its own toast.
        if (requestCode == 1000) {
            for (item in grantResults) {
                if (item == PackageManager.PERMISSION_DENIED) {
                    Toast.makeText(context, "Please give required permissions", Toast.LENGTH_LONG)
                        .show()
                } else {
                    Toast.makeText(context, "Got permissions", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // images picked with Matisse
        if (resultCode == RESULT_OK && requestCode == 1000) {
            val results: List<Uri> = Matisse.obtainResult(data)
            if (results.isNotEmpty()) {
                for (item in results) {
                    body = prepareFile(item)
                    // The next button is disabled before each picked file's upload starts.
                    binding.btnNextInfo.isEnabled = false
                    uploadImage(body, false)

                    val dataResponse = FileUploadResponse(
                        file_id = item.toString(),
                        file_ref = item.toString(),
                        extension = "jpg",
                        web_link = item.toString()
                    )

                    val temp = ImageData(
                        id = 0,
                        imageContent = item.toString(),
                        videoLink = item.toString(),
                        imageType = "jpg",
                        potCase = "New",
                        productUid = 0
                    )

                    // The same picker result goes to product photos or to the size chart,
                    // depending on this flag.
                    if (viewModel.isProductImage) {
                        viewModel.photoList.add(temp)
                        viewModel.imageUriList.add(item)

                    } else {
                        // This inserts just before the last entry, so the last slot stays at the
                        // end. The list must not be empty here, or the index would be -1.
                        viewModel.sizeChartLocalList.add(viewModel.sizeChartLocalList.size - 1,dataResponse)
                        // distinct() keeps the first of each equal entry, so picking the same file
                        // again does not add a second tile.
                        viewModel.sizeChartLocalList = viewModel.sizeChartLocalList.distinct().toList() as ArrayList<FileUploadResponse>
                    }
                }
            }
        }
        if (resultCode == RESULT_OK && requestCode == 1001) {
            data?.let {
                val videoUri = it.data
                val retriever = MediaMetadataRetriever().apply { setDataSource(context, videoUri) }
                val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                // The retriever is released as soon as the duration has been read.
                retriever.release()
                // The duration metadata is in milliseconds. An empty value maps to "NOT", and
                // timeConversion returns "Fine" only for an accepted length. Any other result is
                // shown to the user as the snackbar message.
                val convertedTime = if (time != "") YoutubeUtil.timeConversion(time!!.toLong()) else "NOT"
                if (convertedTime == "Fine") {
                    binding.infoView.viewHaveVideoUpload.visibility = View.VISIBLE
                    binding.infoView.ivHaveVideo.visibility = View.GONE
                    binding.infoView.ivHaveLocalVideo.visibility = View.VISIBLE
                    binding.infoView.ivHaveLocalVideo.setVideoURI(videoUri)
                    binding.infoView.ivHaveLocalVideo.start()
                    body = prepareVideoFile(videoUri!!)
                    isVideoHad = true
                    // Only the newly picked video is kept. Any earlier entry is dropped before the
                    // upload.
                    viewModel.videoList.clear()
                    uploadImage(body, false, true)
                } else {
                    binding.infoView.viewHaveVideoUpload.visibility = View.GONE
                    binding.root.showSnackBar(convertedTime)
                }
            }
        }
        // result of the crop started in openCropActivity
        if (resultCode == RESULT_OK && requestCode == 69) {
            val resultUri: Uri? = UCrop.getOutput(data!!)
            (viewModel.photoList[currentPhoto] as ImageData).imageContent = resultUri.toString()
            val bitmap =
                MediaStore.Images.Media.getBitmap(context?.contentResolver, resultUri)
            // The cropped bitmap is saved again through getImageUri, and that uri is what gets
            // uploaded.
            imageUri = getImageUri(bitmap, requireContext())!!
            body = prepareFile(imageUri)
            // Setting this sends the refresh below to the photo slider, not the size chart.
            viewModel.isProductImage = true
            uploadImage(body,true)

        }
        // Every result except video refreshes the photo slider or the size chart, including
        // cancelled pickers and crops. This runs after the branches above have changed the lists.
        if (requestCode != 1001){
            if (viewModel.isProductImage) {
                productPhotoSlider.renewItems(viewModel.photoList)
            } else {
                setUpSizeChart()
            }
        }
    }


    override fun onItemClick(position: Int) {
        checkPermissions(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onEditClick(position: Int) {
        // Remembers which slider entry the crop result in onActivityResult (code 69) will
        // overwrite.
        currentPhoto = position
        openCropActivity()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun setUpSizeChart() {
        // An empty chart gets one blank item, so the adapter always has at least one entry.
        if (viewModel.sizeChartLocalList.isNullOrEmpty()) {
            val initialItem = FileUploadResponse(
                "",
                "",
                "",
                "jpg",
                0,
                0,
                "")
            viewModel.sizeChartLocalList.add(initialItem)
        }
        sizeChartAdapter = SizeChartAdapter(viewModel.sizeChartLocalList,this)
        binding.infoView.rcSizeChart.adapter = sizeChartAdapter
        binding.infoView.rcSizeChart.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL,false)
        binding.infoView.rcSizeChart.setHasFixedSize(true)
        sizeChartAdapter.notifyDataSetChanged()

    }

    private fun getImageFile(): File {
        val time = System.currentTimeMillis()
        // The timestamp prefix plus createTempFile's own suffix give each edit a distinct file in
        // the cache directory.
        return File.createTempFile(
            "Edited_$time", ".jpg",
            File(requireContext().cacheDir.path)
        )
    }

    override fun onPause() {
        super.onPause()
        // EDIT mode plays through ivHaveVideo, otherwise through the local video view, so only the
        // matching one is paused.
        if (viewModel.selectedMode == "EDIT") {
            binding.infoView.ivHaveVideo.onPause()
        } else {
            binding.infoView.ivHaveLocalVideo.pause()
        }

    }

    override fun onStop() {
        super.onStop()
        // Same split as onPause: only the view in use for the current mode is stopped.
        if (viewModel.selectedMode == "EDIT") {
            binding.infoView.ivHaveVideo.loadUrl("")
        } else {
            binding.infoView.ivHaveLocalVideo.stopPlayback()
        }
    }

    private fun openCropActivity() {
        val sourceUri: Uri = Uri.parse((viewModel.photoList[currentPhoto] as ImageData).imageContent)
        val destinationUri = Uri.fromFile(getImageFile())
        val options: UCrop.Options = UCrop.Options()
        // Crops are saved as JPEG at quality 70, square (1:1) and at most 1080×1080 pixels.
        options.setCompressionQuality(70)
        options.setCompressionFormat(Bitmap.CompressFormat.JPEG)
        options.setHideBottomControls(false)
        options.setToolbarTitle("Crop Image")
        UCrop.of(sourceUri, destinationUri)
            .withAspectRatio(1F, (1).toFloat())
            .withMaxResultSize(1080, 1080)
            .withOptions(options)
            .start(requireContext(), this, 69)
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun deleteImage(index: Int, url: String, isProductImage: Boolean) {
        // The local lists change only after the server reports success. On error nothing is
        // removed.
        viewModel.deleteFile(url, "").observe(viewLifecycleOwner){
             when(it.status){
                Resource.Status.SUCCESS -> {
                    if (isProductImage) {
                        viewModel.photoList.removeAt(index)
                        // photoList and imageList are removed at the same index, so they must stay
                        // aligned.
                        viewModel.imageList.removeAt(index)
                        checkRequirements(binding.btnNextInfo)
                        productPhotoSlider.renewItems(viewModel.photoList)
                        productPhotoSlider.notifyDataSetChanged()
                    }else{
                        // sizeCharList and sizeChartLocalList are removed at the same index, so
                        // they must stay aligned.
                        viewModel.sizeCharList.removeAt(index)
                        viewModel.sizeChartLocalList.removeAt(index)
                        setUpSizeChart()
                    }
                }
                Resource.Status.ERROR -> {
                    showToast(requireContext(), it.errorMsg.toString())
                }
                else -> {}
            }
        }
    }
}
