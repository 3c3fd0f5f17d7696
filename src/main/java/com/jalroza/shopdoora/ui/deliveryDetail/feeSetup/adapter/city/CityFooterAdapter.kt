/*
 * Drives a single-row list entry where the user picks a city from a suggestion list and enters a
 * delivery fee for it, then hands the result to ICityAction. The selection state (the chosen city
 * id and name) lives in the outer adapter's fields, which the inner holder reads and resets.
 * addCities and updateHostCityName replace that data and force a rebind. Tapping the add container
 * opens the editor and reports onValidCheck(false). Cancel reports true and clears the form.
 * Accept validates, and on success builds an UpsertCustomCityRate, clears the form and calls
 * onFooterAddCity.
 */
package com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter.city

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemCitiesFooterBinding
import com.jalroza.shopdoora.model.UpsertMainCity
import com.jalroza.shopdoora.ui.deliveryDetail.feeSetup.adapter.AutoCompleteCityAdapter
import com.jalroza.shopdoora.util.KeyboardUtil

class CityFooterAdapter(private val onCityFooterAction : ICityAction)
    : RecyclerView.Adapter<CityFooterAdapter.CityFooterVH>(){

    /**
     * Zero means no city has been chosen. validate refuses to submit while it is 0, and both clear
     * paths reset it to 0.
     */
    private var cityId = 0
    private var id=0
    private var hostCityName = ""
    /**
     * Parallel to cityIdList: the id for the name at index i is cityIdList[i], and the item-click
     * listener depends on that.
     */
    private var cityNameList: List<String> = mutableListOf()
    private var cityIdList: List<Int> = mutableListOf()
    /**
     * Holds the full selected entry, including any part in parentheses, and is sent as the city
     * name on accept.
     */
    private var cityName=""


    inner class CityFooterVH(private val binding: ItemCitiesFooterBinding):RecyclerView.ViewHolder(binding.root){
        private var autoCityListCityAdapter: AutoCompleteCityAdapter?=null
        private val action="New"

        fun bind(){
            // A new suggestion adapter is built on every bind, so the list set by addCities is
            // picked up after notifyDataSetChanged.
            autoCityListCityAdapter=AutoCompleteCityAdapter(itemView.context, R.layout.auto_layout)
            autoCityListCityAdapter!!.addList(cityNameList)
            binding.includeCityItems.tvItemCityName.text=itemView.context.getString(R.string.cityToFormat,hostCityName)
            val autoDeliveryCity=binding.includeCityItems.autoDeliveryCity
            autoDeliveryCity.setAdapter(autoCityListCityAdapter)

            // keep the full entry as the city name, show only the part before "("
            autoDeliveryCity.setOnItemClickListener { _, _, _, _ ->
                val cityIndex = getCityIndex(autoDeliveryCity.text.toString())
                cityName=autoDeliveryCity.text.toString()
                // This must run after the index lookup, because the trimmed text would no longer
                // match the list entry; for example, "Alpha (East)" becomes "Alpha ".
                autoDeliveryCity.setText(cityName.split("(")[0])
                cityId = cityIdList[cityIndex]
            }

            binding.addNewCityContainer.setOnClickListener {
                // Tells the host that the footer is now open with pending input, so the data
                // counts as not valid until cancel or accept.
                onCityFooterAction.onValidCheck(false)
                showEditView()
            }

            val imgBtnCancel=binding.includeCityItems.imgBtnCancel

            imgBtnCancel.setOnClickListener {
                onCityFooterAction.onValidCheck(true)
                clearAllInfo()
                hideEditView()
            }

            binding.includeCityItems.imgBtnAcceptCity.setOnClickListener {
                validate(binding.includeCityItems.etDeliveryFee,binding.includeCityItems.autoDeliveryCity)
            }

        }

        private fun validate(etDeliveryfee:EditText,autoDeliverycity:AutoCompleteTextView){
            // The checks are ordered so that both fields are flagged when both are missing;
            // otherwise only the missing one is flagged.
            if (TextUtils.isEmpty(etDeliveryfee.text.toString()) && cityId==0){
                etDeliveryfee.error=""
                autoDeliverycity.error=""
            }
            else if(TextUtils.isEmpty(etDeliveryfee.text.toString())){
                etDeliveryfee.error=""
            }else if (cityId==0){
                autoDeliverycity.error=""
            }
            else{
                // Built before clearEditText, which resets cityId and cityName. The fee text is
                // parsed as an Int, and the flag is true with action "New".
                val customCityRate = UpsertMainCity.UpsertCustomCityRate(
                    id,
                    cityId,
                    cityName,
                    etDeliveryfee.text.toString().toInt(),
                    true,
                    action
                )
                clearEditText(etDeliveryfee,autoDeliverycity)
                // bindingAdapterPosition is 0 while bound, since this adapter has one item.
                onCityFooterAction.onFooterAddCity(bindingAdapterPosition,customCityRate,true)
            }
        }


        /**
         * Resets the form after a successful accept: it empties both fields, drops focus and the
         * keyboard, forgets the chosen city and returns to the collapsed add view.
         */
        private fun clearEditText(etDeliveryfee: EditText,autoDeliverycity: AutoCompleteTextView){
            etDeliveryfee.clearFocus()
            etDeliveryfee.setText("")
            KeyboardUtil.hideSoftKeyboardWithSpecificView(etDeliveryfee,itemView.context)
            autoDeliverycity.clearFocus()
            autoDeliverycity.setText("")
            autoDeliverycity.clearListSelection()
            cityId = 0
            cityName = ""
            KeyboardUtil.hideSoftKeyboardWithSpecificView(autoDeliverycity,itemView.context)
            hideEditView()
        }

        /**
         * Cancel path: empties the fields and the selection but leaves focus and the keyboard as
         * they are; the caller hides the editor.
         */
        private fun clearAllInfo(){
            binding.includeCityItems.autoDeliveryCity.text.clear()
            binding.includeCityItems.etDeliveryFee.text.clear()
            cityId = 0
            cityName = ""
        }

        private fun showEditView(){
            binding.includeCityItems.root.visibility=View.VISIBLE
            binding.addNewCityContainer.visibility=View.GONE
        }

        private fun hideEditView(){
            binding.includeCityItems.root.visibility=View.GONE
            binding.addNewCityContainer.visibility=View.VISIBLE
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityFooterVH {
        val binding=ItemCitiesFooterBinding
            .inflate(LayoutInflater.from(parent.context),parent,false)
        return CityFooterVH(binding)
    }

    override fun getItemCount(): Int {
        // There is only ever one row, the add-city footer.
        return 1
    }

    override fun onBindViewHolder(holder: CityFooterVH, position: Int) {
        holder.bind()
    }

    fun updateHostCityName(name:String){
        this.hostCityName=name
        // A full rebind makes the label show the new host city name through the cityToFormat
        // string.
        notifyDataSetChanged()
    }

    fun addCities(_nameList: List<String>,_cityIdList:List<Int>){
        cityNameList=_nameList
        cityIdList=_cityIdList
        // Rebinds so that bind rebuilds the suggestion adapter from the new lists. Both lists must
        // have matching order and length.
        notifyDataSetChanged()
    }

    private fun getCityIndex(name:String):Int{
        // Gives -1 unless the text equals an entry exactly.
        return cityNameList.indexOf(name)
    }
}
