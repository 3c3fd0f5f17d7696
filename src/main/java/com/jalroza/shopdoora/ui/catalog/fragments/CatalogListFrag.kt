/*
 * Shows the user's catalogs as a paged list, with pull-to-refresh, loading more as the user
 * scrolls, a dialog to create a catalog, and delete with confirmation. The first page comes from
 * getCatalogList, which hands it to preparePage. That call resets catalogList and pageCheckList
 * and gives the rows to the adapter. The scroll listener then calls getMorePage, which adds each
 * later page to catalogList. The create dialog checks the typed name against catalogList and then
 * opens the new catalog's detail screen. Both create and delete show the shared loadingDialog
 * while their request is running.
 */
package com.jalroza.shopdoora.ui.catalog.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentCatalogListBinding
import com.jalroza.shopdoora.model.CreateCatalog
import com.jalroza.shopdoora.model.response.CatalogList
import com.jalroza.shopdoora.model.response.CreateCatalogMessageResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.catalog.CatalogViewModel
import com.jalroza.shopdoora.ui.catalog.adapter.CatalogAdapter
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.afterChanges
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.recyclerDividerCustomDivider
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast
import java.util.Locale

@SuppressLint("NotifyDataSetChanged")
class CatalogListFrag : BaseFragment<FragmentCatalogListBinding>(),
    CatalogAdapter.ICatalogAction {
    /**
     * Scoped to the hosting activity, so newCatalogName and any other state on it outlive this
     * fragment's view.
     */
    private val viewModel: CatalogViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var catalogAdapter: CatalogAdapter
    /**
     * Rows loaded so far across all pages. Both the duplicate-name check and delete-by-position
     * read from this list.
     */
    private lateinit var catalogList: MutableList<CatalogList>
    private lateinit var orderList: MutableList<CatalogList>
    /**
     * The rows of the last page received. A size of exactly 20 means another page may exist.
     */
    private lateinit var pageCheckList: MutableList<CatalogList>
    private lateinit var manager: LinearLayoutManager
    /**
     * Count shown in tvCatalogCount. It is set from the first page's size and lowered by one on
     * each delete.
     */
    private var catalogSize: Int = 0

    // Build-In Pagination
    private var isScrolling = false
    private var currentItems: Int = 0
    private var scrollOutItems: Int = 0
    private var totalItems: Int = 0
    /**
     * Page last requested. It starts at 1 and goes back to 1 on refresh.
     */
    private var pageNumber: Int = 1

    override fun changesListeners() {
        super.changesListeners()
        // A refresh clears the adapter and resets the page counter, so the next scroll asks for
        // page 2 again. It then reloads page 1 without the full-screen loading view.
        binding.swipeToRefresh.setOnRefreshListener {
            catalogAdapter.clearAllItems()
            pageNumber = 1
            getCatalogList(isSwipe = true)
        }

        binding.rcCatalogs.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a user drag arms the load, so a fling or programmatic scroll reaching the
                // end alone does not fetch.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Visible rows plus the index of the first visible row equals itemCount only when
                // the last row is on screen. For example, with 8 visible, first at 12 and 20
                // total, 8 + 12 = 20, so the next page loads.
                currentItems = manager.childCount
                totalItems = manager.itemCount
                scrollOutItems = manager.findFirstVisibleItemPosition()

                // Clearing the flag here means one drag can request at most one page, even though
                // onScrolled fires many times.
                if (isScrolling && (currentItems + scrollOutItems == totalItems)) {
                    isScrolling = false
                    // A page shorter than 20 means the server has no more rows, so no further
                    // request is made.
                    if (pageCheckList.size == 20) {
                        pageNumber++
                        getMorePage(pageNumber)
                    }
                }
            }
        })
    }

    /**
     * Fetches one later page and appends it to catalogList. Errors and loading states are ignored
     * here, so a failed page shows no message.
     */
    private fun getMorePage(_page: Int, _pageCount: Int = 20) {
        viewModel.getCatalogList(_page, _pageCount).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    binding.includeLoading.root.visibility = View.GONE
                    var newList = ArrayList<CatalogList>()
                    // An empty page adds nothing and leaves pageCheckList as it was.
                    if (it.data!!.isNotEmpty()) {
                        newList = it.data as ArrayList<CatalogList>
                        val prevSize = catalogAdapter.itemCount
                        catalogList.addAll(newList)

                        // Recording this page's size decides whether the next scroll to the end
                        // asks for another page.
                        pageCheckList = it.data as MutableList<CatalogList>

                        // The new rows are announced starting at the adapter's previous size,
                        // so rows already on screen are not rebound.
                        catalogAdapter.notifyItemRangeInserted(prevSize, newList.size)
                    }
                }
                Resource.Status.ERROR -> {
                }
                Resource.Status.LOADING -> {
                }
            }
        }
    }

    /**
     * Sets up the refresh control and the list before requesting page 1, because preparePage needs
     * catalogAdapter and catalogList to exist.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        binding.swipeToRefresh.create(requireContext())
        setupRc()
        getCatalogList(isSwipe = false)
    }

    override fun onClickEvents() {
        super.onClickEvents()
        binding.fabAddCatalog.setOnClickListener { openCatalogDialog() }

        binding.imgBtnBack.setOnClickListener { requireActivity().finish() }
    }

    /**
     * Builds the new-catalog dialog. The name is validated on Okay, and the create request is sent
     * only if the name passes.
     */
    private fun openCatalogDialog() {
        val dialog = Dialog(requireContext())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Not cancelable, so only the Cancel, close and Okay controls end the dialog.
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_add_new_catalog)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        val etCatalogName = dialog.findViewById<EditText>(R.id.et_catalogName)

        val catalogTIL = dialog.findViewById<TextInputLayout>(R.id.catalogTIL)

        val tvDialogCancel = dialog.findViewById<TextView>(R.id.tv_dialogCancel)

        val tvDialogOkay = dialog.findViewById<TextView>(R.id.tv_dialogOkay)

        val imgBtnDialogClose = dialog.findViewById<ImageButton>(R.id.imgBtn_dialog_close)

        // Reset because the activity-scoped ViewModel would otherwise keep the name typed in an
        // earlier dialog.
        viewModel.newCatalogName = ""
        etCatalogName.afterChanges {
            viewModel.newCatalogName = it
        }

        tvDialogCancel.setOnClickListener { dialog.dismiss() }

        imgBtnDialogClose.setOnClickListener { dialog.dismiss() }

        // The error stays on catalogTIL and the dialog stays open until a valid name is given.
        tvDialogOkay.setOnClickListener {
            // Empty catalog name check
            if (viewModel.newCatalogName.isEmpty()) {
                catalogTIL.isErrorEnabled = true
                catalogTIL.error = "Catalog name must not be empty."
                return@setOnClickListener
            }

            // Duplicate catalog name check
            if (catalogList.isEmpty()) {
                createParentCatalog(CreateCatalog(emptyList(), viewModel.newCatalogName), dialog)
                return@setOnClickListener
            }

            // Names are compared trimmed and lowercased. For example, " bags " matches an existing
            // "Bags" and is rejected.
            catalogList.forEachIndexed { index: Int, existingCatalog: CatalogList ->
                if (viewModel.newCatalogName.lowercase(Locale.getDefault()).trim() ==
                    existingCatalog.name.toString().lowercase(Locale.getDefault()).trim()
                ) {
                    catalogTIL.isErrorEnabled = true
                    catalogTIL.error = "Catalog name must not be duplicate."
                    return@setOnClickListener
                }
                // Reaching the last index without a match means no loaded name clashes. Only then
                // is the create request sent, once.
                if (index == catalogList.size - 1) {
                    createParentCatalog(CreateCatalog(emptyList(), viewModel.newCatalogName), dialog)
                }
            }
        }
        dialog.show()
    }

    /**
     * On success, closes the dialog and goes to the detail screen using the catalogId from the
     * response. Loading and error states drive loadingDialog.
     */
    private fun createParentCatalog(createCatalog: CreateCatalog, dialog: Dialog) {
        viewModel.createColorCatalog(createCatalog).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    dialog.dismiss()
                    // The cast assumes the create call's data is a CreateCatalogMessageResponse.
                    val childResponse = it.data as CreateCatalogMessageResponse
                    val action = CatalogListFragDirections.actionCatalogListFragToCatalogDetailFrag(
                        childResponse.catalogId
                    )
                    findNavController().navigate(action)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    requireContext().showToast("Failed to create!")
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }
        }
    }

    /**
     * Creates the list, adapter and layout manager that the scroll listener and the paging code
     * rely on.
     */
    private fun setupRc() {
        catalogList = mutableListOf()
        catalogAdapter = CatalogAdapter(this)
        manager = LinearLayoutManager(requireContext())
        binding.rcCatalogs.apply {
            layoutManager = manager
            addItemDecoration(
                recyclerDividerCustomDivider(requireContext())
            )
            adapter = catalogAdapter
        }
    }

    /**
     * Loads page 1 and routes each state to a populate method. The isSwipe flag only changes how
     * loading is shown.
     */
    private fun getCatalogList(_pageNumber: Int = 1, _pageCount: Int = 20, isSwipe: Boolean = false) {
        viewModel.getCatalogList(_pageNumber, _pageCount).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    binding.tvError.visibility = View.GONE
                    binding.includeLoading.root.visibility = View.GONE
                    // An empty first page shows tvError and leaves the rows already in the adapter
                    // as they are.
                    if (it.data.isNullOrEmpty()) {
                        populateEmptyAdapter()
                        return@observe
                    }
                    preparePage(it.data)
                }
                Resource.Status.ERROR -> {
                    populateError()
                }
                Resource.Status.LOADING -> {
                    populateLoading(isSwipe)
                }
            }
        }
    }

    /**
     * Replaces catalogList with the first page and passes it to the adapter.
     */
    private fun preparePage(data: List<CatalogList>) {
        // The count shown reflects only this page's size. Rows added later by getMorePage do not
        // raise it.
        catalogSize = data.size
        binding.tvCatalogCount.text = getString(R.string.catalogCount, data.size)

        // The cast assumes the list from the ViewModel is mutable.
        val pageData = data as MutableList<CatalogList>
        catalogList.clear()

        catalogList.addAll(pageData)

        binding.tvError.visibility = View.GONE
        pageCheckList = pageData
        binding.swipeToRefresh.isRefreshing = false
        catalogAdapter.setItem(catalogList)
    }

    private fun populateEmptyAdapter() {
        binding.tvError.visibility = View.VISIBLE
        binding.swipeToRefresh.isRefreshing = false
    }

    private fun populateLoading(_isSwipe: Boolean) {
        binding.tvError.visibility = View.GONE
        // During a swipe refresh, the swipe control's own spinner stands in for the full loading
        // view.
        binding.includeLoading.root.visibility = if (!_isSwipe) View.VISIBLE else View.GONE
    }

    private fun populateError() {
        binding.includeLoading.root.visibility = View.GONE
        binding.tvError.visibility = View.VISIBLE
        binding.swipeToRefresh.isRefreshing = false
    }

    /**
     * loadingDialog is created here and used by both the create and delete flows.
     */
    override fun inits(binding: FragmentCatalogListBinding) {
        loadingDialog = LoadingDialog(requireActivity())
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCatalogListBinding = FragmentCatalogListBinding.inflate(inflater, container, false)

    /**
     * Deletion happens only after the user confirms in openConfirmDialog.
     */
    override fun onCatalogDelete(position: Int, id: Int?) {
        openConfirmDialog(position, id)
    }

    /**
     * The id is asserted non-null. A row with a null id throws here instead of navigating.
     */
    override fun onCatalogClick(position: Int, id: Int?) {
        val action = CatalogListFragDirections.actionCatalogListFragToCatalogDetailFrag(id!!)
        findNavController().navigate(action)
    }

    /**
     * The delete request is sent only when YES is pressed. On success the row at position is
     * removed from catalogList and the count shown drops by one.
     */
    private fun openConfirmDialog(position: Int, id: Int?) {
        val deleteDialog = AlertDialog.Builder(requireContext())
        deleteDialog.setTitle("Are you sure?")
        deleteDialog.setIcon(R.drawable.ic_info)
        deleteDialog.setMessage("Your data will be lost")
        deleteDialog.setCancelable(false)
        deleteDialog.setPositiveButton("YES") { _, _ ->
            viewModel.deleteColorCatalog(id).observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        // position is the adapter position given when delete was tapped, so it
                        // must still match the same row in catalogList.
                        catalogList.removeAt(position)
                        catalogAdapter.notifyDataSetChanged()
                        catalogSize--
                        binding.tvCatalogCount.text = getString(R.string.catalogCount, catalogSize)
                    }
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        binding.root.showSnackBar("Something wrong")
                    }
                }
            }
        }
        // No does nothing, and the dialog closes by default when the button is pressed.
        deleteDialog.setNegativeButton("No") { _, _ -> }
        deleteDialog.create().show()
    }
}
