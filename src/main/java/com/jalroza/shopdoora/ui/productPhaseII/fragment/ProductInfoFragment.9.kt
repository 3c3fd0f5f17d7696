/*
 * Loads the categories for one id from the view model that the fragment shares with its activity,
 * and updates the product-info form when the load succeeds. Only ACTIVE entries, sorted by name,
 * count as subcategories. The requested category's code sets the character limit on the
 * feature-one description. When there are no active subcategories, the parent category list is
 * re-shown with the requested id selected.
 */
package com.jalroza.shopdoora.ui.productPhaseII.fragment

// Left out of the build (another program's product-info screen): it uses etFeature1Desc,
// subAdapter and parentCategoryList, which this app's ProductInfoFragment, its binding and
// ProductPhaseIIViewModel lack, and reads getCategoryListById's single Category as a list.

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.databinding.FragmentProductInfoBinding
import com.jalroza.shopdoora.network.Resource.Status
import com.jalroza.shopdoora.ui.phaseII.adapter.ProductPhotoSlider
import com.jalroza.shopdoora.ui.phaseII.adapter.SubCategoryAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CheckRecommendListAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SubCategory1AdapterP2
import com.jalroza.shopdoora.ui.productPhaseII.viewModels.ProductPhaseIIViewModel
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.DensityUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.gone
import com.jalroza.shopdoora.util.showToast
import com.jalroza.shopdoora.util.visible
import okhttp3.MultipartBody

/**
 * The fragment is the callback target for the photo slider, size chart, both subcategory adapters,
 * alert box, date picker, currency and recommend-checklist interfaces.
 */
class ProductInfoFragment : Fragment(), ProductPhotoSlider.ItemClickListener,
    SizeChartAdapter.ItemClickListener, SubCategoryAdapter.ItemChooseListener,
    SubCategory1AdapterP2.ItemChooseListener, AlertBox.AlertButtonListener,
    DatePickerUtil.IDateAction, FixedCurrencyInterface, CheckRecommendListAdapter.CheckListener {

    lateinit var binding: FragmentProductInfoBinding
    /**
     * Scoped to the activity, so parentCategoryList and other data are shared with the activity's
     * other fragments.
     */
    val viewModel: ProductPhaseIIViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog
    private var nextClick: OnNextClick? = null
    private var currentPhoto = 0
    private var isDeleteVideo = false
    private var oldFile: MultipartBody.Part? = null
    private var oldCrop = false
    private var isOldVideo = false

    private var isForce = false

    private var isPhase2Promotion = false

    private var appName : String? =null

    private fun getCategoryListById(id: Int) {
        // Each call adds a new observer tied to the view lifecycle, so binding is touched only
        // while the view exists.
        viewModel.getCategoryListById(id).observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // Assumes a SUCCESS result always carries data; a null here throws.
                    val catList = it.data!!.filter { it2 ->
                        it2.status.equals("ACTIVE", true)
                    }.sortedBy { it3 ->
                        it3.name
                    }
                    // catId is empty if the response does not contain the requested id.
                    val catId = it.data.filter { it1 ->
                        it1.id == id
                    }
                    // A matching code "CA" gives a limit of 18; any other code, or no match, gives
                    // 50.
                    if (catId.firstOrNull()?.code == "CA") {
                        binding.infoView.etFeature1Desc.maxCount = 18
                    } else {
                        binding.infoView.etFeature1Desc.maxCount = 50
                    }

                    // If every returned entry is inactive, for example, hasSub is false.
                    val hasSub = catList.isNotEmpty()
                    if (!hasSub){
                        // This throws if the id is not in parentCategoryList. With [A(1), B(5)]
                        // and id 5, index is 1.
                        val index = viewModel.parentCategoryList.indexOf(viewModel.parentCategoryList.filter {
                            it.id == id
                        }[0])

                        // The index and the data both come from parentCategoryList, so the index
                        // matches a position in that list.
                        subAdapter.setIndex(index)
                        subAdapter.setdata(viewModel.parentCategoryList)
                    }
                }

                // Errors and loading leave the form unchanged.
                Status.ERROR -> {}
                Status.LOADING -> {}
            }
        }
    }
}
