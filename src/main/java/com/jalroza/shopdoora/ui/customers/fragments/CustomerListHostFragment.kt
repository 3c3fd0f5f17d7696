/*
 * Hosts the customer list in a pager, showing only the normal-user page with the tab strip hidden.
 * On view creation it installs a PageAdapter on the child fragment manager. It shares
 * CustomerListVM with the activity, and that view model carries levelIdList, levelId and
 * tabPosition. setLevelId fills levelIdList, and onPageChange reads from it by page index, so the
 * list must be filled before a page is selected.
 */
package com.jalroza.shopdoora.ui.customers.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentCustomerListBinding
import com.jalroza.shopdoora.model.response.ConfigLevelResponse
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.customers.adapter.CustomerListPagerAdapter
import com.jalroza.shopdoora.ui.customers.adapter.PageAdapter
import com.jalroza.shopdoora.ui.customers.vm.CustomerListVM
import com.jalroza.shopdoora.util.LoadingDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomerListHostFragment : BaseFragment<FragmentCustomerListBinding>() {

    private lateinit var vAdapter: PagerAdapter
    private var sharedPreferences: AppSharedPreference? = null
    private var loadingDialog: LoadingDialog? = null
    private var vpAdapter: CustomerListPagerAdapter? = null
    private var mediator: TabLayoutMediator? = null
    private var fragCount = 0

    /**
     * activityViewModels gives every fragment in the activity the same instance, so other
     * fragments can read the levelId and tabPosition set here.
     */
    internal val viewModel: CustomerListVM by activityViewModels()

    override fun inits(binding: FragmentCustomerListBinding) {
        sharedPreferences = AppSharedPreference(requireContext())
        loadingDialog = LoadingDialog(requireActivity())
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCustomerListBinding {
        return FragmentCustomerListBinding.inflate(inflater, container, false)
    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        getNhlList()
    }

    private fun getNhlList() {

            // Tabs are hidden; only the normal-user page is shown
            binding.tabMemberList.visibility = View.GONE
            // 1 means a single normal-user page. The pages are held by this fragment's child
            // manager, not the activity's fragment manager.
            vAdapter = PageAdapter(childFragmentManager,1)
            binding.vpMemberList.adapter = vAdapter
    }

    private fun setLevelId(data: ArrayList<ConfigLevelResponse>) {
        // The loop runs on Dispatchers.Default, off the main thread, and is cancelled when the
        // view is destroyed. Ids are appended to levelIdList in the order of data.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            data.forEach {
                viewModel.levelIdList.add(it.id)
                Log.i("TAGGGGO", "setLevelId: ${it.id}")
            }

        }
    }

    /**
     * Detaching the mediator unhooks it from the tab layout and pager. The ?. call does nothing
     * while the mediator is null.
     */
    override fun onDetach() {
        super.onDetach()
        mediator?.detach()
    }

    private val onPageChange = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // postValue hands the position to observers on a later main-thread pass, and several
            // quick posts may reach observers as only the last one.
            viewModel.tabPosition.postValue(position)
            // This needs an entry at this index in levelIdList. For example, after setLevelId over
            // three levels, selecting page 2 sets levelId to the third id.
            viewModel.levelId = viewModel.levelIdList[position]
            Log.i("TAGGGGO", "setLevelId: ${viewModel.levelId}")
        }
    }

    override fun changesListeners() {
        super.changesListeners()
    }


}
