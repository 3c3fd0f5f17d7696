/*
 * Shows and edits one delivery type inside DeliveryDetailActivity, reading the type id from that
 * activity. For the custom type it hides the company panel and lists its cities through
 * getDeliveryCityList. For any other type it loads the city picker and requests
 * getDeliveryAllInfo; the result arrives through allDeliveryInfo in observe(), which fills the
 * company panel via setUpInfo and the city list adapter. Edits are posted by updateCompanyInfo
 * using the shared cityId, townShipId and base64 fields, which the autocomplete listeners, the
 * gallery result and setUpInfo write. Tapping a city row opens the fee setup screen with a
 * DeliveryTypeList argument.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.typeList

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView

import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.jalroza.moe.util.PermissionHandler
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentDeliveryTypeDetailBinding
import com.jalroza.shopdoora.model.DeliveryServiceCompany
import com.jalroza.shopdoora.model.arguments.DeliveryTypeList
import com.jalroza.shopdoora.model.response.DeliveryCityListResponse
import com.jalroza.shopdoora.model.response.DeliveryCompanyInfoResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.delivery.DeliveryTypeEditActivity
import com.jalroza.shopdoora.ui.delivery.fragments.DeliveryTypeListFragment
import com.jalroza.shopdoora.ui.deliveryDetail.DeliveryDetailActivity
import com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter.AutoCompleteCityAdapter
import com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter.AutoCompleteTownShipAdapter
import com.jalroza.shopdoora.util.ImageUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.SpacesItemDecoration
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements the adapter's click callback so a tapped city row reaches onViewClick with that row's
 * id, name and description lists.
 */
