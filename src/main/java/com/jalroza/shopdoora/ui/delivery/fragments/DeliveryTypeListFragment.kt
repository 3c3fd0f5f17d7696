/*
 * Shows the delivery types held in the shared view model as a list and reloads them from
 * getDeliveryTypeList when the view is created and again on every resume. Each SUCCESS result is
 * copied into viewModel.deliveryTypeList, and setupView then rebuilds the count label and adapter
 * from that field. Adapter callbacks open the edit or detail screens or start a delete. A delete
 * first stores the chosen id in viewModel.deliveryId, asks for confirmation, and reloads the list
 * once the delete succeeds.
 */
package com.jalroza.shopdoora.ui.delivery.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentDeliveryTypeListBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.delivery.DeliveryTypeEditActivity
import com.jalroza.shopdoora.ui.delivery.adapter.DeliveryTypeListAdapter
import com.jalroza.shopdoora.ui.delivery.data.DeliveryViewModel
import com.jalroza.shopdoora.ui.delivery.model.DeliveryType
import com.jalroza.shopdoora.ui.deliveryDetail.DeliveryDetailActivity
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showSnackBar

class DeliveryTypeListFragment : Fragment(), DeliveryTypeListAdapter.ItemClickListener {
    private lateinit var binding: FragmentDeliveryTypeListBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var alertBox: AlertBox
    private lateinit var bottomSheetDialog: BottomSheetDialog
    private var ivPhoto: ImageView? = null
    private lateinit var deliveryTypeListAdapter: DeliveryTypeListAdapter
    /**
     * activityViewModels scopes the view model to the host activity, so deliveryTypeList and
     * deliveryId are shared with other fragments of that activity.
     */
    private val viewModel: DeliveryViewModel by activityViewModels()
    private var mode: String = "ADD"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDeliveryTypeListBinding.inflate(inflater,container,false)
        loadingDialog = LoadingDialog(requireActivity())
        alertBox = AlertBox(requireActivity())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is registered before setupView runs, so the list already in the view model
        // is drawn at once and drawn again when SUCCESS arrives.
        getDeliveryTypeList()
        setupView()
        setupClickEvents()
    }

    private fun setupView(){
        // The label comes from the list size, so three entries give "3 Delivery Options".
        binding.tvTotalType.text = "${viewModel.deliveryTypeList.size} Delivery Options"
        setupProductTypeListAdapter()
    }

    private fun setupClickEvents(){
        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.btnAdd.setOnClickListener {
            val intent = Intent(requireContext(),DeliveryTypeEditActivity::class.java)
            val bundleIntent = Bundle()
            // Add mode sends id 0 inside the "DeliveryTypeBundle" extra, while onEditClick sends
            // "EDIT" with the real id under the same keys.
            bundleIntent.putString("Mode","ADD")
            bundleIntent.putInt("id",0)

            intent.putExtra("DeliveryTypeBundle",bundleIntent)
            startActivity(intent)
        }

        binding.viewCustomDelivery.setOnClickListener {
            // The custom delivery tile opens the detail screen with the fixed id
            // CUSTOM_DELIVERY_TYPE (1) instead of an id taken from the list.
            goIntent(CUSTOM_DELIVERY_TYPE)
        }
    }

    private fun setupProductTypeListAdapter(){
        // A new adapter wraps the list object held at call time, so this must run again after
        // viewModel.deliveryTypeList is replaced.
        deliveryTypeListAdapter = DeliveryTypeListAdapter(viewModel.deliveryTypeList,this)
        binding.rvDeliveryType.adapter = deliveryTypeListAdapter
    }

    private fun getDeliveryTypeList(){
        viewModel.getDeliveryTypeList().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                    // While loading, the inline loading layout is shown and the dialog is kept
                    // hidden.
                    loadingDialog.hideDialog()
                    binding.loadingLayout.root.visibility = View.VISIBLE
                }
                Resource.Status.ERROR -> {
                    binding.loadingLayout.root.visibility = View.GONE
                    loadingDialog.hideDialog()

                    Snackbar.make(
                        binding.root,
                        "${resource.errorMsg}",
                        Snackbar.LENGTH_SHORT
                    )
                        .show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    binding.loadingLayout.root.visibility = View.GONE
                    // If data is null, the previous list stays on screen unchanged.
                    if (resource.data != null) {
                        val list = resource.data as ArrayList<DeliveryType>
                        viewModel.deliveryTypeList = list
                        setupView()
                    }
                }
            }
        }
    }

    private fun deleteDeliveryType(){
        // The view model deletes the item whose id onDeleteClick stored in deliveryId, so that
        // field must be set before this runs.
        viewModel.deleteDeliveryType().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.LOADING -> {
                }
                Resource.Status.ERROR -> {
                    Snackbar.make(
                        binding.root,
                        "${resource.errorMsg}",
                        Snackbar.LENGTH_SHORT
                    )
                        .show()
                }
                Resource.Status.SUCCESS -> {
                    binding.root.showSnackBar("Successfully Deleted")
                    // The list is reloaded after a delete so that the removed entry drops out of
                    // the view.
                    getDeliveryTypeList()
                }
            }
        }
    }

    override fun onEditClick(position: Int) {
        val intent = Intent(requireContext(),DeliveryTypeEditActivity::class.java)
        val bundleIntent = Bundle()
        bundleIntent.putString("Mode","EDIT")
        // position indexes the same list the adapter was given, and a null entry or null id throws
        // here because of !!.
        bundleIntent.putInt("id",viewModel.deliveryTypeList[position]?.id!!)

        intent.putExtra("DeliveryTypeBundle",bundleIntent)
        startActivity(intent)
    }

    override fun onDeleteClick(position: Int) {
        // The id is stored before the dialog is shown, and choosing "No" closes the dialog without
        // doing anything else.
        viewModel.deliveryId = viewModel.deliveryTypeList[position]?.id!!
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle("Are you sure?")
        builder.setIcon(R.drawable.ic_info)
        builder.setMessage("Delete this item.")
        builder.setCancelable(false)
        builder.setPositiveButton("YES") { _, _ ->
            deleteDeliveryType()
        }
        builder.setNegativeButton("No") { _, _ ->
        }

        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * The adapter reports an item click with an id rather than a position, and that id is passed
     * straight to the detail screen.
     */
    override fun onItemClick(id: Int) {
        goIntent(id)
    }

    private fun goIntent(id:Int){
        val intent = Intent(requireContext(), DeliveryDetailActivity::class.java)
        intent.putExtra(TYPE_ID,id)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Reloading on each resume makes changes show up when the user returns from the edit or
        // detail activity.
        getDeliveryTypeList()
    }

    companion object {
        const val CUSTOM_DELIVERY_TYPE = 1
        /**
         * TYPE_ID is the extra key under which the delivery type id is passed to
         * DeliveryDetailActivity.
         */
        const val TYPE_ID = ":type_id"
    }

}
