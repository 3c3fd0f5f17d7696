/*
 * Shows the setup screen for a category that arrives as a navigation argument, and lets the user
 * add, edit and delete its subcategories, attach a video, and save the category. Subcategory and
 * video bottom sheets are attached as target fragments, and their results return through
 * onActivityResult under separate request codes. Each subcategory change edits two index-aligned
 * lists: the fragment's subCategoriesList, which is posted to the shared ViewModel's LiveData, and
 * the ViewModel's mainSubCategoryList. The isEdit, isRemove and position flags are set by the
 * click callbacks before the list is posted, and the LiveData observer reads them to decide how to
 * update the adapter.
 */
package com.jalroza.shopdoora.ui.category.setup

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentCategorySetupBinding
import com.jalroza.shopdoora.model.arguments.CategoryData
import com.jalroza.shopdoora.model.arguments.SubCategoriesModel
import com.jalroza.shopdoora.model.response.AllCategoryResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.category.setup.bottomSheets.SubCategoriesBottomDialog
import com.jalroza.shopdoora.ui.category.setup.bottomSheets.VideoBottomDialog
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.SpacesItemDecoration
import com.jalroza.shopdoora.util.showLog
import com.jalroza.shopdoora.util.showSnackBar
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * The fragment is also its own CoroutineScope, whose context is built from the job field further
 * down.
 */
