/*
 * Shows a paged list of newspapers, either all of them or only those for one date picked through
 * DatePickerUtil, and lets the user select items by long press and delete them. observe() picks
 * the fetch path: an empty searchByDate means getAllNewPaper, otherwise getNewspaper. Both write
 * into viewModel.newsList, the same list the adapter holds, and then notify the adapter. The
 * scroll listener raises pageNumber and runs the same fetch again. Selection state (deleteCount,
 * newsIdList, isOpenDelete) is changed by the adapter callbacks and reset by onResume, by cancel
 * and by a successful delete. Each of these full reloads sets pageNumber back to 1 first.
 */
package com.jalroza.shopdoora.ui.main.nhl.newspaper

import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentNewsPaperBinding
import com.jalroza.shopdoora.model.response.NewsPaper
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.main.nhl.adapter.NewsPaperAdapter
import com.jalroza.shopdoora.ui.main.nhl.newspaper.createNews.CreateNewsPaperActivity
import com.jalroza.shopdoora.ui.main.nhl.newspaper.viewModel.NewsViewModel
import com.jalroza.shopdoora.util.DatePickerUtil
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showSnackBarSuccess
import com.jalroza.shopdoora.util.showToast
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Receives date results from DatePickerUtil through onDateSelect and item click, long-press and
 * selection events from NewsPaperAdapter.
 */
