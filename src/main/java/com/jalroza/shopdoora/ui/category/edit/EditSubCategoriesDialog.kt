/*
 * Shows a full-screen bottom sheet where the user names a sub category, picks an icon from a
 * horizontal grid, and then manages that sub category's variants on a second motion-layout page.
 * Every server call goes through the activity-shared EditCategoryViewModel and returns LiveData.
 * Each observer shows or hides the loading dialog and then updates local state. The variant page's
 * RecyclerView uses one ConcatAdapter that switches between an empty-state header adapter and the
 * variation list plus a footer adapter. variationList, subCategoryId, variantID and the gold
 * variant ids are shared by all of these callbacks. When the "app_name" preference is "KKAGold", a
 * gold/normal type choice decides whether the server keeps GOLD_TYPE and GOLD_WEIGHT variants or a
 * single "Default" variant.
 */
package com.jalroza.shopdoora.ui.category.edit

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.ViewMotionCategoryIconsBinding
import com.jalroza.shopdoora.databinding.ViewVariationBinding
import com.jalroza.shopdoora.model.UpdateVariant
import com.jalroza.shopdoora.model.VariantBody
import com.jalroza.shopdoora.model.VariationModel
import com.jalroza.shopdoora.model.arguments.SubCategoriesModel
import com.jalroza.shopdoora.model.response.CatalogList
import com.jalroza.shopdoora.model.response.CategoryIcon
import com.jalroza.shopdoora.model.response.MainSubCategories
import com.jalroza.shopdoora.model.response.VariantFinalResponse
import com.jalroza.shopdoora.model.response.VariantListByIdResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFullScreenBottomSheetFragment
import com.jalroza.shopdoora.ui.category.add.AddCategoryAdapter
import com.jalroza.shopdoora.ui.category.add.CategoryIconsAdapter
import com.jalroza.shopdoora.ui.category.listener.IOnVariationAction
import com.jalroza.shopdoora.ui.category.setup.bottomSheets.VARIATION
import com.jalroza.shopdoora.ui.category.setup.bottomSheets.adapter.VariationFooterAdapter
import com.jalroza.shopdoora.ui.category.setup.bottomSheets.adapter.VariationHeaderAdapter
import com.jalroza.shopdoora.util.KeyboardUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.SpacesItemDecoration
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast
import java.io.IOException
import java.net.URL
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own listener for variation header and footer adds, icon clicks, and variant edits
 * and removes. It is also a CoroutineScope on the main dispatcher, which checkVariation uses to
 * launch its work.
 */
