package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.chip.Chip
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentProductInfoBinding
import com.jalroza.shopdoora.model.Category
import com.jalroza.shopdoora.model.Tag
import com.jalroza.shopdoora.model.response.Brand
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.phaseII.adapter.ProductPhotoSlider
import com.jalroza.shopdoora.ui.phaseII.adapter.SubCategoryAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.BrandAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CheckRecommendListAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SubCategory1AdapterP2
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.GifSizeFilter
import com.jalroza.shopdoora.util.LoadingDialog
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.PicassoEngine

class ProductInfoFragment : Fragment(), ProductPhotoSlider.ItemClickListener,
    SizeChartAdapter.ItemClickListener, SubCategoryAdapter.ItemChooseListener,
    SubCategory1AdapterP2.ItemChooseListener, AlertBox.AlertButtonListener, DatePickerUtil.IDateAction,
    FixedCurrencyInterface, CheckRecommendListAdapter.CheckListener {

    lateinit var binding: FragmentProductInfoBinding
    private lateinit var loadingDialog: LoadingDialog

    private var appName: String? = null
    private var tagArray: MutableList<Tag> = ArrayList()
    private var categoryNameList: ArrayList<String> = ArrayList()
    private var categoryIdList: ArrayList<Int> = ArrayList()
    private var brandNameList: ArrayList<String> = ArrayList()
    private var brandIdList: ArrayList<Int> = ArrayList()


    /**
     * These request codes must stay distinct, or image and video results would be handled by the
     * same branch.
     */
    companion object {

        //for image adding.
        private const val REQUEST_CODE_CHOOSE_Image = 1000

        //for video adding.
        private const val REQUEST_CODE_CHOOSE_Video = 1001
    }


    /**
     * LOADING and LOGIN_ERROR leave the loading dialog and the views untouched.
     */
    private fun handleCategoryById(
        productInfoFragment: ProductInfoFragment,
        response: Resource<Category>
    ) {
        when (response.status) {
            Resource.Status.SUCCESS -> {
                productInfoFragment.loadingDialog.hideDialog()
                // `!!` throws if a SUCCESS response carries no data.
                productInfoFragment.viewModel.category = response.data!!
                productInfoFragment.viewModel.categoryName = response.data!!.name
                // Runs after the category is stored on the view model, so the check sees the new
                // selection.
                productInfoFragment.checkRequirements(productInfoFragment.binding.btnNextInfo)
                productInfoFragment.binding.infoView.tvSelectCategory.text =
                    productInfoFragment.viewModel.categoryName.toString()
                //removing the error message
                productInfoFragment.binding.infoView.tvErrorCategory.visibility = View.GONE
                // With an empty or null url the icon's visibility is left unchanged.
                if (!response.data!!.url.isNullOrEmpty()) {
                    productInfoFragment.binding.infoView.ivCategoryIcon.visibility = View.VISIBLE
                    Glide.with(productInfoFragment.requireContext())
                        .load(response.data!!.url)
                        .placeholder(R.drawable.loading_animation)
                        .centerCrop()
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(productInfoFragment.binding.infoView.ivCategoryIcon)
                }
            }
            Resource.Status.ERROR -> {
                productInfoFragment.loadingDialog.hideDialog()
                Toast.makeText(productInfoFragment.requireContext(), "Something wrong", Toast.LENGTH_SHORT)
                    .show()
            }
            Resource.Status.LOADING -> {
            }
            Resource.Status.LOGIN_ERROR -> {
            }
        }
    }


    // setup the category spinner
    private fun getCategoryList() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // binding is not touched afterwards.
        viewModel.categoryList_2.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(requireContext(), "Something wrong", Toast.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (!viewModel.categoryList.isNullOrEmpty()) {
                        viewModel.categoryList.clear()
                    }
                    // The list is replaced by the response data, not merged. The cast fails if the
                    // data is not an ArrayList.
                    viewModel.categoryList = it.data!! as ArrayList<Category>
                    setUpSpinnerCategory()
                }
                else -> {}
            }
        }
    }

    private fun setUpSpinnerCategory() {
        // collect the sub categories of every category
        if (!categoryNameList.isNullOrEmpty()) {
            categoryNameList.clear()
            categoryIdList.clear()
        }
        // Index 0 is a placeholder with id 0. Names and ids are always appended in pairs, so
        // position i means the same entry in both lists.
        categoryNameList.add("Select Category")
        categoryIdList.add(0)
        for (category in viewModel.categoryList) {
            for (subCategory in category.subCategory) {
                categoryNameList.add(subCategory.name)
                categoryIdList.add(subCategory.id)
            }
        }
    }

    private fun getBrandList() {
        viewModel.brandList_2.observe(viewLifecycleOwner) {
            when (it.status) {
                // Unlike the category list, loading here shows no dialog.
                Resource.Status.LOADING -> {
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(requireContext(), it.errorMsg.toString(), Toast.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (!viewModel.brandList.isNullOrEmpty()) {
                        viewModel.brandList.clear()
                    }
                    // Brand list index 0 is a placeholder with id 0, so spinner positions line up
                    // with brandList indices.
                    viewModel.brandList.add(Brand(0, "Select Brand", "", "", ""))
                    if (!it.data.isNullOrEmpty())
                        viewModel.brandList.addAll(it.data)
                    // The brand spinner is filled here only in EDIT mode and when appName is not
                    // "MyPage".
                    if (appName != "MyPage" && viewModel.selectedMode == "EDIT")
                        setUpBrandList()
                }
                Resource.Status.LOGIN_ERROR -> {
                }
            }
        }
    }

    private fun setUpBrandList(isAssociate: Boolean = false) {
        // The name and id lists are rebuilt only outside EDIT mode. Ids and names are appended
        // together to keep their indices aligned.
        if (viewModel.selectedMode != "EDIT") {
            if (!brandNameList.isNullOrEmpty()) {
                brandIdList.clear()
                brandNameList.clear()
            }
            brandNameList.add("Select Brand")
            brandIdList.add(0)
            for (brand in viewModel.brandList) {
                brandIdList.add(brand.id)
                brandNameList.add(brand.name)
            }
        }
        val adapter = BrandAdapter(viewModel.brandList, viewModel.associateBrandLst, requireContext(), isAssociate)
        binding.infoView.spinnerBrand.adapter = adapter
        adapter.notifyDataSetChanged()
        // Preselection runs only for associate brands in EDIT mode. A non-empty associate list is
        // searched first and falls back to position 0. Otherwise brandList is searched, and with
        // no match the selection is left as it is.
        if (isAssociate && viewModel.selectedMode == "EDIT") {
            if (viewModel.associateBrandLst.size != 0) {
                var found = false
                for (i in viewModel.associateBrandLst.indices) {
                    if (viewModel.associateBrandLst[i].brandId == viewModel.brandId) {
                        viewModel.brandPos = i
                        binding.infoView.spinnerBrand.setSelection(i)
                        found = true
                        break
                    }
                }
                if (!found) {
                    binding.infoView.spinnerBrand.setSelection(0)
                }
            } else {
                for (i in viewModel.brandList.indices) {
                    if (viewModel.brandList[i].id == viewModel.brandId) {
                        viewModel.brandPos = i
                        binding.infoView.spinnerBrand.setSelection(i)
                        break
                    }
                }
            }
        }

    }

    private fun getTagList() {
        viewModel.tagList_2.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.LOADING -> {
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Toast.makeText(requireContext(), "Something wrong", Toast.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    viewModel.tagList = it.data!! as ArrayList<Tag>
                    setupChipList()
                }
                else -> {}
            }
        }
    }

    private fun setupChipList() {
        if (viewModel.tagList.isNotEmpty()) {
            for (tag in viewModel.tagList) {
                tagArray.clear()
                val chip = Chip(requireContext())
                chip.text = tag.name
                // Each click adds the tag again. toSet() removes repeats before posting, so clicks
                // on A, B, A post [A, B].
                chip.setOnClickListener {
                    tagArray.add(tag)
                    val ls = tagArray.toSet().toList()
                    // postValue may be called from any thread and delivers on the main thread
                    // later.
                    viewModel.selectedTags.postValue(ls as MutableList<Tag>)
                }
                binding.infoView.cgTag.addView(chip)
            }
        }
    }

    private fun checkPermissions(isProductImage: Boolean, isForVideo: Boolean = false) {
        // Stored before the permission request because openGallery reads it, possibly after the
        // permission result comes back.
        viewModel.isProductImage = isProductImage
        val permission = arrayListOf<String>(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )

        // Images and videos use different request codes so the permission result and picker result
        // can be routed to the right flow.
        if (!isForVideo) {
            val res = PermissionHandler.checkAndRequest(
                requireActivity(),
                permission,
                REQUEST_CODE_CHOOSE_Image
            )
            if (res) {
                openGallery()
            }
        } else {
            val res = PermissionHandler.checkAndRequest(
                requireActivity(),
                permission,
                REQUEST_CODE_CHOOSE_Video
            )
            if (res) {
                openVideoGallery()
            }
        }

    }

    private fun openVideoGallery() {

        val intent = Intent(Intent.ACTION_PICK, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
        intent.type = "video/*"
        // The chooser result comes back under the video request code.
        val chooser = Intent.createChooser(intent, "Select Video")
        startActivityForResult(chooser, REQUEST_CODE_CHOOSE_Video)

    }

    private fun getPath(uri: Uri): String? {
        Log.i("TAGAGAGA", "getPath: " + uri)
        val projection = arrayOf(MediaStore.Video.Media.DATA)
        // query may return null. path stays null when there is no cursor or no first row.
        val cursor = requireActivity().contentResolver.query(uri, projection, null, null, null)
        var path: String? = null
        cursor?.let {
            if (it.moveToFirst()) {
                // Throws IllegalArgumentException if the result has no DATA column.
                val column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                Log.i("TAGAGAGA", "getPathTAAGAGA: " + cursor.getString(column_index))
                path = cursor.getString(column_index)
            }
        }

        return path
    }


    private fun openGallery() {
        // maximum number of images the picker allows
        val mimeType=if (viewModel.isProductImage){
            10 + 15
        }else{
            10 - viewModel.sizeChartLocalList.size
        }
        Matisse.from(this)
            .choose(MimeType.ofImage(), false)
            .countable(true)
            .maxSelectable(mimeType)
            .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
            .thumbnailScale(0.5f)
            .addFilter(GifSizeFilter(350, 350, 5 * 1024 * 1024))
            .originalEnable(true)
            .maxOriginalSize(5)
            .imageEngine(PicassoEngine())
            .forResult(REQUEST_CODE_CHOOSE_Image)

    }

}
