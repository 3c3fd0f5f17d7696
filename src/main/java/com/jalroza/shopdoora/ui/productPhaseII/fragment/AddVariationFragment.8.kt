package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.databinding.FragmentAddVariationBinding
import com.jalroza.shopdoora.model.VariantBody
import com.jalroza.shopdoora.model.response.ColorCatalogItemResponse
import com.jalroza.shopdoora.model.response.VariantResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.phaseII.model.Variation
import com.jalroza.shopdoora.ui.productPhaseII.adapter.AddVariationAdapter
import com.jalroza.shopdoora.ui.productPhaseII.adapter.FixedCurrencyInterface
import com.jalroza.shopdoora.ui.productPhaseII.adapter.SizeChartAdapter
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.showToast

/**
 * Fragment for the variation step of adding a product. It loads or creates variants, fills the
 * variation type spinner from the color catalog, and reports navigation through OnBackClick.
 */
class AddVariationFragment : Fragment(), AddVariationAdapter.ItemEventListener, SizeChartAdapter.ItemClickListener,
    FixedCurrencyInterface {

    private var backClick: OnBackClick? = null
    lateinit var binding: FragmentAddVariationBinding
    lateinit var loadingDialog: LoadingDialog
    private lateinit var addVariationAdapter: AddVariationAdapter
    /**
     * typeNameList and typeIdList are filled together, so the same index gives a catalog entry's
     * name and its id.
     */
    private var typeNameList = ArrayList<String>()
    private var typeIdList = ArrayList<Int>()
    private lateinit var colorItemList: ArrayList<ColorCatalogItemResponse.CatalogItem>

    interface OnBackClick {
        fun onBackClick()
        fun onVariationNextClick()
    }

    private fun createSku() {
        // Observing with viewLifecycleOwner drops the observer when the view is destroyed, so
        // callbacks never touch a destroyed binding.
        getViewModel().createSku().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {

                    loadingDialog.hideDialog()
                    getViewModel().setVariantAdd(true)
                    // A product info id of 0 means none has been set yet, so the reference number
                    // is stored in its place before moving on.
                    if (getViewModel().getProductInfoId() == 0) {
                        getViewModel().setProductInfoId(getViewModel().getRefNo())
                    }
                    // This throws if no OnBackClick listener has been assigned.
                    backClick!!.onVariationNextClick()
                }

                Resource.Status.ERROR -> {
                    requireContext().showToast(resource.errorMsg.toString())
                    loadingDialog.hideDialog()

                }

                Resource.Status.LOADING -> {

                    loadingDialog.showDialog()
                }
            }
        }
    }

    private fun setUpRcVariation(isNew: Boolean) {
        binding.rvAddVariation.visibility = View.VISIBLE
        Log.i("TAGSSDSGA", "setUpRcVariation: "+isNew+" "+getViewModel().variationList+" "+getViewModel().getColorCatalogList())

        addVariationAdapter = if (isNew) AddVariationAdapter(
            getViewModel().newVariationList, getViewModel().getColorCatalogList(),
            getViewModel().variantIdForImage, this, getViewModel().getSelectedMode()
        ) else AddVariationAdapter(
            getViewModel().variationList, getViewModel().getColorCatalogList(), 0, this,
            getViewModel().getSelectedMode()
        )
        // The adapter for an existing list is given 0 as its image variant id, and the stored
        // value is reset to match.
        if (!isNew) {

            getViewModel().setVariantIdForImage(0)
        }

        binding.rvAddVariation.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvAddVariation.adapter = addVariationAdapter
        binding.rvAddVariation.setHasFixedSize(true)
        addVariationAdapter.notifyDataSetChanged()
    }

    private fun getVariationList(id: Int) {
        getViewModel().getVariationList(id).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    // Stale variants are cleared before the server list replaces them or a default
                    // variant is created.
                    getViewModel().variationList.clear()
                    loadingDialog.hideDialog()
                    if (response.data?.isNotEmpty() == true) {
                        if (response.data.size==0) {
                            createVariant(id)
                        } else {
                            getViewModel().setVariationList(response.data)
                            // The variation UI is built only while the add-variation step is 1.
                            if(getViewModel().getAddVariationStep()==1)setUpVariation()
                        }
                    } else {
                        // No variants yet: create a default one
                        createVariant(id)
                    }
                }

                Resource.Status.ERROR -> {

                    loadingDialog.hideDialog()
                }

                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }
        }
    }

    private fun createVariant(id: Int) {
        // A product with no variants gets one variant named "Default".
        val body = VariantBody(id, "Default")
        getViewModel().createVariant(body).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // After creation, the list holds only the new default variant.
                    getViewModel().variationList.clear()
                    response.data?.let {
                        it as VariantResponse
                        getViewModel().variationList.add(Variation(it.variantId, "Default", arrayListOf()))
                        if(getViewModel().getAddVariationStep()==1)setUpVariation()
                    }

                }

                Resource.Status.ERROR -> {

                    loadingDialog.hideDialog()
                }

                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }
        }
    }

    private fun getColorCatalog() {
        // This makes a single request with arguments 1 and 100, and no further pages are
        // requested.
        getViewModel().getColorCatalog(1, 100).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    if (response.data?.isNotEmpty() == true) {

                        if (getViewModel().getColorCatalogList()?.isNotEmpty() == true) {
                            getViewModel().getColorCatalogList().clear()
                        }
                        getViewModel().setColorCatalogList(response.data)
                        // Each catalog entry starts its own item request. Items are added to the
                        // color item list as responses arrive, so their order may differ from the
                        // catalog order.
                        getViewModel().getColorCatalogList().forEach { item ->
                            getColorItem(item.id)
                            typeNameList.add(item.name)
                            typeIdList.add(item.id)
                        }
                        binding.spinnerVariationType.create(typeNameList)
                    }
                }

                else -> {}
            }
        }
    }

    private fun getColorItem(id: Int) {
        getViewModel().getColorCatalogItem(id).observe(viewLifecycleOwner) { response ->
            when (response.status) {
                Resource.Status.SUCCESS -> {
                    Log.i("TAGGGGGGO", "getColorItem: "+response.data+" ")
                    // This throws if a SUCCESS response carries null data.
                    getViewModel().getColorItemList().add(response.data!!)

                }

                else -> {}
            }
        }

    }
}