class EditSubCategoriesDialog : BaseFullScreenBottomSheetFragment<CoordinatorLayout>(),
    IOnVariationAction, CoroutineScope, CategoryIconsAdapter.OnCategoryClick,
    EditVariationAdapter.OnEditVariantion {

    /**
     * Both bindings are bound to the same root view in setupViews; mergBinding reaches the views
     * of the variation page inside that layout.
     */
    private lateinit var binding: ViewMotionCategoryIconsBinding
    private lateinit var mergBinding: ViewVariationBinding
    private lateinit var gridLayoutManager: GridLayoutManager
    private var cAdapter: CategoryIconsAdapter? = null
    /**
     * Filled from the "app_name" preference in setupVariation. It stays empty until then, so any
     * "KKAGold" check that runs earlier does not match.
     */
    private var appName = ""
    /**
     * The server reports a duplicate variant name as a successful response carrying this message,
     * so the create observers compare against it instead of relying on an error status.
     */
    private val duplicateMsgName = "Variant is duplicated!"

    val TAG = "SubCategoriesDialog"

    private var categoryAdapter: AddCategoryAdapter? = null
    private var iconList: MutableList<CategoryIcon> = mutableListOf()
    /**
     * Local mirror of the variants shown by variationAdapter. The same object is cleared, appended
     * to and passed to submitList again, usually followed by notifyDataSetChanged so the list
     * redraws. The setup methods append without clearing, so callers clear it before refetching.
     */
    internal lateinit var variationList: ArrayList<VariantListByIdResponse>
    private lateinit var mainSubCate: MainSubCategories
    private lateinit var subCategoryModel: SubCategoriesModel
    /**
     * Scoped to the activity, so isEdit, mainCategoryId, subCategoryId and variantId are shared
     * with the screen that opened this sheet.
     */
    internal val viewModel: EditCategoryViewModel by activityViewModels()

    companion object {
        // Used both to read the incoming MainSubCategories argument and to return the saved one to
        // the target fragment; ARGS_SUB_KEY carries the matching SubCategoriesModel.
        const val SUB_PARCEL_KEY = "sub_categories"
        const val DATA_SUB_PARCEL_KEY = "data_sub"
        const val ARGS_SUB_KEY = "args_sub_cat"
    }

    /**
     * Ids of the GOLD_TYPE and GOLD_WEIGHT variants as returned by createKKADefaultVariants. They
     * are needed later to remove exactly those two when the type switches to normal.
     */
    private var firstKKAvarId = 0
    private var secondKKAvarId = 0
    /**
     * Id of the server "Default" variant, which is handed to createKKADefaultVariants to produce
     * the two gold variants.
     */
    private var kkaDefaultVariantId = 0
    /**
     * Zero means the sub category does not exist on the server yet. getVariationList does nothing
     * while it is zero. It is set from the view model in setupViews or from the create response in
     * createSubCategory.
     */
    internal var subCategoryId = 0
    private var variantSubId = 0
    private lateinit var loadingDialog: LoadingDialog
    /**
     * True only when the add-variation button triggered the save, which makes validateAndSave
     * create the sub category on the server instead of returning it to the caller.
     */
    private var clickVariation = false
    private var isKKAFirstTime = true
    private var isNew = false
    /**
     * Defaults to true. An existing sub category's isVariant overwrites it, and the gold/normal
     * radio listeners change it afterwards.
     */
    internal var isGoldType = true
    /**
     * Variant cap for the normal type under KKAGold, recomputed in each checkVariation call: 4
     * when creating, 3 when editing.
     */
    private var limit = 4
    private var catalogList: List<CatalogList>? = null
    private var subCategoriesModel: MainSubCategories? = null
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * URL of the chosen icon. An empty string means nothing chosen yet, and onCategoryClick may
     * also set it to null; validateAndSave and the click handlers check the two cases separately.
     */
    private var subUrl: String? = ""
    private var bitmap: Bitmap? = null
    private var variationAdapter: EditVariationAdapter? = null
    private var itemView: View? = null
    private lateinit var concatAdapter: ConcatAdapter
    private lateinit var headerAdapter: VariationHeaderAdapter
    private lateinit var footerAdapter: VariationFooterAdapter
    /**
     * Id of the server "Default" variant, -1 until setupOthers, setupKKA or createDefaultVariant
     * finds it. createVariantWithoutDefault sends it along when the first real variant is added.
     */
    internal var variantID = -1
    private lateinit var appSharedPreference: AppSharedPreference
    /**
     * Rebuilt from scratch in each validateAndSave pass, so repeated saves do not accumulate
     * entries.
     */
    internal lateinit var argsVariantList: ArrayList<VariationModel>

    override val layoutId: Int get() = R.layout.bottom_sheet_sub_categories

    override val rootLayout: Int get() = R.id.root

    /**
     * Wires the header, add-variation and variation-page buttons. It needs binding and
     * mergBinding, which setupViews assigns.
     */
    override fun onClickEvents(view: View) {
        super.onClickEvents(view)
        // In create mode this saves the sub category on the server first, and createSubCategory
        // moves to the variation page once it succeeds. In edit mode the sub category already
        // exists, so it only hides the keyboard and transitions.
        binding.imgBtnAddVariation.setOnClickListener {

            /** Kka Gold check */
            if (appName == "KKAGold") {
                // Under KKAGold one of the two type radios must be chosen, because the type
                // decides which default variants the server creates.
                if (!binding.rbNormalType.isChecked && !binding.rbGoldType.isChecked) {
                    binding.root.showSnackBar("Please Select Type")
                    showToast(requireActivity(), "Please Select Type")
                    return@setOnClickListener
                }
            }

            // Only the empty string is rejected here; a null subUrl passes and is caught inside
            // validateAndSave.
            if (subUrl == "") {
                showToast(requireActivity(), "Please Select Icon")
                binding.root.showSnackBar("Please Select Icon")
                return@setOnClickListener
            } else {
                if (!viewModel.isEdit) {
                    clickVariation = true
                    validateAndSave(binding.etSubCategoryName.text.toString())
                }
                KeyboardUtil.hideSoftKeyboardWithSpecificView(it, requireContext())
                if (viewModel.isEdit) binding.btmSheetMotionContainer.transitionToEnd()
            }
        }
        // Returns to the name and icon page without saving anything.
        mergBinding.imgBtnBackVariation.setOnClickListener {
            KeyboardUtil.hideSoftKeyboardWithSpecificView(it, requireContext())
            binding.btmSheetMotionContainer.transitionToStart()
        }
        mergBinding.tvOkayVariation.visibility = View.VISIBLE
        // In create mode this hands the sub category back with result code 1021. It relies on
        // validateAndSave having already assigned the lateinit mainSubCate and subCategoryModel
        // through the add-variation path.
        mergBinding.tvOkayVariation.setOnClickListener {
            if (!viewModel.isEdit) {
                val intent = Intent()
                intent.putExtra(SUB_PARCEL_KEY, mainSubCate)
                intent.putExtra(ARGS_SUB_KEY, subCategoryModel)
                targetFragment?.onActivityResult(targetRequestCode, 1021, intent)
            }
            dismiss()
        }
        // Saves without a server call. clickVariation is reset so that validateAndSave takes the
        // return-result branch.
        binding.includeHeader.tvOkay.setOnClickListener {
            clickVariation = false
            if (subUrl == "") {
                binding.root.showSnackBar("Please Select Icon")
                showToast(requireActivity(), "Please Select Icon")
                return@setOnClickListener
            }
            KeyboardUtil.hideSoftKeyboardWithSpecificView(it, requireContext())
            validateAndSave(binding.etSubCategoryName.text.toString())
        }
        binding.includeHeader.tvCancelBatmSheet.setOnClickListener {
            KeyboardUtil.hideSoftKeyboard(requireActivity())
            dismiss()
        }
    }

    /**
     * Chooses its action by case. A null icon with an empty name flags the field and shows the
     * icon messages. A null icon alone shows only the icon messages. An empty name alone flags the
     * field. Otherwise it builds both models and either creates on the server or returns the
     * result.
     */
    private fun validateAndSave(_subCatName: String) {
        if (subUrl == null && _subCatName.isEmpty()) {
            binding.etSubCategoryName.error = "required"
            showToast(requireActivity(), "Please Select Icon")
            Snackbar.make(binding.root, "Select Icon Please", Snackbar.LENGTH_SHORT).show()
        } else if (subUrl == null) {
            showToast(requireActivity(), "Please Select Icon")
            Snackbar.make(binding.root, "Select Icon Please", Snackbar.LENGTH_SHORT).show()
        } else {
            if (_subCatName.isEmpty()) {
                binding.etSubCategoryName.error = "required"
            } else {
                // For a KKAGold gold-type save the list ends up as [GOLD_TYPE, GOLD_WEIGHT]; for
                // any other save it stays empty.
                argsVariantList = arrayListOf()
                mainSubCate = MainSubCategories(
                    subCategoryId, viewModel.mainCategoryId, _subCatName,
                    subUrl!!, isGoldType, bitmap
                )
                // Gold sub categories carry the gold type and weight variants by default
                if (appName == "KKAGold" && isGoldType) {
                    argsVariantList.add(VariationModel(VARIATION.GOLD_TYPE.typeName))
                    argsVariantList.add(VariationModel(VARIATION.GOLD_WEIGHT.typeName))
                }
                subCategoryModel = SubCategoriesModel(
                    viewModel.mainCategoryId, null, _subCatName, subUrl, isGoldType, argsVariantList
                )
                // Edit mode never creates the sub category here, even when the add-variation
                // button led here.
                if (viewModel.isEdit) clickVariation = false
                if (clickVariation) {
                    createSubCategory(mainSubCate, subCategoryModel)
                } else {
                    // Unchecking does not trigger server work, because the radio listeners only
                    // act when a button becomes checked.
                    binding.rbNormalType.isChecked = false
                    binding.rbGoldType.isChecked = false
                    val intent = Intent()
                    intent.putExtra(SUB_PARCEL_KEY, mainSubCate)
                    intent.putExtra(ARGS_SUB_KEY, subCategoryModel)
                    // Delivers the result straight to the target fragment's onActivityResult, then
                    // closes the sheet.
                    targetFragment?.onActivityResult(targetRequestCode, Activity.RESULT_OK, intent)
                    KeyboardUtil.hideSoftKeyboard(requireActivity())
                    dismiss()
                }
            }
        }
    }


    /**
     * A duplicate name comes back as SUCCESS with the duplicate message, so it is checked before
     * the id is used. On a real success it records the new id, reloads variants and slides to the
     * variation page. Any status other than SUCCESS or ERROR shows the loading dialog.
     */
    private fun createSubCategory(subCategory: MainSubCategories, argsSubCategory: SubCategoriesModel) {
        val duplicatedMessage = "Sub category name is duplicated!"
        viewModel.createSubCategory(argsSubCategory).observe(this) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (resource.data != null) {
                        if (resource.data.message == duplicatedMessage) {
                            binding.root.showSnackBar(duplicatedMessage)
                            return@observe
                        }
                        // Setting the id here lets the nonzero guard in getVariationList pass for
                        // the newly created sub category.
                        subCategoryId = resource.data.id
                        // Rebuilt from the server's fields; the locally picked bitmap is not
                        // carried over.
                        mainSubCate = MainSubCategories(
                            resource.data.id, resource.data.mainCategoryId,
                            resource.data.name, resource.data.url, resource.data.isVariant, null
                        )
                        getVariationList()
                        binding.btmSheetMotionContainer.transitionToEnd()

                    } else {
                        binding.root.showSnackBar("Retry please!!something wrong ${resource.errorMsg}")
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar("Retry please!!something wrong ${resource.errorMsg}")
                }
                else -> loadingDialog.showDialog()
            }
        }
    }

    /**
     * setupVariation creates variationList, the adapters and appName, so getVariationList and
     * checkIfKKAGold must run after it. getNameIfExist runs before it, while appName is still
     * empty. setupTabsAndPager must precede getCategoryIcon because it creates the list the icon
     * adapter displays.
     */
    override fun setupViews(view: View) {
        Log.i("SASDFASSDf", "setupViews:" + viewModel.subCategoryId)
        loadingDialog = LoadingDialog(requireActivity())
        appSharedPreference = AppSharedPreference(requireContext())
        binding = ViewMotionCategoryIconsBinding.bind(view)
        mergBinding = ViewVariationBinding.bind(binding.root)
        subCategoryId = viewModel.subCategoryId
        getNameIfExist()
        setupTabsAndPager()
        setupVariation()
        getVariationList()
        checkIfKKAGold()
        getCategoryIcon()
    }

    /**
     * Reads the preference directly instead of appName. The radio listeners are attached after the
     * initial check, so pre-checking a radio here or in getNameIfExist does not start any server
     * work.
     */
    private fun checkIfKKAGold() {
        if (appSharedPreference.getValueString("app_name") == "KKAGold") {
            binding.kkaGoldExceptionContainer.visibility = View.VISIBLE
            if (!isGoldType) binding.rbNormalType.isChecked = true
            // Both listeners act the same way and differ only in the isGoldType value. Each clears
            // the list, shows only the header, resets the footer, then asks the server to add or
            // remove the gold variants through setupKKAExistingVariants.
            binding.rbGoldType.setOnCheckedChangeListener { _, b ->
                if (b) {
                    isGoldType = true
                    variationList.clear()
                    variationAdapter?.submitList(variationList)
                    concatAdapter.addAdapter(0, headerAdapter)
                    concatAdapter.removeAdapter(variationAdapter!!)
                    concatAdapter.removeAdapter(footerAdapter)
                    footerAdapter.noSetItem(0, true)
                    setupKKAExistingVariants()
                }
            }
            binding.rbNormalType.setOnCheckedChangeListener { _, b ->
                if (b) {
                    isGoldType = false
                    variationList.clear()
                    variationAdapter?.submitList(variationList)
                    concatAdapter.addAdapter(0, headerAdapter)
                    concatAdapter.removeAdapter(variationAdapter!!)
                    concatAdapter.removeAdapter(footerAdapter)
                    footerAdapter.noSetItem(0, true)
                    setupKKAExistingVariants()
                }
            }
        } else {
            binding.kkaGoldExceptionContainer.visibility = View.GONE
        }
    }

    /**
     * Adds the gold pair to argsVariantList, not variationList, then shows the variation list with
     * the footer at positions 0 and 1 in place of the header.
     */
    private fun addKKAGoldDefaultVariants() {
        argsVariantList.add(VariationModel(VARIATION.GOLD_TYPE.typeName))
        argsVariantList.add(VariationModel(VARIATION.GOLD_WEIGHT.typeName))

        variationAdapter?.submitList(variationList)
        concatAdapter.removeAdapter(headerAdapter)
        concatAdapter.addAdapter(0, variationAdapter!!)
        concatAdapter.addAdapter(1, footerAdapter)
    }

    /**
     * A single view-model call creates a "Default" variant and removes the two gold variants by
     * their stored ids. On success the local entries are removed by equals against new objects
     * built from those ids and names, and the empty-state header is shown again.
     */
    private fun addDefaultAndRemoveKKAVariant() {
        val body = VariantBody(viewModel.subCategoryId, "Default")
        viewModel.createKKADefaultAndRemoveKKAVariants(
            firstKKAvarId,
            secondKKAvarId, body
        ).observe(this) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // The Default id from the response is kept so a later switch back to gold can
                    // pass it to createKKADefaultVariants.
                    kkaDefaultVariantId = resource.data!!.defaultVarResponse.variantId
                    variationList.remove(VariantListByIdResponse(firstKKAvarId, VARIATION.GOLD_TYPE.typeName))
                    variationList.remove(
                        VariantListByIdResponse(
                            secondKKAvarId, VARIATION.GOLD_WEIGHT.typeName
                        )
                    )
                    kkaDefaultVariantId = resource.data.defaultVarResponse.variantId
                    concatAdapter.removeAdapter(variationAdapter!!)
                    concatAdapter.removeAdapter(footerAdapter)
                    concatAdapter.addAdapter(headerAdapter)
                    variationAdapter!!.submitList(variationList)
                    variationAdapter!!.notifyDataSetChanged()
                }
                Resource.Status.ERROR -> loadingDialog.hideDialog()
            }
        }
    }

    /**
     * Does nothing until subCategoryId is nonzero. On success it routes the list to setupKKA for
     * KKAGold and to setupOthers otherwise, and both of those hide the loading dialog again.
     * Errors and loading are ignored.
     */
    private fun getVariationList() {
        if (subCategoryId != 0) {
            viewModel.getVariantById(subCategoryId).observe(this) { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        loadingDialog.showDialog()
                        if (appName == "KKAGold") {
                            setupKKA(resource.data)
                        } else {
                            setupOthers(resource.data)
                        }
                    }
                    Resource.Status.ERROR -> {
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * A list holding only "Default" records its id in variantID and leaves variationList empty, so
     * the header stays. Otherwise the data is appended and a leading "Default" is dropped. For
     * example, outside KKAGold with 3 variants, size > 2 shows the variation adapter without the
     * footer and calls noSetItem(2, false); with 2 variants the footer is added as well.
     */
    private fun setupOthers(data: List<VariantListByIdResponse>?) {
        loadingDialog.hideDialog()
        if (data!!.isNotEmpty()) {
            if (data.size == 1 && data[0].name == "Default") {
                variantID = data[0].id
                return
            }
            variationList.addAll(data)
            if (variationList.isNotEmpty()) {
                if (variationList[0].name == "Default") {
                    variationList.removeAt(0)
                }
            }

            // Under KKAGold, more than 3 variants removes the footer and calls noSetItem(3, true).
            // With 3 or fewer the footer is kept and noSetItem(2, true) runs at exactly 3. The
            // gold and normal branches below are identical.
            if (appName == "KKAGold") {
                if (isGoldType) {
                    if (variationList.size > 3) {
                        concatAdapter.removeAdapter(headerAdapter)
                        concatAdapter.addAdapter(variationAdapter!!)
                        concatAdapter.removeAdapter(footerAdapter)
                        variationAdapter?.submitList(variationList)
                        variationAdapter?.notifyDataSetChanged()
                        if (variationList.size >= 4) {
                            footerAdapter.noSetItem(3, true)
                        }
                    } else {
                        concatAdapter.removeAdapter(headerAdapter)
                        concatAdapter.addAdapter(variationAdapter!!)
                        concatAdapter.addAdapter(footerAdapter)
                        variationAdapter?.submitList(variationList)
                        variationAdapter?.notifyDataSetChanged()
                        if (variationList.size >= 3) {
                            footerAdapter.noSetItem(2, true)
                        }
                    }
                } else {
                    if (variationList.size > 3) {
                        concatAdapter.removeAdapter(headerAdapter)
                        concatAdapter.addAdapter(variationAdapter!!)
                        concatAdapter.removeAdapter(footerAdapter)
                        variationAdapter?.submitList(variationList)
                        variationAdapter?.notifyDataSetChanged()
                        if (variationList.size >= 4) {
                            footerAdapter.noSetItem(3, true)
                        }
                    } else {
                        concatAdapter.removeAdapter(headerAdapter)
                        concatAdapter.addAdapter(variationAdapter!!)
                        concatAdapter.addAdapter(footerAdapter)
                        variationAdapter?.submitList(variationList)
                        variationAdapter?.notifyDataSetChanged()
                        if (variationList.size >= 3) {
                            footerAdapter.noSetItem(2, true)
                        }
                    }
                }
            } else {
                if (variationList.size > 2) {
                    concatAdapter.removeAdapter(headerAdapter)
                    concatAdapter.addAdapter(variationAdapter!!)
                    concatAdapter.removeAdapter(footerAdapter)
                    variationAdapter?.submitList(variationList)
                    variationAdapter?.notifyDataSetChanged()
                    if (variationList.size >= 3) {
                        footerAdapter.noSetItem(2, false)
                    }
                } else {
                    concatAdapter.removeAdapter(headerAdapter)
                    concatAdapter.addAdapter(variationAdapter!!)
                    concatAdapter.addAdapter(footerAdapter)
                    variationAdapter?.submitList(variationList)
                    variationAdapter?.notifyDataSetChanged()
                    if (variationList.size >= 3) {
                        footerAdapter.noSetItem(2, false)
                    }
                }
            }
        }
    }

    /**
     * Mirrors the server list for KKAGold. When only "Default" exists, its id is stored, and for
     * gold type the server is asked to create the gold pair, which reloads the list. An empty list
     * creates a Default for normal type, or the gold pair from the stored default id for gold
     * type.
     */
    private fun setupKKA(data: List<VariantListByIdResponse>?) {
        loadingDialog.hideDialog()
        if (data!!.isNotEmpty()) {
            if (data.size == 1 && data[0].name == "Default") {
                kkaDefaultVariantId = data[0].id
                if (isGoldType) {
                    createDefaultVariantsForKKA(kkaDefaultVariantId)
                }
                variantID = data[0].id
                return
            }
            // For gold type, each pass clears the list and re-adds the first two entries, with
            // GOLD_TYPE first and GOLD_WEIGHT second. data[1] is read only when it exists.
            data.forEach { response ->
                if (isGoldType) {
                    variationList.clear()
                    if (data[0].name == VARIATION.GOLD_TYPE.typeName) {
                        val firstVariant = VariantListByIdResponse(data[0].id, data[0].name)
                        variationList.add(firstVariant)
                        data.getOrNull(1)?.let { variationList.add(VariantListByIdResponse(it.id, it.name)) }
                    } else if (data[0].name == VARIATION.GOLD_WEIGHT.typeName) {
                        val firstVariant = VariantListByIdResponse(data[0].id, data[0].name)
                        data.getOrNull(1)?.let { variationList.add(VariantListByIdResponse(it.id, it.name)) }
                        variationList.add(firstVariant)
                    } else if (data[0].name == VARIATION.GOLD_WEIGHT.typeName && data[0].name == VARIATION.GOLD_TYPE.typeName) {
                    } else {
                        kkaDefaultVariantId = data[0].id
                        createDefaultVariantsForKKA(kkaDefaultVariantId)
                        variantID = data[0].id
                        return
                    }
                } else {
                    if (response.name == VARIATION.GOLD_TYPE.typeName) {
                        variationList.remove(response)
                    }
                    if (response.name == VARIATION.GOLD_WEIGHT.typeName) {
                        variationList.remove(response)
                    }
                }
            }
            if (variationList.isNotEmpty()) {
                if (variationList[0].name == "Default") {
                    variationList.removeAt(0)
                }
            }
            // Appends non-gold entries while fewer than 4 are listed. For normal type it also
            // strips gold entries found at positions 0 or 1. Example: gold type with data
            // [GOLD_TYPE 5, GOLD_WEIGHT 6, Ring 7] gives [5, 6] after the first pass and [5, 6, 7]
            // here.
            data.forEach { response ->
                if (isGoldType) {
                    if (variationList.size < 4) {
                        if (response.name != VARIATION.GOLD_TYPE.typeName && response.name != VARIATION.GOLD_WEIGHT.typeName) {
                            variationList.add(response)
                        }
                    }
                } else {
                    if (variationList.size < 4) {
                        if (response.name != VARIATION.GOLD_TYPE.typeName && response.name != VARIATION.GOLD_WEIGHT.typeName) {
                            variationList.add(response)
                            if (variationList[0].name == VARIATION.GOLD_TYPE.typeName) {
                                variationList.remove(variationList[0])
                            }
                            if (variationList[0].name == VARIATION.GOLD_WEIGHT.typeName) {
                                variationList.remove(variationList[0])
                            }
                            if (variationList.size > 2) {
                                if (variationList[1].name == VARIATION.GOLD_TYPE.typeName) {
                                    variationList.remove(variationList[1])
                                }
                                if (variationList[1].name == VARIATION.GOLD_WEIGHT.typeName) {
                                    variationList.remove(variationList[1])
                                }
                            }
                        }
                    }
                }
                // These adapter changes run once per element of data; at 4 or more entries under
                // KKAGold the footer gets noSetItem(3, true).
                concatAdapter.removeAdapter(headerAdapter)
                concatAdapter.addAdapter(variationAdapter!!)
                concatAdapter.addAdapter(footerAdapter)
                variationAdapter?.submitList(variationList)
                variationAdapter?.notifyDataSetChanged()
                if (appName == "KKAGold") {
                    if (variationList.size >= 4) {
                        footerAdapter.noSetItem(3, true)
                    }
                } else {
                    if (variationList.size >= 3) {
                        footerAdapter.noSetItem(2, false)
                    }
                }
            }

        } else {
            if (!isGoldType) {
                createDefaultVariant(VariantBody(viewModel.subCategoryId, "Default"))
            } else {
                createDefaultVariantsForKKA(kkaDefaultVariantId)
            }
        }
    }


    /**
     * For gold type, the server creates the gold pair from the Default id, the new ids are stored,
     * and the list is refetched. For normal type, more than 2 listed variants removes only the
     * gold pair; otherwise Default is created as well. When called from the radio listeners the
     * list has just been cleared, so the normal branch goes to addDefaultAndRemoveKKAVariant.
     */
    private fun setupKKAExistingVariants() {
        if (isGoldType) {
            viewModel.createKKADefaultVariants(kkaDefaultVariantId, subCategoryId).observe(this) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        it.data?.let { d ->
                            firstKKAvarId = d.firstResponse.variantId
                            secondKKAvarId = d.secondResponse.variantId
                        }
                        variationList.clear()
                        getVariationList()
                    }
                    else -> {
                    }
                }
            }
        } else {
            if (variationList.size > 2) {
                removeKKADefaultVariantOnly()
            } else {
                addDefaultAndRemoveKKAVariant()
            }
        }
    }

    /**
     * Deletes the two gold variants by their stored ids, then clears and refetches so the list
     * matches the server.
     */
    private fun removeKKADefaultVariantOnly() {
        viewModel.removeTwoKKaVariantOnly(firstKKAvarId, secondKKAvarId).observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    variationList.clear()
                    getVariationList()
                }
                else -> {
                }
            }
        }
    }

    /**
     * Stores the ids of both created gold variants and refetches. The next setupKKA pass then sees
     * the gold entries instead of a lone Default.
     */
    private fun createDefaultVariantsForKKA(defaultVariantId: Int) {
        viewModel.createKKADefaultVariants(defaultVariantId, subCategoryId).observe(this) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (resource.data != null) {
                        isKKAFirstTime = false
                        firstKKAvarId = resource.data.firstResponse.variantId
                        secondKKAvarId = resource.data.secondResponse.variantId
                        getVariationList()
                    }
                }
                Resource.Status.ERROR -> loadingDialog.hideDialog()
            }
        }
    }

    /**
     * Appends into iconList, the same object that setupTabsAndPager gave to cAdapter, so it must
     * run after that method. Results from repeated calls are added on top of earlier ones.
     */
    internal fun getCategoryIcon() {
        viewModel.getCategoryIcon().observe(this) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    iconList.addAll(resource.data!!)
                    cAdapter?.notifyDataSetChanged()
                }
                Resource.Status.LOADING -> {

                }
                Resource.Status.ERROR -> {
                    // Hides the dialog only once the fragment lifecycle has reached at least
                    // CREATED.
                    lifecycleScope.launchWhenCreated {
                        loadingDialog.hideDialog()
                    }
                }
            }
        }
    }


    /**
     * Builds a horizontal grid of four rows for the icons. cAdapter receives the current subUrl,
     * which getNameIfExist has already filled when editing, so the adapter gets the existing icon
     * URL.
     */
    private fun setupTabsAndPager() {
        iconList = mutableListOf()
        gridLayoutManager = GridLayoutManager(context, 4, GridLayoutManager.HORIZONTAL, false)
        cAdapter = CategoryIconsAdapter(iconList, subUrl, this)
        // Half of the spacing dimension. For example, 16px gives spacing 8, which yields padding
        // and per-item offsets of 8, 8, 16, 8 (left, top, right, bottom).
        val spacing = resources.getDimensionPixelSize(R.dimen.recycler_spacing) / 2
        GravitySnapHelper(Gravity.END)

        // Deferred with post so the RecyclerView is configured on a later pass of the main
        // thread's message queue.
        binding.vpCategoryIcons.post {
            binding.vpCategoryIcons.apply {
                setHasFixedSize(true)
                layoutManager = gridLayoutManager
                setPadding(spacing, spacing, spacing * 2, spacing)
                clipToPadding = false
                clipChildren = false

                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect, view: View, parent: RecyclerView,
                        state: RecyclerView.State,
                    ) {
                        outRect.set(spacing, spacing, spacing * 2, spacing)
                    }
                })
                adapter = cAdapter
            }

        }
    }

    /**
     * A MainSubCategories argument means an existing sub category: its name and type are shown and
     * the type radios are locked. A bundle without that argument marks the sheet as new.
     */
    private fun getNameIfExist() {
        val arguments = arguments
        if (arguments != null) {
            subCategoriesModel = arguments.getParcelable(SUB_PARCEL_KEY)
            if (subCategoriesModel != null) {
                binding.etSubCategoryName.setText(subCategoriesModel!!.name)
                isNew = false
                // isVariant maps directly to the gold type; the disabled radios below stop the
                // user from changing it afterwards.
                isGoldType = subCategoriesModel?.isVariant!!
                binding.rbGoldType.isEnabled = false
                binding.rbNormalType.isEnabled = false
                if (isGoldType) {
                    binding.rbGoldType.isChecked = true
                } else {
                    binding.rbNormalType.isChecked = true
                }
                getInputVariantLayout()

                // Constructing URL checks the format. MalformedURLException is an IOException, so
                // a bad URL is logged while subUrl keeps the value already assigned.
                if (!subCategoriesModel?.url.isNullOrEmpty()) {
                    try {
                        subUrl = subCategoriesModel?.url
                        URL(subCategoriesModel?.url)
                    } catch (e: IOException) {
                        showLog(this, "Exception $e")
                    }
                }
            } else {
                isNew = true
                dismissInputVariantLayout()
            }

        } else {
            showLog(this, "Empty Bundle")
        }
    }

    /**
     * Differs from dismissInputVariantLayout only in showing the KKAGold type container; both make
     * the variation title, button and divider visible.
     */
    private fun getInputVariantLayout() {
        binding.tvVariationTitle.visibility = View.VISIBLE
        binding.imgBtnAddVariation.visibility = View.VISIBLE
        binding.variationDivider2.visibility = View.VISIBLE
        /**Kka Gold Condition  */
        if (appName == "KKAGold") binding.kkaGoldExceptionContainer.visibility = View.VISIBLE

    }

    private fun dismissInputVariantLayout() {
        binding.tvVariationTitle.visibility = View.VISIBLE
        binding.imgBtnAddVariation.visibility = View.VISIBLE
        binding.variationDivider2.visibility = View.VISIBLE
        /**Kka Gold Condition  */
        if (appName == "KKAGold") binding.kkaGoldExceptionContainer.visibility = View.GONE
    }

    /**
     * Starts the ConcatAdapter with only the header adapter, which is the empty state until
     * variants load.
     */
    private fun setupVariation() {
        val horizontalDecoration = DividerItemDecoration(
            requireContext(), DividerItemDecoration.VERTICAL
        )
        val horizontalDivider = ContextCompat.getDrawable(
            requireContext(), R.drawable.divider
        )
        if (horizontalDivider != null) {
            horizontalDecoration.setDrawable(horizontalDivider)
        }

        variationList = arrayListOf()
        headerAdapter = VariationHeaderAdapter(this)
        footerAdapter = VariationFooterAdapter(this)
        appName = appSharedPreference.getValueString("app_name") ?: ""
        // The fragment is passed twice as a listener; appName lets the adapter render differently
        // for KKAGold.
        variationAdapter = EditVariationAdapter(appName, this,this)
        concatAdapter = ConcatAdapter(headerAdapter)

        mergBinding.rcVariation.apply {
            layoutManager = LinearLayoutManager(requireContext()).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            setHasFixedSize(true)
            addItemDecoration(
                SpacesItemDecoration(
                    8,
                    false
                )
            )
            adapter = concatAdapter
        }
        // Asking the parent not to intercept lets the list scroll inside the bottom sheet. The
        // listener then handles and consumes the event itself.
        mergBinding.rcVariation.setOnTouchListener { v, ev ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            v.onTouchEvent(ev)
            v.performClick()
            true
        }
    }

    /**
     * cancelChildren stops running checkVariation coroutines but leaves the SupervisorJob active,
     * so the scope can launch again.
     */
    override fun detach() {
        tabLayoutMediator?.detach()
        job.cancelChildren()
    }

    /**
     * Removing the last variant goes through deleteVariantWithCreatingDefault so that a Default is
     * created with the deletion. Otherwise a plain delete runs and the footer index is recomputed.
     * For example, under KKAGold normal type with 3 entries left after removal, the index is 1
     * when creating and 2 when editing.
     */
    override fun onRemove(itemId: Int, position: Int) {
        if (variationList.size == 1) {
            deleteVariantWithCreatingDefault(itemId, subCategoryId, position)
        } else {
            viewModel.deleteVariant(itemId).observe(this) { resource ->
                when (resource.status) {
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        variationList.removeAt(position)
                        variationAdapter?.submitList(variationList)
                        if (appName == "KKAGold") {
                            if (isGoldType) {
                                footerAdapter.noSetItem(variationList.size - 1, true)
                            } else {
                                val itemSize = if (viewModel.isEdit) {
                                    variationList.size - 1
                                } else {
                                    variationList.size - 2
                                }
                                footerAdapter.noSetItem(itemSize, true)

                            }
                        } else {
                            footerAdapter.noSetItem(variationList.size - 1, false)
                        }
                        variationAdapter?.notifyDataSetChanged()
                        // With nothing left, the empty-state header replaces the list and footer.
                        if (variationList.size == 0) {
                            concatAdapter.removeAdapter(variationAdapter!!)
                            concatAdapter.removeAdapter(footerAdapter)
                            concatAdapter.addAdapter(headerAdapter)
                        }
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        showToast(requireContext(), "Fail to delete Variant")
                    }
                }
            }
        }
    }

    /**
     * Deletes the variant and creates "Default" in one call. When the list becomes empty it
     * refetches, which records the new Default id in variantID through the setup methods.
     */
    private fun deleteVariantWithCreatingDefault(itemId: Int, subCategoryId: Int, position: Int) {
        viewModel.deleteVariantWithDefault(
            itemId,
            VariantBody(subCategoryId, "Default")
        ).observe(this) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (variationList.size > 0) {
                        variationList.removeAt(position)
                        variationAdapter?.submitList(variationList)
                        variationAdapter?.notifyDataSetChanged()
                    }
                    if (variationList.size == 0) {
                        concatAdapter.removeAdapter(variationAdapter!!)
                        concatAdapter.removeAdapter(footerAdapter)
                        concatAdapter.addAdapter(headerAdapter)
                        getVariationList()
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), "Fail to delete Variant")
                }
            }
        }
    }

    /**
     * The header is shown only while the list is empty, so this first add goes through
     * createVariantWithoutDefault together with the stored variantID.
     */
    override fun onHeaderAdd(position: Int, name: String, etHeaderVariationName: EditText) {
        checkVariation(name, etHeaderVariationName, null, true)
    }

    /**
     * Later adds come from the footer and go through createSimpleVariant.
     */
    override fun onFooterAdd(
        position: Int,
        name: String,
        etFooterVariationname: EditText,
        btnAddvariation: MaterialButton,
        itemVariationfooteredit: ConstraintLayout,
    ) {
        checkVariation(name, null, etFooterVariationname, false)
    }

    override fun onColorCatalogList(colorCatalogList: ArrayList<CatalogList>) {
    }

    override fun onDismissVariation() {
    }

    /**
     * A SupervisorJob keeps one failed child coroutine from cancelling the others launched in this
     * scope.
     */
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * The bitmap is only stored and travels to the caller inside MainSubCategories; subUrl is what
     * the save checks use.
     */
    override fun onCategoryClick(position: Int, _image: Bitmap?, _url: String?) {
        subUrl = _url
        bitmap = _image
    }

    override fun onCategoryPosition(bindingAdapterPosition: Int) {
        binding.vpCategoryIcons.scrollToPosition(bindingAdapterPosition)
    }

    /**
     * Enforces the variant cap before any create call. KKAGold gold type allows adding while fewer
     * than 4 are listed. KKAGold normal type allows it while size < limit + 1, so 4 entries still
     * pass when creating. Other apps allow it while fewer than 3 are listed. When the cap blocks,
     * only the footer field gets an error.
     */
    private fun checkVariation(
        name: String = "", etHeaderVariationName: EditText? = null,
        etFooterVariationName: EditText? = null, isHeader: Boolean = false,
    ) = launch {
        /** KKA GOLD  */
        if (appName == "KKAGold") {
            if (isGoldType) {
                // At 3 or more gold entries, the footer is told the new size before the add, with
                // true as the second argument.
                if (variationList.size >= 3) {
                    footerAdapter.noSetItem(variationList.size, true)
                }
                if (variationList.size < 4) {
                    // The Default dispatcher only builds the request body; creation itself happens
                    // on Main.
                    withContext(Dispatchers.Default) {
                        val variantBody = VariantBody(subCategoryId, name)
                        // LiveData can only be observed on the main thread
                        withContext(Dispatchers.Main) {
                            if (isHeader) {
                                createVariantWithoutDefault(variantBody, etHeaderVariationName, name)
                            } else {
                                createSimpleVariant(variantBody, etFooterVariationName, name, isHeader)
                            }
                        }
                    }
                } else {
                    etFooterVariationName?.error = "You can add anymore"

                }
            } else {
                /** KKA GOLD NORMAL */
                limit = if(!viewModel.isEdit) 4 else 3

                if (variationList.size >= limit) {
                    footerAdapter.noSetItem(variationList.size, true)
                }
                if (variationList.size < limit + 1) {
                    withContext(Dispatchers.Default) {
                        val variantBody = VariantBody(subCategoryId, name)
                        withContext(Dispatchers.Main) {
                            if (isHeader) {
                                createVariantWithoutDefault(variantBody, etHeaderVariationName, name)
                            } else {
                                createSimpleVariant(variantBody, etFooterVariationName, name, isHeader)
                            }
                        }
                    }

                } else {
                    etFooterVariationName?.error = "Full Variation"
                }
            }
        } else {
            // Outside KKAGold the footer is updated from 2 entries onward, with false as the flag.
            if (variationList.size >= 2) {
                footerAdapter.noSetItem(variationList.size, false)
            }
            if (variationList.size < 3)  {
                withContext(Dispatchers.Default) {
                    val variantBody = VariantBody(subCategoryId, name)
                    withContext(Dispatchers.Main) {
                        if (isHeader) {
                            createVariantWithoutDefault(variantBody, etHeaderVariationName, name)
                        } else {
                            createSimpleVariant(variantBody, etFooterVariationName, name, isHeader)
                        }
                    }
                }
            } else {
                etFooterVariationName?.error = "Full Variation"
            }
        }
    }


    /**
     * checkVariation reaches this only when isHeader is false, so the header swap below does not
     * run from there. A duplicate is flagged on the footer field. Otherwise the new id goes into
     * the shared view model and a new entry is appended locally.
     */
    internal fun createSimpleVariant(
        variantBody: VariantBody,
        etFooterVariationname: EditText?,
        name: String,
        header: Boolean,
    ) {
        viewModel.createVariant(variantBody).observe(this) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (resource.data != null) {
                        if (resource.data.message == duplicateMsgName) {
                            etFooterVariationname?.error = "Duplicate Name"
                            return@observe
                        }
                        viewModel.variantId = resource.data.variantId
                        variationList.add(
                            VariantListByIdResponse(
                                viewModel.variantId,
                                variantBody.name
                            )
                        )
                        if (header) {
                            concatAdapter.removeAdapter(headerAdapter)
                            concatAdapter.addAdapter(0, variationAdapter!!)
                            concatAdapter.addAdapter(1, footerAdapter)
                        }
                        variationAdapter?.submitList(variationList)
                        variationAdapter?.notifyDataSetChanged()
                    } else {
                        showToast(requireContext(), "Something wrong!!")
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    // On failure nothing is added locally.
                    showToast(requireContext(), "Fail to create Variant")
                }
            }
        }
    }

    /**
     * Sends variantID, the stored Default id, with the new variant's body. On success the entry is
     * appended and the header is replaced by the list and footer at positions 0 and 1.
     */
    internal fun createVariantWithoutDefault(
        variantBody: VariantBody,
        etHeaderVariationName: EditText?,
        name1: String,
    ) {
        viewModel.createVariantWithoutDefault(variantID, variantBody).observe(this) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (resource.data?.varResponse != null) {
                        // Checked only after varResponse is known to be non-null; a duplicate name
                        // marks the header field and nothing is added.
                        if ((resource.data as VariantFinalResponse).varResponse.message == duplicateMsgName) {
                            etHeaderVariationName?.error = "Duplicate Name"
                            return@observe
                        }
                        Log.i(TAG, "createVariantWithoutDefault: " + (resource.data as VariantFinalResponse).varResponse.variantId)
                        viewModel.variantId = (resource.data as VariantFinalResponse).varResponse.variantId
                        variationList.add(
                            VariantListByIdResponse(
                                viewModel.variantId,
                                variantBody.name
                            )
                        )
                        concatAdapter.removeAdapter(headerAdapter)
                        concatAdapter.addAdapter(0, variationAdapter!!)
                        concatAdapter.addAdapter(1, footerAdapter)
                        variationAdapter?.submitList(variationList)
                        variationAdapter?.notifyDataSetChanged()

                    } else {
                        showToast(requireContext(), "Something wrong!!")
                    }
                }

                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Log.i(TAG, "createVariantWithoutDefault: Error")
                    // As in createSimpleVariant, a failed create is not listed.
                    showToast(requireContext(), "Fail to create Variant")

                }
            }
        }
    }

    /**
     * Creates a variant named "Default" via the normal create call, keeps its id in variantID, and
     * resets the view to the empty-state header.
     */
    private fun createDefaultVariant(variantBody: VariantBody) {
        viewModel.createVariant(variantBody).observe(this) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> loadingDialog.showDialog()
                Resource.Status.SUCCESS -> {
                    if (resource.data != null) {
                        variantID = resource.data.variantId
                        variationList.clear()
                        concatAdapter.addAdapter(headerAdapter)
                        concatAdapter.removeAdapter(variationAdapter!!)
                        concatAdapter.removeAdapter(footerAdapter)
                        variationAdapter?.submitList(variationList)
                        variationAdapter?.notifyDataSetChanged()
                        loadingDialog.hideDialog()
                    } else {
                        showToast(requireContext(), "Something wrong!!")
                    }
                }
                Resource.Status.ERROR -> loadingDialog.hideDialog()
            }
        }
    }

    /**
     * Sends an update with the "Edit" action. On success the list is cleared and refetched from
     * the server instead of being patched at pos.
     */
    override fun onEditVariant(id: Int, name: String, pos: Int) {
        val variant = UpdateVariant(id, subCategoryId, name, "Edit")
        viewModel.updateVariant(variant).observe(this) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    variationList.clear()
                    getVariationList()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showToast(requireContext(), "${resource.errorMsg}")
                }
            }
        }

    }
}
