/*
 * Shows saved addresses grouped by state and lets the user add or edit one in a dialog. On start
 * it loads the states into viewModel.stateList, appends a "Select State" entry, loads the first
 * state's addresses and binds both lists, and tapping a state reloads addresses for its id. The
 * floating button and an item's edit action open the same dialog, whose spinner, text field and
 * contact rows write into the view model and contactList. OK sends a create or update request, and
 * a successful save closes the dialog and reloads the addresses for viewModel.stateId. The address
 * and save requests return LiveData observed with this activity as owner: LOADING shows the
 * loading dialog, and SUCCESS or ERROR hides it.
 */
package com.jalroza.shopdoora.ui.nhladdressLs

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.jalroza.shopdoora.databinding.ActivityNhladdressListBinding
import com.jalroza.shopdoora.databinding.DialogAddNewAddressBinding
import com.jalroza.shopdoora.model.ContactNumbers
import com.jalroza.shopdoora.model.GetNhlAddress
import com.jalroza.shopdoora.model.NhlAddress
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.nhladdressLs.adapter.AddressListAdapter
import com.jalroza.shopdoora.ui.nhladdressLs.adapter.ContactListAdapter
import com.jalroza.shopdoora.ui.nhladdressLs.adapter.DisplayStateAdapter
import com.jalroza.shopdoora.ui.nhladdressLs.adapter.StateAdapter
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast

/**
 * Receives the adapters' callbacks for state taps, contact number entry, and address edit or
 * delete.
 */