class SetupCategoryFragment : BaseFragment<FragmentCategorySetupBinding>(),
    SubCatAdapter.SubCategoryClick ,CoroutineScope{
    /**
     * Read lazily, so the arguments bundle is only parsed when the screen first needs the
     * category.
     */
    private val categoryData by lazy {
        SetupCategoryFragmentArgs.fromBundle(requireArguments()).categoryData
    }
    private lateinit var sharedPreference: AppSharedPreference
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Both sheets are created in setupBottomSheets, and the click handlers unwrap them with !!, so
     * that method must run before any click.
     */
    private var subCategoriesDialog: SubCategoriesBottomDialog? = null
    private var videoBottomDialog: VideoBottomDialog? = null
    private var subCategoryAdapter: SubCatAdapter? = null
    /**
     * Set by onSubCategoryEdit and read by both onActivityResult and the observer; clearInstance
     * and clearAllInfo reset it.
     */
    private var isEdit = false
    /**
     * Index of the row being edited or removed, or -1 when no row is selected; the edit branch of
     * onActivityResult checks for -1.
     */
    private var position = -1
    private var isRemove = false
    /**
     * Once setupViews or a dialog result has posted it, this is the same object as the LiveData
     * value, so changes to one are seen through the other.
     */
    val subCategoriesList: ArrayList<SubCategoriesModel> = arrayListOf()

    private var bitmap: Bitmap? = null
    private val viewModel by activityViewModels<SetupCategoryViewModel>()
    /**
     * The video source, passed to createCategory as-is: it can be an empty string after
     * disableVideoView, or null if the result intent had no "link" extra.
     */
    private var link: String? = ""
    private var isFirstTime = true
    /**
     * Icon URL taken from the argument, with an empty string when it is null; saving is refused
     * while it is empty.
     */
    private var url = ""

    companion object {
        const val MAIN_CATEGORY_ID_KEY = "main"
        /**
         * The two request codes let onActivityResult tell a video sheet result from a subcategory
         * sheet result.
         */
        const val VIDEO_REQ_CODE = 109
        const val SUB_REQ_CODE = 110

    }

    /**
     * Results are ignored unless resultCode is RESULT_OK, so cancelling either sheet leaves the
     * screen as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.i("SubCategoriesDialogs", "onActivityResult:")

        /** VIDEO DIALOG CALLBACK */
        if (requestCode == VIDEO_REQ_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The extra keys "link" and "parcel_key" have to match the keys that the video
                // sheet writes into its result intent.
                link = data?.getStringExtra("link")
                bitmap = data?.getParcelableExtra<Bitmap>("parcel_key")
                setupVideoViews()
            }
        } else if (requestCode == SUB_REQ_CODE) {

            /** SUBCATEGORY DIALOG CALLBACK */
            if (resultCode == Activity.RESULT_OK) {
                // The parcel under SUB_PARCEL_KEY is shown in the list, and the one under
                // DATA_SUB_PARCEL_KEY goes into mainSubCategoryList at the same index.
                val results =
                    data?.getParcelableExtra<SubCategoriesModel>(SubCategoriesBottomDialog.SUB_PARCEL_KEY)
                val mainExtra =
                    data?.getParcelableExtra<SubCategoriesModel>(SubCategoriesBottomDialog.DATA_SUB_PARCEL_KEY)

                /** HANDLE EDIT CALLBACK FROM DIALOG EVENT  */
                if (isEdit) {
                    Log.i("SubCategoriesDialogs", "onActivityResult: E" + results?.isVariant)
                    // A result that arrives with position -1 is dropped without any change.
                    if (results != null && position != -1) {
                        /** Remove the "Default" sub category if present */
                        var size = viewModel.subCategoriesList.value!!.size
                        // The size is read once and the loop breaks after the first match, so at
                        // most one "Default" row is removed.
                        for (i in 0 until size) {
                            if (viewModel.subCategoriesList.value!![i].name == "Default") {
                                subCategoriesList.removeAt(i)
                                viewModel.mainSubCategoryList.removeAt(i)
                                // Example: for [Default, A, B] with B edited at position 2,
                                // Default is removed and position becomes 1, so B's new slot is
                                // still the one that gets replaced.
                                if (i < position) position--
                                // The adapter still shows the removed row, so the observer
                                // replaces all rows instead of one.
                                isEdit = false
                                break
                            }
                        }
                        // mainExtra is unwrapped with !!, so an edit result without
                        // DATA_SUB_PARCEL_KEY throws here.
                        subCategoriesList[position] = results
                        viewModel.mainSubCategoryList[position] = mainExtra!!
                        viewModel.subCategoriesList.postValue(subCategoriesList)

                    }

                }else {
                    Log.i("SubCategoriesDialogs", "onActivityResult: " + results?.isVariant)

                    // This runs on Dispatchers.Main, and list changes here are published with
                    // postValue.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        /** Make sure not duplicated sub category name*/

                        //To add children category which is not being first one to avoid redundancy
                        if (viewModel.subCategoriesList.value!!.isNotEmpty()) {
                            if (viewModel.subCategoriesList.value!!.size > 0) {
                                // Every entry's name is compared, so a name equal to any entry
                                // is not added.
                                if (viewModel.subCategoriesList.value!!.none { it.name == results?.name }) {
                                    // The name check compares against the LiveData value, which
                                    // here is the same list that results is added to.
                                    subCategoriesList.add(results!!)
                                    viewModel.subCategoriesList.postValue(subCategoriesList)
                                    // mainExtra is appended so both lists stay parallel.
                                    viewModel.mainSubCategoryList.add(mainExtra!!)
                                } else {
                                    binding.root.showSnackBar(
                                        "Duplicated Category Name"
                                    )
                                }
                            }

                        } else {
                            // When the list is empty, the first result is added without a
                            // duplicate check.
                            subCategoriesList.add(results!!)
                            viewModel.mainSubCategoryList.add(mainExtra!!)
                            viewModel.subCategoriesList.postValue(subCategoriesList)
                        }

                    }
                }

            }

        }
    }

    /**
     * Clears the thumbnail and link and brings back the "add video" info layout; setupVideoViews
     * does the reverse.
     */
    private fun disableVideoView() {
        bitmap = null
        link = ""
        binding.includeVideoInfo.run {
            constraintVideoInfoLayout.visibility = View.VISIBLE
            frameVideoLayout.visibility = View.GONE
            ivThumbnailCategory.setImageBitmap(bitmap)
        }
    }

    private fun setupVideoViews() {
        binding.includeVideoInfo.run {
            constraintVideoInfoLayout.visibility = View.GONE
            frameVideoLayout.visibility = View.VISIBLE
            ivThumbnailCategory.setImageBitmap(bitmap)
        }
    }

    override fun observe() {
        super.observe()
        viewModel.subCategoriesList.observe(viewLifecycleOwner, {
            showLog(this, "subCategoriesList $it")
            // Null or empty goes to the empty state, which hides the recycler and the header add
            // button.
            if (it.isNullOrEmpty()) {
                setEmptyDataView()
                return@observe
            }
            setSubCategoryView(it)

        })
    }

    /**
     * The empty view has its own add button, and in onClickEvents it opens the subcategory sheet
     * the same way as the header button.
     */
    private fun setEmptyDataView() {
        binding.run {
            imgBtnAddSubCategories.visibility = View.GONE
            tempEmptyView.root.visibility = View.VISIBLE
            rcSubCategories.visibility = View.GONE
            tvSubCategoryTitle.text = getString(R.string.emptySubCategory)
        }
    }

    private fun setSubCategoryView(subCategories: ArrayList<SubCategoriesModel>) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            binding.run {
                imgBtnAddSubCategories.visibility = View.VISIBLE
                tempEmptyView.root.visibility = View.GONE
                rcSubCategories.visibility = View.VISIBLE
                // isEdit is checked before isRemove, so an edit is handled as a single-row change
                // even while isRemove is still set.
                when {
                    isEdit -> {
                        subCategoryAdapter?.changeItems(
                            position,
                            subCategories[position]
                        )
                        return@launch
                    }
                    // Only the removal and full-refresh branches update the title count. For
                    // example, deleting one of three rows shows the title with 2, and an edit
                    // leaves the count unchanged.
                    isRemove -> {
                        tvSubCategoryTitle.text = getString(
                            R.string.subCategories,
                            subCategories.size
                        )
                        showLog(this@launch, "observe position $position")

                        subCategoryAdapter?.removeItems(position)
                        return@launch
                    }
                    else -> {
                        tvSubCategoryTitle.text = getString(
                            R.string.subCategories,
                            subCategories.size
                        )
                        subCategoryAdapter?.setItems(subCategories)
                        return@launch
                    }
                }
            }
        }
    }

    /**
     * The adapter reports row edits and deletes back through this fragment as its
     * SubCategoryClick.
     */
    private fun setupRc() {
        subCategoryAdapter = SubCatAdapter(this)
        binding.rcSubCategories.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(
                SpacesItemDecoration(
                    8, true
                )
            )
            adapter = subCategoryAdapter

        }
    }

    /**
     * Each sheet is shown only when it is not already added, so repeated taps do not show it a
     * second time.
     */
    override fun onClickEvents() {
        super.onClickEvents()
        binding.run {
            includeVideoInfo.linearVideoInfo.setOnClickListener {
                when {
                    !videoBottomDialog!!.isAdded -> {
                        videoBottomDialog!!.show(parentFragmentManager, videoBottomDialog!!.TAG)
                    }
                    else -> {

                    }
                }

            }


            // clearInstance runs before showing, so the sheet receives no subcategory and the edit
            // and remove flags are reset before any add result comes back.
            tempEmptyView.btnAddSubCategory.setOnClickListener {
                clearInstance(Bundle())

                when {
                    !subCategoriesDialog!!.isAdded -> {
                        subCategoriesDialog!!.show(
                            parentFragmentManager,
                            subCategoriesDialog!!.TAG
                        )
                    }
                    else -> {

                    }
                }
            }

            // The title is taken from the on-screen text, which clearAllInfo and a successful save
            // both blank out.
            tvSaveCategory.setOnClickListener {
                /** Assigning category Name */
                val name = tvCategoryTitle.text.toString()

                /** Category Icon cannot be empty or  null */
                if (url.isEmpty()) {
                    binding.root.showSnackBar("Category Icon cannot be empty")
                    return@setOnClickListener
                }

                // link may be empty or null here; only the icon url is required.
                createCategory(name, url, link)
            }

            imgBtnAddSubCategories.setOnClickListener {
                /** Reset bottom sheet instance  every time */
                clearInstance(Bundle())

                when {
                    !subCategoriesDialog!!.isAdded -> {
                        subCategoriesDialog!!.show(
                            parentFragmentManager,
                            subCategoriesDialog!!.TAG
                        )
                    }
                    else -> {

                    }
                }
            }

            // The current title, url and live subcategory list are bundled with the argument's
            // original image and handed to the add-category screen.
            imgBtnCategoryEdit.setOnClickListener {
                val category = CategoryData(
                    tvCategoryTitle.text.toString(),
                    categoryData.image,
                    url,
                    viewModel.subCategoriesList.value
                )
                findNavController().navigate(
                    SetupCategoryFragmentDirections.actionFragmentSetupCategoryToFragmentAddCategory(
                        category
                    )
                )
            }


            // Both the delete button and the back text go through the same confirmation, so
            // leaving by either way discards the setup.
            imgBtnCategoryDelete.setOnClickListener {
                openDeleteDialog()
            }

            includeVideoInfo.imgBtnRemoveVideo.setOnClickListener {
                disableVideoView()
            }

            tvBack.setOnClickListener {
                openDeleteDialog()
            }
        }
    }

    private fun openDeleteDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The dialog cannot be cancelled, so it closes only through the close or confirm buttons.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_category_delete)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val btnClose = dialog.findViewById<ImageView>(
            R.id.btnClose
        )
        val btnConfirm = dialog.findViewById<Button>(R.id.btnConfirm)

        btnClose.setOnClickListener { dialog.dismiss() }
        // Dismissing before clearAllInfo navigates keeps the dialog from staying attached to the
        // screen being left.
        btnConfirm.setOnClickListener {
            dialog.dismiss()
            clearAllInfo()
        }
        dialog.window?.attributes?.windowAnimations = R.style.MyDialogAnimation
        // The window attributes are copied and then offset by 20 on x and y before being
        // reapplied.
        val wlp: WindowManager.LayoutParams = WindowManager.LayoutParams()
        wlp.copyFrom(dialog.window?.attributes)
        wlp.x = 20
        wlp.y = 20
        dialog.window?.attributes = wlp
        dialog.show()
    }

    /**
     * Resets every piece of screen state and then leaves for the category entry screen; the
     * subcategory lists are cleared later in onDestroyView.
     */
    private fun clearAllInfo() {
        bitmap = null
        link = ""
        isEdit = false
        isRemove = false
        position = -1
        url = ""
        binding.run {
            tvCategoryTitle.text = ""
            ivCategory.setImageBitmap(null)
          }
        findNavController().navigate(R.id.action_fragmentSetupCategory_to_fragmentCategoryEntry)

    }

    /**
     * Each save attaches a new observer to the LiveData returned by createMainCategory, scoped to
     * the view lifecycle.
     */
    private fun createCategory(name: String, url: String, source: String?) {
        viewModel.createMainCategory(name, url, source).observe(viewLifecycleOwner, {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    val msg = getString(R.string.duplicateDescription)
                    /** If duplication found */
                    if ((it.data as AllCategoryResponse)?.message == msg) {
                        binding.root.showSnackBar(msg)
                        return@observe
                    }
                    // The list is cleared in place without posting, so the observer does not run
                    // before navigation.
                    viewModel.subCategoriesList.value?.clear()
                    binding.run {
                        tvCategoryTitle.text = ""
                        ivCategory.setImageBitmap(null)
                    }
                    findNavController().navigate(R.id.action_fragmentSetupCategory_to_fragmentCategoryEntry)

                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(
                        "Failed to create!" + it.errorMsg
                    )
                    showLog(this@SetupCategoryFragment, "Failed ${it.errorMsg}")

                }
            }
        })
    }

    /**
     * Sets the sheet's arguments to a bundle holding null under SUB_PARCEL_KEY, which replaces any
     * subcategory left there by a previous edit.
     */
    private fun clearInstance(bundle: Bundle) {
        bundle.putParcelable(
            SubCategoriesBottomDialog.SUB_PARCEL_KEY,
            null
        )
        subCategoriesDialog?.arguments = bundle
        isEdit = false
        position = -1
        isRemove = false
    }

    /**
     * New sheet instances are made each time the view is created. setTargetFragment is what routes
     * their results to onActivityResult, with SUB_REQ_CODE or VIDEO_REQ_CODE.
     */
    private fun setupBottomSheets() {
        videoBottomDialog = VideoBottomDialog()

        subCategoriesDialog = SubCategoriesBottomDialog()
        subCategoriesDialog!!.setTargetFragment(this, SUB_REQ_CODE)
        videoBottomDialog!!.setTargetFragment(this, VIDEO_REQ_CODE)

    }

    /**
     * setupViews posts the argument's list before setupRc creates the adapter. postValue delivers
     * on a later main-thread pass, so the adapter exists by the time the observer runs.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        setupViews()
        setupBottomSheets()
        setupRc()

    }

    private fun setupViews() {
        binding.run {
            parentCatContainer.alpha = 1f
            tvCategoryTitle.text = categoryData.name
            ivCategory.setImageBitmap(categoryData.image)
            // Only the url comes from the argument; link and bitmap start empty on every view
            // creation.
            url = categoryData.url ?: ""
            if (!categoryData.subCategoriesList.isNullOrEmpty()) {
                // Both lists are seeded from the same argument list, so they start index-aligned.
                subCategoriesList.addAll(categoryData.subCategoriesList!!)
                viewModel.subCategoriesList.postValue(subCategoriesList)
                viewModel.mainSubCategoryList.addAll(categoryData.subCategoriesList!!)

            }
        }
    }

    /**
     * Creates the loading dialog that createCategory shows and hides as the request status
     * changes.
     */
    override fun inits(binding: FragmentCategorySetupBinding) {
        sharedPreference = AppSharedPreference(requireContext())
        loadingDialog = LoadingDialog(requireActivity())
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCategorySetupBinding = FragmentCategorySetupBinding.inflate(inflater, container, false)

    /**
     * Flags must be set before the sheet opens, because onActivityResult reads isEdit and position
     * when the result arrives.
     */
    override fun onSubCategoryEdit(position: Int, subCategoryList: MutableList<SubCategoriesModel>) {

        this.isEdit = true
        this.position = position
        showLog(this, "Pos click ${this.position}")


        Log.i("TAGGGGO", "onSubCategoryEdit: $ ")
        val bundle = Bundle()
        bundle.putParcelable(
            SubCategoriesBottomDialog.SUB_PARCEL_KEY, subCategoryList[position]
        )
        // The row being edited is passed to the sheet under SUB_PARCEL_KEY, the same key that
        // clearInstance sets to null.
        subCategoriesDialog?.arguments = bundle

        if (!subCategoriesDialog!!.isAdded) {
            subCategoriesDialog!!.show(parentFragmentManager, subCategoriesDialog!!.TAG)
        }
    }

    /**
     * Leaving the screen, even briefly, drops the thumbnail. The lists are emptied when the view
     * is destroyed, and the ViewModel list is cleared in place without posting.
     */
    override fun onPause() {
         bitmap = null
        super.onPause()
    }

    /**
     * Both lists lose the same index before posting. The observer then takes the isRemove branch,
     * unless isEdit is still set from an earlier edit.
     */
    override fun onSubCategoryDelete(position: Int, items: MutableList<SubCategoriesModel>) {
        this.position = position
        this.isEdit = false
        this.isRemove = true
        subCategoriesList.removeAt(position)
        viewModel.mainSubCategoryList.removeAt(position)
        viewModel.subCategoriesList.postValue(subCategoriesList)
    }

    override fun onDetach() {
        super.onDetach()
    }

    /**
     * The context is resolved when it is read, so it uses the job field declared below.
     */
    override val coroutineContext: CoroutineContext
     get() = job + Dispatchers.Main
    private val job: CompletableJob = SupervisorJob()
    /**
     * Emptying both lists here stops a recreated view from adding the argument's subcategories on
     * top of the old ones.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        subCategoriesList.clear()
        viewModel.mainSubCategoryList.clear()
        viewModel.subCategoriesList.value?.clear()
        // cancelChildren stops running coroutines but keeps the SupervisorJob active, so the scope
        // can still launch after the view is recreated.
        job.cancelChildren()
    }

}
