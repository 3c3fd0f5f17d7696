/*
 * Runs a form for sending a push notification to buyers: a title, a description, an optional
 * redirect link picked from a spinner and, for one link type, a SKU id that is checked through the
 * shared view model. The text watchers and the spinner listener write the form state into the
 * fields below. Each of them then calls checkRequirement, which turns that state into the enabled
 * or disabled look of the send button. The SKU id takes a longer path: the typed text goes to
 * viewModel.query, and the lookup result comes back through the getSkuName observer, which sets
 * isProduct. Pressing send builds a CreatePushNoti from the same fields and follows the request's
 * status to drive a progress dialog and navigation.
 */
package com.jalroza.shopdoora.ui.sentNoti.pushNoti

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController

import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentSentNotiToBuyerBinding
import com.jalroza.shopdoora.model.CreatePushNoti
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.sentNoti.viewModel.PushNotiViewModel
import com.jalroza.shopdoora.util.SendingNotiDialog
import com.jalroza.shopdoora.util.showSnackBar

class SentNotiToBuyerFragment : BaseFragment<FragmentSentNotiToBuyerBinding>() {

    /**
     * Scoped to the activity, so the SKU query and its lookup result live in one instance shared
     * with the activity and with other fragments that ask for it the same way.
     */
    private val viewModel: PushNotiViewModel by activityViewModels()
    private lateinit var pushNotiDialog: SendingNotiDialog
    private var title: String = ""
    private var desc: String = ""
    /**
     * True whenever the spinner is on any position other than 0, which is the placeholder entry;
     * when false, the link is sent as an empty string.
     */
    private var linkType: Boolean = false
    /**
     * True only when position 3 is chosen and appName is neither of the two names that use the
     * built-in spinner list; only then does sending need a confirmed SKU.
     */
    private var linkProductDetail = false
    /**
     * Set by the SKU lookup and by clearing the SKU field; checkRequirement reads it only when
     * linkProductDetail is true.
     */
    private var isProduct: Boolean = false
    /**
     * Read from shared preferences in inits and compared in the spinner listener, so the
     * position-3 case depends on it having been loaded.
     */
    private var appName: String = ""

    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        setOnEditChangeListener()

