/*
 * Shows the list of gold styles and a form for adding or editing one, with the list and form
 * values held in the activity-scoped GoldPriceViewModel. onViewCreated wires the buttons and
 * inputs, then fetches the list; each successful fetch stores the list on the view model and
 * rebuilds the adapter through setupView. A single input form serves both adding and editing, and
 * `mode` decides whether Save creates or updates. The create, update and delete calls take no
 * arguments, so the fragment sets the view model's name, price, type and id fields before calling
 * them. After a create or update succeeds, the list is fetched again.
 */
package com.jalroza.shopdoora.ui.goldPrice.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentGoldStyleListBinding
import com.jalroza.shopdoora.network.Resource.Status
import com.jalroza.shopdoora.ui.goldPrice.adapter.GoldStyleListAdapter
import com.jalroza.shopdoora.ui.goldPrice.data.GoldPriceViewModel
import com.jalroza.shopdoora.util.AlertBox
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.afterChanges
import com.jalroza.shopdoora.util.showSnackBar

class GoldStyleListFragment : Fragment(), GoldStyleListAdapter.ItemEventListener {

    private lateinit var binding: FragmentGoldStyleListBinding

    private lateinit var goldStyleListAdapter: GoldStyleListAdapter

    private val viewModel: GoldPriceViewModel by activityViewModels()

    private lateinit var loadingDialog: LoadingDialog
    private lateinit var alertBox: AlertBox

    /**
     * The position of each entry gives goldTypeId as index + 1, so "18 K" is 1, "22 K" is 2 and
     * "24 K" is 3.
     */
    val goldType = arrayListOf("18 K", "22 K", "24 K")

    /**
     * Holds "ADD" or "EDIT". btnAdd and onItemEdit set it, and btnSave reads it.
     */
    private var mode = "ADD"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentGoldStyleListBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        alertBox = AlertBox(requireActivity())
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupClickEvents()

        setupInputEvents()

