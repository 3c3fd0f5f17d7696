package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Typeface
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalroza.shopdoora.databinding.FragmentAddVariationBinding
import com.jalroza.shopdoora.model.UpdateProductSkuImageReq
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.network.Resource.Status.ERROR
import com.jalroza.shopdoora.network.Resource.Status.SUCCESS
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.util.DensityUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MultipartBody
import okhttp3.RequestBody

class AddVariationFragment : Fragment(), AddVariationAdapter.ItemEventListener
    , SizeChartAdapter.ItemClickListener, FixedCurrencyInterface {

    lateinit var binding: FragmentAddVariationBinding
    private lateinit var addGalleryAdapter: SizeChartAdapter
    lateinit var loadingDialog: LoadingDialog

    private lateinit var body: MultipartBody.Part

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1000) {
            // One toast is shown per requested permission; -1 is the denied result.
            for (i in grantResults) {
                if (i == -1) {
                    Toast.makeText(
                        context,
                        "Please give required permissions",
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    Toast.makeText(
                        context,
                        "Got permissions",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == 1000) {
            val uriList = Matisse.obtainResult(data)
            // The preview list is rebuilt from scratch for each pick, so earlier local previews do
            // not pile up.
            viewModel.productSkuImageList.clear()
            if (uriList.isNotEmpty()) {
                for (uri in uriList) {
                    body = prepareFile(uri)
                    uploadImage(body)

                    // On the first picked file the color's stored images are copied in first, but
                    // only when more than one exists.
                    if (viewModel.productSkuImageList.size == 0) {
                        if (viewModel.skuImageList[viewModel.colorPosition].imageList.size > 1) {
                            viewModel.productSkuImageList.addAll(
                                viewModel.skuImageList[viewModel.colorPosition].imageList
                            )
                        }
                    }
                    // Each picked file is shown at once by its local URI; the uploaded URLs reach
                    // the stored color list later, in the upload observer.
                    viewModel.productSkuImageList.add(
                        FileUploadResponse(
                            miniUrl = uri.toString(),
                            thumbnailUrl = uri.toString(),
                            type = "jpg",
                            url = uri.toString()
                        )
                    )
                }
            }
        }
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            UCrop.getOutput(data!!)
        }

        // The gallery adapter and layout are rebuilt on every activity result, including cancelled
        // or unmatched ones.
        addGalleryAdapter = SizeChartAdapter(
            viewModel.productSkuImageList,
            this@AddVariationFragment
        )
        binding.rvAddGallery.apply {
            adapter = addGalleryAdapter
            layoutManager = LinearLayoutManager(
                this@AddVariationFragment.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            setHasFixedSize(true)
        }
        addGalleryAdapter.notifyDataSetChanged()
    }

    private fun uploadImage(body: MultipartBody.Part) {
        // The color position is read before the upload starts, so the result goes to the color
        // that was selected then, even if the selection changes before the server replies.
        val position = viewModel.colorPosition
        val flag: RequestBody = DensityUtil.createPartFromString("variation")
        viewModel.fileUpload(body, flag)
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    SUCCESS -> {
                        loadingDialog.hideDialog()
                        if (viewModel.isThumbnail) {
                            // In thumbnail mode the upload replaces the color's thumbnail and mini
                            // URLs instead of extending its gallery.
                            viewModel.skuImageList[position].thumbnailUrl = it.data!!.thumbnailUrl
                            viewModel.skuImageList[position].miniUrl = it.data!!.miniUrl
                            setUpThumbnail(false)
                            setUpAddGalleryOnColor(false)
                        } else {
                            // An upload is added to the gallery only when the color already has at
                            // least one entry; an empty list leaves the result unstored here.
                            if (viewModel.skuImageList[position].imageList.isNotEmpty()) {
                                val arrayList: ArrayList<FileUploadResponse?> =
                                    viewModel.skuImageList[position].imageList as ArrayList<FileUploadResponse?>

                                // The new upload goes in just before the current last entry, so
                                // that last entry stays at the end; with three images, index is 2
                                // and the old last image moves to position 3.
                                val index = viewModel.skuImageList[position].imageList.size - 1
                                arrayList.add(index, it.data!!)
                                viewModel.skuImageList[position].imageList = arrayList
                                setUpAddGalleryOnColor(true)
                            }
                            if (viewModel.selectedMode == "EDIT") {
                                if (!viewModel.skuIdList.isNullOrEmpty()) {
                                    for (i in viewModel.skuIdList.indices) {
                                        if (viewModel.skuIdList[i].name == viewModel.colorName) {
                                            // In edit mode one add request is queued for every SKU
                                            // id that shares this color, all with the same
                                            // uploaded URLs.
                                            for (j in viewModel.skuIdList[i].idList) {
                                                viewModel.skuImageAddList.add(
                                                    UpdateProductSkuImageReq.ProductSkuImageToAdd(
                                                        false,
                                                        j,
                                                        it.data?.thumbnailUrl ?: "",
                                                        it.data?.url!!,
                                                        it.data?.miniUrl ?: "",
                                                        viewModel.colorName
                                                    )
                                                )
                                            }
                                            // Only the first entry whose name matches the color is
                                            // used.
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    }
                    ERROR -> {
                        Log.i("TAGAGAGAGAGA", "uploadImage: ${it.errorMsg}")
                    }
                    else -> {}
                }
            }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun deleteImage(index: Int, minImageUrl: String, isThumbnail: Boolean) {
        viewModel.deleteFile(
            minImageUrl,
            ""
        ).observe(viewLifecycleOwner) {
            when (it.status) {
                SUCCESS -> {
                    if (isThumbnail) {
                        // For a thumbnail only the URL is cleared; the gallery and the delete list
                        // stay unchanged.
                        viewModel.skuImageList[viewModel.colorPosition].thumbnailUrl = ""
                    } else {
                        (viewModel.skuImageList[viewModel.colorPosition].imageList as ArrayList<*>).removeAt(index)
                        addGalleryAdapter.notifyDataSetChanged()
                        setUpAddGalleryOnColor(true)
                        if (viewModel.selectedMode == "EDIT") {
                            if (!viewModel.skuImageIdList.isNullOrEmpty()) {
                                for (i in viewModel.skuImageIdList.indices) {
                                    if (viewModel.skuImageIdList[i].name == viewModel.colorName) {
                                        try {
                                            // The gallery index is reused to look up the stored
                                            // image id; images without a stored id at that index
                                            // are skipped by the catch below.
                                            viewModel.skuImageDeleteList.add(
                                                UpdateProductSkuImageReq.ProductSkuImageToDelete(
                                                    id = viewModel.skuImageIdList[i].idList[index]
                                                )
                                            )
                                        } catch (indexOutOfBoundsException: Exception) {
                                            // no stored id for this image
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {}
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun getNoVariation() = runBlocking {
        // Step 4 is the add-data step; the button state is checked again for it before the layout
        // switches.
        viewModel.addVariationStep = 4
        checkRequirements(binding.btnNext)
        binding.layoutSku.visibility = View.VISIBLE
        binding.layoutAddDataView.mainLayout.visibility = View.VISIBLE
        binding.layoutAddDataView.viewAddition.visibility = View.GONE
        binding.layoutAddDataView.btnAdd.visibility = View.GONE
        binding.layoutThumbnail.visibility = View.GONE
        binding.layoutSelectVariationType.visibility = View.GONE
        binding.lbSelectVariation.typeface = null
        binding.lbAddVariation.typeface = null
        binding.lbAddData.typeface = Typeface.DEFAULT_BOLD
        binding.rvAddVariation.visibility = View.GONE
        binding.layoutNoVariation.visibility = View.GONE
        binding.layoutSelectVariation.rootLayout.visibility = View.GONE
        // The SKU list is cleared only when chips are present, keeping both in step.
        if (binding.skuChipGroup.childCount != 0) {
            binding.skuChipGroup.removeAllViews()
            viewModel.skuList.clear()
        }
        // Selection restarts at the first SKU.
        viewModel.skuPosition = 0
        val job = lifecycleScope.launch(Dispatchers.Main) {
            this@AddVariationFragment.noVariationJob()
        }
        job.join()
    }


}