        // The 500-character counter on the description is switched on for every app name except
        // one.
        if (AppSharedPreference(requireContext()).getValueString("app_name") != "BoEain") {
            binding.tilDescription.isCounterEnabled = true
            binding.tilDescription.counterMaxLength = 500
        }

    }


    override fun observe() {
        super.observe()
        // Handles the result of the SKU lookup that starts when the SKU field writes to
        // viewModel.query.
        viewModel.getSkuName().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    binding.tilSkuId.visibility = View.VISIBLE
                    binding.textView4.visibility = View.VISIBLE
                    binding.progressBar.visibility = View.GONE
                    binding.correctId.visibility = View.VISIBLE
                    binding.textPrdName.text = it.data!!.name
                    // An empty name counts as no product, so a lookup that succeeds with a blank
                    // name still keeps the send button blocked when a SKU is needed.
                    isProduct = it.data!!.name.isNotEmpty()

                    checkRequirement(binding.btnSend)

                }
                Resource.Status.ERROR -> {
                    isProduct = false
                    Log.i("TAGAGAG", "observe: " + it.errorMsg)
                    checkRequirement(binding.btnSend)

                }
                Resource.Status.LOADING -> {
                    isProduct = false
                    binding.correctId.visibility = View.GONE

                    binding.progressBar.visibility = View.VISIBLE

                }



            }
        }
    }

    override fun inits(binding: FragmentSentNotiToBuyerBinding) {
        pushNotiDialog = SendingNotiDialog(requireActivity())
        appName =
            AppSharedPreference(requireContext()).getValueString("app_name").toString()

        // Only these two app names get this five-entry list, and in it position 3 is "New arrival
        // product"; that is why the listener hides the SKU field for them at position 3.
        if (appName == "KKAGold" || appName == "DWM") {


            val list: MutableList<String> = ArrayList()
            list.add("Select Redirect Link")
            list.add("Promotion Products")
            list.add("Discount product")
            list.add("New arrival product")
            list.add("Best selling product")
            val spinnerArrayAdapter: ArrayAdapter<String> =
                ArrayAdapter<String>(
                    requireContext(),
                    android.R.layout.simple_list_item_1,
                    list
                )
            spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.spinnerLinkType.adapter = spinnerArrayAdapter
        }
    }


    override fun onResume() {
        super.onResume()
    }


    private fun setOnEditChangeListener() {
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                // The title is stored untrimmed, so a title of only spaces still counts as filled
                // in.
                if (s.toString().isNotEmpty()) {
                    title = s.toString()
                    checkRequirement(binding.btnSend)

                } else {
                    title = ""
                    checkRequirement(binding.btnSend)
                }
            }
        })
        binding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    // The description is trimmed, so typing "   " stores "" and keeps the send
                    // button disabled.
                    desc = s.toString().trim()
                    checkRequirement(binding.btnSend)
                } else {
                    desc = ""
                    checkRequirement(binding.btnSend)
                }
            }
        })
        binding.etSkuId.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s.toString().isNotEmpty()) {
                    // A non-empty SKU only starts a lookup; the button is rechecked later, when
                    // the getSkuName observer gets a result.
                    viewModel.query.value = s.toString()
                } else {
                    // Clearing the SKU at once drops any earlier confirmed product, so a stale
                    // lookup result cannot enable sending.
                    isProduct = false
                    checkRequirement(binding.btnSend)
                }
            }
        })

        binding.spinnerLinkType.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                linkType = position != 0
                // Example: for any other app name, position 3 shows the SKU input and sets
                // linkProductDetail, while position 1 hides it and sets no SKU requirement.
                when (position) {
                    // product detail link asks for a SKU id
                    3 -> {
                        if (appName == "KKAGold" || appName == "DWM") {

                            binding.tilSkuId.visibility = View.GONE
                            binding.textView4.visibility = View.GONE
                            linkProductDetail = false
                        } else {
                            binding.tilSkuId.visibility = View.VISIBLE
                            binding.textView4.visibility = View.VISIBLE
                            linkProductDetail = true
                        }

                    }
                    else -> {
                        linkProductDetail = false
                        binding.tilSkuId.visibility = View.GONE
                        binding.textView4.visibility = View.GONE
                        // The earlier "correct id" mark is hidden as well, so it does not stay on
                        // screen once a non-SKU link is picked.
                        binding.correctId.visibility = View.GONE

                    }
                }

                checkRequirement(binding.btnSend)

            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }
        }

    }

    /**
     * Example: with title "Sale" and description "50% off", choosing position 0 enables the
     * button. Choosing the SKU link before a lookup has found a product disables it at alpha 0.2.
     * A missing title or description always disables it, whatever the link settings are.
     */
    private fun checkRequirement(button: Button) {
        val isTitle = title.isNotEmpty()
        val isDesc = desc.isNotEmpty()


        if (isTitle && isDesc) {
            val canSend = if (linkType) {
                if (linkProductDetail) {
                    // isProduct is true only after a successful lookup that returned a non-empty
                    // name.
                    if (!isProduct) {
                        false
                    } else {
                        true
                    }

                } else {
                    true
                }
            } else {
                true
            }
            if (canSend) {
                button.isEnabled = true
                button.alpha = 1f
            } else {
                button.isEnabled = false
                button.alpha = 0.2f
            }
        } else {
            button.isEnabled = false
            button.alpha = 0.2f

        }
    }

    override fun onClickEvents() {
        super.onClickEvents()
        binding.imgBackBtn.setOnClickListener {
            findNavController().navigateUp()
            onDestroyView()
        }
        binding.btnCancel.setOnClickListener {
            findNavController().navigateUp()
            onDestroyView()
        }
        binding.btnSend.setOnClickListener {
            val push = CreatePushNoti(
                title = title,
                description = desc,
                link = if (linkType) binding.spinnerLinkType.selectedItem.toString() else "",
                skuId = binding.etSkuId.text.toString()
            )
            Log.i("TAGAGA", "onClickEvents: " + push)
            // Each press calls createPushNotification and observes the LiveData it returns, with
            // the fragment's view lifecycle as the owner.
            viewModel.createPushNotification(push).observe(viewLifecycleOwner) {
                when (it.status) {
                    Resource.Status.SUCCESS -> {
                        // The dimmed layout is restored before leaving, matching the 0.2 alpha set
                        // while loading.
                        binding.parentLy.alpha = 1f
                        pushNotiDialog.hideDialog()
                        findNavController().navigateUp()
                        onDestroyView()

                    }
                    // On failure the user stays on the form with the entered values, so they can
                    // press send again.
                    Resource.Status.ERROR -> {
                        binding.root.showSnackBar("${it.errorMsg}")

                        binding.parentLy.alpha = 1f
                        pushNotiDialog.hideDialog()
                    }
                    Resource.Status.LOADING -> {
                        binding.parentLy.alpha = 0.2f
                        pushNotiDialog.showDialog()

                    }

                }

            }
        }
    }

    override fun setBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSentNotiToBuyerBinding {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return FragmentSentNotiToBuyerBinding.inflate(inflater, container, false)
    }
}
