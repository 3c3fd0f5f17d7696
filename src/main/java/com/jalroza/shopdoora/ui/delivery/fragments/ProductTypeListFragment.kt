/*
 * Shows the product types held in the shared DeliveryViewModel and lets the user add, rename or
 * delete them through an inline input panel. The panel's text is mirrored into
 * viewModel.productName, and viewModel.productId is set from the tapped row, so the view model's
 * create, update and delete requests read their input from there. The mode field decides whether
 * saving creates or updates. Each request returns LiveData observed with the view lifecycle, and
 * its status drives the loading dialog and error snackbars. After a create or update, the whole
 * list is fetched again; a delete only removes the row locally.
 */
package com.jalroza.shopdoora.ui.delivery.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentProductTypeListBinding
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.delivery.adapter.ProductTypeListAdapter
import com.jalroza.shopdoora.ui.delivery.data.DeliveryViewModel
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog

/**
 * Receives row edit and delete taps from ProductTypeListAdapter as list positions.
 */
class ProductTypeListFragment : Fragment(), ProductTypeListAdapter.ItemClickListener {

    private lateinit var binding: FragmentProductTypeListBinding
    private lateinit var loadingDialog: LoadingDialog
    private lateinit var alertBox: AlertBox
    private lateinit var productTypeListAdapter: ProductTypeListAdapter

    /**
     * Scoped to the activity, so the list this screen shows at start is whatever the shared view
     * model already holds.
     */
    private val viewModel: DeliveryViewModel by activityViewModels()
    /**
     * Set to "ADD" by btnAdd and to "EDIT" by onEditClick; ivSave sends no request for any other
     * value.
     */
    private var mode: String = "ADD"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentProductTypeListBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        alertBox = AlertBox(requireActivity())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupView hides the input panel and shows the count before the listeners and adapter are
        // attached.
        setupView()
        setupClickEvents()
        setUpInputEvents()
        setupProductTypeListAdapter()
    }

    private fun setupView() {
        binding.viewInput.visibility = View.GONE
        // With three items in the list this reads "3 Product Types"; it is called again after each
        // fetch or delete to keep the count current.
        binding.tvTotalType.text = "${viewModel.productTypeList.size} Product Types"
    }

    private fun setupProductTypeListAdapter() {
        // A new adapter is built because the fetch replaces viewModel.productTypeList with a new
        // list object.
        productTypeListAdapter = ProductTypeListAdapter(viewModel.productTypeList, this)
        binding.rvProductType.adapter = productTypeListAdapter
    }

    private fun setUpInputEvents() {
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            // Every keystroke clears the error set by ivSave and copies the text into the view
            // model, where the save requests read it.
            override fun afterTextChanged(input: Editable?) {
                binding.tilName.isErrorEnabled = false
                viewModel.productName = input.toString()
            }

        })
    }

    private fun setupClickEvents() {
        binding.btnBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.btnAdd.setOnClickListener {
            mode = "ADD"
            binding.viewInput.visibility = View.VISIBLE
            binding.btnAdd.visibility = View.GONE
            // Clears any name left in the field by an earlier edit.
            binding.etName.setText("")
            viewModel.productName = ""
        }

        binding.ivCancel.setOnClickListener {
            // Only hides the panel; mode and the view model's name and id keep their values.
            binding.viewInput.visibility = View.GONE
            binding.btnAdd.visibility = View.VISIBLE
        }

        binding.ivSave.setOnClickListener {
            // Checks the view model copy, not the field. An empty name is rejected, but whitespace
            // passes.
            if (viewModel.productName.isEmpty()) {
                // A non-null error turns on the layout's error state, and the single space keeps
                // the message itself blank.
                binding.tilName.error = " "
            } else {
                when (mode) {
                    "ADD" -> createProductType()
                    "EDIT" -> updateProductType()
                }
                // The input panel stays visible after saving; only the add button comes back.
                binding.btnAdd.visibility = View.VISIBLE
            }
        }
    }

    /**
     * When refresh is true, the dialog is not shown again, because create or update has already
     * shown it. This fetch's SUCCESS or ERROR hides it.
     */
    private fun getProductTypeList(refresh: Boolean) {
        viewModel.getProductTypeList().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.LOADING -> {
                    if (!refresh) loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // The `!!` throws if a SUCCESS result carries null data.
                    viewModel.productTypeList = it.data!!
                    setupView()
                    setupProductTypeListAdapter()
                }
            }
        })
    }

    private fun createProductType() {
        viewModel.createProductType().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    // The dialog is left open here and closed by the refetch.
                    getProductTypeList(true)
                }
            }
        })
    }

    private fun updateProductType() {
        viewModel.updateProductType().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    getProductTypeList(true)
                }
            }
        })
    }

    /**
     * The position is the row tapped in onDeleteClick, and productId was already set there for the
     * request.
     */
    private fun deleteProductType(position: Int) {
        viewModel.deleteProductType().observe(viewLifecycleOwner, Observer {
            when (it.status) {
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, it.errorMsg.toString(), Snackbar.LENGTH_SHORT).show()
                }
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // Removes the row locally instead of refetching, then setupView updates the
                    // total count.
                    viewModel.productTypeList.removeAt(position)
                    productTypeListAdapter.notifyItemRemoved(position)
                    setupView()
                }
            }
        })
    }

    /**
     * The watcher also fires on setText, so productName is set twice to the same value.
     */
    override fun onEditClick(position: Int) {
        mode = "EDIT"
        binding.viewInput.visibility = View.VISIBLE
        viewModel.productId = viewModel.productTypeList[position].id
        viewModel.productName = viewModel.productTypeList[position].name
        binding.etName.setText(viewModel.productTypeList[position].name)
    }

    override fun onDeleteClick(position: Int) {
        // productId is set before the dialog opens, so it stays set even if the user chooses No.
        viewModel.productId = viewModel.productTypeList[position].id
        val builder = AlertDialog.Builder(requireContext())
        with(builder)
        {
            setTitle("Are you sure?")
            setIcon(R.drawable.ic_info)
            setMessage("Delete this item.")
            // The dialog can only be closed with YES or No.
            setCancelable(false)
            setPositiveButton("YES") { _, _ ->
                deleteProductType(position)
            }
            setNegativeButton("No") { _, _ ->

            }
        }
        val dialog = builder.create()
        dialog.show()
    }


}
