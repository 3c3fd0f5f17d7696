/*
 * On view creation, the category id goes into the activity-scoped view model and the category is
 * loaded; each load fills the title, icon and sub category list. Every observed server call
 * returns a LiveData of Resource. LOADING shows the loading dialog, SUCCESS and ERROR hide it, and
 * ERROR also shows the message in a snackbar. Adds and edits of sub categories go through one
 * reused dialog that answers through onActivityResult with SUB_REQ_CODE. Saving or deleting the
 * main category navigates to the category entry screen.
 */
package com.jalroza.shopdoora.ui.category.edit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentCategorySetupBinding
import com.jalroza.shopdoora.model.UpdateMainCategory
import com.jalroza.shopdoora.model.arguments.EditCategoryData
import com.jalroza.shopdoora.model.arguments.SubCategoriesModel
import com.jalroza.shopdoora.model.arguments.UpdateSubCategories
import com.jalroza.shopdoora.model.response.MainSubCategories
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.SpacesItemDecoration
import com.jalroza.shopdoora.util.showSnackBar
import kotlinx.coroutines.launch

/**
 * Edits a saved main category: its name and icon (through editAddCategoryFragment), its sub
 * categories (EditSubCategoriesDialog) and deletion. The category comes from the server by id;
 * coming back from the icon screen, categoryData carries the new name, image and url.
 */
