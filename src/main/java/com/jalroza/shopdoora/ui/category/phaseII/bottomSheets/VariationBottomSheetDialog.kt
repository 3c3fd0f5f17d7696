/*
 * Shows a bottom sheet where the variants of the category chosen in the shared
 * CategoryViewModelPhaseII are listed, added, edited and deleted. A ConcatAdapter starts with only
 * the header adapter. Once variants load or one is created, the header is swapped for the variant
 * adapter followed by the footer adapter, and the footer is left out when more than two variants
 * are loaded. Adds come from the header or footer callbacks through checkVariation, which applies
 * a count limit and hands off to createSimpleVariant, while edits reload the whole list and row
 * deletes close the sheet. variationList is the local copy that all these paths read and update,
 * and each server call is observed as LiveData of Resource, with the loading dialog shown while a
 * request is pending.
 */
package com.jalroza.shopdoora.ui.category.phaseII.bottomSheets

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.LayoutVariantionPhaseTwoDialogBinding
import com.jalroza.shopdoora.model.UpdateVariant
import com.jalroza.shopdoora.model.VariantBody
import com.jalroza.shopdoora.model.response.CatalogList
import com.jalroza.shopdoora.model.response.VariantListByIdResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.category.listener.IOnVariationAction
import com.jalroza.shopdoora.ui.category.phaseII.CategoryViewModelPhaseII
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.SpacesItemDecoration
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showToast
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VariationBottomSheetDialog : BottomSheetDialogFragment(), IOnVariationAction,
    CoroutineScope, VariationPhaseIIAdapter.onEditVariantion {
    /**
     * Scoped to the host activity, so vCateId, vCateImg and vCateName are read from the activity's
     * shared instance, and flags such as setOpenAgain are set on that same instance.
     */
    private val viewModel: CategoryViewModelPhaseII by activityViewModels()
    private lateinit var binding: LayoutVariantionPhaseTwoDialogBinding
    private lateinit var headerPhaseIIAdapter: VariationHeaderPhaseIIAdapter
    private lateinit var footerPhaseIIAdapter: VariationFooterPhaseIIAdapter
    private lateinit var variationAdapter: VariationPhaseIIAdapter
    private lateinit var concatAdapter: ConcatAdapter
    /**
     * Compared verbatim against the message returned by createVariant to tell a duplicate name
     * apart from a successful add.
     */
    private val duplicateMsgName = "Variant is duplicated!"
    private lateinit var appSharedPreference: AppSharedPreference
    /**
     * Local list of loaded and created variants; its size drives the limit checks in setUpData,
     * checkVariation and createSimpleVariant, and setUpView replaces it with a new empty list.
     */
    private lateinit var variationList: ArrayList<VariantListByIdResponse>
    /**
     * Holds the stored app_name preference only after setUpRecycler has run; before that, every
     * comparison with "AKK" sees the initial value.
     */
    private var appName: String = ""
    /**
     * Position of the row last passed to onEditVariant, -1 until an edit happens.
     */
    private var posVariantEdit = -1
    private lateinit var loadingDialog: LoadingDialog


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutVariantionPhaseTwoDialogBinding.inflate(layoutInflater)
        appSharedPreference = AppSharedPreference(requireContext())
        loadingDialog = LoadingDialog(requireActivity())

        // Order matters: setUpRecycler must create the adapters and read appName before
        // getVariationList, whose callback passes the data to setUpData, which uses those
        // adapters.
        setUpView()
        onClick()
        setUpRecycler()
        getVariationList()
        return binding.root
    }

    override fun onResume() {
        super.onResume()


    }

    private fun getVariationList() {
        // A vCateId of 0 skips the fetch entirely, so the sheet keeps only the header row.
        if (viewModel.vCateId != 0) {
            viewModel.getVariantById(viewModel.vCateId).observe(this) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        if (!it.data.isNullOrEmpty()) {
                            // A first entry named "Default" is deleted on the server with
                            // defaultDelete set, so the sheet stays open, and it is dropped from
                            // the returned list itself through the cast before display.
                            if (it.data[0].name == "Default") {
                                onDeleteItem(it.data[0].id, true)
                                val list = it.data as ArrayList<VariantListByIdResponse>
                                list.removeAt(0)
                                setUpData(list)
                            } else {
                                setUpData(it.data as ArrayList<VariantListByIdResponse>)
                            }
                        }
                    }
                    Resource.Status.LOADING -> {

                    }
                    Resource.Status.ERROR -> {
                        showLog(this, "getVariantError " + it.errorMsg)
                    }
                }
            }
        }
    }

    /**
     * Appends fetched variants to variationList and rebuilds the adapter chain. Example: two items
     * give size 2, so the else branch shows the variants followed by the footer; four items take
     * the first branch, which shows the variants and leaves the footer out.
     */
    private fun setUpData(data: ArrayList<VariantListByIdResponse>) {
        if (data.isNotEmpty()) {
            variationList.addAll(data)
            if (appName == "AKK") {
                if (variationList.size >= 1) {
                    footerPhaseIIAdapter.noSetItem(2)
                }
            } else {
                if (variationList.size >= 3) {
                    footerPhaseIIAdapter.noSetItem(2)
                }
            }
            if (variationList.size > 2) {
                concatAdapter.removeAdapter(headerPhaseIIAdapter)
                concatAdapter.addAdapter(variationAdapter)
                concatAdapter.removeAdapter(footerPhaseIIAdapter)
                variationAdapter.submitList(data)
                variationAdapter.notifyDataSetChanged()

                if (variationList.size >= 3) {

                    footerPhaseIIAdapter.noSetItem(2, false)
                }

            } else {
                concatAdapter.removeAdapter(headerPhaseIIAdapter)
                concatAdapter.addAdapter(
                    variationAdapter
                )
                concatAdapter.addAdapter(
                    footerPhaseIIAdapter
                )

                variationAdapter.submitList(data)
                variationAdapter.notifyDataSetChanged()

                if (variationList.size >= 3) {
                    footerPhaseIIAdapter.noSetItem(2, false)
                }
            }
        }
    }

    /**
     * Recreating variationList here is how onEditVariant's reload starts from an empty list; the
     * header image and name then come from the view model.
     */
    private fun setUpView() {
        variationList = ArrayList<VariantListByIdResponse>()
        if (appName == "AKK") {
            if (variationList.size >= 1) {
                footerPhaseIIAdapter.noSetItem(2)
            }
        } else {
            if (variationList.size >= 3) {
                footerPhaseIIAdapter.noSetItem(2)
            }
        }

        Glide.with(requireContext())
            .load(viewModel.vCateImg)
            .fitCenter()
            .into(binding.cateProfile)
        binding.txtCateName.text = viewModel.vCateName

    }

    private fun setUpRecycler() {
        // New adapter instances are made on every call, including the reload in onEditVariant, and
        // the ConcatAdapter starts with only the header.
        headerPhaseIIAdapter = VariationHeaderPhaseIIAdapter(this)
        footerPhaseIIAdapter = VariationFooterPhaseIIAdapter(this)

        // appName is read before VariationPhaseIIAdapter is built, because that adapter receives
        // it as an argument.
        appName = appSharedPreference.getValueString("app_name").toString()
        variationAdapter = VariationPhaseIIAdapter(appName, this, this)
        concatAdapter = ConcatAdapter(
            headerPhaseIIAdapter
        )
        val dividerItemDecoration = DividerItemDecoration(
            requireContext(),
            DividerItemDecoration.VERTICAL
        )

        ContextCompat.getDrawable(requireContext(), R.drawable.divider)?.let {
            dividerItemDecoration.setDrawable(it)
        }

        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = RecyclerView.VERTICAL

        binding.rcVariation.apply {
            this.layoutManager = layoutManager
            setHasFixedSize(true)
            // Keeps a second spacing decoration from stacking on the same RecyclerView when
            // onEditVariant calls this method again.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacesItemDecoration(8, false))
            }
            adapter = concatAdapter
        }
    }

    private fun onClick() {
        binding.imgBtnBackVariation.setOnClickListener {
            dialog?.dismiss()
        }
        binding.tvOkayVariation.setOnClickListener {

        }
    }

    override fun onHeaderAdd(position: Int, name: String, etHeaderVariationName: EditText) {
        // Only the header field is passed, so checkVariation's "Full Variation" message, which
        // targets footerTitle, never appears for a header add.
        checkVariation(name, headerTitle = etHeaderVariationName, isHeader = true)

    }

    override fun onFooterAdd(
        position: Int,
        name: String,
        etFooterVariationname: EditText,
        btnAddvariation: MaterialButton,
        itemVariationfooteredit: ConstraintLayout
    ) {

        checkVariation(name, footerTitle = etFooterVariationname)
    }

    /**
     * Returns the Job from launch, which runs on the main dispatcher from coroutineContext.
     * Example: for a non-AKK app with two variants, noSetItem(2) is called and, since 2 < 3, the
     * create request still goes out; with three variants, the footer field gets "Full Variation"
     * instead.
     */
    private fun checkVariation(
        name: String,
        footerTitle: EditText? = null,
        headerTitle: EditText? = null,
        isHeader: Boolean = false
    ) = launch {
        Log.i("TAGSSSDFSSDF", "setUpData: ${variationList.size}")
        if (appName == "AKK") {
            if (variationList.size >= 1) {
                footerPhaseIIAdapter.noSetItem(2)
            }
        } else {
            if (variationList.size >= 2) {
                footerPhaseIIAdapter.noSetItem(variationList.size)
            }
        }
        if (variationList.size < 3) {
            // VariantBody is built on Dispatchers.Default and createSimpleVariant runs back on
            // Main, because LiveData.observe must be called on the main thread.
            withContext(Dispatchers.Default) {
                val variantBody = VariantBody(viewModel.vCateId, name)
                withContext(Dispatchers.Main) {
                    if (isHeader) {
                        createSimpleVariant(variantBody, headerTitle, name, isHeader)
                    } else {
                        createSimpleVariant(variantBody, footerTitle, name, isHeader)
                    }
                }
            }
        } else {
            footerTitle?.error = "Full Variation"
        }
    }


    //Creates a variant and adds it to the list shown in the sheet
    fun createSimpleVariant(
        variantBody: VariantBody,
        etHeaderVariationName: EditText?,
        name: String,
        header: Boolean
    ) {
        viewModel.setIsVariant(true)
        // Observed with the fragment itself as owner, so each call adds an observer that stays
        // active for the fragment's lifecycle.
        viewModel.createVariant(variantBody).observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()

                    // A success with no body only shows a toast; nothing is added to the list.
                    if (it.data == null) {
                        showToast(requireContext(), "Something wrong!!")
                        return@observe
                    }
                    if (it.data.message == duplicateMsgName) {
                        etHeaderVariationName?.error = "Duplicate Name"
                    } else {
                        // The new id is stored on the view model and paired with the submitted
                        // name, so the row appears locally without a refetch.
                        viewModel.variantId = it.data.variantId
                        variationList.add(VariantListByIdResponse(viewModel.variantId, variantBody.name))
                        // Only a header add still has the header adapter in the chain, so it is
                        // replaced by the variant adapter at index 0 and the footer adapter at
                        // index 1.
                        if (header) {
                            concatAdapter.removeAdapter(headerPhaseIIAdapter)
                            concatAdapter.addAdapter(0, variationAdapter)
                            concatAdapter.addAdapter(1, footerPhaseIIAdapter)
                        }
                        // The same variationList instance is submitted each time, so
                        // notifyDataSetChanged follows to rebind every row.
                        variationAdapter.submitList(variationList)
                        variationAdapter.notifyDataSetChanged()
                        //Hide the footer once the variant limit is reached
                        if (appName == "AKK") {
                            if (variationList.size >= 1) {
                                footerPhaseIIAdapter.noSetItem(2)
                                footerPhaseIIAdapter.notifyDataSetChanged()
                            }
                        } else {
                            if (variationList.size >= 3) {
                                footerPhaseIIAdapter.noSetItem(2)
                                footerPhaseIIAdapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Log.i("TAGGGGGGO", "createSimpleVariant: Error")
                    // On failure nothing is added to the list and the error is shown.
                    showToast(requireContext(), "${it.errorMsg}")
                }
            }
        }
    }


    override fun onRemove(itemId: Int, position: Int) {
        onDeleteItem(itemId)

    }

    /**
     * defaultDelete is true only for the automatic "Default" cleanup in getVariationList, where
     * success does nothing further. A delete from a row instead sets setOpenAgain(true) on the
     * shared view model and closes the sheet, leaving variationList unchanged.
     */
    private fun onDeleteItem(itemId: Int, defaultDelete: Boolean = false) {
        viewModel.deleteVariant(itemId).observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    when (defaultDelete) {
                        true -> {

                        }
                        else -> {
                            viewModel.setOpenAgain(true)
                            dialog!!.dismiss()
                        }
                    }

                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), "Fail to delete Variant")


                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }
        }
    }


    override fun onDismissVariation() {
    }

    /**
     * Sends the new name tagged "Edit". On success the sheet discards its list and adapters and
     * rebuilds them, so the edited name shown comes from a fresh fetch.
     */
    override fun onEditVariant(id: Int, name: String, pos: Int) {
        posVariantEdit = pos
        viewModel.updateVariant(UpdateVariant(id, viewModel.vCateId, name, "Edit"))
            .observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        showToast(requireContext(), "${it.errorMsg}")
                    }
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        variationList.clear()
                        setUpView()
                        setUpRecycler()
                        getVariationList()
                    }
                }
            }
    }


    override fun onColorCatalogList(colorCatalogList: ArrayList<CatalogList>) {

    }

    /**
     * Coroutines launched here run on Main under a SupervisorJob, so one failing child does not
     * cancel the others. The getter reads job on each access, which happens after construction has
     * assigned it.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    private val job: CompletableJob = SupervisorJob()


}
