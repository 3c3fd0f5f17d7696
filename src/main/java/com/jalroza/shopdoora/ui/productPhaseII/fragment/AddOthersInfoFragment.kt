/*
 * Lets the user attach one of five kinds of extra product information to a product by choosing an
 * existing entry from a spinner and saving the link. onCreateView reads the category index and
 * edit state from the activity-scoped view model, then getData picks the reference type and starts
 * the matching fetch, and setUpView styles the header and wires the spinner. Each fetch observer
 * refills the shared viewModel.shippingInfo list and installs a new ShippingAdapter. Spinner
 * selection sets other_id, and Save posts productInfoId, other_id and referenceType before
 * finishing the activity.
 */
package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.FragmentAddOthersInfoBinding
import com.jalroza.shopdoora.model.OtherProductInfo
import com.jalroza.shopdoora.model.response.InfoSetupResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.Resource.Status
import com.jalroza.shopdoora.ui.productPhaseII.adapter.ShippingAdapter
import com.jalroza.shopdoora.ui.productPhaseII.viewModels.ProductPhaseIIViewModel
import com.jalroza.shopdoora.ui.term.model.Term
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showToast

class AddOthersInfoFragment : Fragment() {

    private lateinit var binding: FragmentAddOthersInfoBinding
    private lateinit var loadingDialog: LoadingDialog
    /**
     * Scoped to the activity, so info, otherEdit, otherProductInfoByPId, shippingInfo,
     * productInfoId and refersh are shared with the activity and any other fragment using the same
     * view model.
     */
    private val viewModel: ProductPhaseIIViewModel by activityViewModels()
    /**
     * Set only by getData, from infoId, and sent unchanged as the reference type on Save; it stays
     * empty if infoId is outside 0 to 4.
     */
    private var referenceType = ""
    /**
     * Scratch list rebuilt on every successful fetch: first entry, then the fetched entries,
     * before distinct() copies it into viewModel.shippingInfo.
     */
    private val tempInfo = arrayListOf<InfoSetupResponse>()
    private val returnPolicy = arrayListOf<Term>()

    /**
     * Category index taken from viewModel.info; it indexes the four five-entry arrays below, so it
     * must lie in 0 to 4.
     */
    private var infoId = 0
    /**
     * Id of the entry that Save sends as referenceId; set from the edited info in edit mode and
     * replaced by each spinner selection with a non-zero id.
     */
    private var other_id = 0

    private var isReturn: Boolean = false

    /**
     * The four arrays below share one order, matching the cases in getData: shipping, return
     * policy, warranty, installation, pre-order. For example, infoId 2 selects the warranty icon,
     * background and label.
     */
    private val mainIconList = intArrayOf(
        R.drawable.ic_shipping_blue,
        R.drawable.ic_return_policy,
        R.drawable.ic_warrantly,
        R.drawable.ic_installation,
        R.drawable.ic_term_preorder
    )
    private val iconList = intArrayOf(
        R.drawable.ic_shipping_white,
        R.drawable.ic_return_policy_white,
        R.drawable.ic_warrantly_white,
        R.drawable.ic_installation_white,
        R.drawable.ic_term_preorder_white
    )
    private val bgImageList = intArrayOf(
        R.drawable.ic_shipping_bg,
        R.drawable.ic_return_policy_bg,
        R.drawable.ic_warrantly_bg,
        R.drawable.ic_installation_bg,
        R.drawable.pre_order_bg
    )

    private val infoList = arrayOf(
        "Shipping Information",
        "Return Policy",
        "Warranty",
        "Installation",
        "Pre-order",
    )

