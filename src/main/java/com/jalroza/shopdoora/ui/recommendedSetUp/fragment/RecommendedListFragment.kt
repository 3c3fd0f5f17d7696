/*
 * Shows a paged list of recommended items under an editable title, fed by two locally stored
 * sources and two network requests on the activity-scoped RecommendViewModel. observe() registers
 * all four observers. Each result replaces the fragment's list and rebuilds the RecyclerView
 * through setUpRec. Scrolling to the end asks getMorePage for the next page, but only when the
 * last batch held 10 items. A delete is confirmed in a dialog, and the stored id is sent to the
 * server and then removed locally; the search field writes its text into viewModel.query.
 */
package com.jalroza.shopdoora.ui.recommendedSetUp.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentRecommendedListBinding
import com.jalroza.shopdoora.model.GetRecommendList
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.recommendedSetUp.RecommendViewModel
import com.jalroza.shopdoora.ui.recommendedSetUp.adapter.RecommendedListAdapter
import com.jalroza.shopdoora.util.DeleteDialog
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.create
import com.jalroza.shopdoora.util.showToast

class RecommendedListFragment : BaseFragment<FragmentRecommendedListBinding>(),
    RecommendedListAdapter.RecommendedListener, DeleteDialog.DeleteButtonListener {

    private val viewModel: RecommendViewModel by activityViewModels()
    /**
     * Stays true only until a list result carries data or the user types. While true, an empty
     * list hides the search field.
     */
    private var firstTime: Boolean = true
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Set when a touch scroll starts and cleared once the end is reached, so one drag to the end
     * asks for at most one page.
     */
    private var isScrolling: Boolean = false
    private var currentItems: Int = 0
    private var totalItems: Int = 0
    private var scrollOutItems: Int = 0
    /**
     * One-based page index. It is raised just before getMorePage and reset to 1 on refresh and on
     * each full load.
     */
    private var pageNumber: Int = 1
    /**
     * The list the adapter shows. getMorePage appends each new page to it.
     */
    private var itemList: ArrayList<GetRecommendList.RecommendedList> = arrayListOf()
    /**
     * Holds the latest batch, and its size decides whether another page is asked for. After a
     * local load it is the same object as itemList, so a stored list of 10 items will request page
     * 2.
     */
    private var checkItemList: ArrayList<GetRecommendList.RecommendedList> = arrayListOf()
    private lateinit var recommendedListAdapter: RecommendedListAdapter
    private var titleLoad:Boolean = false
    private lateinit var deleteDialog: DeleteDialog
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Keeps the id between onItemDelete and onPositiveClick, because the dialog callback takes no
     * arguments.
     */
    private var deleteId:Int = 0

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // Clears any filter left from an earlier view of this screen before the lists are
        // observed.
        viewModel.query.value = ""
        binding.imgBtnCategoryBack.setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun inits(binding: FragmentRecommendedListBinding) {
        deleteDialog = DeleteDialog(requireActivity())
        loadingDialog = LoadingDialog(requireActivity())
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentRecommendedListBinding {
        return FragmentRecommendedListBinding.inflate(inflater, container, false)
    }

    override fun observe() {
        super.observe()
        // A stored title with text shows the edit and add controls; a stored blank title hides
        // them; null is ignored.
        viewModel.getLocalRecommendTitle().observe(viewLifecycleOwner){
            if (it != null) {
                if(!it.title.isNullOrEmpty()){
                    viewModel.recommendedTitle = it
                    binding.tvRecTitle.text = it.title
                    binding.imgEditRecTitle.visibility = View.VISIBLE
                    binding.fabAddBtn.visibility = View.VISIBLE
                    titleLoad = true
                }else{
                    binding.fabAddBtn.visibility = View.GONE
                    binding.imgEditRecTitle.visibility = View.GONE
                }
            }
        }
        viewModel.getLocalRecommend().observe(viewLifecycleOwner){
            // An empty copy is shown only in place of a shown list, e.g. after its last item is
            // deleted.
            if(it != null && (it.isNotEmpty() || itemList.isNotEmpty())){
                // The cast needs the stored list to be an ArrayList, and both fields then point at
                // that same list.
                firstTime = false
                checkItemList = it as ArrayList<GetRecommendList.RecommendedList>
                itemList = it
                binding.etCategory.visibility = View.VISIBLE
                setUpRec(itemList)
            }
        }
        // On success the first title is kept on the view model, saved locally and shown. An empty
        // result hides the edit, search and add controls.
        viewModel.getRecommendTitle().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    val data = resource.data
                    if (!data.isNullOrEmpty()) {
                        viewModel.recommendedTitle = data[0]
                        viewModel.insertRoomDb(viewModel.recommendedTitle)
                        binding.tvRecTitle.text = data[0].title
                        binding.imgEditRecTitle.visibility = View.VISIBLE
                        binding.fabAddBtn.visibility = View.VISIBLE
                    } else {
                        binding.imgEditRecTitle.visibility = View.GONE
                        binding.etCategory.visibility = View.GONE
                        binding.fabAddBtn.visibility = View.GONE
                    }
                    titleLoad = true
                }
                Resource.Status.ERROR->{
                    titleLoad = true
                }
                Resource.Status.LOADING -> {
                }
            }
        }

        // The page is read when observe() runs. LOADING then resets it to 1, so every full load
        // and refresh starts from the first page.
        viewModel.getRecommendList(pageNumber).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    binding.loadingLayout.visibility = View.VISIBLE
                    pageNumber = 1
                }
                Resource.Status.SUCCESS -> {
                    binding.loadingLayout.visibility = View.GONE
                    binding.swipeToRefresh.isRefreshing = false
                    // Replaces the list rather than appending, so a refresh drops pages loaded
                    // earlier.
                    resource.data?.let {
                        firstTime = false
                        checkItemList = it.recommendedList
                        itemList = it.recommendedList
                    }
                    // Example: a null body keeps firstTime true, so an empty itemList hides the
                    // search field. Any returned body shows the field, even when it is empty.
                    if(firstTime){
                        if(itemList.size > 0){
                            binding.etCategory.visibility = View.VISIBLE
                        }else{
                            binding.etCategory.visibility = View.GONE
                        }
                    }else{
                        binding.etCategory.visibility = View.VISIBLE
                    }
                    setUpRec(itemList)
                }
                Resource.Status.ERROR -> {
                    binding.loadingLayout.visibility = View.GONE
                    binding.swipeToRefresh.isRefreshing = false
                }
            }

        }
    }

    private fun getMorePage() {
        // Each call observes a new request for the current page number.
        viewModel.getRecommendList(pageNumber).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    binding.progressBar.visibility = View.VISIBLE
                }
                Resource.Status.SUCCESS -> {
                    binding.progressBar.visibility = View.GONE
                    resource.data?.let {
                        checkItemList = it.recommendedList
                        itemList.addAll(it.recommendedList)
                    }
                    // setUpRec installs a new layout manager, so the old manager's scroll state is
                    // saved first and restored into the new one. This keeps the user's place
                    // instead of jumping to the top.
                    val scrollState = binding.rcRecommend.layoutManager?.onSaveInstanceState()
                    setUpRec(itemList)
                    binding.rcRecommend.layoutManager?.onRestoreInstanceState(scrollState)
                }
                Resource.Status.ERROR -> {
                    binding.progressBar.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds a new adapter and layout manager on every call, and the scroll listener reads the
     * manager created here.
     */
    private fun setUpRec(itemList: ArrayList<GetRecommendList.RecommendedList>) {
        recommendedListAdapter = RecommendedListAdapter(itemList, this)
        val manager = LinearLayoutManager(requireContext())
        binding.rcRecommend.apply {
            setHasFixedSize(true)
            layoutManager = manager
            adapter = recommendedListAdapter
        }
        binding.rcRecommend.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // This AbsListView constant has the same value as
                // RecyclerView.SCROLL_STATE_DRAGGING, so the flag is set when the user starts
                // dragging.
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                currentItems = manager.childCount
                totalItems = manager.itemCount
                scrollOutItems = manager.findFirstVisibleItemPosition()

                // The end is reached when the visible rows plus those scrolled past equal the
                // total. Example: 5 visible rows, first visible at 15, total 20 gives 5 + 15 = 20.
                if (isScrolling and (currentItems + scrollOutItems == totalItems)) {
                    isScrolling = false
                    // a full page of 10 means more results may follow
                    if (checkItemList.size == 10) {
                        pageNumber++
                        getMorePage()
                    } else {
                        // A short last batch means there is nothing further to fetch.
                        requireActivity().showToast("Out Of Result")
                    }
                }
            }
        })
    }

    private fun setupSwipeRefresh() {
        binding.swipeToRefresh.create(requireContext())
    }

    override fun onClickEvents() {
        super.onClickEvents()
        setupSwipeRefresh()

        // Refreshing re-runs observe(), which registers the observers again on new requests
        // starting at page 1.
        binding.swipeToRefresh.setOnRefreshListener {
            pageNumber = 1
            observe()
        }

        binding.etCategory.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Every edit pushes the trimmed text into the shared query. It also clears firstTime,
            // so an empty search result keeps the search field visible.
            override fun afterTextChanged(s: Editable?) {
                firstTime = false
                viewModel.query.value = s.toString().trim()
            }
        })
        binding.tvRecTitle.setOnClickListener {
            // commitNow swaps the screen synchronously inside the activity's fragment_container.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, SetRecommendTitleFragment()).commitNow()
        }
        binding.imgEditRecTitle.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, SetRecommendTitleFragment()).commitNow()
        }
        binding.fabAddBtn.setOnClickListener {
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.fragment_container, UpsertRecommendFragment()).commitNow()
        }
    }

    /**
     * The chosen item is kept on the activity-scoped view model, which outlives this fragment
     * after it is replaced.
     */
    override fun onItemEdit(recommend: GetRecommendList.RecommendedList) {
        viewModel.getRecommended = recommend
        navigateEditDisplay()
    }

    /**
     * Only the id is recorded here; nothing is deleted until the dialog's positive button calls
     * onPositiveClick.
     */
    override fun onItemDelete(id: Int) {
        deleteId = id
        deleteDialog.showDialog("Are you sure you want to delete this event?","This action cannot be undone",this)
    }


    override fun onPositiveClick() {
        // Sends the delete for the stored id and shows a blocking loading dialog while it runs.
        // The local copy is removed only after the server reports success; on error the list is
        // left as it was.
        viewModel.deleteRecommended(deleteId).observe(viewLifecycleOwner){ resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    viewModel.deleteLocalRecommend(deleteId)
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
            }
        }
    }

    private fun navigateEditDisplay() {
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, EditDisplayRecommendFragment()).commitNow()
    }
}
