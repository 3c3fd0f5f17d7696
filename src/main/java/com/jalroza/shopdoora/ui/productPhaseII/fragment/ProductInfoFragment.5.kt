/*
 * Connects the product-info form's controls to a view model shared with the host activity. Each
 * handler registered in setUpClickEvents stores the user's choice in ProductPhaseIIViewModel or
 * the fragment's own isVideoHad flag, then shows or hides the matching part of the infoView
 * layout. The video area moves between an upload state, a link-entry state and a has-video state
 * only by toggling visibility, and two of those moves also report through saveAddVideoProgress.
 * binding must be assigned before setUpClickEvents runs, since every handler reads it.
 */
package com.jalroza.shopdoora.ui.productPhaseII.fragment

// Left out of the build (another program's product-info screen): it uses views this app's
// ProductInfoViewBinding lacks (llPromo, textInputLayoutSize, layYoutubeLink, videoPlayer, ...),
// view model members ProductPhaseIIViewModel lacks (onSizeStatus, isPromoted, videoURL, fixedPrice,
// isAvailableInAYA), ProductCategoryActivity and a nav action this app has not. Its Next-button
// handler, which uses only this app's views, was moved into ProductInfoFragment.setUpClickEvents.

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentProductInfoBinding
import com.jalroza.shopdoora.ui.phaseII.adapter.ProductPhotoSlider
import com.jalroza.shopdoora.ui.phaseII.adapter.SubCategoryAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CheckRecommendListAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SubCategory1AdapterP2
import com.jalroza.shopdoora.ui.productPhaseII.viewModels.ProductPhaseIIViewModel
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.YoutubeUtil
import com.jalroza.shopdoora.util.setSafeOnClickListener
import com.jalroza.shopdoora.util.showToast
import java.util.ArrayList