    /**
     * Order matters: click listeners first, then edit-mode prefill, then getData to start the
     * fetch, and setUpView last to wire the spinner.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAddOthersInfoBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        binding.btnBack.setOnClickListener {
            requireActivity().finish()
        }
        setUpClickEvents()
        Log.i("TAGAGAGAGAGA", "onCreateView: ${viewModel.refNo}")
        // Read before getData and setUpView, which both branch on or index by this value.
        infoId = viewModel.info
        // In edit mode the current info is shown and Save is enabled at once, so the existing link
        // can be saved again without a new choice.
        if (viewModel.otherEdit) {
            other_id = viewModel.otherProductInfoByPId.id
            binding.tvInfoTitle.text = viewModel.otherProductInfoByPId.title
            val html = viewModel.otherProductInfoByPId.description
            // Html.fromHtml parses the description and toString drops the spans, so the renderer
            // gets the text with its markup removed; API 24 and up use the two-argument form,
            // older versions the deprecated one.
            val spanned: Spanned =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(html)
                }
            binding.renderer.render(spanned.toString())
            binding.tvSave.isEnabled = true
        }
        // Starts the asynchronous fetch; the spinner gets its adapter only later, when that fetch
        // succeeds with a non-empty list.
        getData()
        setUpView()
        return binding.root
    }

    /**
     * Fills the header from the three icon arrays and the label array at index infoId, e.g. infoId
     * 0 gives the text "Add Shipping Information", then attaches the selection listener.
     */
    private fun setUpView() {
        binding.ivMainInfo.setImageResource(mainIconList[infoId])
        binding.tvMainInfo.text = "Add ${infoList[infoId]}"
        binding.ivBgInfo.setImageResource(iconList[infoId])
        binding.tvBgInfo.text = infoList[infoId]
        binding.layoutBgInfo.setImageResource(bgImageList[infoId])
        // Fires for the entry selected when a fetch installs a new adapter as well as for user
        // choices, so the first entry decides the initial state: the placeholder disables Save,
        // while in edit mode the current info is shown again.
        binding.spinnerInfo.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // Position indexes viewModel.shippingInfo, the same list handed to the adapter, so
                // spinner rows and list entries line up.
                val selectedInfoId = viewModel.shippingInfo[position].id
                // id 0 is the "Select ..." placeholder entry
                if (selectedInfoId != 0) {
                    binding.renderer.isVisible = true
                    setUpShippingData(position)
                } else {
                    // Clearing the title and hiding the renderer leaves other_id unchanged; only
                    // the disabled Save button stops that value being sent.
                    binding.tvSave.isEnabled = false
                    binding.tvInfoTitle.text = ""
                    binding.renderer.isVisible = false
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}

        }
    }

    /**
     * Shows the entry at pos in viewModel.shippingInfo and makes it the one Save will send; for
     * list [placeholder 0, A 5, B 7], pos 2 sets other_id to 7.
     */
    private fun setUpShippingData(pos: Int) {
        // Clears what the renderer showed before, then renders the text of the newly chosen entry.
        binding.renderer.clearAllContents()
        binding.tvSave.isEnabled = true
        other_id = viewModel.shippingInfo[pos].id
        binding.tvInfoTitle.text = viewModel.shippingInfo[pos].title
        val html = viewModel.shippingInfo[pos].description
        val spanned: Spanned =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                Html.fromHtml(html)
            }
        // The same HTML-to-plain-text conversion as the edit-mode prefill in onCreateView.
        binding.renderer.render(spanned.toString())
    }

    private fun setUpReturnData(pos: Int) {
        other_id = viewModel.termInfo[pos].id
        binding.tvInfoTitle.text = viewModel.termInfo[pos].title
    }

    /**
     * Cancel closes the whole activity without saving; Save observes the update call and reacts to
     * each status it emits.
     */
    private fun setUpClickEvents() {
        binding.tvCancel.setOnClickListener {
            requireActivity().finish()
        }
        // Save sends the product's productInfoId as productId, the chosen entry's id as referenceId, and the
        // type string set by getData.
        binding.tvSave.setOnClickListener {
            val otherProductInfo =
                OtherProductInfo(
                    productId = viewModel.productInfoId,
                    referenceId = other_id,
                    referenceType = referenceType
                )
            Log.i("TAGAGAGAGAGAGA", "setUpClickEvents: $otherProductInfo")
            // Observed with viewLifecycleOwner, so updates stop once the fragment's view is
            // destroyed.
            viewModel.updateOtherInfo(otherProductInfo).observe(viewLifecycleOwner) {
                when (it.status) {
                    Status.SUCCESS -> {
                        loadingDialog.hideDialog()
                        // Set before finish so code that reads the shared view model can tell that
                        // the update succeeded.
                        viewModel.refersh = true
                        // Assumes a successful response carries a MessageResponse in data; the
                        // cast throws if data holds any other type.
                        showToast(requireActivity(), (it.data as MessageResponse).message.toString())
                        requireActivity().finish()
                    }
                    // LOADING shows the dialog, and the list observers' SUCCESS and ERROR branches
                    // hide it. Save's SUCCESS branch hides it before finishing the activity.
                    Status.LOADING -> {
                        loadingDialog.showDialog()
                    }
                    Status.ERROR -> {
                        loadingDialog.hideDialog()
                        // The activity stays open on error, so the user can change the choice and
                        // save again.
                        showToast(requireActivity(), it.errorMsg.toString())
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Maps infoId to the reference type and the matching fetch; for infoId 1 the type is
     * "returnPolicy" and getReturnPolicy runs. Any other value starts no fetch and leaves
     * referenceType empty.
     */
    private fun getData() {

        when (infoId) {
            0 -> {
                referenceType = "shippingInfo"
                isReturn = false
                getShippingInfo()
            }
            1 -> {
                referenceType = "returnPolicy"
                isReturn = true
                getReturnPolicy()
            }
            2 -> {
                referenceType = "warranty"
                isReturn = false
                getWarranty()
            }
            3 -> {
                referenceType = "installation"
                isReturn = false
                getInstall()
            }
            4 -> {
                referenceType = "productPreOrder"
                isReturn = false
                getPreOrder()
            }
        }
    }

    /**
     * This method and the four below differ only in the view model call and the placeholder text;
     * the steps are the same in each.
     */
    private fun getPreOrder() {
        viewModel.getPreOrder().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // A null or empty result leaves the spinner and the shared list as they were;
                    // in add mode the spinner then has no entries to select.
                    if (!it.data.isNullOrEmpty()) {
                        // The shared list is cleared first so a repeated SUCCESS emission cannot
                        // add its entries twice.
                        viewModel.shippingInfo.clear()
                        tempInfo.clear()
                        // In edit mode the first entry is the current info, with its real non-zero
                        // id, so it starts out selected; in add mode it is a placeholder with id
                        // 0, which the selection listener treats as no choice.
                        if (viewModel.otherEdit) {
                            tempInfo.add(
                                InfoSetupResponse(
                                    viewModel.otherProductInfoByPId.id,
                                    viewModel.otherProductInfoByPId.serNo,
                                    viewModel.otherProductInfoByPId.title,
                                    viewModel.otherProductInfoByPId.description,
                                    viewModel.otherProductInfoByPId.createdDate,
                                    viewModel.otherProductInfoByPId.createdBy
                                )
                            )
                        } else {
                            tempInfo.add(
                                InfoSetupResponse(
                                    0, 0, "Select Pre-order", "", "",
                                    0
                                )
                            )
                        }
                        // Fetched entries follow the first one, e.g. add mode with fetched [A 5, B
                        // 7] gives [placeholder 0, A 5, B 7].
                        tempInfo.addAll(it.data)
                        // distinct() uses equals and keeps the first occurrence; in edit mode a
                        // fetched entry equal to the current info is dropped, so the current info
                        // stays once, at position 0.
                        viewModel.shippingInfo.addAll(tempInfo.distinct().toList())
                        val adapter =
                            ShippingAdapter(viewModel.shippingInfo, requireContext())
                        // A new adapter resets the selection, so the listener runs again for
                        // position 0 and updates Save and the renderer.
                        binding.spinnerInfo.adapter = adapter
                    }
                }
                Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * Same steps as getPreOrder, using getWarranty and the warranty placeholder text.
     */
    private fun getWarranty() {
        viewModel.getWarranty().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (!it.data.isNullOrEmpty()) {
                        viewModel.shippingInfo.clear()
                        tempInfo.clear()
                        if (viewModel.otherEdit) {
                            tempInfo.add(
                                InfoSetupResponse(
                                    viewModel.otherProductInfoByPId.id,
                                    viewModel.otherProductInfoByPId.serNo,
                                    viewModel.otherProductInfoByPId.title,
                                    viewModel.otherProductInfoByPId.description,
                                    viewModel.otherProductInfoByPId.createdDate,
                                    viewModel.otherProductInfoByPId.createdBy
                                )
                            )
                        } else {
                            tempInfo.add(
                                InfoSetupResponse(
                                    0, 0, "Select Warranty", "", "",
                                    0
                                )
                            )
                        }
                        tempInfo.addAll(it.data)
                        viewModel.shippingInfo.addAll(tempInfo.distinct().toList())
                        val adapter =
                            ShippingAdapter(viewModel.shippingInfo, requireContext())
                        binding.spinnerInfo.adapter = adapter
                    }
                }
                Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * Same steps as getPreOrder, using getInstall and the installation placeholder text.
     */
    private fun getInstall() {
        viewModel.getInstall().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (!it.data.isNullOrEmpty()) {
                        viewModel.shippingInfo.clear()
                        tempInfo.clear()
                        if (viewModel.otherEdit) {
                            tempInfo.add(
                                InfoSetupResponse(
                                    viewModel.otherProductInfoByPId.id,
                                    viewModel.otherProductInfoByPId.serNo,
                                    viewModel.otherProductInfoByPId.title,
                                    viewModel.otherProductInfoByPId.description,
                                    viewModel.otherProductInfoByPId.createdDate,
                                    viewModel.otherProductInfoByPId.createdBy
                                )
                            )
                        } else {
                            tempInfo.add(
                                InfoSetupResponse(
                                    0, 0, "Select Installation", "", "",
                                    0
                                )
                            )
                        }
                        tempInfo.addAll(it.data)
                        viewModel.shippingInfo.addAll(tempInfo.distinct().toList())
                        val adapter =
                            ShippingAdapter(viewModel.shippingInfo, requireContext())
                        binding.spinnerInfo.adapter = adapter
                    }
                }
                Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * Same steps as getPreOrder with the return policy placeholder; entries go into shippingInfo
     * like every other category.
     */
    private fun getReturnPolicy() {
        viewModel.getReturnPolicy().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (!it.data.isNullOrEmpty()) {
                        viewModel.shippingInfo.clear()
                        tempInfo.clear()
                        if (viewModel.otherEdit) {
                            tempInfo.add(
                                InfoSetupResponse(
                                    viewModel.otherProductInfoByPId.id,
                                    viewModel.otherProductInfoByPId.serNo,
                                    viewModel.otherProductInfoByPId.title,
                                    viewModel.otherProductInfoByPId.description,
                                    viewModel.otherProductInfoByPId.createdDate,
                                    viewModel.otherProductInfoByPId.createdBy
                                )
                            )
                        } else {
                            tempInfo.add(
                                InfoSetupResponse(
                                    0, 0, "Select Return Policy", "", "",
                                    0
                                )
                            )
                        }
                        tempInfo.addAll(it.data)
                        viewModel.shippingInfo.addAll(tempInfo.distinct().toList())
                        val adapter =
                            ShippingAdapter(viewModel.shippingInfo, requireContext())
                        binding.spinnerInfo.adapter = adapter
                    }
                }
                Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                else -> {}
            }
        }
    }

    /**
     * Same steps as getPreOrder, using getShippingInformation and the shipping placeholder text.
     */
    private fun getShippingInfo() {
        viewModel.getShippingInformation().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    if (!it.data.isNullOrEmpty()) {
                        viewModel.shippingInfo.clear()
                        tempInfo.clear()
                        if (viewModel.otherEdit) {
                            tempInfo.add(
                                InfoSetupResponse(
                                    viewModel.otherProductInfoByPId.id,
                                    viewModel.otherProductInfoByPId.serNo,
                                    viewModel.otherProductInfoByPId.title,
                                    viewModel.otherProductInfoByPId.description,
                                    viewModel.otherProductInfoByPId.createdDate,
                                    viewModel.otherProductInfoByPId.createdBy
                                )
                            )
                        } else {
                            tempInfo.add(
                                InfoSetupResponse(
                                    0, 0, "Select Shipping Information", "", "",
                                    0
                                )
                            )
                        }
                        tempInfo.addAll(it.data)
                        viewModel.shippingInfo.addAll(tempInfo.distinct().toList())
                        val adapter =
                            ShippingAdapter(viewModel.shippingInfo, requireContext())
                        binding.spinnerInfo.adapter = adapter
                    }
                }
                Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Status.ERROR -> {
                    loadingDialog.hideDialog()
                }
                else -> {}
            }
        }
    }

}
