/*
 * Lets the user enter a product's highlight description as one step of a tabbed product editor,
 * then saves it and either moves to the next page or publishes the product. All shared state lives
 * in the activity-scoped ProductPhaseIIViewModel: the fragment reads mode, ids and loaded product
 * data from it and writes the current tab, the description text and the request body. In EDIT mode
 * the fields are filled from the loaded highlight, either by rendering HTML or by URL-decoding
 * plain text. Tapping Next saves the highlight, and a successful save either tells the host to go
 * to page 3 or goes on to publish. The host activity must implement PagerInterface.
 */
package com.jalroza.shopdoora.ui.productPhaseII.fragment

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.databinding.FragmentHighLightBinding
import com.jalroza.shopdoora.model.CreateHighLightReq
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.main.MainActivity
import com.jalroza.shopdoora.ui.productPhaseII.adapter.PagerInterface
import com.jalroza.shopdoora.ui.productPhaseII.viewModels.ProductPhaseIIViewModel
import com.jalroza.shopdoora.util.HtmlHelper
import com.jalroza.shopdoora.util.LoadingDialog
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast
import java.net.URLDecoder

class HighLightFragment : Fragment() {

    lateinit var binding: FragmentHighLightBinding
    private lateinit var sharePref: AppSharedPreference
    private val viewModel: ProductPhaseIIViewModel by activityViewModels()
    /**
     * Reused for every save, so the request list is rebuilt on each tap rather than allocated
     * anew.
     */
    private var highLightList: ArrayList<CreateHighLightReq.HighLight> = ArrayList()
    private lateinit var loadingDialog: LoadingDialog
    private var pagerInterface: PagerInterface? = null
    /**
     * Read from shared preferences. After a successful save, it decides between moving to the next
     * page and publishing straight away.
     */
    private var appName = ""

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the context does not implement PagerInterface, the cast throws. It is rethrown
            // with a message that names the context.
            pagerInterface = context as PagerInterface?
        } catch (castException: ClassCastException) {
            throw ClassCastException("$context must implement TextChange Listener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentHighLightBinding.inflate(inflater, container, false)
        loadingDialog = LoadingDialog(requireActivity())
        sharePref = AppSharedPreference(requireContext())
        appName = sharePref.getValueString("app_name").toString()

        // Marks tab index 2 as the active one in the shared view model.
        viewModel.currentTab = 2
        // Listeners are attached before setUpView, so its setText calls fire afterTextChanged.
        // That copies the loaded description into viewModel.description and updates the title's
        // error state.
        setUpClickEvent()
        viewModel.noRead = true
        if (viewModel.selectedMode == "EDIT") {
            // An id of 0 means no product detail was loaded, so the form is left empty.
            if (viewModel.productDetailData.id != 0) {
                setUpView()
                viewModel.editFirst = true
            }
        }

        return binding.root

    }

    override fun onResume() {
        super.onResume()
        // Resets colorCatalogId every time this page comes back to the foreground.
        viewModel.colorCatalogId = 0
    }

    private fun setUpView() {
        val highLightMain = viewModel.productDetailData.highLightMain
        // Fields are filled only when the stored highlight is present and differs from a
        // default-constructed HighlightMain.
        if (highLightMain != null && highLightMain != P2ProductDetailResponse.HighlightMain()) {
            binding.etTitle.setText(highLightMain?.title.toString())
            // HtmlHelper decides whether the body is treated as markup or as URL-encoded text.
            if (HtmlHelper().isHtml(highLightMain?.body)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (highLightMain?.body.isNullOrEmpty()) {
                        binding.etDescription.setText(HtmlCompat.fromHtml("", HtmlCompat.FROM_HTML_MODE_COMPACT))
                    } else {
                        var html = highLightMain?.body
                        // HTML parsing collapses whitespace, so line breaks are turned into markup
                        // first. Both real newlines and the two-character sequence backslash-n
                        // become <br/>, and tabs become four non-breaking spaces. For example,
                        // "a\nb" becomes "a<br/>b" and displays on two lines.
                        html = html?.replace("\\n", "<br/>")?.replace("\n", "<br/>")?.replace("\t", "&nbsp;&nbsp;&nbsp;&nbsp;")
                            ?.replace("\\t", "&nbsp;&nbsp;&nbsp;&nbsp;")
                        val resultSpanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
                        } else {
                            Html.fromHtml(html)
                        }
                        // The body may still hold escaped markup after the first pass
                        if (HtmlHelper().isHtml(resultSpanned.toString())) {
                            val finalSpannable = HtmlCompat.fromHtml(
                                resultSpanned.toString(),
                                HtmlCompat.FROM_HTML_MODE_COMPACT
                            )
                            binding.etDescription.setText(finalSpannable)
                        } else {
                            binding.etDescription.setText(resultSpanned)
                        }
                    }
                } else {
                    // Below API 24, the body goes through the single-argument Html.fromHtml
                    // without the newline and tab substitution.
                    val sp = Html.fromHtml(highLightMain?.body)
                    binding.etDescription.setText(sp)
                }
            } else {
                try {
                    // Decoding turns "+" and "%20" into spaces, so "Soft%2C+warm" shows as "Soft,
                    // warm". A malformed escape such as a lone "100%" throws, and the raw body is
                    // shown instead.
                    val value = URLDecoder.decode(highLightMain?.body, "UTF-8")
                    binding.etDescription.setText(value)
                } catch (e: Exception) {
                    e.printStackTrace()
                    binding.etDescription.setText(highLightMain?.body)
                }
            }
        }
    }

    private fun setUpClickEvent() {
        binding.btnNext.setOnClickListener {
            // In ADD mode, a refNo of 0 means the product info step has not created a product yet.
            if (viewModel.refNo == 0 && viewModel.selectedMode == "ADD") {
                requireContext().showToast("Please create product info first")
            } else if (viewModel.selectedMode == "EDIT") {
                addHighlightAPICall()
            } else {
                // A new product also needs its variation data saved before the highlight can be
                // sent.
                if (!viewModel.variantAdd) {
                    binding.root.showSnackBar("Add Variation Data First")
                    requireActivity().showToast("Add Variation Data First")
                    return@setOnClickListener
                }

                addHighlightAPICall()
            }
        }

        binding.etDescription.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Editable.toString keeps only the characters, so spans rendered from HTML are not
                // kept. This text becomes the request body.
                viewModel.description = s.toString()
            }

        })
        binding.etTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The error message is set to an empty string, which marks the field without
                // showing any text.
                if (s.isNullOrEmpty()) {
                    binding.txtInputLayoutTitle.error = ""
                    binding.txtInputLayoutTitle.isErrorEnabled = true
                } else {
                    binding.txtInputLayoutTitle.isErrorEnabled = false
                }
            }

        })
    }

    private fun addHighlightAPICall() {
        val highLight = CreateHighLightReq.HighLight()
        highLight.body = viewModel.description
        highLight.isMain = true
        // Reusing the loaded highlight's id in EDIT mode identifies an existing highlight. In
        // every other case, 0 is sent. The !! throws if the loaded highlight has no id.
        highLight.id =
            if (viewModel.selectedMode == "EDIT" && viewModel.productDetailData.highLightMain != null) {
                viewModel.productDetailData.highLightMain?.id!!
            } else {
                0
            }
        highLight.serNo = 1
        // The request always uses this fixed title, so the etTitle text is never sent.
        highLight.title = "Product Description"
        if (viewModel.selectedMode == "EDIT") {
            // In EDIT mode, refNo is overwritten with productInfoId, so productId points at the
            // product being edited.
            viewModel.refNo = viewModel.productInfoId
        }
        highLight.productId = viewModel.refNo
        // Each save sends only this highlight, so a refused one is not sent again with the retry.
        highLightList.clear()
        highLightList.add(highLight)
        viewModel.createHighLightReq.highLightList = highLightList
        // Every tap starts a new call and a new observer, both tied to the fragment's view
        // lifecycle.
        viewModel.createHighLight().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // For these two app names, success moves the pager to page 3. Every other app
                    // name publishes immediately.
                    if (appName == "Future Mall") {
                        pagerInterface!!.onNextClickPos(3)
                    } else if(appName == "ITBaby"){
                        pagerInterface!!.onNextClickPos(3)
                    }else {
                        publishProduct()
                    }
                }
                Resource.Status.ERROR -> {
                    requireContext().showToast(it.errorMsg.toString())
                }
                Resource.Status.LOADING -> {

                }
            }
        }
    }

    private fun publishProduct() {
        // Disabled so repeated taps cannot send a second status update. It is re-enabled only on
        // error.
        binding.btnNext.isEnabled = false
        viewModel.updateProductStatus().observe(viewLifecycleOwner) { it ->
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    loadingDialog.hideDialog()
                    // Assumes a successful response always carries data.
                    requireContext().showToast(it.data!!.message.toString())
                    // After publishing, MainActivity is started and the current activity is
                    // finished, leaving the editor.
                    startActivity(Intent(requireContext(), MainActivity::class.java))
                    requireActivity().finish()
                }
                Resource.Status.LOADING -> {
                    loadingDialog.showDialog()
                }
                Resource.Status.ERROR -> {
                    binding.btnNext.isEnabled = true
                    loadingDialog.hideDialog()
                    requireContext().showToast(it.errorMsg.toString())
                }
            }
        }
    }

}
