/*
 * Lets the user type or pick a customer for the order and stores the result in the shared
 * OrderEditorViewModel as an OrderCustomer. Typing a name pushes it into viewModel.query, and each
 * list emitted by getAllCustomerList rebuilds the autocomplete suggestions. Picking a suggestion
 * fills the name, phone, email and photo, and remembers that customer's id and image url. The
 * alreadySearch flag stops the resulting programmatic name change from starting a new search. The
 * add button is enabled only while the phone field is non-empty and not in error, and saving
 * navigates up.
 */
package com.jalroza.shopdoora.ui.main.orderList.orderEdit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentCustomerInfoBinding
import com.jalroza.shopdoora.model.response.AuthCustomerList
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.adapter.CustomerAdapter
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.model.OrderCustomer
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.viewModel.OrderEditorViewModel
import java.util.ArrayList

class CustomerInfoFragment : BaseFragment<FragmentCustomerInfoBinding>() {

    private lateinit var customerAdapter: CustomerAdapter
    private val viewModel by activityViewModels<OrderEditorViewModel>()

    /**
     * Set by a suggestion click so the name change caused by setText is skipped once instead of
     * being sent as a query.
     */
    private var alreadySearch = false
    /**
     * Id and image url of the picked customer; 0 and an empty string mean no suggestion is
     * currently picked.
     */
    private var uID: Int = 0
    private var url: String = ""

    override fun observe() {
        super.observe()
        // Starts observing the customer list when the observe hook runs; every later emission
        // replaces the adapter.
        getCustomerList()
    }

    private fun isNumber(string: String): Boolean {
        // The star also matches an empty string, so a blank value counts as a number; the phone
        // watcher checks length first.
        val numberRegex = "^[0-9]*$".toRegex()
        return numberRegex.matches(string.trim())
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentCustomerInfoBinding {
        return FragmentCustomerInfoBinding.inflate(inflater, container, false)
    }

    override fun inits(binding: FragmentCustomerInfoBinding) {

    }

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {

    }

    override fun onClickEvents() {
        super.onClickEvents()
        binding.cusImgBack.setOnClickListener {
            findNavController().navigateUp()
        }
        binding.etCusName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                if (p0.toString().length > 0) {
                    if (!alreadySearch) {
                        // New typing drops the picked customer, so an edited name is not saved
                        // with another customer's id and photo.
                        uID = 0
                        url = ""
                        viewModel.query.value = p0.toString()
                    } else {
                        // skip the search triggered by picking a suggestion, then resume searching
                        alreadySearch = false
                    }
                }
            }
        })
        binding.etCusPhnum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun afterTextChanged(p0: Editable?) {
                // Empty or non-digit input disables the button; non-digit input also shows the error state.
                if (p0.toString().length > 0 && isNumber(p0.toString())) {
                    // Accepts digit strings that start with 09 and are 9 to 11 characters long:
                    // 0912345678 passes, while 0812345678 and 09123 show the error.
                    if (!(p0.toString().startsWith("09") && p0.toString().length <= 11 && p0.toString().length >= 9)) {
                        binding.tilContactNumber.isErrorEnabled = true
                        binding.etCusPhnum.error = "Enter Correct Number"
                        checkRequirements(binding.btnCusAdd)
                    } else {
                        binding.tilContactNumber.isErrorEnabled = false
                        checkRequirements(binding.btnCusAdd)
                    }
                } else {
                    // Text containing non-digits turns the error state on, and empty text turns it
                    // off; checkRequirements runs afterwards, so the button follows the new state.
                    binding.tilContactNumber.isErrorEnabled = p0.toString().isNotEmpty()
                    checkRequirements(binding.btnCusAdd)
                }
            }
        })
        binding.etCusName.setOnItemClickListener { adapterView, _, position, _ ->
            alreadySearch = true
            val item = customerAdapter.getItem(position)
            binding.etCusName.setText(item.name)
            // Setting the phone runs its watcher as well, so the error state and the add button
            // update for the picked number.
            binding.etCusPhnum.setText(item.phoneNo)
            binding.etCusMail.setText(item.email)
            uID = item.id
            // A null url is stored as an empty string, while Glide gets the raw value and falls
            // back to ic_preview_photo on error.
            url = item.url ?: ""

            Glide.with(binding.root).load(item.url).error(R.drawable.ic_preview_photo)
                .fitCenter().into(binding.customerProfile)
        }
        binding.btnCusAdd.setOnClickListener {
            // Reads the fields at click time, so an email or phone edited after picking a
            // suggestion is saved with that suggestion's uID and url.
            viewModel.customerInfo = OrderCustomer(
                url,
                binding.etCusName.text.toString(),
                binding.etCusMail.text.toString(),
                binding.etCusPhnum.text.toString(),
                "",
                uID
            )
            findNavController().navigateUp()
        }
    }

    private fun checkRequirements(button: Button) {
        // Enabled only when the phone field has text and its error flag is off.
        button.isEnabled =
            !(binding.etCusPhnum.text.toString().isEmpty() || binding.tilContactNumber.isErrorEnabled)
    }

    private fun getCustomerList() {
        // Observing with viewLifecycleOwner ties updates to the view, so no emissions reach the
        // bindings after the view is destroyed.
        viewModel.getAllCustomerList(1, 2).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // Null or empty data and non-success statuses leave the current adapter in
                    // place.
                    if (it.data != null && it.data.isNotEmpty()) {
                        val customerList: ArrayList<AuthCustomerList> = ArrayList()
                        val typedNameEntry = AuthCustomerList(
                            name = binding.etCusName.text.toString()
                        )
                        customerList.addAll(it.data)
                        // The list handed to the adapter ends with a bare entry holding the name
                        // as currently typed, after all fetched customers.
                        customerList.add(typedNameEntry)
                        customerAdapter = CustomerAdapter(
                            requireContext(),
                            R.layout.item_customer_ly,
                            customerList
                        )
                        binding.etCusName.setAdapter(customerAdapter)
                        customerAdapter.notifyDataSetChanged()
                    }
                }
                else -> {

                }
            }
        }
    }
}
