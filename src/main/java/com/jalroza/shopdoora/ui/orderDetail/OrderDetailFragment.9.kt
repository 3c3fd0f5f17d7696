package com.jalroza.shopdoora.ui.orderDetail

import com.jalroza.shopdoora.databinding.FragmentOrderDetailBinding
import com.jalroza.shopdoora.model.BlogAccess
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailDeliveryAdapter
import com.jalroza.shopdoora.ui.orderDetail.adapter.OrderDetailPaymentAdapter
import com.jalroza.shopdoora.util.LoadingDialog

class OrderDetailFragment : BaseFragment<FragmentOrderDetailBinding>(),
    OrderDetailDeliveryAdapter.OrderDetailDeliveryListener,
    OrderDetailPaymentAdapter.OrderDetailPaymentListener {

    /**
     * Must be assigned before any status arrives, or reading this lateinit property throws.
     */
    private lateinit var loadingDialog: LoadingDialog


    companion object

    // Reacts to block-state updates; on error the access switch is reset to the previous block state.
    private fun handleBlockStatus(blogAccess: BlogAccess, resource: Resource<*>) {
        when(resource.status){
            Resource.Status.LOADING -> {
                loadingDialog.showDialog()
            }
            Resource.Status.ERROR -> {
                loadingDialog.hideDialog()
                // The switch has already moved by the time the request fails, so it is set back
                // from blogAccess.isBlock; otherwise it would show a state that was never saved.
                binding.viewStudentDetail.actionAccess.isChecked = blogAccess.isBlock
            }
            Resource.Status.SUCCESS -> {
                loadingDialog.hideDialog()
            }
            else -> {}
        }
    }
}