class ProductInfoFragment : Fragment(),
    ProductPhotoSlider.ItemClickListener,
    SizeChartAdapter.ItemClickListener,
    SubCategoryAdapter.ItemChooseListener, SubCategory1AdapterP2.ItemChooseListener,
    AlertBox.AlertButtonListener, DatePickerUtil.IDateAction,
    FixedCurrencyInterface,
    CheckRecommendListAdapter.CheckListener {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so every
     * handler below depends on it being set first.
     */
    lateinit var binding: FragmentProductInfoBinding
    /**
     * activityViewModels scopes this instance to the host activity, so other fragments of that
     * activity read and write the same brand, price and video fields.
     */
    val viewModel: ProductPhaseIIViewModel by activityViewModels()
    /**
     * Cleared when the user removes an existing video.
     */
    private var isVideoHad = false

    private var recommendIds = ArrayList<String>()

    /**
     * Registers every listener on the info form. It only attaches callbacks and does no work up
     * front, so nothing changes until the user touches a control.
     */
    private fun setUpClickEvents() {
        binding.apply {
            infoView.tvSelectCategory.setOnClickListener {
                val intent = Intent(requireContext(), ProductCategoryActivity::class.java)
                startForResult(intent, SELECT_CATEGORY_RC)
            }
            infoView.rdoGroup.setOnCheckedChangeListener { group, checkedId ->
                var selected = ""
                when (checkedId) {
                    R.id.rdoYes -> {
                        selected = "YES"
                    }
                    R.id.rdoNo -> {
                        selected = "NO"
                    }
                }
                // The value is stored before it is tested, so onSizeStatus holds "" in the
                // unmatched case. The size input is shown only for "YES" and hidden only for "NO".
                viewModel.onSizeStatus = selected
                when (viewModel.onSizeStatus) {
                    "YES" -> {
                        infoView.textInputLayoutSize.visibility = View.VISIBLE

                    }
                    "NO" -> {
                        infoView.textInputLayoutSize.visibility = View.GONE
                    }
                }
            }
            infoView.btnDeletePromotion.setOnClickListener {
                // Removing the tint happens together with hiding llPromo and clearing isPromoted,
                // so the button, the layout and the flag all drop the promotion in one click.
                it.backgroundTintList = null
                infoView.llPromo.visibility = View.GONE
                viewModel.isPromoted = false
            }
            infoView.btnAddPromotion.setOnClickListener {
                findNavController().navigate(R.id.action_productInfoFragment_to_discountListActivity3)
            }
            infoView.spinnerBrand.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {

                    // The spinner position indexes associateBrandLst only when that list has more
                    // than one entry. With one or zero associated brands, the same position
                    // indexes brandList. For example, an associateBrandLst of size 1 sends
                    // position 0 to brandList[0].
                    if (viewModel.associateBrandLst.size > 1) {
                        viewModel.apply {
                            brandName = viewModel.associateBrandLst[position].brandName
                            // Any earlier brand error is cleared as soon as a brand is picked.
                            binding.infoView.tvErrorBrand.visibility = View.GONE
                            brandId = viewModel.associateBrandLst[position].brandId
                        }
                    } else {
                        viewModel.apply {
                            if (viewModel.brandList.isNotEmpty()) {
                                // brandName falls back to "" when brandList is empty, but brandId
                                // on the next line is read from brandList in either case.
                                brandName =
                                    if (viewModel.brandList.isNotEmpty()) viewModel.brandList[position].name else ""
                            }
                            binding.infoView.tvErrorBrand.visibility = View.GONE
                            brandId = viewModel.brandList[position].id
                        }
                    }


                }

                // With no selection, brandName and brandId keep their last values.
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
            infoView.viewUpload.setOnClickListener {
                createCaptureProductImageIntent()
            }
            infoView.txtPhotoTit.setOnClickListener {
                // The tab value is assigned before updateTabs is called, so the tab redraw runs
                // after the change.
                infoView.tabSelected = "PHOTO"
                infoView.updateTabs()
            }
            infoView.txtVideoTit.setOnClickListener {
                infoView.tabSelected = "VIDEO"
                infoView.updateTabs()
            }
            infoView.youtubeUpload.setOnClickListener {

                // Switches from the upload choice to the link-entry layout and shows the remove
                // control, so the user can back out.
                infoView.viewUploadVideo.visibility = View.GONE
                infoView.layYoutubeLink.visibility = View.VISIBLE
                infoView.imgHaveVideoRemove.visibility = View.VISIBLE
            }

            infoView.videoUpload.setOnClickListener {

                checkVideoPermission()

            }

            // When the video title is visible, closing resets the whole video area to the upload
            // state, empties videoList and reports "SHOW". The three controls re-shown after the
            // if run in both cases.
            infoView.imgBtnClose.setOnClickListener {
                binding.infoView.layYoutubeLink.visibility = View.GONE
                if (binding.infoView.txtVideoTitle.visibility == View.VISIBLE) {
                    binding.infoView.videoPlayer.visibility = View.GONE
                    binding.infoView.linkChat.visibility = View.GONE
                    binding.infoView.imgDeleteVideo.visibility = View.GONE
                    binding.infoView.playBtnlayout.visibility = View.GONE
                    binding.infoView.layVideoUploadMain.visibility = View.VISIBLE
                    binding.infoView.imgHaveVideoRemove.visibility = View.VISIBLE
                    binding.infoView.youtubeUpload.visibility = View.VISIBLE
                    binding.infoView.viewUploadVideo.visibility = View.VISIBLE
                    binding.infoView.txtVideoTitle.visibility = View.GONE
                    viewModel.videoList = mutableListOf()
                    saveAddVideoProgress("", "SHOW","","")
                }
                binding.infoView.imgHaveVideoRemove.visibility = View.VISIBLE
                binding.infoView.youtubeUpload.visibility = View.VISIBLE
                binding.infoView.viewUploadVideo.visibility = View.VISIBLE
            }
            infoView.imgHaveVideoRemove.setOnClickListener {
                // Removing the video empties videoList and clears isVideoHad. Every upload control
                // and preview is then hidden, leaving only the link input and the close button.
                // Some views are assigned more than once below; the last assignment decides the
                // final state.
                viewModel.videoList = mutableListOf()
                binding.infoView.layVideoUploadMain.visibility = View.GONE
                binding.infoView.layYoutubeLink.visibility = View.VISIBLE
                binding.infoView.txtVideoTitle.visibility = View.GONE
                isVideoHad = false

                binding.infoView.imgDeleteVideo.visibility = View.GONE
                binding.infoView.imgOpenLink.visibility = View.GONE
                binding.infoView.layVideoUploadMain.visibility = View.GONE
                binding.infoView.imgHaveVideoRemove.visibility = View.GONE
                binding.infoView.youtubeUpload.visibility = View.GONE
                binding.infoView.videoUpload.visibility = View.GONE
                binding.infoView.viewUploadVideo.visibility = View.GONE
                binding.infoView.imgBtnClose.visibility = View.VISIBLE
                binding.infoView.txtVideoTitle.visibility = View.GONE
                binding.infoView.tvVideoName.visibility = View.GONE
                binding.infoView.layYoutubeLink.visibility = View.VISIBLE
                binding.infoView.progressBarYoutube.visibility = View.GONE
                binding.infoView.progressBar.visibility = View.GONE
                binding.infoView.linkChat.visibility = View.GONE
                binding.infoView.imgBtnClose.visibility = View.VISIBLE
                binding.infoView.playBtnlayout.visibility = View.GONE
                // Reports the removal through saveAddVideoProgress with "AREADYADDED" and empty
                // other arguments.
                saveAddVideoProgress("","AREADYADDED","","")
            }
            infoView.ivPlay.setOnClickListener {
                // A non-empty videoURL takes priority. Otherwise the first entry of videoList is
                // opened. An empty videoList throws inside the try and ends in the same toast
                // path.
                if (!viewModel.videoURL.isNullOrEmpty()) {
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(viewModel.videoURL + "")
                            )
                        )

                    } catch (e: Exception) {
                        // No toast appears when the exception has no localized message.
                        e.localizedMessage?.let { requireContext().showToast(it) }
                    }
                } else {
                    try {
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(viewModel.videoList[0].url + "")
                            )
                        )

                    } catch (e: Exception) {
                        e.localizedMessage?.let { requireContext().showToast(it) }
                    }
                }

            }

            infoView.etLink.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(p: Editable?) {

                    // videoLink is saved before the blank check, so clearing the field also clears
                    // the stored link. A blank field then returns early and leaves the preview and
                    // error views as they were.
                    val text = p.toString()
                    viewModel.videoLink = text
                    if (text.isBlank()) {
                        return
                    }
                    // The error is turned off first, so a link that was invalid and is then edited
                    // does not keep a stale error.
                    infoView.tilLink.isErrorEnabled = false
                    // Only a link accepted by YoutubeUtil.isYoutubeUrl shows the preview row and
                    // loads a thumbnail into ivThumbnail.
                    val isValidYoutubeLink = YoutubeUtil.isYoutubeUrl(text)
                    if (isValidYoutubeLink) {
                        infoView.txtPreview.isVisible = true
                        infoView.tilLink.isErrorEnabled = false
                        infoView.rlLayout.isVisible = true
                        displayThumbnail(text, binding.infoView.ivThumbnail)
                    } else if (!isValidYoutubeLink) {
                        infoView.tilLink.error = "Youtube link မှားယွင်းနေပါသည်"
                        infoView.rlLayout.isVisible = false
                        infoView.txtPreview.isVisible = false
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })


            // The fixed-price input is visible exactly when fixedPrice is true.
            binding.infoView.switchFixPrice.setOnCheckedChangeListener { _, isChecked ->
                viewModel.fixedPrice = isChecked
                binding.infoView.apply {
                    if (isChecked) {
                        textInputLayoutFixPrice.visibility = View.VISIBLE
                    } else {
                        textInputLayoutFixPrice.visibility = View.GONE
                    }
                }
            }

            // The from/to inputs and the single price inputs are mutually exclusive. Checking the
            // switch shows the range pair and hides etDisplayPrice and the price field; unchecking
            // does the reverse.
            binding.infoView.switchFromToPrice.setOnCheckedChangeListener { _, isChecked ->
                viewModel.hasFromToPrice = isChecked
                binding.infoView.apply {
                    if (isChecked) {

                        txtInputLayoutFromPrice.visibility = View.VISIBLE
                        txtInputLayoutToPrice.visibility = View.VISIBLE
                        etDisplayPrice.visibility = View.GONE
                        txtInputLayoutPrice.visibility = View.GONE
                    } else {
                        txtInputLayoutFromPrice.visibility = View.GONE
                        txtInputLayoutToPrice.visibility = View.GONE
                        etDisplayPrice.visibility = View.VISIBLE
                        txtInputLayoutPrice.visibility = View.VISIBLE
                    }
                }
            }

            // isAvailableInAYA and the visibility of checkedReceivedLayout always change together,
            // so the layout is shown only while the switch is on.
            binding.infoView.switchAvailable.setOnCheckedChangeListener { _, isChecked ->
                viewModel.isAvailableInAYA = isChecked
                binding.infoView.apply {
                    if (isChecked) {
                        checkedReceivedLayout.visibility = View.VISIBLE
                    } else {
                        checkedReceivedLayout.visibility = View.GONE
                    }
                }
            }

        }
    }
}
