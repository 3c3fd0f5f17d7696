/*
 * Shows the optional extra-information entries of the product being edited and lets the user add,
 * edit or delete them: shipping, return policy, warranty, installation and pre-order terms. The
 * product detail held in the activity-scoped ProductPhaseIIViewModel is flattened by getData into
 * OtherProductInfoByPId rows for OthersAdapter. setUpData then switches between the empty and list
 * layouts and dims the add tiles of kinds already present. Adding or editing opens
 * OthersInfoActivity and sets viewModel.refersh, so onResume reloads the detail and rebuilds the
 * list on return, while deleting updates the list and tiles in place. The host activity must
 * implement PagerInterface, which is used to move the pager to another tab.
 */
package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentOthersBinding
import com.jalroza.shopdoora.model.OtherProductInfoByPId
import com.jalroza.shopdoora.model.response.DeleteSkuResponse
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.productPhaseII.OthersAdapter
import com.jalroza.shopdoora.ui.productPhaseII.OthersInfoActivity
import com.jalroza.shopdoora.ui.productPhaseII.adapter.PagerInterface
import com.jalroza.shopdoora.ui.productPhaseII.viewModels.ProductPhaseIIViewModel
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast
import java.io.Serializable

/**
 * Acts as the ItemClickListener of OthersAdapter, so the edit and delete actions of each row come
 * back through onEdit and onDelete.
 */
class OthersFragment : Fragment(), OthersAdapter.ItemClickListener {

