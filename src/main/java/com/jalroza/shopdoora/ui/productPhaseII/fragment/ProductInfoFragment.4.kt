package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.model.response.Brand
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.phaseII.adapter.CategoryListAdapter
import com.jalroza.shopdoora.ui.phaseII.adapter.ProductPhotoSlider
import com.jalroza.shopdoora.ui.phaseII.adapter.SubCategoryAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.CheckRecommendListAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SubCategory1AdapterP2
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.DatePickerUtil

class ProductInfoFragment : Fragment(), ProductPhotoSlider.ItemClickListener,
    SizeChartAdapter.ItemClickListener, SubCategoryAdapter.ItemChooseListener,
    SubCategory1AdapterP2.ItemChooseListener, AlertBox.AlertButtonListener, DatePickerUtil.IDateAction,
    FixedCurrencyInterface, CheckRecommendListAdapter.CheckListener {

    private lateinit var bottomSheetDialog: BottomSheetDialog

    private var appName: String? = null

    private fun getBrandById(brand_id: Int) {
        getViewModel().getBrandByID(brand_id).observe(
            viewLifecycleOwner,{
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        // Placeholder entry when the brand lookup returns nothing
                        val brand = it.data ?: Brand(0,"Select Brand","","")
                        // Slot 0 is reserved for the looked-up brand, so a repeat lookup
                        // overwrites it instead of adding another entry.
                        if(getViewModel().brandList.size != 0) {
                            getViewModel().brandList[0] = brand
                        } else {
                            getViewModel().brandList.add(brand)
                        }
                        // The brand list is rebuilt only in EDIT mode and when appName is not
                        // "MyPage"; otherwise only the stored data changes.
                        if(appName != "MyPage" && getViewModel().selectedMode == "EDIT") {
                            setUpBrandList()
                        }
                    }
                    else -> {

                    }
                }
            }
        )
    }
    private fun openCategoryBottomDialog() {
        // Each call builds a new dialog and replaces the field, so only the latest one stays
        // reachable here.
        bottomSheetDialog = BottomSheetDialog(requireContext())
        bottomSheetDialog.setContentView(R.layout.bottom_sheet_category)
        bottomSheetDialog.setCancelable(true)
        bottomSheetDialog.show()
        val progress = bottomSheetDialog.findViewById<ProgressBar>(R.id.progress)
        val category_rv = bottomSheetDialog.findViewById<RecyclerView>(R.id.rv_category)
        val btnClose = bottomSheetDialog.findViewById<TextView>(R.id.btnClose)
        // The views exist only after setContentView. These !! calls throw if the layout lacks the
        // ids.
        btnClose!!.setOnClickListener {
            if (bottomSheetDialog.isShowing) {
                bottomSheetDialog.dismiss()
            }
        }
        val subCategoryAdapter =
            CategoryListAdapter(getViewModel().categoryList, -1, this)
        category_rv!!.adapter = subCategoryAdapter
    }

}