class DeliveryTypeDetailFrag : BaseFragment<FragmentDeliveryTypeDetailBinding>(),
    DeliveryTypeListDetailAdapter.IOnClickListener {
    /**
     * Scoped to the activity by activityViewModels, so allDeliveryInfo and the other requests are
     * shared with the host activity and outlive this fragment's view.
     */
    private val viewModel: DeliveryTypeDetailViewModel by activityViewModels()
    private lateinit var sharedPreference: AppSharedPreference
    private var typeId = 0
    /**
     * Read from preferences in inits and passed to getDeliveryAllInfo and to every setTypeList
     * call, so inits must set it before onViewCreate sends the first request.
     */
    private var appConfigId = 0
    private var typeListAdapter: DeliveryTypeListDetailAdapter? = null
    private var autoCityListCityAdapter: AutoCompleteCityAdapter? = null
    private var autoTownshipCityAdapter: AutoCompleteTownShipAdapter? = null
    private lateinit var loadingDialog: LoadingDialog

    /**
     * Parallel lists, rebuilt together on each successful city load, so the name at index i
     * belongs to the id at index i; the township lists below follow the same rule.
     */
    val cityNameList = ArrayList<String>()
    val cityIdList = ArrayList<Int>()
    val townNameList = ArrayList<String>()
    val townIdList = ArrayList<Int>()

    /**
     * Current company values. setUpInfo fills them from the server, and updateCompanyInfo
     * overwrites the text ones from the edit fields before posting.
     */
    private var companyName: String? = ""
    private var contactName: String? = ""
    private var cityName: String? = ""
    private var cityId: Int? = 0
    private var townShipName: String? = ""
    private var townShipId: Int? = 0
    private var phone: String? = ""
    private var address: String? = ""
    private var email: String? = ""
    /**
     * Image URL of the current logo, reloaded by the clear button and passed on to the fee setup
     * screen.
     */
    var logoUrl: String? = ""
    /**
     * Base64 image sent by updateCompanyInfo. It is filled from the logo URL after info loads or
     * after the clear button, and from the picked picture after a gallery result. An empty value
     * means no image and no extension.
     */
    var base64: String? = ""

    /**
     * Picks the load path from the activity's type id, then attaches the list adapter that both
     * paths fill.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        typeId = (activity as DeliveryDetailActivity).typeId

        // Own delivery has no company record, so only its city list is fetched and the company
        // panel stays hidden.
        if (typeId == DeliveryTypeListFragment.CUSTOM_DELIVERY_TYPE) {
            binding.include.rootInfoContainer.visibility = View.GONE
            binding.tvDeliveryDetailName.text = "Own Delivery"
            getCityList()
        }else{
            getCities()
            setupAutoCompleteTextView()
            binding.include.rootInfoContainer.visibility = View.VISIBLE
            viewModel.getDeliveryAllInfo(typeId, appConfigId)
            Log.i("TAGGGGO", "onViewCreate: $typeId")
        }

        setupRc()
    }

    /**
     * Watches the city request. The city field stays disabled while loading or after an error, so
     * no choice can be made from a partial list.
     */
    private fun getCities() {
        viewModel.getCites().observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.LOADING -> {
                    disableCityView()
                }
                Resource.Status.ERROR -> {
                    disableCityView()
                    binding.root.showSnackBar("Something went wrong!!" + response.errorMsg)
                }
                Resource.Status.SUCCESS -> {
                    enableCityView()
                    // Both lists are cleared before refilling, which keeps them aligned and stops
                    // repeated successes from adding duplicates.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        cityNameList.clear()
                        cityIdList.clear()
                        response.data!!.forEach {
                            cityNameList.add(it.name)
                            cityIdList.add(it.id)

                        }
                        showLog(this, "idList ${cityIdList}")
                        autoCityListCityAdapter?.addList(cityNameList)
                    }
                }
            }
        }
    }

    /**
     * Returns the first matching position, or -1 if absent. With duplicate names the first entry's
     * id is chosen.
     */
    private fun getCityIndex(name: String): Int {
        return cityNameList.indexOf(name)
    }

    private fun getTownshipIndex(name: String): Int {
        return townNameList.indexOf(name)
    }

    /**
     * Builds both dropdown adapters and maps a chosen name back to its id through the parallel
     * lists.
     */
    private fun setupAutoCompleteTextView() {
        autoCityListCityAdapter = AutoCompleteCityAdapter(
            requireContext(),
            R.layout.auto_layout
        )

        autoTownshipCityAdapter = AutoCompleteTownShipAdapter(
            requireContext(),
            R.layout.auto_layout
        )

        binding.include.autoDeliveryDetailCity.apply {
            setAdapter(autoCityListCityAdapter)
            setOnItemClickListener { _, _, _, _ ->
                val indexOf = getCityIndex(text.toString())
                val idAtPosition = cityIdList[indexOf]
                cityId = idAtPosition
                getTownShips(idAtPosition)
            }
        }

        binding.include.autoDeliveryDetailTownShip.apply {
            setAdapter(autoTownshipCityAdapter)
            setOnItemClickListener { _, _, _, _ ->
                val indexAt = getTownshipIndex(text.toString())
                // If the text is not found, indexOf gives -1 and getOrElse stores that -1 as the
                // township id.
                townShipId = townIdList.getOrElse(indexAt) { indexAt }
            }
        }
    }

    private fun enableCityView() {
        binding.include.autoDeliveryDetailCity.isEnabled = true
    }

    private fun disableCityView() {
        binding.include.autoDeliveryDetailCity.isEnabled = false
    }

    /**
     * Unlike disableTownshipView, this also sets focusability, so the field can take input once
     * townships arrive.
     */
    private fun enableTownshipView() {
        with(binding.include.autoDeliveryDetailTownShip) {
            isEnabled = true
            isFocusable = true
        }
    }

    private fun disableTownshipView() {
        binding.include.autoDeliveryDetailTownShip.isEnabled = false
    }

    /**
     * Loads the townships of one city. The field is disabled until they arrive and stays disabled
     * on error.
     */
    private fun getTownShips(id: Int) {
        viewModel.getTownShips(id).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.LOADING -> {
                    disableTownshipView()
                }
                Resource.Status.ERROR -> {
                    disableTownshipView()
                }
                Resource.Status.SUCCESS -> {
                    enableTownshipView()
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {

                        townNameList.clear()
                        townIdList.clear()

                        response.data!!.forEach {
                            townNameList.add(it.name)
                            townIdList.add(it.id)
                        }
                        autoTownshipCityAdapter?.addList(townNameList)
                    }
                }
            }
        }
    }

    /**
     * Wires the header and panel buttons; each button only starts its own flow.
     */
    override fun onClickEvents() {
        super.onClickEvents()
        binding.apply {
            imgBtnBack.setOnClickListener {
                requireActivity().onBackPressed()
            }

            include.imgBtnDelete.setOnClickListener {
                openConfirmDialog()
            }
            // Opens the edit activity with the bundle under "DeliveryTypeBundle", holding Mode
            // "EDIT" and the type id.
            include.imbBtnEdit.setOnClickListener {
                val intent = Intent(requireContext(), DeliveryTypeEditActivity::class.java)
                val bundle = Bundle()
                bundle.putString("Mode", "EDIT")
                bundle.putInt("id", typeId)
                intent.putExtra("DeliveryTypeBundle", bundle)
                startActivity(intent)
            }
            include.imgBtnAccept.setOnClickListener {
                updateCompanyInfo()
            }
            // Drops unsaved edits and returns to the read-only panel. The temp preview is emptied
            // and the logo view made non-clickable.
            include.imgBtnClear.setOnClickListener {
                clearAllEditText()
                Glide.with(requireContext()).load(logoUrl)
                    .into(binding.include.ivDeliveryDetailLogo)

                // base64 is rebuilt from the saved logo URL on the IO dispatcher, so a picked but
                // unsaved picture is no longer what updateCompanyInfo would send.
                viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                    base64 = ImageUtil.urlToBase64(logoUrl!!)
                }

                include.editInfoContainer.visibility = View.GONE
                include.framePhotoContainer.visibility = View.GONE
                include.ivTempPreview.setImageBitmap(null)

                include.ivDeliveryDetailLogo.visibility = View.VISIBLE
                include.infoContainer.visibility = View.VISIBLE

                include.ivDeliveryDetailLogo.apply {
                    isClickable = false
                    isFocusable = false
                }
            }

            // The picker opens at once only if checkAndRequest reports the permission as held.
            include.ivAddPhoto.setOnClickListener {
                checkPermissions()
            }
        }
    }

    /**
     * Copies the edit fields into the company values and posts them with the current city,
     * township and image.
     */
    private fun updateCompanyInfo() {
        address = binding.include.etDeliveryDetailLocation.text.toString()
        contactName = binding.include.etDeliveryDetailNamd.text.toString()
        companyName = binding.include.etDeliveryTypeName.text.toString()
        phone = binding.include.etDeliveryDetailPhone.text.toString()
        email = binding.include.etDeliveryDetailEmail.text.toString()
        // For example, base64 "" gives ext "", and any picked or loaded image gives "jpg".
        val ext = if (base64 != "") "jpg" else ""
        val updateRequest = DeliveryServiceCompany(
            address!!,
            cityId!!,
            contactName!!,
            ext,
            base64!!,
            email!!,
            companyName!!,
            phone!!,
            typeId,
            townShipId!!,
        )

        // On success the read-only panel comes back and all info is fetched again, so the panel
        // shows what the server stored.
        viewModel.updateCompanyInfo(updateRequest).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(
                        "Something went wrong!!'${response.errorMsg}'"
                    )
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(
                        "Successfully Updated"
                    )
                    binding.include.apply {
                        editInfoContainer.visibility = View.GONE
                        framePhotoContainer.visibility = View.GONE
                        ivDeliveryDetailLogo.visibility = View.VISIBLE
                        infoContainer.visibility = View.VISIBLE
                    }

                    //to reCall DeliveryAllInfo API
                    viewModel.getDeliveryAllInfo(typeId, appConfigId)
                }
            }
        }
    }

    private fun checkPermissions() {
        if (PermissionHandler.checkAndRequest(
                requireActivity(), PermissionHandler.galleryPermission, 1000
            )
        ) {
            chooseFromGallery()
        }
    }

    /**
     * Uses request code 1000, the code onActivityResult checks for.
     */
    private fun chooseFromGallery() {
        showLog(this, "Image")
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        intent.type = "image/*"
        startActivityForResult(intent, 1000)
    }

    /**
     * On a successful pick, the image is stored as base64 for the next update and shown in the
     * temp preview. A cancel keeps the previous base64.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                val pathUri = data!!.data!!
                base64 = ImageUtil.base64Encoder(requireContext(), pathUri)
                Log.i("TAGGGGO", "onActivityResult: $base64")
                binding.include.ivTempPreview.setImageBitmap(
                    ImageUtil.uriToBitmap(
                        requireContext(),
                        pathUri
                    )
                )
            } else {
                showLog(this, "base64 $base64")
            }
        }
    }

    /**
     * Empties only the edit fields; the stored company values and ids stay unchanged.
     */
    private fun clearAllEditText() {
        binding.include.apply {
            etDeliveryDetailNamd.text.clear()
            etDeliveryTypeName.text.clear()
            autoDeliveryDetailCity.text.clear()
            autoDeliveryDetailTownShip.text.clear()
            etDeliveryDetailLocation.text.clear()
            etDeliveryDetailPhone.text.clear()
            etDeliveryDetailEmail.text.clear()
        }
    }

    /**
     * Switches the panel to edit mode and fills the edit fields from the texts now shown.
     */
    private fun getEditableViews() {
        binding.include.apply {
            //UIUpdate
            infoContainer.visibility = View.GONE
            editInfoContainer.visibility = View.VISIBLE
            framePhotoContainer.visibility = View.VISIBLE
            ivDeliveryDetailLogo.visibility = View.GONE

            //Set Default image
            Glide.with(requireContext()).asBitmap().load(logoUrl)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        binding.include.ivTempPreview.setImageBitmap(resource)
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {}
                })
            ivTempPreview

            //Set Default texts
            etDeliveryDetailLocation.setText(tvDeliveryDetailLocation.text.toString())
            etDeliveryDetailNamd.setText(tvDeliveryDetailNamd.text.toString())
            etDeliveryDetailPhone.setText(tvDeliveryDetailPhone.text.toString())
            etDeliveryTypeName.setText(tvDeliveryTypeName.text.toString())
            etDeliveryDetailEmail.setText(tvDeliveryDetailEmail.text.toString())
            autoDeliveryDetailCity.setText(cityName)
            // Townships are reloaded for the stored city so the township dropdown has entries
            // while editing.
            getTownShips(cityId!!)
            autoDeliveryDetailTownShip.setText(townShipName)
        }
    }

    //Open Dialog
    private fun openConfirmDialog() {
        // Builds a non-cancelable confirmation dialog; only the close button or the confirm button
        // can dismiss it.
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_category_delete)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!
            .setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val btnDialogClose = dialog.findViewById<ImageView>(R.id.btnClose)
        val btnConfirm = dialog.findViewById<Button>(R.id.btnConfirm)
        btnDialogClose.setOnClickListener {
            dialog.dismiss()
        }
        // Dismisses first, then starts the delete, whose loading dialog reports progress.
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            deleteService()
        }
        dialog.window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        dialog.show()

        // Copies the shown window's attributes, changes only the x and y offsets, and applies them
        // back.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dialog.window?.attributes)
        layoutParams.x = 20
        layoutParams.y = 20
        dialog.window?.attributes = layoutParams
        dialog.show()
    }

    /**
     * Deletes this delivery type and leaves the screen on success.
     */
    private fun deleteService() {
        viewModel.deleteDeliveryService(typeId).observe(viewLifecycleOwner, { response ->
            when (response.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    showLog(this, "error ${response.errorMsg}")
                    binding.root.showSnackBar(
                        "Something went wrong!!${response.errorMsg}"
                    )
                    loadingDialog.hideDialog()
                }
                Resource.Status.SUCCESS -> {

                    loadingDialog.hideDialog()
                    // The 300 ms delay leaves the success message on screen briefly before going
                    // back.
                    viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                        binding.root.showSnackBar(
                            "Successfully Deleted"
                        )
                        delay(300)
                        requireActivity().onBackPressed()
                    }
                }
            }
        })
    }

    /**
     * Used only for the own delivery type; it fills the list adapter straight from
     * getDeliveryCityList.
     */
    private fun getCityList() {
        viewModel.getDeliveryCityList().observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (response.data != null) {
                        typeListAdapter?.setTypeList(
                            response.data as MutableList<DeliveryCityListResponse>,
                            appConfigId
                        )

                    }
                }
            }
        }
    }

    /**
     * Handles every allDeliveryInfo result, including the reload after an update.
     */
    override fun observe() {
        super.observe()
        viewModel.allDeliveryInfo.observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (response.data != null) {
                        showLog(this, "it ${response.data}")
                        // The company panel is filled only for a nonzero type id; the city list is
                        // filled in either case.
                        if(typeId!=0){
                            setUpInfo(response.data.info)
                        }
                        typeListAdapter?.setTypeList(
                            response.data.cityList as MutableList<DeliveryCityListResponse>,
                            appConfigId
                        )
                    }
                }
            }
        }
    }

    /**
     * Sets the vertical city list with 12 spacing between rows and this fragment as its click
     * target.
     */
    private fun setupRc() {
        typeListAdapter = DeliveryTypeListDetailAdapter(this)
        binding.include.includeRc.apply {
            rcDeliveryTypePlaces.apply {
                layoutManager = LinearLayoutManager(requireContext())
                addItemDecoration(SpacesItemDecoration(12))
                adapter = typeListAdapter
            }

        }
    }

    /**
     * Stores the server's company values so edit mode and updates start from them, then shows them
     * read-only.
     */
    private fun setUpInfo(data: DeliveryCompanyInfoResponse) {
        Log.i("TAGGGGO", "setUpInfo: $data")
        companyName = data.name
        contactName = data.contactPerson
        cityName = data.cityName
        cityId = data.cityId
        townShipName = data.townshipName
        townShipId = data.townshipId
        phone = data.phNo
        address = data.address
        logoUrl = data.imgPath
        email = data.email

        // Encodes the current logo on the IO dispatcher, so an update without a new picture sends
        // this image again.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            base64 = ImageUtil.urlToBase64(logoUrl!!)
        }

        binding.apply {
            tvDeliveryDetailName.text = companyName
            include.tvDeliveryDetailNamd.text = contactName
            include.tvDeliveryDetailAddress.text =
                getString(R.string.cityFormat, "$cityName, $townShipName")
            include.tvDeliveryDetailLocation.text = address
            include.tvDeliveryDetailPhone.text = phone
            include.tvDeliveryTypeName.text = companyName
            // A null or empty email shows as "-".
            include.tvDeliveryDetailEmail.text = if (email.isNullOrEmpty()) "-" else email

            Glide.with(requireContext()).load(logoUrl)
                .error(R.drawable.ic_preview_picture)
                .into(include.ivDeliveryDetailLogo)
        }

    }

    /**
     * Creates the loading dialog used by every request and reads the app config id from
     * preferences.
     */
    override fun inits(binding: FragmentDeliveryTypeDetailBinding) {
        loadingDialog = LoadingDialog(requireActivity())
        sharedPreference = AppSharedPreference(requireContext())
        appConfigId = sharedPreference.getValueInt("app_config_id")
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentDeliveryTypeDetailBinding {
        return FragmentDeliveryTypeDetailBinding.inflate(inflater, container, false)
    }

    /**
     * Builds the argument for the fee setup screen from the tapped row and this type's name and
     * logo.
     */
    override fun onViewClick(
        position: Int,
        id: Int,
        idList: ArrayList<Int>,
        nameList: ArrayList<String>,
        descriptionList: ArrayList<String>,
    ) {
        // Own delivery has no company name, so a fixed label is used.
        val name = if (typeId == DeliveryTypeListFragment.CUSTOM_DELIVERY_TYPE) {
            "Own Delivery"
        } else {
            companyName
        }

        // Walk backwards so removals do not shift the indices still to be checked
        for (i in idList.indices.reversed()) {
            val indexOf = idList[i]
            if (indexOf == 0) {
                idList.removeAt(i)
                nameList.removeAt(i)
                descriptionList.removeAt(i)
            }
        }
        // The three lists are changed in place, so the caller's lists lose the same entries. For
        // example, ids [0, 5, 0, 7] become [5, 7], and the names and descriptions at indices 0 and
        // 2 are dropped too.
        val data = DeliveryTypeList(
            position,
            typeId,
            id,
            name!!,
            idList,
            nameList,
            descriptionList,
            logoUrl
        )

        val bundle = bundleOf(Pair("deliveryData", data))

        // Passes the data under the key "deliveryData" to the fee setup destination.
        findNavController().navigate(R.id.deliveryDetailFeeSetupFrag, bundle)
    }

    private fun editService() {
    }

}