class NewsPaperFragment : BaseFragment<FragmentNewsPaperBinding>(), DatePickerUtil.IDateAction,
    NewsPaperAdapter.NewsItemClickListener {
    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentNewsPaperBinding {
        return FragmentNewsPaperBinding.inflate(inflater, container, false)
    }

    private lateinit var loadingDialog: LoadingDialog
    private lateinit var newsAdapter: NewsPaperAdapter
    private val viewModel: NewsViewModel by viewModels()

    /**
     * currentItems, totalItems and scrollOutItems are refreshed on every scroll event; pageNumber
     * starts at 1 and counts up only for scroll-driven page loads.
     */
    private var currentItems = 0
    private var isScrolling = false
    private var totalItems = 0
    private var scrollOutItems = 0
    private var pageNumber = 1

    /**
     * dateClear is true while a date filter is active, which makes the date icon clear the filter
     * instead of opening the picker.
     */
    private var dateClear = false
    private var searchByDate = ""

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        setupView()
        // The callback is tied to this fragment's lifecycle. While selection mode is open, back
        // reloads page 1 instead of leaving the screen.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (isOpenDelete) {
                isOpenDelete = false
                pageNumber = 1
                observe()
            } else {
                findNavController().navigateUp()
            }

        }
    }

    override fun inits(binding: FragmentNewsPaperBinding) {
        loadingDialog = LoadingDialog(requireActivity())
    }

    /**
     * Runs again on return from CreateNewsPaperActivity, so a newly created item shows up. It uses
     * newsAdapter, which setupView must have assigned before this point.
     */
    override fun onResume() {
        super.onResume()
        deleteCount = 0
        newsIdList.clear()
        isOpenDelete = false
        newsAdapter.showAllCheckBox(-1)
        binding.lyDelete.visibility = View.GONE
        pageNumber = 1
        observe()
    }

    override fun onClickEvents() {
        super.onClickEvents()
        binding.apply {
            fabAddBtn.setOnClickListener {
                startActivity(Intent(requireActivity(), CreateNewsPaperActivity::class.java))
            }
            imgDelete.setOnClickListener {
                showDeleteDialog()
            }

            // Drops the selection and builds a fresh adapter over the same viewModel.newsList
            // through setupView.
            imgCancel.setOnClickListener {
                binding.lyDelete.visibility = View.GONE
                deleteCount = 0
                newsIdList.clear()
                binding.tvSelectCount.text = ""
                setupView()
            }

            // Toggles the filter: with a date active it restores the unfiltered list from page 1;
            // otherwise it opens the picker, whose result arrives in onDateSelect.
            imgSearchByDate.setOnClickListener {
                if (dateClear) {
                    dateClear = false
                    binding.imgSearchByDate.setImageResource(R.drawable.ic_order_date_pick)
                    searchByDate = ""
                    binding.txtHeader.text = "Newspaper"
                    pageNumber = 1
                    observe()
                } else {
                    DatePickerUtil.openDatePicker(
                        "yyyy-MM-dd", this@NewsPaperFragment, requireContext()
                    )
                }
            }
        }
    }

    /**
     * Confirms deletion of every id in newsIdList. The dialog can't be cancelled, so only its two
     * buttons close it.
     */
    private fun showDeleteDialog() {
        val builder: AlertDialog.Builder = AlertDialog.Builder(requireActivity())
        builder.setTitle("Delete Items?")
        builder.setMessage("Selected items will be deleted.")
        builder.setCancelable(false)

        builder.setPositiveButton("Okay") { dialog, _ ->
            deleteNewspaper()
            dialog.dismiss()
        }
        builder.setNegativeButton("Cancel") { dialog, _ ->
            dialog.dismiss()
        }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
        // Button colours are set after show(), because getButton returns the buttons only once the
        // dialog has been created.
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE)
            .setTextColor(Color.parseColor("#327EEF"))
        alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#808080"))
    }

    /**
     * Ids collected in selection order; deleteNewspaper sends this whole list in one request.
     */
    private val newsIdList = ArrayList<Int>()

    private fun deleteNewspaper() {
        // Each call starts a new observation. The blocking loading dialog is shown for LOADING and
        // hidden on either result; success also clears the selection and reloads page 1.
        viewModel.deleteNewspaper(newsIdList).observe(viewLifecycleOwner) {
            resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        binding.apply {
                            lyDelete.visibility = View.GONE
                            tvSelectCount.text = ""
                            deleteCount = 0
                            newsIdList.clear()
                            root.showSnackBarSuccess("Deleted Successful.")
                        }
                        pageNumber = 1
                        observe()
                    }
                    Resource.Status.ERROR -> {
                        loadingDialog.hideDialog()
                        showToast(requireActivity(), resource.errorMsg.toString())
                    }
                    Resource.Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    else -> {}
                }
        }
    }

    /**
     * Holds the last non-empty page received. An empty response leaves it unchanged, and its size
     * decides whether scrolling asks for another page.
     */
    private var checkingList: List<NewsPaper?> = mutableListOf()
    private fun getAllNewPaper() {
        viewModel.getNewsPaperAllList(pageNumber)
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        // On page 1 the old contents are cleared, so a reload replaces the list;
                        // later pages are appended.
                        if (pageNumber == 1) viewModel.newsList.clear()
                        binding.viewLoading.root.visibility = View.GONE
                        if (!resource.data.isNullOrEmpty()) {
                            checkingList = resource.data
                            viewModel.newsList.addAll(resource.data)
                        }
                        newsAdapter.notifyDataSetChanged()
                    }
                    Resource.Status.ERROR -> {
                        binding.viewLoading.root.visibility = View.GONE
                    }

                    Resource.Status.LOADING -> {
                        // The full-screen spinner is shown only for the first page, so loading
                        // more pages doesn't hide the list.
                        if (pageNumber == 1) binding.viewLoading.root.visibility =
                            View.VISIBLE
                    }

                    else -> {}
                }
            }
    }


    override fun observe() {
        super.observe()
        if (searchByDate == "") {
            getAllNewPaper()
        } else {
            getNewspaper()
        }
    }

    /**
     * Unlike getAllNewPaper, each successful response clears newsList first, so a date page
     * replaces the shown items instead of adding to them.
     */
    private fun getNewspaper() {
        viewModel.getNewsPaperList(searchByDate, pageNumber)
            .observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    Resource.Status.SUCCESS -> {
                        binding.viewLoading.root.visibility = View.GONE
                        viewModel.newsList.clear()
                        if (!resource.data.isNullOrEmpty()) {
                            checkingList = resource.data
                            viewModel.newsList.addAll(resource.data)
                            newsAdapter.notifyDataSetChanged()
                        } else {
                            // An empty result shows a snackbar and leaves newsList empty.
                            binding.root.showSnackBar("No Result Found!")
                        }
                    }
                    Resource.Status.ERROR -> {
                        binding.viewLoading.root.visibility = View.GONE
                        binding.root.showSnackBar("No Result Found!")
                        viewModel.newsList.clear()
                        newsAdapter.notifyDataSetChanged()
                    }
                    Resource.Status.LOADING -> {
                        binding.viewLoading.root.visibility =
                            View.VISIBLE
                    }
                    else -> {}
                }
            }
    }

    /**
     * The adapter keeps a reference to viewModel.newsList, so the fetch methods only change that
     * list and call notifyDataSetChanged.
     */
    private fun setupView() {
        newsAdapter = NewsPaperAdapter(viewModel.newsList, this)
        binding.recNewsList.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(requireContext())
            adapter = newsAdapter
            newsAdapter.notifyDataSetChanged()
        }
        setUpScroll()
    }

    private fun setUpScroll() {
        binding.recNewsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = binding.recNewsList.layoutManager as LinearLayoutManager?
                currentItems = layoutManager!!.childCount
                totalItems = layoutManager.itemCount
                scrollOutItems = layoutManager.findFirstVisibleItemPosition()
                // The end is reached when visible children plus the first visible index equal the
                // item count. Example: 5 visible, first index 15, 20 items, so 5 + 15 = 20 and the
                // next page loads. isScrolling is reset here, so one drag triggers at most one
                // request.
                if (isScrolling && currentItems + scrollOutItems == totalItems) {
                    isScrolling = false
                    // A full page is taken to mean more may follow. A last page of 8 or more asks
                    // for pageNumber + 1, while a page of 5 stops paging.
                    if (checkingList.size >= 8) {
                        pageNumber++
                        if (searchByDate == "") {
                            getAllNewPaper()
                        } else {
                            getNewspaper()
                        }
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a user drag arms paging, so layout passes and programmatic scrolls that
                // fire onScrolled don't load pages.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    isScrolling = true
                }
            }
        })
    }

    override fun onItemClick(position: Int) {
        // The item's url is opened through a chooser. NEW_TASK lets the chosen app start in its
        // own task.
        val url = viewModel.newsList[position].url.toString()
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        val chooser = Intent.createChooser(intent, "Choose an application to open with:")
        chooser.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(chooser)
    }

    /**
     * deleteCount drives the "N Selected" label, and isOpenDelete tells the back handler that
     * selection mode is open.
     */
    private var deleteCount = 0
    private var isOpenDelete = false

    override fun onLongIncreaseItemClick(position: Int, id: Int) {
        // The count is raised before the check, so from zero or more the positive branch runs,
        // recording the id and showing the delete bar.
        deleteCount++
        isOpenDelete = true
        binding.tvSelectCount.text = if (deleteCount > 0) {
            newsIdList.add(id)
            binding.lyDelete.visibility = View.VISIBLE
            "$deleteCount Selected"
        } else {
            newsAdapter.showAllCheckBox(-1)
            binding.lyDelete.visibility = View.GONE
            ""
        }
    }

    override fun onLongReduceItemClick(position: Int, id: Int) {
        // When the last selection is removed the count reaches 0, which hides the bar and calls
        // showAllCheckBox(-1) as onResume does.
        deleteCount--
        newsIdList.remove(id)
        binding.tvSelectCount.text = if (deleteCount > 0) {
            binding.lyDelete.visibility = View.VISIBLE
            "$deleteCount Selected"
        } else {
            binding.lyDelete.visibility = View.GONE
            newsAdapter.showAllCheckBox(-1)
            ""
        }
        isOpenDelete = true
    }

    override fun onLongClick(position: Int) {
        // A long press passes its position to the adapter, which decides which checkboxes to show.
        newsAdapter.showAllCheckBox(position)
    }

    /**
     * Stores the server-format date as the active filter and reloads from page 1. The header reads
     * "Today Newspaper" when that date equals today formatted as yyyy-MM-dd in the default locale,
     * and "<date> Newspaper" otherwise.
     */
    override fun onDateSelect(dateTextFormat: String, serverDateFormat: String, sdf: Long) {
        searchByDate = serverDateFormat
        // This local sdf shadows the Long parameter of the same name; only the formatter is used
        // below.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val currentDate = sdf.format(Date())
        if (dateClear) {
            binding.imgSearchByDate.setImageResource(R.drawable.ic_order_date_pick)
            dateClear = false
        } else {
            dateClear = true
            binding.imgSearchByDate.setImageResource(R.drawable.ic_clear)
        }
        pageNumber = 1
        binding.txtHeader.text =
            if (currentDate == serverDateFormat) "Today Newspaper" else "$serverDateFormat Newspaper"
        getNewspaper()
    }
}
