/*
 * Shows one product's summary and the list of orders placed for it, loaded by the product id that
 * the hosting activity holds. onViewCreate builds the list before it starts observing the lookup,
 * so the adapter already exists when the first success result arrives. Loading and error states
 * only show or hide the dialog created in inits. The summary is filled from the same response
 * whose user list feeds the adapter. Tapping an order row comes back through onOrderDetail, which
 * opens the order detail screen for that single order.
 */
package com.jalroza.shopdoora.ui.main.orderList.product.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentOrderlistProductDetailBinding
import com.jalroza.shopdoora.model.response.OrderListProductDetailResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.orderDetail.OrderDetailActivity
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.SpacesItemDecoration
import com.jalroza.shopdoora.util.decimalPlace
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.getSuffixKsFormat
import java.io.Serializable

class OrderListProductDetailFragment :
    BaseFragment<FragmentOrderlistProductDetailBinding>() , OrderDetailProductListener {

    /**
     * Scoped to the host activity, so this instance is shared with the activity and survives the
     * fragment being recreated.
     */
    private val viewModel : OrderListProductDetailViewModel by activityViewModels()
    private var loadingDialog: LoadingDialog? = null
    private var orderListAdapter : OrderListProductAdapter? = null
    /**
     * Stays 0 until getOrderListByProduct copies it from the activity; onOrderDetail later
     * forwards it in the intent.
     */
    private var productId : Int = 0

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        setupRc()
        getOrderListByProduct()
    }

    private fun getOrderListByProduct(){
        // The cast requires the host to be OrderListProductDetailActivity; any other host throws
        // ClassCastException here.
        productId = (activity as OrderListProductDetailActivity).productId
        // Each call gets a new LiveData from the repository, so every call starts a new fetch.
        // Observing with viewLifecycleOwner stops updates once the view is destroyed.
        viewModel.getOrderListByProductId(productId).observe(viewLifecycleOwner){
            when(it.status){
                // The dialog is hidden first, then the header is filled, then the rows are handed
                // to the adapter.
                Resource.Status.SUCCESS -> {
                    loadingDialog?.hideDialog()

                    setupProductInfo(it.data)

                    orderListAdapter?.submitList(it.data?.userList!!)
                }
                Resource.Status.LOADING -> loadingDialog?.showDialog()
                // An error only hides the dialog; its message is not shown here.
                Resource.Status.ERROR -> loadingDialog?.hideDialog()
                else -> {}
            }
        }
    }

    private fun setupProductInfo(data: OrderListProductDetailResponse?) {
        // if order product is empty show empty order message
        if (data?.orderCount == 0)
            binding.tvDetailRewardInfo.text = getString(R.string.noOrderInfo)
        else
            binding.tvDetailRewardInfo.text = getString(R.string.exchangeRewardInfo,data?.orderCount)
        binding.include.tvDetailProductName.text = data?.productName

        // The price goes through decimalPlace, then getFinalFormat, then getSuffixKsFormat, in
        // that order.
        val doubleValue = decimalPlace(data?.price!!)
        binding.include.tvDetailProductPrice.text = (getSuffixKsFormat(getFinalFormat(doubleValue)))

        // if product is in stock showing stock qty and change background colour
        // if product is out of stock showing no stock info and change background colour
        binding.include.tvDetailProductStocks.text = if (data.totalQty != 0) {
            (requireContext().getString(R.string.stockFormat, data.totalQty))
        } else requireContext().getString(R.string.noStock)

        // The colour threshold differs from the text check above. 11 or more is green; 10 or less
        // is light red. So a quantity of 5 shows its count on red, and 0 shows noStock on red.
        if (data.totalQty > 10)
            changeStockBackground(requireContext(), R.drawable.bg_stock_green_rounded)
        else changeStockBackground(requireContext(), R.drawable.bg_stock_light_red_rounded)

        // setup product image
        // if image available then setup image or else show placeholder
        if (!data.productUrl.isNullOrEmpty())
            // Only a non-null, non-empty URL is loaded, scaled with fitCenter; otherwise the local
            // preview drawable is shown.
            Glide
                .with(requireContext())
                .load(data.productUrl)
                .fitCenter()
                .into(binding.include.ivItemOrderProduct)
        else
            Glide
                .with(requireContext())
                .load(R.drawable.ic_preview_picture)
                .into(binding.include.ivItemOrderProduct)
    }

    // To hide loading dialog while detaching of fragment
    override fun onDetach() {
        if (loadingDialog?.isShowing!!)
            loadingDialog?.hideDialog()
        super.onDetach()
    }

    // to change stock availability background
    private fun changeStockBackground(context: Context, background: Int){
        // The background is resolved from the resource id through ContextCompat using the given
        // context.
        binding.include.tvDetailProductStocks.background  = ContextCompat.getDrawable(context, background)
    }

    private fun setupRc() {
        // The adapter receives this fragment as its OrderDetailProductListener, so row taps call
        // onOrderDetail.
        orderListAdapter = OrderListProductAdapter(this)
        binding.rcOrderProductDetail.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = orderListAdapter
            addItemDecoration(SpacesItemDecoration(8, false))
        }
    }

    // For back navigation
    override fun onClickEvents() {
        super.onClickEvents()
        binding.imBtnBack.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun inits(binding: FragmentOrderlistProductDetailBinding) {
        // The dialog is built on the activity, and the null-safe calls elsewhere skip it until it
        // exists.
        loadingDialog = LoadingDialog(requireActivity())
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentOrderlistProductDetailBinding {
        return  FragmentOrderlistProductDetailBinding.inflate(inflater)
    }

    // Order detail navigation
    override fun onOrderDetail(position: Int, orderId: Int) {
        // The list holds only the tapped order, so the currentOrder index 0 in the extras points
        // to it.
        val mOrderIDs = ArrayList<Int>()
        mOrderIDs.add(orderId)
        val mintent = Intent(
            requireContext(),
            OrderDetailActivity::class.java
        )
        mintent.putExtra("currentOrder", 0)
        mintent.putExtra("orderID", orderId)
        mintent.putExtra("orderIDs", mOrderIDs as Serializable)
        mintent.putExtra("productId",productId)
        // The activity is started from the fragment's context with the order, id list and product
        // id as extras.
        requireContext().startActivity(mintent)
    }
}
