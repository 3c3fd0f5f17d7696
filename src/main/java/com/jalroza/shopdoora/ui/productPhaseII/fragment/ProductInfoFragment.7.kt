package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentProductInfoBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.phaseII.adapter.ProductPhotoSlider
import com.jalroza.shopdoora.ui.phaseII.adapter.SubCategoryAdapter
import com.jalroza.shopdoora.ui.phaseII.model.Variation
import com.jalroza.shopdoora.ui.productEntry.VideoPlayerActivity
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CategoryListAdapterP2
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CheckRecommendListAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SubCategory1AdapterP2
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showToast
import com.jalroza.shopdoora.util.YoutubeUtil

class ProductInfoFragment : Fragment(), ProductPhotoSlider.ItemClickListener,
    SizeChartAdapter.ItemClickListener,
    SubCategoryAdapter.ItemChooseListener,
    SubCategory1AdapterP2.ItemChooseListener,
    AlertBox.AlertButtonListener, DatePickerUtil.IDateAction,
    FixedCurrencyInterface,
    CheckRecommendListAdapter.CheckListener {
    lateinit var binding: FragmentProductInfoBinding
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private var isVideoHad: Boolean = false
    private lateinit var loadingDialog: LoadingDialog
    private var nextClick: OnNextClick? = null
    private var variationList: ArrayList<Variation> = ArrayList()

    interface OnNextClick {
        fun onNextClick()
    }


    /**
     * A blank link sets a one-space error, so the field shows its error state without any message
     * text.
     */
    private fun onVideoLinkClick(view: View) {
        val link = binding.infoView.etLink.text.toString()
        if (link.isBlank()) {
            binding.infoView.tilLink.error = " "
        } else {
            val intent =
                Intent(
                    requireContext(),
                    VideoPlayerActivity::class.java
                )
            // The player reads the link from the "url" extra.
            intent.putExtra("url", link)
            startActivity(intent)
        }
    }

    private fun onFixedPriceChecked(button: CompoundButton, isChecked: Boolean) {
        viewModel.hasFixedPrice = isChecked

        // The flag is stored first because setUpCurrency runs after it and sees the new value.
        setUpCurrency()
    }

    private fun onFromToPriceChecked(button: CompoundButton, isChecked: Boolean) {
        viewModel.hasFromToPrice = isChecked
        binding.infoView.tempKs.visibility = if (button.isChecked) View.VISIBLE else View.GONE
        // Unchecking resets both bounds to 0 in the model and in the fields, so stale range values
        // are not kept.
        if (!isChecked) {
            viewModel.fromPrice = 0
            viewModel.toPrice = 0
            binding.infoView.etFromPrice.setText("0")
            binding.infoView.etToPrice.setText("0")
        }
        setUpCurrency()
        binding.infoView.layoutFromToPrice.isVisible = isChecked

        // The range fields and the single price field are never shown together.
        if (viewModel.hasFromToPrice) {
            binding.infoView.txtInputLayoutPrice.isVisible = false
        } else {
            binding.infoView.txtInputLayoutPrice.isVisible = true
        }
    }

    private fun onAvailableChecked(button: CompoundButton, isChecked: Boolean) {
        viewModel.available = isChecked
    }

    /**
     * Blank or null text loads nothing, so the view keeps its current image.
     */
    private fun displayThumbnail(text: String?, view: ImageView) {
        if (!text.isNullOrBlank()) {
            val url = "https://img.youtube.com/vi/${YoutubeUtil.getYouTubeId(text.toString())}/0.jpg"
            Glide.with(requireContext()).asBitmap().load(url)
                .into(DisplayThumbnailTarget(view, this, url))
        }
    }

    private fun displayThumbnailEdit(text: String?, view: ImageView) {
        if (!text.isNullOrBlank()) {
            val url = "https://img.youtube.com/vi/${YoutubeUtil.getYouTubeId(text.toString())}/0.jpg"
            Glide.with(requireContext()).asBitmap().load(url)
                .into(DisplayThumbnailEditTarget(view, this))
        }
    }

    private fun openCategoryP2BottomDialog() {
        // Each call builds a new dialog and replaces the field, so the close button only dismisses
        // the most recent sheet.
        bottomSheetDialog = BottomSheetDialog(requireContext())

        bottomSheetDialog.setContentView(R.layout.bottom_sheet_category)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.show()

        val searchResultProgressBar =
            bottomSheetDialog.findViewById<ProgressBar>(R.id.progress)
        val rvCategory =
            bottomSheetDialog.findViewById<RecyclerView>(R.id.rv_category)
        val btnClose = bottomSheetDialog.findViewById<TextView>(R.id.btnClose)

        btnClose!!.setOnClickListener {
            if (bottomSheetDialog.isShowing) {
                bottomSheetDialog.dismiss()
            }
        }

        val adapter = CategoryListAdapterP2(
            viewModel.categoryListP2,
            -1, this
        )

        rvCategory!!.adapter = adapter

    }

    private fun getVariationList(catId: Int) =
        viewModel.getVariationList(catId)
            .observe(viewLifecycleOwner, Observer { response ->
                when (response.status) {
                    Resource.Status.SUCCESS -> {
                        variationList.clear()
                        // The old list is cleared before the reference is replaced, so anything
                        // still holding the previous list sees it empty.
                        variationList = response.data as ArrayList<Variation>
                        // The view model's previous list is emptied in the same way before it
                        // takes the new data.
                        viewModel.variationList.clear()
                        viewModel.variationList = response.data
                    }
                    Resource.Status.LOADING -> {
                    }
                    Resource.Status.ERROR -> {
                    }
                    Resource.Status.INTERNET_CONNECTION -> {

                    }
                }
            })


    private fun updateProductInfoAPICall() {
        // A non-zero refNo takes precedence over productInfoId for the update call.
        if (viewModel.refNo != 0) {
            viewModel.productInfoId = viewModel.refNo
        }
        viewModel.updateProductInfo().observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), "Update ${response.data!!.message}")
                    // SUCCESS calls nextClick, so the listener must be assigned before an update
                    // finishes.
                    nextClick!!.onNextClick()

                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), "Error ${response.errorMsg}")
                }
                Resource.Status.INTERNET_CONNECTION -> {

                }
            }
        }
    }

    // Enables the button only when the name, a category and the price fields are filled
    // (and, when a video is expected, at least one video is present).
    private fun Button.checkRequirements() {
        var noEmpty = false
        var priceEnable = false
        // In range mode both bounds must be non-empty. A "0" left by unchecking counts as filled.
        if (viewModel.hasFromToPrice) {
            priceEnable = if(binding.infoView.etFromPrice.text.toString().isEmpty()) {
                false
            } else {
                if (binding.infoView.etToPrice.text.toString().isEmpty()) {
                    false
                } else {
                    true
                }
            }
        } else {
            // Outside range mode only the display price is checked.
            priceEnable = !binding.infoView.etDisplayPrice.text.isNullOrEmpty()
        }



        // When a video is expected and the list is empty, noEmpty stays false, so the button is
        // disabled even if every field is filled.
        if (isVideoHad) {
            if (viewModel.videoList.size != 0) {
                // A category counts as chosen if either its name is set or its id is non-zero.
                noEmpty = !binding.infoView.etName.text.isNullOrEmpty() &&
                        (!viewModel.categoryName.isNullOrEmpty() || viewModel.categoryId != 0)

                        && priceEnable
            }
        } else {
            noEmpty = !binding.infoView.etName.text.isNullOrEmpty() &&
                    (!viewModel.categoryName.isNullOrEmpty() || viewModel.categoryId != 0)

                    && priceEnable
        }

        this.isEnabled = noEmpty
    }
}