        // An empty mode string lets the loading dialog show on the first load.
        getGoldStyleList("")

    }

    /**
     * Runs after every successful fetch. It closes the form, updates the count and builds a new
     * adapter over the current list.
     */
    private fun setupView() {

        binding.viewInput.visibility = View.GONE
        binding.tvTotalType.text = "${viewModel.goldStyleList.size} Styles"
        setupGoldStyleListAdapter()
    }

    private fun setupInputEvents() {
        binding.container.etPrice.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(input: Editable?) {
                // The price is kept as raw text. Save checks only whether it is empty.
                viewModel.goldStylePrice = input.toString()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

        })
        binding.container.etStyleName.afterChanges { viewModel.goldStyleName = it }

        val adapter =
            ArrayAdapter(requireContext(), R.layout.custom_dropdown_item, goldType)
        binding.container.spGoldType.setAdapter(adapter)
        binding.container.spGoldType.dropDownVerticalOffset = 16
        binding.container.spGoldType.setDropDownBackgroundDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_popup_dialog
            )
        )
        // Passing false shows the text without filtering the dropdown. It does not fire the item
        // click listener, so goldTypeId is not changed here.
        binding.container.spGoldType.setText(goldType[0], false)
        // Picking "24 K" at position 2 sets goldTypeId to 3.
        binding.container.spGoldType.setOnItemClickListener { _, _, position, _ ->
            viewModel.goldTypeId = position + 1
        }
    }

    private fun setupGoldStyleListAdapter() {
        goldStyleListAdapter = GoldStyleListAdapter(viewModel.goldStyleList, this)
        binding.rvGoldStyle.adapter = goldStyleListAdapter
    }

    private fun setupClickEvents() {

        binding.btnBack.setOnClickListener { findNavController().navigateUp() }

        binding.btnAdd.setOnClickListener {
            mode = "ADD"
            binding.viewInput.visibility = View.VISIBLE
            binding.container.tilGoldType.isEnabled = true
            // Posting the scroll lets it run after the newly visible form is laid out, so the
            // scroll reaches the form's bottom.
            binding.svContent.post {
                binding.svContent.fullScroll(View.FOCUS_DOWN)
            }

            // With 4 styles listed, the default name becomes "Style 5". goldTypeId is set to 1 to
            // match the "18 K" text set below, because setting that text does not update it.
            viewModel.goldStyleName = "Style ${viewModel.goldStyleList.size + 1}"
            viewModel.goldTypeId = 1

            binding.container.etStyleName.apply {
                isClickable = true
                isCursorVisible = true
                isFocusable = true
                isFocusableInTouchMode = true
                setText(viewModel.goldStyleName)
            }

            binding.container.spGoldType.setText(goldType[0], false)
            binding.container.etPrice.setText("")
        }

        binding.btnCancel.setOnClickListener {
            binding.viewInput.visibility = View.GONE
        }

        binding.btnSave.setOnClickListener {
            if (viewModel.goldStylePrice.isEmpty()) {
                // A single-space error puts the field into its error state with an almost blank
                // message, and nothing is saved.
                binding.container.tilPrice.error = " "
            } else {
                // Any mode other than "ADD" or "EDIT" makes Save do nothing.
                if (mode == "ADD") {
                    createGoldStyle()
                } else if (mode == "EDIT") {
                    updateGoldStyle()
                }
            }
        }
    }

    private fun getGoldStyleList(mode: String) {
        // Each call observes a new LiveData returned by the view model. The observer is tied to
        // the view's lifecycle, so it stops when the view is destroyed.
        viewModel.getGoldStyleList().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // "refresh" skips showing the dialog because create and update have already shown
                // it. Their success branches leave it up, and it is hidden when this fetch
                // succeeds or fails.
                Status.LOADING -> if (mode != "refresh") loadingDialog.showDialog()
                Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    viewModel.goldStyleList = resource.data!!
                    setupView()
                }
                Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, resource.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }
                else -> {}
            }
        }
    }

    private fun createGoldStyle() {
        viewModel.createGoldStyle().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                // The success branch below does not hide this dialog. It stays on screen until the
                // follow-up fetch, started with "refresh", hides it.
                Status.LOADING -> loadingDialog.showDialog()
                Status.SUCCESS -> {
                    binding.viewInput.visibility = View.GONE
                    getGoldStyleList("refresh")
                }
                Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, resource.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }
                else -> {}
            }
        }
    }

    private fun updateGoldStyle() {
        viewModel.updateGoldStyle().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> loadingDialog.showDialog()
                Status.SUCCESS -> {
                    binding.viewInput.visibility = View.GONE
                    getGoldStyleList("refresh")
                }
                Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, resource.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }
                else -> {}
            }
        }
    }

    private fun deleteGoldStyle(position: Int) {
        viewModel.deleteGoldStyle().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> loadingDialog.showDialog()
                Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // A success response carrying exactly this message is shown as a snackbar, and
                    // the list is not fetched again.
                    if (resource.data?.message == "There is product with this syle") {
                        binding.root.showSnackBar(resource.data!!.message)
                    } else {
                        getGoldStyleList("")
                        binding.tvTotalType.text = "${viewModel.goldStyleList.size} Styles"
                    }

                }
                Status.ERROR -> {
                    loadingDialog.hideDialog()
                    Snackbar.make(binding.root, resource.errorMsg.toString(), Snackbar.LENGTH_SHORT)
                        .show()
                }
                else -> {}
            }
        }
    }

    override fun onItemEdit(position: Int, styleName: String) {
        mode = "EDIT"
        binding.viewInput.visibility = View.VISIBLE
        binding.viewInput.requestFocus()
        // The gold type can't be changed when editing, so goldTypeId is taken from the chosen style.
        binding.container.tilGoldType.isEnabled = false
        // The style's goldName is written without the space, e.g. "22K" for "22 K".
        val typeIndex = goldType.indexOfFirst { it.replace(" ", "") == viewModel.goldStyleList[position].goldName?.replace(" ", "") }
        // If no entry matches, goldTypeId keeps whatever value it had before. For example, a
        // goldName of "22K" matches "22 K" at index 1, which gives 2.
        if (typeIndex >= 0) viewModel.goldTypeId = typeIndex + 1
        // updateGoldStyle takes no arguments, so the id of the style being edited is set here.
        viewModel.goldStyleId = viewModel.goldStyleList[position].id
        viewModel.goldStyleName = styleName
        binding.container.etStyleName.apply {
            isClickable = true
            isCursorVisible = true
            isFocusable = true
            isFocusableInTouchMode = true
            setText(viewModel.goldStyleName)
        }

        // The style's goldName is shown as stored, which may be written without the space.
        binding.container.spGoldType.setText(viewModel.goldStyleList[position].goldName, false)
        binding.container.etPrice.setText(viewModel.goldStyleList[position].amount.toString())

    }

    override fun onItemDelete(position: Int) {

        // The id is set before the dialog opens because deleteGoldStyle takes no id. Position is
        // only passed along to it.
        viewModel.goldStyleId = viewModel.goldStyleList[position].id

        val builder = AlertDialog.Builder(requireContext())
        builder.apply {
            setTitle("Are you sure?")
            setIcon(R.drawable.ic_info)
            setMessage("Delete this item.")
            // The dialog cannot be dismissed by tapping outside it, so only YES or No closes it,
            // and No does nothing else.
            setCancelable(false)
            setPositiveButton("YES") { _, _ ->
                deleteGoldStyle(position)
            }
            setNegativeButton("No") { _, _ -> }
        }
        val dialog = builder.create()
        dialog.show()
    }

}
