package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.databinding.FragmentVariationPhaseIIBinding
import com.jalroza.shopdoora.model.UpdateProductSkuImageReq
import com.jalroza.shopdoora.model.response.FileUploadResponse
import com.jalroza.shopdoora.model.response.SkuVariantByPID
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.phaseII.model.SkuUpdate
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.util.DensityUtil
import com.jalroza.shopdoora.util.FileUtils
import com.yalantis.ucrop.UCrop
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.PicassoEngine
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

class VariationFragment : Fragment(), AddVariationAdapter.ItemEventListener, SizeChartAdapter.ItemClickListener {

    private lateinit var binding: FragmentVariationPhaseIIBinding

    /**
     * The same request code serves both the permission request and the Matisse picker result, so
     * onActivityResult matches on it as well.
     */
    private val REQUEST_CODE_PERMISSION = 1000
    private var body: MultipartBody.Part?=null
    private lateinit var addGalleryAdapter: SizeChartAdapter

    private fun updateSkuListResult(resource: Resource<Any>) {
        when(resource.status) {
            Resource.Status.SUCCESS -> {
                // A null or empty list skips processing and only hides the dialog.
                if (!(resource.data as Collection<*>?).isNullOrEmpty()) {
                    var skypossition = 0
                    (resource.data as ArrayList<SkuUpdate>).forEachIndexed { _, i ->
                        skypossition++
                        if(i.message != "Same Sku"){
                            // Entries whose message is "Same Sku" are skipped. Each other SKU is
                            // added with a zero price and quantity.
                            var obj=SkuVariantByPID()
                            obj.productId = i.productId
                            obj.skuId = i.skuId
                            obj.name = i.variantOptions
                            obj.originalPrice = 0
                            obj.qty = 0
                            viewModel.skuVariantByIdList.add(obj)
                        }
                        // The counter reaches the list size only on the last item, so the fetch
                        // flag and the dialog hide happen once, after all entries.
                        if((resource.data as ArrayList<SkuUpdate>).size == skypossition){
                            variationViewModel.isFetchSkuValue(true)
                            getLoadingDialog().hideDialog()
                        }
                    }
                } else {
                    getLoadingDialog().hideDialog()
                }
            }
            Resource.Status.ERROR -> {
                getLoadingDialog().hideDialog()
            }
            Resource.Status.LOADING -> {
                getLoadingDialog().showDialog()
            }
        }
    }

    override fun onSizeItemDeleteClick(position: Int, url: String, thumbnailUrl: String) {
                deleteImage(position,url,false)
    }

    override fun onSizeItemAddClick(position: Int, url: String) {
               checkPermissions(false)
    }

    private fun checkPermissions(isThumbnail:Boolean){
        viewModel.isThumbnail = isThumbnail
        val permission = arrayListOf<String>()
        permission.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        permission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // The gallery opens here only when permissions are already granted. After a grant,
        // onRequestPermissionsResult shows a toast but does not open the gallery, so the user must
        // tap add again.
        if(PermissionHandler.checkAndRequest(requireActivity(), permission,REQUEST_CODE_PERMISSION)){
            openGallery()
        }
    }
    private fun openGallery() {
        val maxSize = if(viewModel.isThumbnail){
            1
        }else{
            // Caps selection so the colour holds at most five images, e.g. 3 existing images leave
            // 2 selectable.
            5-viewModel.skuImageList[viewModel.colorPosition].imageList.size
        }
        Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(maxSize)
                .thumbnailScale(0.85f)
                .imageEngine(PicassoEngine())
                .forResult(REQUEST_CODE_PERMISSION)
    }