class NHLAddressListActivity : AppCompatActivity(), DisplayStateAdapter.ClickListener,
    ContactListAdapter.SizeAddClickListener,
    AddressListAdapter.ItemClickListener {
    /**
     * Holds the shared state and address lists plus the draft fields (fullAddress, phList,
     * stateId, id, stateName) that the dialog fills before a save.
     */
    private val viewModel: AddressViewModel by viewModels()
    private lateinit var binding: ActivityNhladdressListBinding
    /**
     * Reassigned on every openDialogBox call, and the dialog listeners read this field, so they
     * always act on the most recently inflated dialog.
     */
    private lateinit var dialogBinding: DialogAddNewAddressBinding
    private lateinit var stateLst: ArrayList<String>
    private lateinit var stateAdapter: DisplayStateAdapter
    private lateinit var addressListAdapter: AddressListAdapter
    private lateinit var loadingDialog: LoadingDialog

    private lateinit var contactAdapter: ContactListAdapter
    /**
     * Contact rows whose phno values are set by onSizedAdd and read when saving; the same list is
     * reused by every dialog.
     */
    private lateinit var contactList: ArrayList<ContactNumbers>


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNhladdressListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        loadingDialog = LoadingDialog(this)

        stateLst = ArrayList()
        stateLst.add("Nay Pyi Taw")
        stateLst.add("Mandalay")
        stateLst.add("Yangon")

        contactList = ArrayList()
        // Seeds two rows with empty numbers, and the boolean differs between them and is passed to
        // ContactListAdapter unchanged.
        contactList.add(ContactNumbers("", false))
        contactList.add(ContactNumbers("", true))

        // States must load first, because the address request and both state lists depend on
        // viewModel.stateList.
        getStateList()
        onClick()
    }

    private fun onClick() {
        binding.floatAdd.setOnClickListener {
            openDialogBox(GetNhlAddress(), false)
        }
    }

    private fun getStateList() {
        // There is no LOADING branch here, so the loading dialog is not shown while states load.
        viewModel.getStateList().observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // A null or empty result leaves the screen without lists and makes no address
                    // request.
                    if (!it.data.isNullOrEmpty()) {
                        viewModel.stateList.clear()
                        viewModel.stateList.addAll(it.data)
                        // The placeholder is appended last with id 0, which lets the add dialog
                        // select it by index size - 1.
                        viewModel.stateList.add(NhlAddress(0, "Select State", "", ""))
                        // Index 0 is the first returned state, not the placeholder: for example,
                        // states [A, B] become [A, B, Select State], and A's addresses load.
                        getAddressList(viewModel.stateList[0].id)
                        setUpView()
                    }
                }
                Resource.Status.ERROR -> {
                    Toast.makeText(this, "Something wrong", Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }

    private fun getAddressList(stateId: Int) {
        viewModel.getAddressList(stateId).observe(this) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // Cleared before filling, so a null or empty result shows an empty list
                    // instead of the previous state's addresses.
                    viewModel.addressList.clear()
                    if (!it.data.isNullOrEmpty()) {
                        viewModel.addressList.addAll(it.data)
                    }
                    // A new AddressListAdapter is bound after every successful load.
                    stepUpAddress()
                }
                Resource.Status.ERROR -> {
                    loadingDialog.hideDialog()
                    showSnackBar(binding.root, "${it.errorMsg.toString()}")
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
            }
        }
    }


    /**
     * Builds a new dialog that cannot be cancelled each time. isEdit chooses between prefilling
     * from nhlAddress and sending an update, or starting from a blank form and sending a create.
     */
    private fun openDialogBox(nhlAddress: GetNhlAddress, isEdit: Boolean) {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialogBinding = DialogAddNewAddressBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        val window = dialog.window
        window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )


        // The spinner adapter must be set before the setSelection calls below, which index into
        // viewModel.stateList.
        setupState()

        if (isEdit) {
            viewModel.fullAddress = nhlAddress.fullAddress
            viewModel.phList = ArrayList(nhlAddress.phoneNumbers)
            viewModel.stateId = nhlAddress.stateId
            viewModel.id = nhlAddress.id
            dialogBinding.etAddress.setText(nhlAddress.fullAddress)
            // The position is stateId minus one, so for example stateId 3 selects index 2.
            dialogBinding.spinnerState.setSelection(nhlAddress.stateId - 1)
        } else {
            // A new address starts on the "Select State" entry, which is last in the list.
            dialogBinding.spinnerState.setSelection(viewModel.stateList.size - 1)
        }

        dialogBinding.spinnerState.onItemSelectedListener =
            object : android.widget.AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: android.widget.AdapterView<*>?,
                    view: android.view.View?,
                    position: Int,
                    id: Long
                ) {
                    // Copies the chosen entry into the view model, and onSaved later reloads the
                    // list for this stateId; choosing the placeholder sets it to 0.
                    viewModel.stateName = viewModel.stateList[position].name
                    viewModel.stateId = viewModel.stateList[position].id
                }

                override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}

            }

        dialogBinding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Only non-empty text is stored, so clearing the field keeps the previous
                // fullAddress, but the OK handler checks the field text itself and refuses an
                // empty address.
                if (!s.isNullOrEmpty()) {
                    viewModel.fullAddress = s.toString()
                    dialogBinding.tilAddress.isErrorEnabled = false
                } else {
                    dialogBinding.tilAddress.isErrorEnabled = true
                    dialogBinding.etAddress.error = "Fill Address"
                }
            }
        })


        // Blanks the shared rows, so each dialog starts with no numbers left from the previous
        // one.
        contactList.forEach { it.phno = "" }
        contactAdapter = ContactListAdapter(contactList, this)
        dialogBinding.imgBtnClose.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.tvDialogCancel.setOnClickListener {
            dialog.dismiss()
        }
        dialogBinding.tvDialogOkay.setOnClickListener {
            // phList is rebuilt from contactList on every press, which replaces what it held
            // before, including the numbers copied from nhlAddress in edit mode.
            viewModel.phList.clear()
            val address = dialogBinding.etAddress.text.toString()
            if (address.isEmpty()) {
                dialogBinding.etAddress.error = "Set Address"
            } else {
                if (isEdit) {
                    updateAddressList(dialog)
                } else {
                    createAddressList(dialog)
                }

            }

        }
        dialogBinding.recContactLst.setHasFixedSize(true)
        dialogBinding.recContactLst.adapter = contactAdapter
        dialog.show()
    }

    /**
     * Sends only numbers longer than seven characters, so an 8-character number is kept and a
     * 7-character one is dropped, then passes the update result to onSaved.
     */
    private fun updateAddressList(dialog: Dialog) {
        for (item in contactList) {
            if (item.phno.length > 7) {
                viewModel.phList.add(item.phno)
            }

        }
        // Each press registers another observer on the returned LiveData, owned by this activity.
        viewModel.updateAddress().observe(this) { onSaved(it, dialog) }
    }

    /**
     * Uses the same number filter as updateAddressList, but sends a create request.
     */
    private fun createAddressList(dialog: Dialog) {
        for (item in contactList) {
            if (item.phno.length > 7) {
                viewModel.phList.add(item.phno)
            }

        }
        viewModel.createAddress().observe(this) { onSaved(it, dialog) }
    }

    /**
     * A saved address closes the dialog and reloads the list of the state it was saved under.
     */
    private fun onSaved(it: Resource<MessageResponse>, dialog: Dialog) {
        when (it.status) {
            Resource.Status.SUCCESS -> {
                loadingDialog.hideDialog()
                dialog.dismiss()
                getAddressList(viewModel.stateId)
            }
            Resource.Status.ERROR -> {
                loadingDialog.hideDialog()
                showToast(this, "${it.errorMsg.toString()}")
            }
            Resource.Status.LOADING -> {
                loadingDialog.showDialog()
            }
        }
    }

    /**
     * Shares the viewModel.stateList instance with the state RecyclerView, placeholder included.
     */
    private fun setupState() {
        val addAdapter = StateAdapter(viewModel.stateList, this)
        dialogBinding.spinnerState.adapter = addAdapter

    }

    private fun setUpView() {
        stateAdapter = DisplayStateAdapter(viewModel.stateList, this)
        binding.recStateLst.setHasFixedSize(true)
        binding.recStateLst.adapter = stateAdapter
    }

    private fun stepUpAddress() {
        addressListAdapter = AddressListAdapter(viewModel.addressList, this)
        binding.recAddressLst.setHasFixedSize(true)
        binding.recAddressLst.adapter = addressListAdapter
    }

    /**
     * Reloads addresses for the tapped state's id, and the list is replaced once the request
     * succeeds.
     */
    override fun onItemClick(id: Int) {
        getAddressList(id)
    }

    override fun onSizedAdd(phList: ArrayList<String>, pos: Int) {
        // Copies only the entry at pos, so phList needs at least pos + 1 items.
        contactList[pos].phno = phList[pos]
        Log.i("TAGGGGGO", "onSizedAdd: $phList  ${phList.size}")
    }

    override fun errorMsg() {
        showToast(this, "Enter Collect Ph number ")
    }

    override fun onItemEdit(address: GetNhlAddress) {
        openDialogBox(address, true)
    }

    override fun onItemDelete(id: Int, position: Int) {

    }


}