class EditCategoryFragment : BaseFragment<FragmentCategorySetupBinding>(),
    EditSubCatAdapter.EditSubCategoryClick {

    /**
     * Read on first use in onViewCreate; requireArguments throws if the fragment was created
     * without arguments.
     */
    private val args by lazy { EditCategoryFragmentArgs.fromBundle(requireArguments()) }
    /**
     * Scoped to the activity, so mainCategoryId, isEdit and subCategoryId outlive this fragment's
     * view and are shared with anything else in the activity using this view model.
     */
    private val viewModel: EditCategoryViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog
    private var subCategoryAdapter: EditSubCatAdapter? = null
    private var subCategoriesDialog: EditSubCategoriesDialog? = null
    private var categoryData: EditCategoryData? = null
    private var url: String? = ""
    /**
     * This screen never displays it. It is kept from the load so that updateMainCategory sends the
     * existing video url back.
     */
    private var videoUrl: String? = ""

    companion object {
        const val SUB_REQ_CODE = 111
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCategorySetupBinding = FragmentCategorySetupBinding.inflate(inflater, container, false)

    override fun inits(binding: FragmentCategorySetupBinding) {
        loadingDialog = LoadingDialog(requireActivity())
    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        categoryData = args.categoryData
        // The id inside categoryData wins over the plain categoryId argument. For example,
        // categoryData id 7 with categoryId 3 loads category 7.
        viewModel.mainCategoryId = categoryData?.id ?: args.categoryId
        subCategoriesDialog = EditSubCategoriesDialog()
        // The target fragment and SUB_REQ_CODE are how the dialog's result reaches
        // onActivityResult below. The dialog is created once per view and reused for every add and
        // edit.
        subCategoriesDialog!!.setTargetFragment(this, SUB_REQ_CODE)
        // The included video section is hidden; this screen only carries videoUrl through
        // unchanged.
        binding.includeVideoInfo.root.visibility = View.GONE
        setupRc()
        getMainCategory()
    }

    private fun setupRc() {
        subCategoryAdapter = EditSubCatAdapter(this)
        binding.rcSubCategories.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(SpacesItemDecoration(8, true))
            adapter = subCategoryAdapter
        }
    }

    private fun getMainCategory() {
        // Observers are bound to viewLifecycleOwner, so their updates stop when the view is
        // destroyed.
        viewModel.getMainCategoryById(viewModel.mainCategoryId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // A success with no data only hides the dialog and leaves the screen as it
                    // was.
                    val data = it.data ?: return@observe
                    binding.parentCatContainer.alpha = 1f
                    // Name, image and url picked on the icon screen win over the saved ones.
                    binding.tvCategoryTitle.text = categoryData?.name ?: data.name
                    url = categoryData?.url ?: data.url
                    videoUrl = data.videoUrl
                    // A bitmap from the icon screen is shown directly. Otherwise Glide loads url
                    // and shows ic_preview_broken if the load fails.
                    if (categoryData?.image != null) {
                        binding.ivCategory.setImageBitmap(categoryData!!.image)
                    } else {
                        Glide.with(this).load(url).error(R.drawable.ic_preview_broken)
                            .into(binding.ivCategory)
                    }
                    // Also stored in the view model's subCategoriesList, which outlives this view.
                    viewModel.subCategoriesList.value = data.subCategory
                    setSubCategoryView(data.subCategory)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(it.errorMsg.toString())
                }
                Resource.Status.LOADING -> loadingDialog.showDialog()
            }
        }
    }

    private fun setSubCategoryView(subCategories: List<MainSubCategories>) {
        binding.run {
            // For an empty list, the empty view with its add button shows and the list and header
            // add button hide. Otherwise the reverse happens, and the title carries the count. For
            // example, 3 sub categories formats subCategories with "3".
            val empty = subCategories.isEmpty()
            tempEmptyView.root.visibility = if (empty) View.VISIBLE else View.GONE
            rcSubCategories.visibility = if (empty) View.GONE else View.VISIBLE
            imgBtnAddSubCategories.visibility = if (empty) View.GONE else View.VISIBLE
            tvSubCategoryTitle.text = if (empty) getString(R.string.emptySubCategory)
            else getString(R.string.subCategories, subCategories.size.toString())
        }
        subCategoryAdapter?.setItems(subCategories)
    }

    override fun onClickEvents() {
        super.onClickEvents()
        binding.run {
            tempEmptyView.btnAddSubCategory.setOnClickListener { openSubCategoryDialog(null) }
            imgBtnAddSubCategories.setOnClickListener { openSubCategoryDialog(null) }
            // Passes the current title, bitmap and url to the icon screen so that coming back
            // restores them through categoryData.
            imgBtnCategoryEdit.setOnClickListener {
                val category = EditCategoryData(
                    viewModel.mainCategoryId,
                    tvCategoryTitle.text.toString(),
                    categoryData?.image,
                    url
                )
                findNavController().navigate(
                    EditCategoryFragmentDirections.actionEditCategoryToEditAddCategoryFragment(category)
                )
            }
            imgBtnCategoryDelete.setOnClickListener { deleteMainCategory() }
            tvSaveCategory.setOnClickListener { updateMainCategory() }
            // The activity asks before leaving the edit screen.
            tvBack.setOnClickListener { requireActivity().onBackPressed() }
        }
    }

    /**
     * A null sub category opens the dialog in add mode.
     */
    private fun openSubCategoryDialog(subCategory: MainSubCategories?) {
        // isEdit decides in onActivityResult whether the returned sub category is updated or
        // created. Adding sets isEdit to false and subCategoryId to 0.
        viewModel.isEdit = subCategory != null
        viewModel.subCategoryId = subCategory?.id ?: 0
        val bundle = Bundle()
        bundle.putParcelable(EditSubCategoriesDialog.SUB_PARCEL_KEY, subCategory)
        // Replacing the arguments each time makes the reused dialog open with the chosen sub
        // category, or with none.
        subCategoriesDialog?.arguments = bundle
        // The isAdded check prevents a second show while the dialog is already on screen, such as
        // from a double tap.
        if (!subCategoriesDialog!!.isAdded) {
            subCategoriesDialog!!.show(parentFragmentManager, subCategoriesDialog!!.TAG)
        }
    }

    override fun onSubCategoryEdit(position: Int, subCategoryList: List<MainSubCategories>) {
        openSubCategoryDialog(subCategoryList[position])
    }

    override fun onSubCategoryDelete(position: Int, items: List<MainSubCategories>) {
        viewModel.isSubDelete = true
        viewModel.deleteSubCategory(items[position].id).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // The row is removed locally instead of reloading. The header and empty view
                    // are then recomputed from the adapter's new count; for example, deleting the
                    // only row leaves count 0 and shows the empty view.
                    subCategoryAdapter?.removeItems(position)
                    val count = subCategoryAdapter!!.itemCount
                    val empty = count == 0
                    binding.run {
                        tempEmptyView.root.visibility = if (empty) View.VISIBLE else View.GONE
                        rcSubCategories.visibility = if (empty) View.GONE else View.VISIBLE
                        imgBtnAddSubCategories.visibility = if (empty) View.GONE else View.VISIBLE
                        tvSubCategoryTitle.text = if (empty) getString(R.string.emptySubCategory)
                        else getString(R.string.subCategories, count.toString())
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(it.errorMsg.toString())
                }
                Resource.Status.LOADING -> loadingDialog.showDialog()
            }
        }
    }

    /**
     * RESULT_OK hands back a sub category still to be saved: an update in edit mode, otherwise a
     * create. 1021 means the dialog already created it on the server. Either way the list is then
     * reloaded from the server.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for other request codes are ignored after the base class has handled them.
        if (requestCode != SUB_REQ_CODE) return
        if (resultCode == Activity.RESULT_OK) {
            if (viewModel.isEdit) {
                // If the data or extra is null, the method returns here without saving or
                // reloading.
                val result =
                    data?.getParcelableExtra<MainSubCategories>(EditSubCategoriesDialog.SUB_PARCEL_KEY) ?: return
                observeSave(viewModel.updateSubCategory(UpdateSubCategories(result.id, result.name, result.url)))
            } else {
                val args =
                    data?.getParcelableExtra<SubCategoriesModel>(EditSubCategoriesDialog.ARGS_SUB_KEY) ?: return
                observeSave(viewModel.createSubCategory(args))
            }
        } else if (resultCode == 1021) {
            getMainCategory()
        }
    }

    /**
     * Generic over the reply type so the update and create calls share one observer, whatever type
     * each returns.
     */
    private fun <T> observeSave(result: androidx.lifecycle.LiveData<Resource<T>>) {
        result.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    getMainCategory()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(it.errorMsg.toString())
                }
                Resource.Status.LOADING -> loadingDialog.showDialog()
            }
        }
    }

    private fun updateMainCategory() {
        // Sends the title as displayed, which after the icon screen may be categoryData's name,
        // together with url and the loaded videoUrl.
        val name = binding.tvCategoryTitle.text.toString()
        viewModel.updateMainCategory(
            UpdateMainCategory(viewModel.mainCategoryId, name, url, videoUrl)
        ).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // Navigates only after the server confirms; an error keeps the user on this
                    // screen.
                    findNavController().navigate(R.id.action_editCategory_to_fragmentCategoryEntry)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(it.errorMsg.toString())
                }
                Resource.Status.LOADING -> loadingDialog.showDialog()
            }
        }
    }

    private fun deleteMainCategory() {
        // Captured so the local delete in the coroutine uses the same id that was deleted on the
        // server.
        val id = viewModel.mainCategoryId
        viewModel.deleteMainCategory(id).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // Navigation happens only after deleteLocalCategory returns, inside this
                    // lifecycle-scoped coroutine.
                    lifecycleScope.launch {
                        viewModel.deleteLocalCategory(id)
                        findNavController().navigate(R.id.action_editCategory_to_fragmentCategoryEntry)
                    }
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(it.errorMsg.toString())
                }
                Resource.Status.LOADING -> loadingDialog.showDialog()
            }
        }
    }
}
