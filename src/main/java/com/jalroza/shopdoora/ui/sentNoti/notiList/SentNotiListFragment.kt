/*
 * Shows sent push notifications as a paged RecyclerView list. It loads page 1 when the view is
 * created and the next page when a drag reaches the end. Each request goes through the
 * activity-scoped view model. On success, the page replaces or extends viewModel.pushNotiList and
 * the adapter is rebuilt over it. Tapping an item stores its position in the view model and opens
 * the detail screen.
 */
package com.jalroza.shopdoora.ui.sentNoti.notiList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentSentNotiListBinding
import com.jalroza.shopdoora.model.response.PushNotiList
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.sentNoti.adapter.NotificationListAdapter
import com.jalroza.shopdoora.ui.sentNoti.viewModel.PushNotiViewModel
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.LoadingDialog

import java.util.ArrayList

class SentNotiListFragment : BaseFragment<FragmentSentNotiListBinding>(),
    NotificationListAdapter.ItemClickListener {

    /**
     * Scoped to the activity, so pushNotiList and selectPosition are shared with other fragments
     * of that activity that use the same view model.
     */
    private val viewModel: PushNotiViewModel by activityViewModels()
    private lateinit var notiAdapter: NotificationListAdapter
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Holds only the most recently loaded page; its size decides whether another page is
     * requested.
     */
    private lateinit var pageCheckList: ArrayList<PushNotiList>
    private lateinit var lManager: LinearLayoutManager
    /**
     * Set by a user drag and cleared when the end is reached, so one drag triggers at most one
     * next-page load.
     */
    private var isScrolling = false
    private var currentItems = 0
    private var totalItems = 0
    private var scrollOutItems = 0
    private var pageNumber = 1

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        // Stays hidden until the first SUCCESS or ERROR result makes it visible.
        binding.parentLy.visibility=View.GONE
        setUpScrollListener()
        // Reset so a recreated view reloads from the first page, and the SUCCESS branch replaces
        // the list instead of appending.
        pageNumber = 1
        getPushNotificationList()
    }

    fun getPushNotificationList(){
        viewModel.getPushNotiList(pageNumber).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    binding.parentLy.visibility=View.VISIBLE
                    val page = it.data!!
                    // Page 1 replaces the list and later pages append; for example, 10 items held
                    // plus a page of 10 gives a new list of 20.
                    viewModel.pushNotiList = if (pageNumber == 1) page else ArrayList(viewModel.pushNotiList + page)
                    pageCheckList = it.data
                    setUpView()
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()

                }
                Resource.Status.ERROR -> {
                    binding.parentLy.visibility=View.VISIBLE
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar(it.errorMsg.toString())
                }
            }
        }
    }

    private fun setUpView() {
        // A new adapter is built over the whole accumulated list after each page.
        notiAdapter = NotificationListAdapter(viewModel.pushNotiList, this)
        lManager = LinearLayoutManager(requireContext())
        binding.apply {
            recNotiList.apply {
                setHasFixedSize(true)
                layoutManager = lManager
                adapter = notiAdapter
            }
        }
    }

    private fun setUpScrollListener() {
        binding.recNotiList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScrolling = true
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // The last item is visible when the visible child count plus the first visible
                // index equals the item count, e.g. 6 children from index 14 of 20.
                currentItems = lManager.childCount
                totalItems = lManager.itemCount
                scrollOutItems = lManager.findFirstVisibleItemPosition()
                if (isScrolling && currentItems + scrollOutItems == totalItems) {
                    isScrolling = false
                    // A full page of 10 means more pages may follow
                    if (pageCheckList.size==10) {
                        // Incremented before the request so the SUCCESS branch appends instead of
                        // replacing.
                        pageNumber++
                        getPushNotificationList()
                    }
                }
            }
        })
    }

    override fun inits(binding: FragmentSentNotiListBinding) {
        loadingDialog = LoadingDialog(requireActivity())
    }

    override fun onClickEvents() {
        super.onClickEvents()
        binding.imgBackBtn.setOnClickListener {
            // Closes the whole host activity rather than popping this fragment.
            requireActivity().finish()
        }

        binding.btnGotoSend.setOnClickListener {
            findNavController().navigate(R.id.action_sentNotiListFragment_to_sentNotiToBuyerFragment)
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSentNotiListBinding {
        return FragmentSentNotiListBinding.inflate(inflater, container, false)
    }

    override fun onItemClicked(position: Int) {
        // The position goes into the shared view model because the navigation action passes no
        // arguments.
        viewModel.selectPosition = position
        findNavController().navigate(R.id.action_sentNotiListFragment_to_notiDetailFragment)
    }

}
