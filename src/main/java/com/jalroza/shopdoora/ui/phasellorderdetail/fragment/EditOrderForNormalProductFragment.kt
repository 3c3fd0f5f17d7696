/*
 * Lets the user add a product to an order, or change or remove a line already in it, picking the
 * SKU through a bottom sheet of up to three variant lists. Edit mode and the order context come
 * from the activity-scoped PhaseIIOrderViewModel, while quantity, the chosen SKU id and the loaded
 * product detail live in the fragment-scoped OrderEditorViewModel. getProductDetail must succeed
 * before the sheet is opened, because the sheet reads productDetailData directly. Each variant
 * pick is stored by level index in two parallel lists, and the options for the next level are
 * fetched from the server. Once every level is chosen, processAction joins the value names and
 * matches them to an SKU, which sets the SKU id and price. Save then posts an UpsertOrderItem to
 * either the update or the add call.
 */
package com.jalroza.shopdoora.ui.phasellorderdetail.fragment

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.BottomSheetVariantEditorBinding
import com.jalroza.shopdoora.databinding.FragmentEditOrderForNormalProductBinding
import com.jalroza.shopdoora.model.DeletedProductOrder
import com.jalroza.shopdoora.model.UpsertOrderItem
import com.jalroza.shopdoora.model.response.P2ProductDetailResponse
import com.jalroza.shopdoora.network.Resource.Status.ERROR
import com.jalroza.shopdoora.network.Resource.Status.LOADING
import com.jalroza.shopdoora.network.Resource.Status.SUCCESS
import com.jalroza.shopdoora.ui.base.BaseFragment
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.adapter.ColorVariantListAdapter
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.adapter.Variant2ListAdapter
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.adapter.Variant3ListAdapter
import com.jalroza.shopdoora.ui.main.orderList.orderEdit.viewModel.OrderEditorViewModel
import com.jalroza.shopdoora.ui.phasellorderdetail.PhaseIIOrderViewModel
import com.jalroza.shopdoora.ui.productEntry.adapter.SelectedSkuColorListAdapter
import com.jalroza.shopdoora.util.decimalSeparator
import com.jalroza.shopdoora.util.getFinalFormat
import com.jalroza.shopdoora.util.showSnackBar
import com.jalroza.shopdoora.util.showToast

/**
 * The three variant adapters call back into this fragment through the listener interfaces, one for
 * each variant level in the sheet.
 */