    private fun prepareFile(postUri:Uri):MultipartBody.Part{
        val fileImage: File = FileUtils.getFile(requireContext(), postUri)
        // Throws if the content resolver reports no MIME type for the URI.
        val requestBody: RequestBody = fileImage.asRequestBody(requireActivity().contentResolver.getType(postUri)!!.toMediaTypeOrNull())
        val partFile: MultipartBody.Part = MultipartBody.Part.createFormData("File", fileImage.name, requestBody)
        return partFile
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when(requestCode){
            REQUEST_CODE_PERMISSION -> {
                for(grantResult in grantResults){
                    if(grantResult == PackageManager.PERMISSION_DENIED){
                        Toast.makeText(context,"Please give required permissions",Toast.LENGTH_LONG).show()
                    }else{
                        Toast.makeText(context,"Got permissions",Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PERMISSION) {

            val mSelected: List<Uri> = Matisse.obtainResult(data)
            // Cleared so each picker result rebuilds the preview list from scratch.
            viewModel.productSkuImageList.clear()
            if(mSelected.isNotEmpty()) {
                for(uri in mSelected){
                    body = prepareFile(uri)
                    uploadImage(body!!)
                    // Existing images are copied in once, before the first new entry, and only
                    // when the colour already has more than one image.
                    if(viewModel.productSkuImageList.size==0&&viewModel.skuImageList[viewModel.colorPosition].imageList.size>1){
                        viewModel.productSkuImageList.addAll(viewModel.skuImageList[viewModel.colorPosition].imageList)
                    }
                    // The local URI fills every URL field so the picked image previews before the
                    // upload returns.
                    val fileUploadResponse = FileUploadResponse(url = uri.toString(),thumbnailUrl = uri.toString(), orientation = "jpg", productImageUrl = uri.toString())
                    viewModel.productSkuImageList.add(
                        fileUploadResponse)
                }
            }
        }
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            UCrop.getOutput(data!!)
        }
        // Runs for every activity result, including cancelled ones and other request codes,
        // rebuilding the adapter each time.
        addGalleryAdapter = SizeChartAdapter(viewModel.productSkuImageList, this)
        binding.rvAddGallery.adapter = addGalleryAdapter
        binding.rvAddGallery.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvAddGallery.setHasFixedSize(true)
        addGalleryAdapter.notifyDataSetChanged()
    }

    private fun uploadImage(file:MultipartBody.Part){
       // Captured before the async upload so the result lands on the colour that was selected when
       // the upload started.
       val position = viewModel.colorPosition
      viewModel.fileUpload(file,DensityUtil.createPartFromString("variation")).observe(viewLifecycleOwner, { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    getLoadingDialog().hideDialog()
                    // isThumbnail is read when the response arrives, not when the request was
                    // sent.
                    if(viewModel.isThumbnail){
                        viewModel.skuImageList[position].thumbnailUrl = resource.data!!.thumbnailUrl
                        setUpThumbnail(false,)
                        setUpAddGalleryOnColor(false)
                    }else{
                        if(viewModel.skuImageList[position].imageList.isNotEmpty()){
                            val tempArrayList = viewModel.skuImageList[position].imageList
                            // Inserts before the current last element, which stays at the end,
                            // e.g. a 3-item list gets the new image at index 2. An empty list gets
                            // nothing added.
                            tempArrayList.add(tempArrayList.size-1,resource.data!!)
                            viewModel.skuImageList[position].imageList = tempArrayList
                            setUpAddGalleryOnColor(true)
                        }
                        if(viewModel.selectedMode == "EDIT"){
                            // In EDIT mode an add request is queued for every SKU id of the first
                            // entry matching the colour name. The break stops at that entry.
                            if(!viewModel.skuIdList.isNullOrEmpty()) {
                                for (j in 0 until viewModel.skuIdList.size) {
                                    if (viewModel.skuIdList[j].name == viewModel.colorName) {

                                        for (i in viewModel.skuIdList[j].idList) {

                                            var temp = UpdateProductSkuImageReq.ProductSkuImageToAdd(
                                                isPrimary = false,
                                                productSkuId = i,
                                                productImageUrl = viewModel.skuImageList[position].thumbnailUrl.toString(),
                                                thumbnailUrl = resource.data?.url!!
                                            )
                                            viewModel.skuImageAddList.add(temp)

                                        }
                                        break
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
    }
    private fun deleteImage(index:Int, url:String,isThumbnail:Boolean){
        viewModel.deleteFile(url,"").observe(viewLifecycleOwner, { resource ->
            when(resource.status) {
                Resource.Status.SUCCESS -> {
                    if(isThumbnail){
                        viewModel.skuImageList[viewModel.colorPosition].thumbnailUrl = ""
                    }else{
                        // The index is relative to the current colour's image list and is also
                        // used to pick the matching image id below.
                        viewModel.skuImageList[viewModel.colorPosition].imageList.removeAt(index)
                        addGalleryAdapter.notifyDataSetChanged()
                        setUpAddGalleryOnColor(true)
                        if(viewModel.selectedMode == "EDIT"){
                            if(!viewModel.skuImageIdList.isNullOrEmpty()){
                                for (j in 0 until viewModel.skuImageIdList.size){
                                    // Unlike the add path there is no break, so every entry with a
                                    // matching name is tried.
                                    if(viewModel.skuImageIdList[j].name == viewModel.colorName){
                                        // An index outside idList throws, is swallowed, and queues
                                        // no delete request.
                                        try {
                                                var temp = UpdateProductSkuImageReq.ProductSkuImageToDelete(
                                                productSkuImageId = viewModel.skuImageIdList[j].idList[index]
                                                )
                                                viewModel.skuImageDeleteList.add(temp)
                                            }catch (e:Exception){}
                                    }
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    override fun onItemChoose(position: Int, selectedType: String) {
    }

    interface OnBackClick{
        fun onVariationNextClick()
        fun onBackClick()
    }
}
