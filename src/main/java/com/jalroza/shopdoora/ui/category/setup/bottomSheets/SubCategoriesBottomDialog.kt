/*
 * A full-screen bottom sheet lets the user name a sub-category, pick an icon from a horizontal
 * grid loaded through the activity-scoped SetupCategoryViewModel, and build a list of variations
 * in a second motion-layout pane. On OK it sends two SubCategoriesModel parcels to the target
 * fragment. setupViews fixes the call order: bindings, then arguments, then the icon grid, then
 * the variation list, then the icon request. The shared variationList is shown through a
 * ConcatAdapter. That adapter holds either the header alone, for the empty state, or the variation
 * adapter followed by the footer. Coroutines run on Main plus a SupervisorJob, and detach cancels
 * their children.
 */
package com.jalroza.shopdoora.ui.category.setup.bottomSheets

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
import com.jalroza.shopdoora.model.VariationModel
import com.jalroza.shopdoora.model.arguments.SubCategoriesModel
import com.jalroza.shopdoora.model.response.CatalogList
import com.jalroza.shopdoora.model.response.CategoryIcon
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFullScreenBottomSheetFragment
import com.jalroza.shopdoora.ui.category.add.AddCategoryAdapter
import com.jalroza.shopdoora.ui.category.add.CategoryIconsAdapter
import com.jalroza.shopdoora.ui.category.listener.IOnVariationAction
import com.jalroza.shopdoora.ui.category.setup.SetupCategoryViewModel
import com.jalroza.shopdoora.ui.category.setup.bottomSheets.adapter.VariationAdapter
import com.jalroza.shopdoora.ui.category.setup.bottomSheets.adapter.VariationFooterAdapter
import com.jalroza.shopdoora.ui.category.setup.bottomSheets.adapter.VariationHeaderAdapter
import com.jalroza.shopdoora.util.KeyboardUtil
import com.jalroza.shopdoora.util.SpacesItemDecoration
import com.jalroza.shopdoora.util.showToast
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
*this fragment has btmsheet motion layout in order to show variations
*/
class SubCategoriesBottomDialog : BaseFullScreenBottomSheetFragment<CoordinatorLayout>(),
    IOnVariationAction, CoroutineScope, CategoryIconsAdapter.OnCategoryClick {

    private lateinit var binding: ViewMotionCategoryIconsBinding

    /**
     * Bound to the same root view as binding, this gives typed access to the variation pane's
     * views, such as rcVariation and its back and okay buttons.
     */
    private lateinit var mergBinding: ViewVariationBinding

    companion object {
        /**
         * Both keys are written by validateAndSave into the result Intent, and SUB_PARCEL_KEY is
         * also read from the arguments in getNameIfExist.
         */
        val SUB_PARCEL_KEY = "sub_categories"
        val DATA_SUB_PARCEL_KEY = "data_sub"
    }

    ////////////////--------fields------///////////////

    internal lateinit var headerAdapter: VariationHeaderAdapter
    internal lateinit var footerAdapter: VariationFooterAdapter
    /**
     * Holds either headerAdapter alone, or variationAdapter at index 0 and footerAdapter at index
     * 1. The radio listeners, onRemove, onHeaderAdd and addKKAGoldDefaultVariants switch between
     * these two layouts.
     */
    internal lateinit var concatAdapter: ConcatAdapter

    private lateinit var gridLayoutManager: GridLayoutManager
    private var categoryAdapter: AddCategoryAdapter? = null
    private var cAdapter: CategoryIconsAdapter? = null

    /**
     * Filled from the arguments; a non-empty name here locks the type radio buttons.
     */
    internal var subCategoriesModel: SubCategoriesModel? = null
    /**
     * Set together with subUrl by onCategoryClick, and validateAndSave refuses to save while it is
     * null.
     */
    private var bitmap: Bitmap? = null

    internal var variationAdapter: VariationAdapter? = null

    /**
     * One shared list that every handler mutates in place and resubmits to variationAdapter; the
     * same instance is also placed into both result models.
     */
    internal lateinit var variationList: ArrayList<VariationModel>
    private var tabLayoutMediator: TabLayoutMediator? = null
    /**
     * Read from shared preferences in setupVariation and compared with "KKAGold" to choose the
     * footer flag and the gold-type section.
     */
    internal var appName: String = ""

    /**
     * Backing list handed to CategoryIconsAdapter; getCategoryIcon appends to it in place and then
     * notifies the adapter.
     */
    private lateinit var iconList: MutableList<CategoryIcon>

    val TAG = "SubCategoriesDialog"
    /**
     * Scoped to the host activity, so the same SetupCategoryViewModel instance is shared with the
     * activity and outlives this dialog.
     */
    internal val viewModel by activityViewModels<SetupCategoryViewModel>()
    /**
     * Written to isVariant of the result; it defaults to true to match rbGoldType being checked in
     * setupViews.
     */
    internal var isGoldType: Boolean = true
    private var subUrl: String? = ""
    private lateinit var appSharedPreference: AppSharedPreference


    override val layoutId: Int get() {
        return R.layout.bottom_sheet_sub_categories
    }

    override val rootLayout: Int get() {
        return R.id.root
    }

    /**
     * getNameIfExist must run before setupVariation, because checkIfKKAGold reads the rbGoldType
     * enabled state it sets. setupTabsAndPager must create iconList before getCategoryIcon appends
     * to it.
     */
    override fun setupViews(view: View) {
        appSharedPreference = AppSharedPreference(requireContext())
        binding = ViewMotionCategoryIconsBinding.bind(view)
        mergBinding = ViewVariationBinding.bind(binding.root)
        // Checked before any change listener is attached in checkIfKKAGold, so this does not
        // trigger the reset logic.
        binding.rbGoldType.isChecked = true
        getNameIfExist()
        setupTabsAndPager()
        setupVariation()
        getCategoryIcon()
    }

    /**
     * Appends the gold type and weight entries and swaps the header for the variation and footer
     * adapters. The header is removed first, so indices 0 and 1 put the variations above the
     * footer.
     */
    private fun addKKAGoldDefaultVariants() {
        variationList.add(VariationModel(VARIATION.GOLD_TYPE.typeName))
        variationList.add(VariationModel(VARIATION.GOLD_WEIGHT.typeName))
        variationAdapter?.submitList(variationList)
        concatAdapter.removeAdapter(headerAdapter)
        concatAdapter.addAdapter(0, variationAdapter!!)
        concatAdapter.addAdapter(1, footerAdapter)
    }

    private fun checkIfKKAGold() {
        if (appName == "KKAGold") {
            binding.kkaGoldExceptionContainer.visibility = View.VISIBLE
            // rbGoldType is disabled only when an existing, named sub-category is being edited
            // (see getNameIfExist), so only new ones get the two default entries here.
            if (binding.rbGoldType.isEnabled) {
                addKKAGoldDefaultVariants()
            }

            // Selecting gold discards all entries, briefly falls back to the header, then re-adds
            // the defaults. For example, a list of Gold Type, Gold Weight and Size ends as Gold
            // Type and Gold Weight only.
            binding.rbGoldType.setOnCheckedChangeListener { compoundButton, b ->
                if (b) {
                    variationList.clear()
                    variationAdapter?.submitList(variationList)
                    concatAdapter.addAdapter(0, headerAdapter)
                    concatAdapter.removeAdapter(variationAdapter!!)
                    concatAdapter.removeAdapter(footerAdapter)
                    footerAdapter.noSetItem(variationList.size, true)
                    isGoldType = true
                    if (variationList.contains(VariationModel("Default"))) {
                        variationList.clear()
                    }
                    addKKAGoldDefaultVariants()
                    Log.i(TAG, "checkIfKKAGold: $variationList")
                }
            }

            binding.rbNormalType.setOnCheckedChangeListener { compoundButton, b ->
                if (b) {
                    // Selecting the normal type empties the list and leaves only the header
                    // visible, so the user starts the variations from scratch.
                    isGoldType = false
                    variationList.clear()
                    variationAdapter?.submitList(variationList)
                    concatAdapter.addAdapter(0, headerAdapter)
                    concatAdapter.removeAdapter(variationAdapter!!)
                    concatAdapter.removeAdapter(footerAdapter)
                    footerAdapter.noSetItem(variationList.size, true)


                    if (variationList.contains(VariationModel(VARIATION.GOLD_TYPE.typeName))) {
                        variationList.clear()
                        variationList.add(VariationModel("Default"))
                        concatAdapter.addAdapter(0, headerAdapter)
                        concatAdapter.removeAdapter(variationAdapter!!)
                        concatAdapter.removeAdapter(footerAdapter)
                    }
                    if (variationList.contains(VariationModel(VARIATION.GOLD_WEIGHT.typeName))) {
                        variationList.clear()
                        variationList.add(VariationModel("Default"))
                        concatAdapter.addAdapter(0, headerAdapter)
                        concatAdapter.removeAdapter(variationAdapter!!)
                        concatAdapter.removeAdapter(footerAdapter)
                    }
                    Log.i(TAG, "checkIfKKAGold: rb_normal $variationList")
                }
            }
        } else {
            // Any app name other than "KKAGold" hides the gold/normal choice and attaches no radio
            // listeners, leaving isGoldType at whatever getNameIfExist set.
            binding.kkaGoldExceptionContainer.visibility = View.GONE
        }
    }

    private fun setupTabsAndPager() {
        iconList = mutableListOf()
        // With HORIZONTAL orientation the span count of 4 means four rows, and icons scroll
        // sideways in columns.
        gridLayoutManager = GridLayoutManager(context, 4, GridLayoutManager.HORIZONTAL, false)
        cAdapter = CategoryIconsAdapter(iconList, "", this)

        // Half the spacing dimension is used as the base unit; for a 16px dimension, spacing is 8
        // and the padding becomes 8, 8, 16, 8.
        val spacing = resources.getDimensionPixelSize(R.dimen.recycler_spacing) / 2

        val snap = GravitySnapHelper(Gravity.END)

        // Configuration is queued with post, so it runs on a later UI-thread message rather than
        // inside setupViews.
        binding.vpCategoryIcons.post {
            binding.vpCategoryIcons.apply {
                setHasFixedSize(true)
                layoutManager = gridLayoutManager
                setPadding(spacing, spacing, spacing * 2, spacing)
                clipToPadding = false
                clipChildren = false
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // Kotlin turns this indexed assignment into Rect.set(left, top, right,
                        // bottom), giving each icon spacing on three sides and double spacing on
                        // the right.
                        outRect[spacing, spacing, spacing * 2] =
                            spacing
                    }
                })

                adapter = cAdapter
            }
        }


    }


    /**
     * transitionToEnd slides in the variation pane and transitionToStart returns to the name and
     * icon pane. Back and okay both only return, because edits are already held in variationList.
     */
    override fun onClickEvents(view: View) {
        super.onClickEvents(view)
        binding.imgBtnAddVariation.setOnClickListener {
            KeyboardUtil.hideSoftKeyboardWithSpecificView(it, requireContext())
            binding.btmSheetMotionContainer.transitionToEnd()
        }
        binding.includeHeader.tvCancelBatmSheet.setOnClickListener {
            KeyboardUtil.hideSoftKeyboard(requireActivity())
            dismiss() }
        mergBinding.imgBtnBackVariation.setOnClickListener {
            KeyboardUtil.hideSoftKeyboardWithSpecificView(it, requireContext())
            binding.btmSheetMotionContainer.transitionToStart()
        }
        mergBinding.tvOkayVariation.setOnClickListener {
            KeyboardUtil.hideSoftKeyboardWithSpecificView(it, requireContext())
            binding.btmSheetMotionContainer.transitionToStart()
        }
        binding.includeHeader.tvOkay.setOnClickListener {
            KeyboardUtil.hideSoftKeyboardWithSpecificView(it, requireContext())
            validateAndSave(binding.etSubCategoryName.text.toString())
        }
    }

    /**
     * Reports missing icon and missing name separately, and saves only when both exist. An empty
     * variation list is saved as a single "Default" entry. The two result models differ only in
     * that the second carries no bitmap. If no target fragment is set, no result is delivered but
     * the sheet still dismisses.
     */
    private fun validateAndSave(_subCatName: String) {
        if (bitmap == null && _subCatName.isEmpty()) {
            binding.etSubCategoryName.error = "required"
            showToast(requireActivity(), "Please Select Icon")
            Snackbar.make(binding.root, "Select Icon Please", Snackbar.LENGTH_SHORT).show()
        } else if (bitmap == null) {
            showToast(requireActivity(), "Please Select Icon")
            Snackbar.make(binding.root, "Select Icon Please", Snackbar.LENGTH_SHORT).show()
        } else if (_subCatName.isEmpty()) {
            binding.etSubCategoryName.error = "required"
        } else {
            if (variationList.isEmpty()) {
                variationList.add(VariationModel("Default"))
            }
            Log.i(TAG, "validateAndSave: $variationList")
            val subCategory = SubCategoriesModel(
                0,
                bitmap = bitmap,
                name = _subCatName,
                url = subUrl,
                isVariant = isGoldType,
                variantList = variationList
            )

            val subCategoryImage = SubCategoriesModel(
                0,
                bitmap = null,
                name = _subCatName,
                url = subUrl,
                isVariant = isGoldType,
                variantList = variationList
            )


            val outputIntent = Intent()
            outputIntent.putExtra(SUB_PARCEL_KEY, subCategory)
            outputIntent.putExtra(DATA_SUB_PARCEL_KEY, subCategoryImage)
            KeyboardUtil.hideSoftKeyboard(requireActivity())
            targetFragment?.onActivityResult(
                targetRequestCode,
                Activity.RESULT_OK,
                outputIntent
            )
            dismiss()
        }
    }


    /**
     * Observes with the dialog as lifecycle owner. Success appends every returned icon rather than
     * replacing the list, and data!! throws if the data is null. An error schedules
     * delayedGetCategoryIcon once the lifecycle is at least created.
     */
    internal fun getCategoryIcon() {
        viewModel.getCategoryIcon().observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    iconList.addAll(it.data!!)
                    cAdapter?.notifyDataSetChanged()
                }

                Resource.Status.ERROR -> {
                    lifecycleScope.launchWhenCreated {
                        this@SubCategoriesBottomDialog.delayedGetCategoryIcon()
                    }
                }

                else -> {}
            }
        }
    }

    override fun onCategoryPosition(bindingAdapterPosition: Int) {}

    /**
     * cancelChildren stops running work but leaves job itself active, so later launch calls in
     * this scope still start.
     */
    override fun detach() {
        tabLayoutMediator?.detach()
        job.cancelChildren()
    }

    override fun onColorCatalogList(colorCatalogList: ArrayList<CatalogList>) {}

    /**
     * Only the most recent icon click is kept; a later click overwrites both the bitmap and the
     * URL.
     */
    override fun onCategoryClick(position: Int, _image: Bitmap?, _url: String?) {
        subUrl = _url
        bitmap = _image
    }

    /**
     * Without arguments nothing changes. An empty or missing name enables both radios and selects
     * gold. A non-empty name locks both radios to the saved isVariant value, and the !! throws if
     * that value is null.
     */
    private fun getNameIfExist() {
        if (arguments != null) {
            subCategoriesModel = requireArguments().getParcelable(SUB_PARCEL_KEY)
            binding.etSubCategoryName.setText(subCategoriesModel?.name)
            if (subCategoriesModel?.name.isNullOrEmpty()) {
                binding.rbGoldType.isEnabled = true
                binding.rbNormalType.isEnabled = true
                binding.rbGoldType.isChecked = true
                isGoldType = true

            } else {
                binding.rbGoldType.isEnabled = false
                binding.rbNormalType.isEnabled = false

                isGoldType = subCategoriesModel?.isVariant!!
                if (isGoldType)
                    binding.rbGoldType.isChecked = true
                else
                    binding.rbNormalType.isChecked = true
            }

        }

    }

    /**
     * The adapters, concatAdapter and variationList must all exist before checkIfKKAGold, which
     * uses them. Existing variants from the arguments are loaded with populateVariationList on the
     * Default dispatcher. The adapters are then refreshed on Main.
     */
    private fun setupVariation() {
        headerAdapter = VariationHeaderAdapter(this)
        footerAdapter = VariationFooterAdapter(this)
        appName = appSharedPreference.getValueString("app_name").toString()
        variationAdapter = VariationAdapter(appName, this)
        concatAdapter = ConcatAdapter(headerAdapter)
        val dividerItemDecoration =
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        ContextCompat.getDrawable(requireContext(), R.drawable.divider)
            ?.let { dividerItemDecoration.setDrawable(it) }
        variationList = arrayListOf()
        val linearLayoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = RecyclerView.VERTICAL
        }
        mergBinding.rcVariation.apply {
            layoutManager = linearLayoutManager
            setHasFixedSize(true)
            addItemDecoration(SpacesItemDecoration(8, false))
            adapter = concatAdapter
        }
        checkIfKKAGold()

        if (!subCategoriesModel?.variantList.isNullOrEmpty()) {
            launch {
                withContext(Dispatchers.Default) {
                    populateVariationList()
                }
                withContext(Dispatchers.Main) {
                    refreshVariationAdapters()
                }
            }
        }

        // Asking the parent not to intercept keeps the enclosing sheet from taking vertical drags
        // meant for the list. Returning true marks every touch as consumed here.
        mergBinding.rcVariation.setOnTouchListener { v, event ->
            v.parent.requestDisallowInterceptTouchEvent(true)
            v.onTouchEvent(event)
            v.performClick()
            true
        }
    }

    /**
     * A SupervisorJob keeps one failing child from cancelling the others or the scope itself.
     */
    private val job: CompletableJob = SupervisorJob()

    /**
     * Every launch in this class starts on the main thread unless it switches context with
     * withContext.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * The argument order differs between this wrapper and the four-argument overload, which takes
     * the EditText last.
     */
    private fun checkVariation(
        model: VariationModel,
        position: Int,
        etFooterVariationName: EditText,
        btnAddVariation: MaterialButton,
        itemVariationFooterEdit: ConstraintLayout,
    ): Job {
        // The 4-argument checkVariation (CheckVariation.kt) runs on Dispatchers.Default. The returned Job can be used to cancel
        // or join the work.
        return launch {
            withContext(Dispatchers.Default) {
                checkVariation(
                    model,
                    btnAddVariation,
                    itemVariationFooterEdit,
                    etFooterVariationName
                )
            }
        }
    }

    override fun onRemove(
        itemId: Int,
        position: Int
    ) {
        // The position comes from the variation adapter and must be a valid index into
        // variationList, or removeAt throws.
        variationList.removeAt(position)
        if (appName == "KKAGold") {
            // The footer gets the count after removal minus one; removing from three entries
            // leaves two and passes 1.
            footerAdapter.noSetItem(variationList.size.minus(1), true)
        } else {
            footerAdapter.noSetItem(variationList.size.minus(1), false)
        }


        concatAdapter.addAdapter(footerAdapter)
        variationAdapter?.submitList(variationList)
        variationAdapter?.notifyDataSetChanged()
        // Once the last entry is removed, a "Default" placeholder is inserted and the list view
        // falls back to the header alone.
        if (variationList.size == 0) {
            variationList.add(0, VariationModel("Default"))
            concatAdapter.removeAdapter(variationAdapter!!)
            concatAdapter.removeAdapter(footerAdapter)
            concatAdapter.addAdapter(headerAdapter)
        }
    }

    override fun onHeaderAdd(
        position: Int,
        name: String,
        etHeadervariationname: EditText
    ) {
        val model = VariationModel(name)
        if (variationList.isNotEmpty()) {
            // These checks build a fresh VariationModel, so the placeholder is found only if
            // VariationModel compares by content rather than by identity.
            if (variationList.contains(VariationModel("Default"))) {
                variationList.remove(VariationModel("Default"))
                variationAdapter?.submitList(variationList)
                variationAdapter?.notifyDataSetChanged()
                if (appName == "KKAGold") {
                    footerAdapter.noSetItem(variationList.size, true)
                } else {
                    footerAdapter.noSetItem(variationList.size, false)
                }


            }
        }

        // For example, a list holding only "Default" plus a header entry "Size" becomes just
        // "Size", and the footer receives a count of 1.
        variationList.add(model)// insert your data
        concatAdapter.removeAdapter(headerAdapter)
        // Removing the header before inserting at 0 and 1 leaves the variations at 0 and the
        // footer at 1.
        concatAdapter.addAdapter(0, variationAdapter!!)
        concatAdapter.addAdapter(1, footerAdapter)
        variationAdapter?.submitList(variationList)
        variationAdapter?.notifyDataSetChanged()
        if (appName == "KKAGold") {
            footerAdapter.noSetItem(variationList.size, true)
        } else {
            footerAdapter.noSetItem(variationList.size, false)
        }
    }

    override fun onFooterAdd(
        position: Int,
        name: String,
        etFooterVariationname: EditText,
        btnAddvariation: MaterialButton,
        itemVariationfooteredit: ConstraintLayout
    ) {
        // The new entry goes through checkVariation, which runs the four-argument check on the
        // Default dispatcher inside this scope.
        val model = VariationModel(name)

        checkVariation(model, position, etFooterVariationname, btnAddvariation, itemVariationfooteredit)
    }

    /**
     * Called by the variation adapters when their editing ends; it only hides the soft keyboard
     * for the activity.
     */
    override fun onDismissVariation() {
        KeyboardUtil.hideSoftKeyboard(requireActivity())
    }

}