class EditOrderForNormalProductFragment : BaseFragment<FragmentEditOrderForNormalProductBinding>(), ColorVariantListAdapter.Variant1ClickListener,
    Variant2ListAdapter.Variant2ClickListener,
    Variant3ListAdapter.Variant3ClickListener{

    /**
     * Holds qty, skuID, selectedSKU, productDetailData and the variant ids used by
     * getVariantValue. An skuID of 0 is treated throughout as "no SKU chosen".
     */
    private val viewModel: OrderEditorViewModel by viewModels()
    /**
     * Shared with the activity; supplies isEdit, orderId, productId, oldSkuId and the existing
     * orderItem in edit mode, or productList plus selectPos in add mode.
     */
    private val viewModelDetail: PhaseIIOrderViewModel by activityViewModels()
    /**
     * Stock of the SKU matched in processAction; a value of 0 only triggers a warning toast and
     * does not block the selection.
     */
    private var availableQty = 0
    /**
     * True when the product's only variant is named "Default". The SKU is then chosen
     * automatically and save skips the selection check.
     */
    private var isDefaultVa = false
    /**
     * Unit price sent with save. It starts as the order line's promotePrice (edit) or the
     * product's originalPrice (add) and is replaced by updatePrice once an SKU matches.
     */
    private var price = 0.0
    private lateinit var variantListAdapter: ColorVariantListAdapter
    private lateinit var selectedSkuColorAdapter: SelectedSkuColorListAdapter
    private lateinit var variant2ListAdapter: Variant2ListAdapter
    private lateinit var v3ListAdapter: Variant3ListAdapter
    private lateinit var variantSheetBinding: BottomSheetVariantEditorBinding
    /**
     * Adapter position of the last level-1 pick, as a string, passed to ColorVariantListAdapter as
     * its preselected item; the clear button resets it to "".
     */
    private var selectVarPos = ""
    /**
     * Value names chosen so far, indexed by variant level (0 = first variant). processAction joins
     * them in this order, so an entry at the wrong index yields no SKU match.
     */
    private val selectedSkuValueList = ArrayList<String>()
    /**
     * Same picks as selectedSkuValueList but as VariantValue objects; the setUpVariantN methods
     * match these valueIds to restore the highlighted option when the sheet is rebuilt.
     */
    private val selectedVariantList = ArrayList<P2ProductDetailResponse.VariantValue>()
    /**
     * Options for variant level 2 and level 3. Each is replaced by the getVariantValue result
     * after the previous level is picked, and cleared when an earlier level changes.
     */
    private var v2VariantValue = ArrayList<P2ProductDetailResponse.VariantValue>()
    private var v3VariantValue = ArrayList<P2ProductDetailResponse.VariantValue>()
    private var v4VariantValue = ArrayList<P2ProductDetailResponse.VariantValue>()
    /**
     * Variant definitions of the loaded product; its size sets how many levels must be picked
     * before an SKU can be resolved.
     */
    private var variant = listOf<P2ProductDetailResponse.Variant>()
    /**
     * Created once in onViewCreate and reused; each opening only swaps its content view.
     * onClickEvents attaches the dismiss listener to it, so it has to exist before onClickEvents
     * runs.
     */
    private lateinit var variantBottomSheetDialog: BottomSheetDialog
    /**
     * Comma-joined variant names, e.g. "Color, Size", shown in tvVariants as the placeholder while
     * no SKU is selected.
     */
    private var variantNames = ""

    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentEditOrderForNormalProductBinding {
        return FragmentEditOrderForNormalProductBinding.inflate(inflater, container, false)
    }

    override fun inits(binding: FragmentEditOrderForNormalProductBinding) {}

    /**
     * Add mode starts at qty 1 with skuID 0 (nothing chosen). Edit mode copies the existing line's
     * qty and old SKU id and offers the remove button. It then loads the product and fills the
     * header.
     */
    override fun onViewCreate(view: View, savedInstanceState: Bundle?) {
        binding.rdVariant.isChecked = true
        // Applies the selected-tab styling directly, without relying on the radio group's change
        // listener.
        select(binding.rdVariant)
        if (!viewModelDetail.isEdit){
            viewModel.qty = 1
            viewModel.skuID = 0
        }else{
            viewModel.qty = viewModelDetail.qty
            viewModel.skuID = viewModelDetail.oldSkuId
            binding.btnRemove.visibility = View.VISIBLE
        }
        getProductDetail()
        setUpView()
        variantBottomSheetDialog = BottomSheetDialog(requireContext())
    }

    /**
     * Fills the photo, name, SKU and price fields from the existing order line in edit mode, or
     * from the product at selectPos in productList in add mode. The quantity text is only set here
     * in edit mode.
     */
    private fun setUpView() {
        if (viewModelDetail.isEdit){
            Glide.with(requireContext())
                .load(viewModelDetail.url)
                .error(R.drawable.ic_preview_picture)
                .into(binding.ivPhoto)
            binding.etProductName.setText(viewModelDetail.orderItem.name)
            binding.etProductSku.setText(viewModelDetail.orderItem.sku)
            price = viewModelDetail.orderItem.promotePrice
            binding.etPr.setText(getFinalFormat(viewModelDetail.orderItem.promotePrice))
            binding.tvQtyCount.text = "x"+viewModelDetail.orderItem.qty.toString()
            selectedSkuValueList.clear()
            // Seeds level 0 with the line's stored SKU text so setColorCatalogData can look up the
            // matching variant value before anything is picked.
            selectedSkuValueList.add(0,viewModelDetail.orderItem.skuValue)
        }else{
            Glide.with(requireContext())
                .load(viewModelDetail.productList[viewModelDetail.selectPos].url)
                .error(R.drawable.ic_preview_picture)
                .into(binding.ivPhoto)
            binding.etProductName.setText(viewModelDetail.productList[viewModelDetail.selectPos].name)
            binding.etProductSku.setText(viewModelDetail.productList[viewModelDetail.selectPos].productSku)
            price = viewModelDetail.productList[viewModelDetail.selectPos].originalPrice
            binding.etPr.setText(getFinalFormat(viewModelDetail.productList[viewModelDetail.selectPos].originalPrice))
        }
    }

    override fun onClickEvents() {
        super.onClickEvents()

        // Retry after the ERROR branch of getProductDetail has shown this link.
        binding.txtRefreshAgain.setOnClickListener{
            binding.txtRefreshAgain.visibility = View.GONE
            getProductDetail()
        }

        binding.layoutSelectVariation.setOnClickListener{
            openVariantBottomSheet()
        }

        // Both buttons are hidden so neither can be tapped again while the delete runs. The ERROR
        // branch shows them again.
        binding.btnRemove.setOnClickListener {
            binding.btnRemove.visibility = View.GONE
            binding.btnSave.visibility = View.GONE

            // The line to delete is identified by order, product and the SKU it was saved with,
            // not by the SKU currently chosen.
            val deletedProductOrder = DeletedProductOrder(
                viewModelDetail.orderId,
                viewModelDetail.productId,
                viewModelDetail.oldSkuId,
            )

            viewModelDetail.deleteProductOrder(deletedProductOrder).observe(viewLifecycleOwner){
                when (it.status) {
                    SUCCESS -> {
                        binding.progressLoad.visibility = View.GONE
                       findNavController().navigateUp()
                    }

                    ERROR -> {
                        binding.progressLoad.visibility = View.GONE
                        binding.btnRemove.visibility = View.VISIBLE
                        binding.btnSave.visibility = View.VISIBLE
                        binding.root.showSnackBar(it.errorMsg.toString())
                    }

                    LOADING -> {
                        binding.progressLoad.visibility = View.VISIBLE
                    }
                }
            }
        }

        // Returns to the "nothing chosen" state. Setting skuID to 0 makes save demand a new
        // selection unless the product is default-only; price keeps its last value.
        binding.imgClearVariant.setOnClickListener {
            binding.tvVariants.text = variantNames
            binding.imgClearVariant.visibility = View.GONE
            selectVarPos = ""
            binding.rvSelectedSKUColorlist.visibility = View.GONE
            viewModel.skuID = 0
            selectedSkuValueList.clear()
            selectedVariantList.clear()
            v2VariantValue.clear()
            v3VariantValue.clear()
        }

        // Only when an SKU is resolved is the selected SKU summary refreshed. In edit mode skuID
        // starts as oldSkuId, so a plain dismiss also refreshes it.
        variantBottomSheetDialog.setOnDismissListener {
            if (viewModel.skuID != 0) {
                setColorCatalogData()
            }
        }

        // Keeps the two tabs' styling in step with whichever radio button is checked.
        binding.radioGroup.setOnCheckedChangeListener { _, _ ->
            if (binding.rdVariant.isChecked) {
                select(binding.rdVariant)
                unSelect(binding.rdDetail)
            } else {
                select(binding.rdDetail)
                unSelect(binding.rdVariant)
            }
        }

        // No upper bound is applied here; availableQty is not compared against qty.
        binding.imgBtnInc.setOnClickListener {
            viewModel.qty++
            binding.tvQtyCount.text = "x"+viewModel.qty.toString()
        }

        // Floors the count at 0. From 1 it drops to 0, and from 0 the first branch keeps it at 0,
        // so a save with qty 0 is possible.
        binding.imgBtnDes.setOnClickListener {
            if (viewModel.qty < 1){
                viewModel.qty = 0
                binding.tvQtyCount.text = "x"+0.toString()
            }else{
                viewModel.qty--
                binding.tvQtyCount.text = "x"+viewModel.qty.toString()
            }
        }

        binding.imgBack.setOnClickListener {
            findNavController().navigateUp()
        }

        // Without a resolved SKU on a non-default product, save is blocked and the sheet is opened
        // instead. With isDefaultVa, skuID was already set from the first SKU in getProductDetail.
        binding.btnSave.setOnClickListener {
            if (!isDefaultVa && viewModel.skuID == 0)
            {
                showToast(requireActivity(), "Select Variation")
                openVariantBottomSheet()
                return@setOnClickListener
            }
            if (isDefaultVa){
                viewModel.selectedSKU.value = ""
            }

            binding.progressLoad.visibility = View.VISIBLE
            binding.btnSave.visibility = View.GONE

            // Captures the current price field so both request shapes below use the same value.
            val price = price

            // Edit sends the line's old SKU id next to the newly chosen skuID; add passes 0 in the
            // old-SKU slot.
            if (viewModelDetail.isEdit){
                val upsertOrderItem = UpsertOrderItem(
                    viewModelDetail.orderId,
                    viewModelDetail.productId,
                    viewModel.qty,
                    price,
                    viewModelDetail.oldSkuId,
                    viewModel.skuID
                )

                Log.i("UPDATEORDERED", "onClickEvents: ${upsertOrderItem}", )

                updateOrder(upsertOrderItem)
            }else{
                val upsertOrderItem = UpsertOrderItem(
                    viewModelDetail.orderId,
                    viewModelDetail.productId,
                    viewModel.qty,
                    price,
                    0,
                    viewModel.skuID
                )

                addOrder(upsertOrderItem)
            }
        }
    }

    /**
     * Sends a new order line. Success shows the server message and navigates to the order detail
     * screen through the nav action. Error shows save again so the user can retry; the progress
     * bar was already shown by the caller.
     */
    private fun addOrder(upsertOrderItem: UpsertOrderItem) {
        viewModelDetail.addOrderProduct(upsertOrderItem).observe(viewLifecycleOwner){
            when (it.status) {
                SUCCESS -> {
                    binding.progressLoad.visibility = View.GONE
                    // The non-null assertion assumes every SUCCESS resource carries a response
                    // body.
                    showToast(requireContext(), it.data!!.message)
                    findNavController().navigate(R.id.action_editOrderForNormalProductFragment_to_orderDetailFragment)
                }

                ERROR -> {
                    binding.progressLoad.visibility = View.GONE
                    binding.btnSave.visibility = View.VISIBLE
                    showToast(requireContext(), it.errorMsg.toString())
                }

                LOADING -> {
                }
            }
        }
    }

    /**
     * Same flow as addOrder, except that success pops back to the previous screen instead of
     * navigating to order detail.
     */
    private fun updateOrder(upsertOrderItem: UpsertOrderItem) {
        viewModelDetail.updateOrderedProduct(upsertOrderItem).observe(viewLifecycleOwner){
            when (it.status) {
                SUCCESS -> {
                    binding.progressLoad.visibility = View.GONE
                    showToast(requireContext(), it.data!!.message)
                    findNavController().navigateUp()
                }

                ERROR -> {
                    binding.progressLoad.visibility = View.GONE
                    binding.btnSave.visibility = View.VISIBLE
                    showToast(requireContext(), it.errorMsg.toString())
                }

                LOADING -> {
                }
            }
        }
    }

    /**
     * Observes the product-detail request. LOADING hides save, retry and the variant selector.
     * ERROR offers retry. SUCCESS stores productDetailData, decides whether the product is
     * default-only, builds the placeholder names and, in edit mode, finds the line's old SKU.
     */
    private fun getProductDetail(){
        viewModel.getP2ProductDetail(viewModelDetail.productId).observe(viewLifecycleOwner) {
            when (it.status) {
                SUCCESS -> {
                    // Every later variant step reads this stored detail, so the sheet must not
                    // open before this branch has run.
                    viewModel.productDetailData = it.data!!
                    Log.i("TAGASSSSDFD", "getProductDetail: ${it.data}")
                    binding.viewLoading.root.visibility = View.GONE
                    binding.txtRefreshAgain.visibility = View.GONE
                    variant = viewModel.productDetailData.variant

                    binding.btnSave.visibility = View.VISIBLE

                    val stringList = ArrayList<String>()
                    // Example: variant = [Default] sets isDefaultVa, takes skuValue[0]'s id as the
                    // SKU and hides the selector. A single variant with any other name, or two or
                    // more variants, keeps the selector visible.
                    if (variant.size == 1){
                        if (variant[0].name == "Default"){
                            isDefaultVa = true
                            viewModel.skuID = it.data.skuValue[0].skuId
                            binding.layoutSelectVariation.visibility = View.GONE
                        }else{
                            binding.layoutSelectVariation.visibility = View.VISIBLE
                        }
                    }else{
                        binding.layoutSelectVariation.visibility = View.VISIBLE
                    }
                    for (i in variant.indices){
                        stringList.add(variant[i].name)
                    }

                    // List.toString gives "[Color, Size]"; removing the brackets leaves "Color,
                    // Size". Brackets inside a variant name would be removed too.
                    var joinedNames = stringList.toString()
                    joinedNames = joinedNames.replace("[","")
                    joinedNames = joinedNames.replace("]","")
                    variantNames = joinedNames

                    // Stops at the first SKU whose id equals oldSkuId. The summary is only shown
                    // when the order line carries SKU text, because setColorCatalogData reads
                    // selectedSkuValueList[0].
                    if (viewModelDetail.isEdit){
                        for (i in it.data.skuValue.indices){
                            if (viewModelDetail.oldSkuId == it.data.skuValue[i].skuId){
                                viewModel.selectedSKU = it.data.skuValue[i]
                                if (viewModelDetail.orderItem.skuValue.isNotEmpty()){
                                    setColorCatalogData()
                                }
                                break
                            }
                        }
                    }else{
                        binding.tvVariants.text = variantNames
                    }
                }

                ERROR -> {
                    binding.btnSave.visibility = View.GONE
                    binding.viewLoading.root.visibility = View.GONE
                    binding.txtRefreshAgain.visibility = View.VISIBLE
                    binding.layoutSelectVariation.visibility = View.GONE
                }

                LOADING -> {
                    binding.viewLoading.root.visibility = View.VISIBLE
                    binding.btnSave.visibility = View.GONE
                    binding.txtRefreshAgain.visibility = View.GONE
                    binding.layoutSelectVariation.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Re-inflates the sheet on every open, so all variant adapters are rebuilt and the previous
     * picks are restored from selectVarPos and selectedVariantList. Requires loaded
     * productDetailData with at least one productImage.
     */
    private fun openVariantBottomSheet() {
        variantSheetBinding = BottomSheetVariantEditorBinding.inflate(LayoutInflater.from(requireContext()))
        variantBottomSheetDialog.setContentView(variantSheetBinding.root)
        variantBottomSheetDialog.setCancelable(true)
        variantBottomSheetDialog.show()

        Glide.with(this).load(viewModel.productDetailData.productImage[0].url).centerCrop().placeholder(R.drawable.loading)
            .into(variantSheetBinding.ivItem)

        variantSheetBinding.tvItemName.text = viewModel.productDetailData.name

        // With a product-level promotion, the original price is struck through and the promo price
        // shown. toLong drops the fraction before formatting, e.g. 12500.75 becomes 12500.
        if (viewModel.productDetailData.promotePercent != 0){
            variantSheetBinding.tvOriginalPriceVSheet.text =
                decimalSeparator(viewModel.productDetailData.originalPrice.toLong()) + " Ks"
            variantSheetBinding.tvOriginalPriceVSheet.paintFlags = variantSheetBinding.tvOriginalPriceVSheet.paintFlags or
                    Paint.STRIKE_THRU_TEXT_FLAG
            variantSheetBinding.tvPromoPriceVSheet.text =
                decimalSeparator(viewModel.productDetailData.promotePrice.toLong()) + " Ks"
            variantSheetBinding.tvPromoPriceVSheet.visibility = View.VISIBLE
        }else{
            variantSheetBinding.tvPromoPriceVSheet.visibility = View.GONE
            variantSheetBinding.tvOriginalPriceVSheet.text =
                decimalSeparator(viewModel.productDetailData.originalPrice.toLong()) + " Ks"
        }

        // The number of variant lists shown follows the variant count; branches exist for 1, 2 and
        // 3.
        when(viewModel.productDetailData.variant.size)
        {
            1 -> {
                // A default-only product has no list to pick from, so its first variant value is
                // taken as the level-0 choice and the SKU is resolved at once.
                if (viewModel.productDetailData.variant[0].name == "Default"){
                    variantSheetBinding.layoutVariant1.visibility = View.GONE
                    selectedSkuValueList.add(0, viewModel.productDetailData.variantValues[0].valueName)
                    selectedVariantList.add(0, viewModel.productDetailData.variantValues[0])
                    checkAndUpdateSKU()
                }else{
                    variantSheetBinding.tvVariant1.text = viewModel.productDetailData.variant[0].name
                    variantSheetBinding.layoutVariant1.visibility = View.VISIBLE
                    setUpVariant1(selectVarPos)
                }
            }
            2 -> {
                variantSheetBinding.layoutVariant1.visibility = View.VISIBLE
                variantSheetBinding.layoutVariant2.visibility = View.VISIBLE
                variantSheetBinding.tvVariant1.text = viewModel.productDetailData.variant[0].name
                variantSheetBinding.tvVariant2.text = viewModel.productDetailData.variant[1].name

                // v2VariantValue is only filled after a level-1 pick, so the "Please select" hint
                // for level 1 stays visible until that has happened.
                variantSheetBinding.tvSelectV1.visibility = if (v2VariantValue.isNotEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                variantSheetBinding.tvSelectV1.text = "Please select ${viewModel.productDetailData.variant[0].name}"

                // Level-2 and level-3 adapters get an empty position here; setUpVariant2 and
                // setUpVariant3 recover the highlighted item from selectedVariantList themselves.
                setUpVariant1(selectVarPos)
                setUpVariant2("")
            }

            3 -> {
                variantSheetBinding.layoutVariant1.visibility = View.VISIBLE
                variantSheetBinding.layoutVariant2.visibility = View.VISIBLE
                variantSheetBinding.layoutVariant3.visibility = View.VISIBLE
                variantSheetBinding.tvVariant1.text = viewModel.productDetailData.variant[0].name
                variantSheetBinding.tvVariant2.text = viewModel.productDetailData.variant[1].name
                variantSheetBinding.tvVariant3.text = viewModel.productDetailData.variant[2].name

                variantSheetBinding.tvSelectV1.visibility = if (v2VariantValue.isNotEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                variantSheetBinding.tvSelectV1.text = "Please select ${viewModel.productDetailData.variant[0].name}"

                // Same rule one level down: the level-2 hint is shown until level-3 options have
                // been loaded.
                variantSheetBinding.tvSelectV2.visibility = if (v3VariantValue.isNotEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                variantSheetBinding.tvSelectV2.text = "Please select ${viewModel.productDetailData.variant[1].name}"

                setUpVariant1(selectVarPos)
                setUpVariant2("")
                setUpVariant3("")
            }
        }

        // Tapping the title closes the sheet, which also runs the dismiss listener set in
        // onClickEvents.
        variantSheetBinding.tvTitleVariation.setOnClickListener {
            if (variantBottomSheetDialog.isShowing) {
                variantBottomSheetDialog.dismiss()
            }
        }
    }

    /**
     * Builds the level-1 grid of three columns from the product's own variantValues;
     * ColorVariantListAdapter also receives the full SKU list and the colour catalog id.
     */
    private fun setUpVariant1(position: String) {
        var position = position
        val variantValue = viewModel.productDetailData.variantValues
        val skuValue = viewModel.productDetailData.skuValue

        // The preselected index becomes the last variantValue index whose valueId equals the stored
        // level-1 valueId. If none match, the passed position is kept.
        if (selectedVariantList.isNotEmpty()){
            for (i in variantValue.indices){
                if (variantValue[i].valueId == selectedVariantList[0].valueId){
                    position = i.toString()
                }
            }
        }

        // The non-null assertion on colorCatalogId throws if the product has none.
        variantListAdapter = ColorVariantListAdapter(skuValue, variantValue, this@EditOrderForNormalProductFragment, position, viewModel.productDetailData.colorCatalogId!!)
        variantSheetBinding.rvVariant1.layoutManager = GridLayoutManager(context, 3)
        variantSheetBinding.rvVariant1.adapter = variantListAdapter
    }

    /**
     * Level-3 version of setUpVariant1. Example: selectedVariantList[2].valueId = 7 with options
     * whose ids are [5, 7, 9] gives position "1".
     */
    private fun setUpVariant3(position: String) {
        var position = position
        val variantValue = v3VariantValue

        // The size check guards index 2, since a level-3 pick exists only once three entries are
        // stored.
        if (selectedVariantList.isNotEmpty() && selectedVariantList.size >= 3){
            for (i in variantValue.indices){
                if (variantValue[i].valueId == selectedVariantList[2].valueId){
                    position = i.toString()
                }
            }
        }

        v3ListAdapter = Variant3ListAdapter(v3VariantValue, this@EditOrderForNormalProductFragment, position)
        variantSheetBinding.rvVariant3.layoutManager = GridLayoutManager(context, 3)
        variantSheetBinding.rvVariant3.adapter = v3ListAdapter
    }

    /**
     * Calls processAction only when the number of picked values equals the variant count;
     * otherwise it names the first missing level. Example: 3 variants and 1 pick shows "Please
     * select " plus variant[1].name.
     */
    private fun checkAndUpdateSKU(){
        when(variant.size)
        {
            1 -> {
                // A default-only product needs no pick check; its value was already placed at
                // index 0 by openVariantBottomSheet.
                if (viewModel.productDetailData.variant[0].name == "Default"){
                    processAction()
                }else{
                    if (selectedSkuValueList.size == 1)
                    {
                        processAction()
                    }else{
                        showToast(requireContext(), "Please select ${variant[0].name}")
                    }
                }
            }
            2 -> {
                if (selectedSkuValueList.size == 2)
                {
                    processAction()
                }else{
                    when(selectedSkuValueList.size){
                        0 -> {showToast(requireContext(), "Please select ${variant[0].name}")}
                        1 -> {showToast(requireContext(), "Please select ${variant[1].name}")}
                    }
                }
            }
            3 -> {
                if (selectedSkuValueList.size == 3)
                {
                    processAction()
                }else{
                    when(selectedSkuValueList.size){
                        0 -> {showToast(requireContext(), "Please select ${variant[0].name}")}
                        1 -> {showToast(requireContext(), "Please select ${variant[1].name}")}
                        2 -> {showToast(requireContext(), "Please select ${variant[2].name}")}
                    }
                }
            }
            4 -> {
                if (selectedSkuValueList.size == 4)
                {
                    processAction()
                }else{
                    when(selectedSkuValueList.size){
                        0 -> {showToast(requireContext(), "Please select ${variant[0].name}")}
                        1 -> {showToast(requireContext(), "Please select ${variant[1].name}")}
                        2 -> {showToast(requireContext(), "Please select ${variant[2].name}")}
                        3 -> {showToast(requireContext(), "Please select ${variant[3].name}")}
                    }
                }
            }
        }
    }

    // Joins the selected values and picks the SKU whose value matches them
    private fun processAction() {
        // Example: picks ["Red", "M"] give "Red,M", with no spaces. This must equal an SKU's value
        // string exactly to match.
        var value = ""
        when(variant.size){
            1 -> {value = selectedSkuValueList[0]}
            2 -> {value = selectedSkuValueList[0] + "," + selectedSkuValueList[1]}
            3 -> {value = selectedSkuValueList[0] + "," + selectedSkuValueList[1] + "," + selectedSkuValueList[2]}
            4 -> {value = selectedSkuValueList[0] + "," + selectedSkuValueList[1] + "," + selectedSkuValueList[2] + "," + selectedSkuValueList[3]}
        }

        if (viewModel.productDetailData.skuValue.isNotEmpty()) {
            // The loop does not stop at a match, so if several SKUs share the same value string
            // the last one wins.
            for (i in viewModel.productDetailData.skuValue.indices) {
                if (viewModel.productDetailData.skuValue[i].value == value) {
                    availableQty = viewModel.productDetailData.skuValue[i].qty
                    viewModel.skuID = viewModel.productDetailData.skuValue[i].skuId
                    viewModel.selectedSKU = viewModel.productDetailData.skuValue[i]
                    if (availableQty == 0) {
                        showToast(requireActivity(), "မှာယူ၍ မရနိုင်ပါ")
                    }

                    // Default-only products keep the price set in setUpView; only real variant
                    // picks update it.
                    if (viewModel.productDetailData.variant[0].name != "Default") updatePrice(viewModel.productDetailData.skuValue[i])
                }
            }
        }
    }

    /**
     * Shows the matched SKU's price in both the sheet and the main price field, and stores it in
     * price for save. A promo SKU uses promotePrice with the original struck through; otherwise
     * originalPrice is used.
     */
    private fun updatePrice(skuValue: P2ProductDetailResponse.SkuValue) {

        if (skuValue.promotePercent != 0) {
            variantSheetBinding.tvPromoPriceVSheet.text = decimalSeparator(skuValue.promotePrice.toLong()) + " Ks"
            variantSheetBinding.tvPromoPriceVSheet.visibility = View.VISIBLE

            price = skuValue.promotePrice
            binding.etPr.setText(getFinalFormat(skuValue.promotePrice))

            variantSheetBinding.tvOriginalPriceVSheet.text =
                decimalSeparator(skuValue.originalPrice.toLong()) + " Ks"
            variantSheetBinding.tvOriginalPriceVSheet.paintFlags = variantSheetBinding.tvOriginalPriceVSheet.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        } else {
            variantSheetBinding.tvPromoPriceVSheet.visibility = View.GONE
            price = skuValue.originalPrice
            binding.etPr.setText(getFinalFormat(skuValue.originalPrice))
            variantSheetBinding.tvOriginalPriceVSheet.text =
                decimalSeparator(skuValue.originalPrice.toLong()) + " Ks"
            // Clears the strike-through flag, which openVariantBottomSheet may have set from a
            // product-level promotion that this SKU does not have.
            variantSheetBinding.tvOriginalPriceVSheet.paintFlags = variantSheetBinding.tvOriginalPriceVSheet.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
        }
    }

    /**
     * Level-2 version of setUpVariant1, matching selectedVariantList[1] against the fetched
     * level-2 options. The size check guards that index.
     */
    private fun setUpVariant2(position: String) {
        var position = position
        val variantValue = v2VariantValue

        if (selectedVariantList.isNotEmpty() && selectedVariantList.size >= 2){
            for (i in variantValue.indices){
                if (variantValue[i].valueId == selectedVariantList[1].valueId){
                    position = i.toString()
                }
            }
        }

        variant2ListAdapter = Variant2ListAdapter(v2VariantValue, this@EditOrderForNormalProductFragment, position)
        variantSheetBinding.rvVariant2.layoutManager = GridLayoutManager(context, 3)
        variantSheetBinding.rvVariant2.adapter = variant2ListAdapter
    }

    /**
     * Selected tab: highlighted background, blue bold text. unSelect restores a white background
     * with grey text.
     */
    private fun select(radioButton: RadioButton) {
        radioButton.background =
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_radio_tab_selected_oe)
        radioButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.textBlue))
        radioButton.setTypeface(null, Typeface.BOLD)
    }

    private fun unSelect(radioButton: RadioButton) {
        radioButton.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorWhite))
        radioButton.setTypeface(null, Typeface.BOLD)
        radioButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.textGray))
    }

    /**
     * Replaces the whole selection with this level-1 value, then clears the lower option lists. A
     * single-variant product resolves its SKU and closes the sheet; otherwise level-2 options are
     * requested for this position.
     */
    override fun onVariant1ItemClick(vValue: P2ProductDetailResponse.VariantValue, position: Int, popSkuValue: List<Int>, readPos:Int) {
        selectVarPos = position.toString()
        // Clearing and then inserting at 0 leaves exactly one entry in each list, so deeper picks
        // are dropped.
        if (selectedSkuValueList.isNotEmpty()) {
            selectedSkuValueList.clear()
            selectedSkuValueList.add(0, vValue.valueName)
        } else {
            selectedSkuValueList.add(0, vValue.valueName)
        }
        if (selectedVariantList.isNotEmpty()) {
            selectedVariantList.clear()
            selectedVariantList.add(0, vValue)
        } else {
            selectedVariantList.add(0, vValue)
        }
        resetData(RESET_V1)
        variantSheetBinding.tvSelectV1.visibility = View.GONE
        when(variant.size){

            2 -> {
                if (v2VariantValue.isNotEmpty()) {
                    v2VariantValue.clear()
                    variant2ListAdapter.notifyDataSetChanged()
                }
            }
            3 -> {
                if (v2VariantValue.isNotEmpty()) {
                    v2VariantValue.clear()
                    variant2ListAdapter.notifyDataSetChanged()
                }
                if (v3VariantValue.isNotEmpty()) {
                    v3VariantValue.clear()
                    v3ListAdapter.notifyDataSetChanged()
                    // The level-2 hint comes back because a new level-2 pick is needed before
                    // level 3 can load again.
                    variantSheetBinding.tvSelectV2.visibility = View.VISIBLE
                }
            }
        }
        if (variant.size == 1){
            checkAndUpdateSKU()
        }else{
            // position is used as an index into productDetailData.variantValues, so adapter
            // positions must follow that list's order.
            getVariantValueAPICall(position, V1)
        }
        if (variant.size == 1) variantBottomSheetDialog.dismiss()
    }

    // Drops every selection made after the given variant level
    private fun resetData(selected: String){
        when(selected){
            RESET_V1 -> {
                val position = 0
                if (selectedVariantList.size > position) {
                    for (i in selectedVariantList.size - 1 downTo position + 1) {
                        selectedVariantList.removeAt(i)
                    }
                }
                if (selectedSkuValueList.size > position) {
                    for (i in selectedSkuValueList.size - 1 downTo position + 1) {
                        selectedSkuValueList.removeAt(i)
                    }
                }
            }
            RESET_V2 -> {
                val position = 1
                if (selectedVariantList.size > position) {
                    for (i in selectedVariantList.size - 1 downTo position + 1) {
                        selectedVariantList.removeAt(i)
                    }
                }
                if (selectedSkuValueList.size > position) {
                    for (i in selectedSkuValueList.size - 1 downTo position + 1) {
                        selectedSkuValueList.removeAt(i)
                    }
                }
            }
            RESET_V3 -> {
                val position = 2
                if (selectedVariantList.size > position) {
                    for (i in selectedVariantList.size - 1 downTo position + 1) {
                        selectedVariantList.removeAt(i)
                    }
                }
                if (selectedSkuValueList.size > position) {
                    for (i in selectedSkuValueList.size - 1 downTo position + 1) {
                        selectedSkuValueList.removeAt(i)
                    }
                }
            }
        }
    }

    /**
     * Requires a level-1 pick first, since add(1, …) on an empty list throws. Example: [Red, M,
     * Cotton] with L clicked: size is 3, so L is inserted at 1 giving [Red, L, M, Cotton], and
     * resetData then trims this to [Red, L].
     */
    override fun onVariant2ItemClick(vValue: P2ProductDetailResponse.VariantValue, position: Int) {
        if (selectedSkuValueList.size == 2) {
            selectedSkuValueList.removeAt(1)
            selectedSkuValueList.add(1, vValue.valueName)
        } else {
            selectedSkuValueList.add(1, vValue.valueName)
        }
        if (selectedVariantList.size == 2) {
            selectedVariantList.removeAt(1)
            selectedVariantList.add(1, vValue)
        } else {
            selectedVariantList.add(1, vValue)
        }

        resetData(RESET_V2)
        variantSheetBinding.tvSelectV2.visibility = View.GONE
        // Rebuilds the level-2 grid so the clicked option is highlighted.
        setUpVariant2(position.toString())
        if (v3VariantValue.isNotEmpty()) {
            v3VariantValue.clear()
        }
        // With exactly two variants the selection is complete, so the SKU is resolved and the
        // sheet closed; otherwise level-3 options are requested.
        if (variant.size == 2){
            checkAndUpdateSKU()
        }else{
            getVariantValueAPICall(position, V2)
        }

        if (variant.size == 2) variantBottomSheetDialog.dismiss()
    }

    /**
     * Level-3 version of onVariant2ItemClick: it replaces or inserts at index 2 and trims
     * everything after it, so levels 1 and 2 must already be picked.
     */
    override fun onVariant3ItemClick(vValue: P2ProductDetailResponse.VariantValue, position: Int) {
        if (selectedSkuValueList.size == 3) {
            selectedSkuValueList.removeAt(2)
            selectedSkuValueList.add(2, vValue.valueName)
        } else {
            selectedSkuValueList.add(2, vValue.valueName)
        }
        if (selectedVariantList.size == 3) {
            selectedVariantList.removeAt(2)
            selectedVariantList.add(2, vValue)
        } else {
            selectedVariantList.add(2, vValue)
        }
        resetData(RESET_V3)
        variantSheetBinding.tvSelectV3.visibility = View.GONE
        setUpVariant3(position.toString())
        if (v4VariantValue.isNotEmpty()) {
            v4VariantValue.clear()
        }

        if (variant.size == 3){
            checkAndUpdateSKU()
        }else{
            getVariantValueAPICall(position, V3)
        }

        // Unlike levels 1 and 2, the sheet closes after any level-3 pick, whatever the variant
        // count.
        variantBottomSheetDialog.dismiss()
    }

    /**
     * Sets the just-picked variant id, the next level's variant id and the picked value id on the
     * view model, and only then calls getVariantValue for the product. The V1 result fills level 2
     * and the V2 result fills level 3.
     */
    private fun getVariantValueAPICall(position: Int, select: String) {

        when(select){
            V1 -> {
                // variant[1] exists here because V1 is only requested when there is more than one
                // variant. V2 and V3 likewise need at least three and four variants.
                viewModel.selectedVariantId = viewModel.productDetailData.variant[0].variantId
                viewModel.currentVariantId = viewModel.productDetailData.variant[1].variantId
                viewModel.selectedValueId = viewModel.productDetailData.variantValues[position].valueId

                Log.i("VARRRRRRR", "getVariantValueAPICall: ${viewModel.selectedVariantId} and ${viewModel.currentVariantId} and ${viewModel.selectedValueId}", )
            }
            V2 -> {
                viewModel.selectedVariantId = viewModel.productDetailData.variant[1].variantId
                viewModel.currentVariantId = viewModel.productDetailData.variant[2].variantId
                viewModel.selectedValueId = v2VariantValue[position].valueId
            }
            V3 -> {
                viewModel.selectedVariantId = viewModel.productDetailData.variant[2].variantId
                viewModel.currentVariantId = viewModel.productDetailData.variant[3].variantId
                viewModel.selectedValueId = v3VariantValue[position].valueId
            }
        }

        // Each successful result replaces the option list, and the level's adapter is rebuilt with
        // no preselected position.
        viewModel.getVariantValue(viewModel.productDetailData.id).observe(this) {
            when (it.status) {
                SUCCESS -> {
                    when (select) {
                        V1 -> {
                            v2VariantValue = it.data!!
                            setUpVariant2("")
                        }
                        V2 -> {
                            v3VariantValue = it.data!!
                            setUpVariant3("")
                        }

                        V3 -> {

                        }
                    }
                }

                ERROR -> {
                    binding.root.showSnackBar(it.errorMsg.toString())
                }

                LOADING -> {

                }
            }
        }
    }

    /**
     * Shows the chosen SKU's value text with the clear icon. If the first variant value has an
     * image URL, it lists the variant value whose name equals selectedSkuValueList[0], which
     * therefore must not be empty. Without a URL the list is hidden.
     */
    private fun setColorCatalogData() {


        binding.tvVariants.text = viewModel.selectedSKU.value

        binding.imgClearVariant.visibility = View.VISIBLE

        val variantValues = viewModel.productDetailData.variantValues
        val url = variantValues[0].url

        if (url.isNullOrEmpty()){
            binding.rvSelectedSKUColorlist.visibility = View.GONE
        }else{
            binding.rvSelectedSKUColorlist.visibility = View.VISIBLE
            // Nothing is bound when no name matches, and the list then stays visible with its
            // previous adapter, if any.
            val selectedValue: P2ProductDetailResponse.VariantValue? = variantValues.find { it.valueName == selectedSkuValueList[0] }
            if (selectedValue != null) {
                val selectedVariantValueList = arrayListOf(selectedValue)
                val selectedVariantName = selectedSkuValueList[0]
                selectedSkuColorAdapter = SelectedSkuColorListAdapter(selectedVariantValueList, selectedVariantName)
                binding.rvSelectedSKUColorlist.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                binding.rvSelectedSKUColorlist.adapter = selectedSkuColorAdapter
            }
        }
    }

    /**
     * RESET_* keys choose the level that resetData trims after; V1 to V3 choose which pick
     * getVariantValueAPICall describes and where its result goes.
     */
    companion object {
        private const val RESET_V1 = "v1Selected"
        private const val RESET_V2 = "v2Selected"
        private const val RESET_V3 = "v3Selected"
        private const val V1 = "v1"
        private const val V2 = "v2"
        private const val V3 = "v3"
    }
}