    private lateinit var binding: FragmentOthersBinding
    /**
     * activityViewModels scopes this view model to the host activity, so productDetailData, refNo,
     * productInfoId, refersh and currentTab are shared with the activity's other fragments.
     */
    private val viewModel: ProductPhaseIIViewModel by activityViewModels()
    private lateinit var loadingDialog: LoadingDialog
    /**
     * getData clears and refills this list rather than replacing it, so each rebuild starts from
     * the current infoDetail.
     */
    private lateinit var itemList: ArrayList<OtherProductInfoByPId>
    private lateinit var otherAdapter: OthersAdapter
    private var pagerInterface: PagerInterface? = null
    /**
     * Set by onEdit and read by setDestination; every add-tile click resets it to false, so
     * otherProductInfoByPId is only sent when a row's edit action started the navigation.
     */
    private var isEdit = false
    private var otherProductInfoByPId = OtherProductInfoByPId()
    private var refresh = false
    private lateinit var infoDetail: P2ProductDetailResponse

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // The host must implement PagerInterface; otherwise attaching fails with a
            // ClassCastException.
            pagerInterface = context as PagerInterface
        } catch (e: ClassCastException) {
            throw ClassCastException("$context must implement TextChange Listener")
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOthersBinding.inflate(inflater, container, false)

        loadingDialog = LoadingDialog(requireActivity())
        itemList = arrayListOf()
        infoDetail = P2ProductDetailResponse()

        // A non-zero refNo becomes productInfoId, which setDestination later sends as "productId".
        // With refNo 0, productInfoId keeps its earlier value.
        if (viewModel.refNo != 0) {
            viewModel.productInfoId = viewModel.refNo
        }

        infoDetail = viewModel.productDetailData
        // Records tab index 3 as the current tab in the shared view model.
        viewModel.currentTab =3
        // The adapter is attached before the null checks below, so the recycler has an adapter
        // even when getData is skipped. In that case setUpData is not called either, and the
        // layouts keep their initial visibility.
        setUpViews()

        // Only build the list when at least one kind of extra info exists
        if (infoDetail.shippingInfo == null){
            if (infoDetail.installation == null){
                if (infoDetail.warranty == null){
                    if (infoDetail.returnPolicy == null){
                        // Reached only when the four kinds above are all null, so getData runs
                        // here only if the pre-order terms are set.
                        if (infoDetail.productPreOrderTC == null){
                        }else{
                            getData()
                        }
                    }else{
                        getData()
                    }
                }else{
                    getData()
                }
            }else{
                getData()
            }
        }else{
            getData()
        }
        setUpClickEvents()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // In ADD mode with no refNo the product has not been created yet, so the user is sent back
        // to the first tab. Otherwise the refersh flag, set by setDestination before opening
        // OthersInfoActivity, triggers a reload on return.
        if (viewModel.refNo == 0 && viewModel.selectedMode == "ADD") {
            showToast(requireContext(), "Please create product info first")
            showInformDailogBox()
        }else{
            if (viewModel.refersh) {
                itemList.clear()
                Log.i("TAGAGAGAGAGAAGAG", "onResume: ")
                getProductDetail()
            }
        }

    }

    /**
     * Shows a non-cancelable warning; its confirm button sets currentTab to 0 and asks the pager
     * to move to position 0.
     */
    private fun showInformDailogBox() {
        val dailogBox = Dialog(requireContext())
        dailogBox.setContentView(R.layout.dialog_warning_variation)
        dailogBox.setCancelable(false)
        dailogBox.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val btnConfirm = dailogBox.findViewById<Button>(R.id.btnConfirm)

        btnConfirm.setOnClickListener {
            viewModel.currentTab = 0
            if (pagerInterface == null) {
                try {
                    pagerInterface = context as PagerInterface
                } catch (e: ClassCastException) {
                    throw java.lang.ClassCastException("$context must implement TextChange Listener")
                }
            } else {
                pagerInterface!!.onNextClickPos(0)
            }
            dailogBox.dismiss()
        }

        dailogBox.show()
    }

    private fun getProductDetail() {
        // The observer is bound to viewLifecycleOwner, so it stops receiving updates once this
        // fragment's view is destroyed.
        viewModel.getP2ProductDetail().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // Storing the response in the shared view model lets later onCreateView calls
                    // and the other tabs see the new detail. Clearing refersh stops the next
                    // onResume from reloading again unless setDestination sets it.
                    viewModel.productDetailData = it.data as P2ProductDetailResponse
                    infoDetail = viewModel.productDetailData
                    viewModel.refersh = false
                    getData()


                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()

                }
                // On error only the spinner is hidden and no message is shown. refersh stays true,
                // so the next onResume tries the reload again.
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()

                }
                else -> {

                }
            }
        }
    }

    /**
     * Builds one row for each kind whose object is non-null and has a non-zero id, always in the
     * order shipping, return policy, warranty, installation, pre-order. The type string on each
     * row is the key that setUpData, onEdit and onDelete switch on. For example, warranty with id
     * 7 and shipping with id 0 yield a single row of type "warranty".
     */
    private fun getData() {
        itemList.clear()

        if (infoDetail.shippingInfo != null) {
            // An id of 0 is treated like a missing entry, so no row is added for it.
            if (infoDetail.shippingInfo!!.id != 0) {
                itemList.add(OtherProductInfoByPId(infoDetail.shippingInfo!!.id, infoDetail.shippingInfo!!.title, infoDetail.shippingInfo!!.description, "shippingInfo", infoDetail.shippingInfo!!.serNo,
                    infoDetail.shippingInfo!!.createdBy, infoDetail.shippingInfo!!.createdDate))
            }
        }
        if (infoDetail.returnPolicy != null) {
            if (infoDetail.returnPolicy!!.id != 0) {
                itemList.add(OtherProductInfoByPId(infoDetail.returnPolicy!!.id, infoDetail.returnPolicy!!.title, infoDetail.returnPolicy!!.description, "returnPolicy", infoDetail.returnPolicy!!.serNo,
                    infoDetail.returnPolicy!!.createdBy, infoDetail.returnPolicy!!.createdDate))
            }
        }

        if (infoDetail.warranty != null) {
            if (infoDetail.warranty!!.id != 0) {
                itemList.add(OtherProductInfoByPId(infoDetail.warranty!!.id, infoDetail.warranty!!.title, infoDetail.warranty!!.description, "warranty", infoDetail.warranty!!.serNo,
                    infoDetail.warranty!!.createdBy, infoDetail.warranty!!.createdDate))
            }
        }
        if (infoDetail.installation != null) {
            if (infoDetail.installation!!.id != 0) {
                itemList.add(OtherProductInfoByPId(infoDetail.installation!!.id, infoDetail.installation!!.title, infoDetail.installation!!.description, "installation", infoDetail.installation!!.serNo,
                    infoDetail.installation!!.createdBy, infoDetail.installation!!.createdDate))
            }
        }
        if (infoDetail.productPreOrderTC != null) {
            if (infoDetail.productPreOrderTC!!.id != 0) {
                // productPreOrderTC is tagged "productPreOrder"; every other switch in this class
                // uses that same string.
                itemList.add(OtherProductInfoByPId(infoDetail.productPreOrderTC!!.id, infoDetail.productPreOrderTC!!.title, infoDetail.productPreOrderTC!!.description, "productPreOrder", infoDetail.productPreOrderTC!!.serNo,
                    infoDetail.productPreOrderTC!!.createdBy, infoDetail.productPreOrderTC!!.createdDate))
            }
        }
        Log.i("TAGAGAGAGAGA", "getData: $itemList")
        // A new adapter is built on every rebuild instead of notifying the old one, and setUpData
        // then matches the layouts to the new row count.
        setUpViews()
        setUpData()
    }

    private fun setUpViews() {
        otherAdapter = OthersAdapter(itemList, this)
        // setHasFixedSize tells the RecyclerView that item changes do not alter its own size, so
        // it can skip a full relayout on adapter updates.
        binding.recTerms.setHasFixedSize(true)
        binding.recTerms.adapter = otherAdapter
    }

    private fun setUpData() {
        // Each kind already present gets its add tile dimmed to 0.5 and disabled, so only missing
        // kinds can be added. onDelete reverses this per kind. An empty list shows the no-info layout.
        if (itemList.size > 0) {
            // With rows present, the no-info layout is hidden and the collapsed bar is shown. The
            // expanded add panel starts collapsed.
            binding.layoutNoInfo.visibility = View.GONE
            binding.layoutInfoBottom.visibility = View.VISIBLE
            binding.layoutExInfo.visibility = View.GONE
            for (id in itemList) {
                when (id.type) {
                    "productPreOrder" -> {
                        binding.othersExInfo.tvPreAdd.visibility = View.VISIBLE
                        binding.othersExInfo.layoutPreorder.alpha = 0.5f
                        binding.othersExInfo.layoutPreorder.isEnabled = false
                    }
                    "shippingInfo" -> {
                        binding.othersExInfo.tvShipAdd.visibility = View.VISIBLE
                        binding.othersExInfo.layoutShipping.alpha = 0.5f
                        binding.othersExInfo.layoutShipping.isEnabled = false
                    }
                    "warranty" -> {
                        binding.othersExInfo.tvWarrantAdd.visibility = View.VISIBLE
                        binding.othersExInfo.layoutWarrantly.alpha = 0.5f
                        binding.othersExInfo.layoutWarrantly.isEnabled = false
                    }
                    "returnPolicy" -> {
                        binding.othersExInfo.tvReturnAdd.visibility = View.VISIBLE
                        binding.othersExInfo.layoutReturnPolicy.alpha = 0.5f
                        binding.othersExInfo.layoutReturnPolicy.isEnabled = false
                    }
                    "installation" -> {
                        binding.othersExInfo.tvInstallAdd.visibility = View.VISIBLE
                        binding.othersExInfo.layoutInstallation.alpha = 0.5f
                        binding.othersExInfo.layoutInstallation.isEnabled = false
                    }
                }
            }
        } else {
            // With no rows, only the no-info layout is visible.
            binding.layoutNoInfo.visibility = View.VISIBLE
            binding.layoutInfoBottom.visibility = View.GONE
            binding.layoutExInfo.visibility = View.GONE
        }
    }

    /**
     * layoutInfoBottom and imgBtnDown expand the add panel, while txtAdd and imgBtnUp collapse it
     * again. The tiles map kinds to the index sent as "INFO": 0 shipping, 1 return policy, 2
     * warranty, 3 installation, 4 pre-order. onEdit uses the same mapping.
     */
    private fun setUpClickEvents() {

        binding.layoutInfoBottom.setOnClickListener {
            binding.layoutExInfo.visibility = View.VISIBLE
            binding.layoutInfoBottom.visibility = View.GONE
        }

        binding.imgBtnDown.setOnClickListener {
            binding.layoutExInfo.visibility = View.VISIBLE
            binding.layoutInfoBottom.visibility = View.GONE

        }

        binding.othersExInfo.txtAdd.setOnClickListener {
            binding.layoutExInfo.visibility = View.GONE
            binding.layoutInfoBottom.visibility = View.VISIBLE
        }
        binding.othersExInfo.imgBtnUp.setOnClickListener {
            binding.layoutExInfo.visibility = View.GONE
            binding.layoutInfoBottom.visibility = View.VISIBLE
        }

        // A tile disabled by setUpData does not deliver clicks, so only kinds with no existing row
        // can be added from this panel.
        binding.othersExInfo.layoutShipping.setOnClickListener {

            isEdit = false
            setDestination(0)
        }
        binding.othersExInfo.layoutReturnPolicy.setOnClickListener {

            isEdit = false
            setDestination(1)
        }
        binding.othersExInfo.layoutWarrantly.setOnClickListener {

            isEdit = false
            setDestination(2)
        }
        binding.othersExInfo.layoutInstallation.setOnClickListener {

            isEdit = false
            setDestination(3)
        }
        binding.othersExInfo.layoutPreorder.setOnClickListener {

            isEdit = false
            setDestination(4)
        }

        // The othersInfo tiles are never disabled by setUpData, so every kind stays addable from
        // this group.
        binding.othersInfo.layoutPreorder.setOnClickListener {
            isEdit = false
            setDestination(4)
        }
        binding.othersInfo.layoutShipping.setOnClickListener {

            isEdit = false
            setDestination(0)
        }
        binding.othersInfo.layoutReturnPolicy.setOnClickListener {

            isEdit = false
            setDestination(1)
        }
        binding.othersInfo.layoutWarrantly.setOnClickListener {

            isEdit = false
            setDestination(2)
        }
        binding.othersInfo.layoutInstallation.setOnClickListener {

            isEdit = false
            setDestination(3)
        }

        // pagerInterface is non-null here because onAttach assigned it. In ADD mode without a
        // refNo the pager goes to position 0; otherwise it goes to position 3.
        binding.btnNext.setOnClickListener {
            if (viewModel.refNo == 0 && viewModel.selectedMode == "ADD") {
                showToast(requireContext(), "Please create product info first")
                pagerInterface!!.onNextClickPos(0)
            } else {
                pagerInterface!!.onNextClickPos(3)
            }

        }
    }


    /**
     * Sets refersh before starting OthersInfoActivity, so onResume reloads the detail on return.
     * "Edit" always carries isEdit, "otherInfo" is added only when editing, "INFO" is the kind
     * index and "productId" is the shared productInfoId.
     */
    private fun setDestination(info: Int) {

        viewModel.refersh = true
        val intent = Intent(requireContext(), OthersInfoActivity::class.java)
        intent.putExtra("Edit", isEdit)
        if (isEdit) {
            // The cast needs OtherProductInfoByPId to implement Serializable; otherwise it throws
            // ClassCastException at runtime.
            intent.putExtra("otherInfo", otherProductInfoByPId as Serializable)
        }
        intent.putExtra("INFO", info)
        intent.putExtra("productId", viewModel.productInfoId)
        startActivity(intent)
    }

    /**
     * Maps the row's type to the same index the add tiles use. For an unknown type nothing is
     * started, but isEdit stays true until the next tile click resets it.
     */
    override fun onEdit(otherProductInfo: OtherProductInfoByPId) {
        isEdit = true
        otherProductInfoByPId = otherProductInfo
        when (otherProductInfoByPId.type) {

            "productPreOrder" -> {

                setDestination(4)
            }
            "shippingInfo" -> {
                setDestination(0)
            }
            "warranty" -> {
                setDestination(2)
            }
            "returnPolicy" -> {
                setDestination(1)
            }
            "installation" -> {
                setDestination(3)
            }
        }
    }


    /**
     * Sends the row's id and type to the view model. On success the row is removed, the adapter is
     * updated, and the tile for that kind becomes usable again.
     */
    override fun onDelete(otherProductInfo: OtherProductInfoByPId, pos: Int) {
        val id = otherProductInfo.id
        val type = otherProductInfo.type
        viewModel.deleteOtherInfo(id, type).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    binding.root.showSnackBar((it.data as DeleteSkuResponse).message)
                    // remove drops the first element equal to otherProductInfo, and the adapter
                    // then receives the shortened list.
                    itemList.remove(otherProductInfo)
                    otherAdapter.setData(itemList)

                    when (otherProductInfo.type) {
                        "productPreOrder" -> {
                            binding.othersExInfo.tvPreAdd.visibility = View.GONE
                            binding.othersExInfo.layoutPreorder.alpha = 1.0f
                            binding.othersExInfo.layoutPreorder.isEnabled = true
                        }
                        "shippingInfo" -> {
                            binding.othersExInfo.tvShipAdd.visibility = View.GONE
                            binding.othersExInfo.layoutShipping.alpha = 1.0f
                            binding.othersExInfo.layoutShipping.isEnabled = true
                        }
                        "warranty" -> {
                            binding.othersExInfo.tvWarrantAdd.visibility = View.GONE
                            binding.othersExInfo.layoutWarrantly.alpha = 1.0f
                            binding.othersExInfo.layoutWarrantly.isEnabled = true
                        }
                        "returnPolicy" -> {
                            binding.othersExInfo.tvReturnAdd.visibility = View.GONE
                            binding.othersExInfo.layoutReturnPolicy.alpha = 1.0f
                            binding.othersExInfo.layoutReturnPolicy.isEnabled = true
                        }
                        "installation" -> {
                            binding.othersExInfo.tvInstallAdd.visibility = View.GONE
                            binding.othersExInfo.layoutInstallation.alpha = 1.0f
                            binding.othersExInfo.layoutInstallation.isEnabled = true
                        }
                    }
                    // Recomputes the layouts from the remaining rows. For example, after deleting
                    // warranty from a list of shipping and warranty, one row remains, the shipping
                    // tile stays dimmed and the warranty tile is active. If no rows remain, the
                    // no-info layout is shown.
                    setUpData()
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()

                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    // On failure the server's message is shown, and the row and the tile states
                    // are left unchanged.
                    binding.root.showSnackBar("${it.errorMsg}")

                }
                else -> {
                }
            }
        }
    }
}
