/*
 * Header version of the single-row gate-rate form, built from the same ItemGatesFooterBinding
 * layout. It has the same suggestion handling, add-option tile and cancel behaviour as the footer.
 * Its submit path is stricter: the fee must parse as an Int and the image from fakeAddGates must
 * have a non-empty base64. That base64 is sent in the GateRate. After a submit it also resets
 * gateId to 0, clears the form, and reports through IGateAction.onHeaderAddGate.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter.gate

import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemGatesFooterBinding
import com.jalroza.shopdoora.model.UpsertOtherCity
import com.jalroza.shopdoora.ui.delivery.fragments.DeliveryTypeListFragment
import com.jalroza.shopdoora.ui.deliveryDetail.DeliveryDetailActivity
import com.jalroza.shopdoora.ui.deliveryDetail.addDeliOpt.AddNewDeliveryOptActivity
import com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter.AutoCompleteCityAdapter
import com.jalroza.shopdoora.ui.deliveryDetail.model.GateImg
import com.jalroza.shopdoora.util.KeyboardUtil
import com.jalroza.shopdoora.util.showLog

class GateHeaderAdapter(
    private val iGateAction: IGateAction
) : RecyclerView.Adapter<GateHeaderAdapter.GateHeaderVH>() {

    /**
     * Parallel to gateIdList by index; both are replaced together by addGates.
     */
    private var gateNameList: List<String> = mutableListOf()
    private var gateIdList: List<Int> = mutableListOf()
    /**
     * Id of the last picked suggestion. It is 0 until a pick is made and is reset to 0 after a
     * submit.
     */
    private var gateId = 0
    /**
     * The accept button reads img and base64 from this; fakeAddGates sets it and a submit empties
     * it.
     */
    private var imgBitmap : GateImg = GateImg()
    /**
     * Full picked suggestion text before trimming; it is only logged on submit.
     */
    private var gateName = ""

    override fun getItemCount(): Int {
        return 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GateHeaderVH {
        return GateHeaderVH(ItemGatesFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: GateHeaderVH, position: Int) {
        holder.bind()
    }

    inner class GateHeaderVH(private val binding: ItemGatesFooterBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var autoCityListCityAdapter: AutoCompleteCityAdapter? = null
        private val action = "New"

        fun bind() {
            // Rebuilt on each bind so that suggestions follow the latest addGates lists.
            autoCityListCityAdapter = AutoCompleteCityAdapter(itemView.context, R.layout.auto_layout)
            autoCityListCityAdapter!!.addList(gateNameList)
            binding.includeGateItems.autoDeliveryCity.let {
                it.setAdapter(autoCityListCityAdapter)
                it.setOnItemClickListener { parent, view, position, id ->
                    val index = getCityIndex(it.text.toString())
                    gateName = it.text.toString()
                    // Shows only the part before the first "(", while gateName keeps the whole
                    // string.
                    it.setText(gateName.split("(")[0])
                    // Takes the id from the same index in the parallel id list.
                    gateId = gateIdList[index]
                }
            }

            binding.addNewGateContainer.setOnClickListener {
                Intent(itemView.context, AddNewDeliveryOptActivity::class.java)
                .apply {
                    putExtra("Mode", "ADD")
                    // Works only when the hosting context is a DeliveryDetailActivity, because of
                    // this cast.
                    putExtra(DeliveryTypeListFragment.TYPE_ID, (itemView.context as DeliveryDetailActivity).typeId)
                    itemView.context.startActivity(this)
                }
            }

            binding.includeGateItems.imgBtnGateCancel.setOnClickListener {
                clearAllInfo()
                hideEditView()
            }

            // UPSERT
            binding.includeGateItems.imgBtnGateAccept.setOnClickListener {
                if (imgBitmap.img != null) {
                    val etDeliveryfee = binding.includeGateItems.etGateFeeFooter
                    val etGateName = binding.includeGateItems.etGateFooter
                    // The !! throws if an image was set with a null base64.
                    validate(etDeliveryfee, etGateName, imgBitmap.base64!!)
                }
            }
        }

        /**
         * Only the first failing check acts, in order: both empty, fee empty, name empty, fee not
         * an Int (for example "12a" or a value past Int range), then base64 empty.
         */
        private fun validate(etDeliveryfee: EditText, etGateName: EditText, base64: String) {
            if (TextUtils.isEmpty(etDeliveryfee.text.toString()) && TextUtils.isEmpty( etGateName.text.toString())) {
                etDeliveryfee.error = ""
                etGateName.error = ""
            } else if (TextUtils.isEmpty(etDeliveryfee.text.toString())) {
                etDeliveryfee.error = ""
            } else if (TextUtils.isEmpty( etGateName.text.toString())) {
                etGateName.error = ""
            } else if (etDeliveryfee.text.toString().toIntOrNull() == null) {
                etDeliveryfee.error = ""
            } else if (base64.isNotEmpty()) {
                UpsertOtherCity.GateRate(
                    action, etGateName.text.toString(),
                    gateId, etDeliveryfee.text.toString().toInt(), base64
                ).also {
                    showLog("GateName ${gateName}")
                    imgBitmap = GateImg(null, "")
                    // Reset so that a later submit with no new pick sends 0 rather than the
                    // previous id.
                    gateId = 0
                    clearEditText(etDeliveryfee, etGateName)
                    // Called last, after the form is cleared and state is reset; with one row the
                    // position is 0.
                    iGateAction.onHeaderAddGate(bindingAdapterPosition, it)
                }
            }
        }

        /**
         * Clears focus and text, hides the keyboard for each field, then returns to the add tile.
         */
        private fun clearEditText(etDeliveryfee: EditText, autoDeliveryCity: EditText) {
            etDeliveryfee.clearFocus()
            etDeliveryfee.setText("")
            KeyboardUtil.hideSoftKeyboardWithSpecificView(etDeliveryfee, itemView.context)

            autoDeliveryCity.clearFocus()
            autoDeliveryCity.setText("")
            KeyboardUtil.hideSoftKeyboardWithSpecificView(autoDeliveryCity, itemView.context)
            hideEditView()
        }

        /**
         * Clears the text only; gateId and imgBitmap are kept.
         */
        private fun clearAllInfo() {
            binding.includeGateItems.etGateFeeFooter.text.clear()
            binding.includeGateItems.etGateFooter.text.clear()
        }

        private fun showEditView() {
            binding.includeGateItems.root.visibility = View.VISIBLE
            binding.addNewGateContainer.visibility = View.GONE
        }

        private fun hideEditView() {
            binding.includeGateItems.root.visibility = View.GONE
            binding.addNewGateContainer.visibility = View.VISIBLE
        }
    }

    fun addGates(_nameList: List<String>, _gateIdList: List<Int>) {
        gateNameList = _nameList
        gateIdList = _gateIdList
        notifyDataSetChanged()
    }

    fun fakeAddGates(img: GateImg) {
        // Stores a copy, then rebinds the row so the accept listener is set up again.
        imgBitmap = GateImg(img.img, img.base64)
        notifyDataSetChanged()
    }

    private fun getCityIndex(name: String): Int {
        // Exact full-text match; returns the first index when names repeat.
        return gateNameList.indexOf(name)
    }
}
