/*
 * Shows one editable row, built from the same layout as the footer, where the user picks a city
 * from suggestions and enters a delivery fee for it. The outer adapter holds the shared state: the
 * city lists, the host city name and the chosen city id. Its setters rebind the row. Opening the
 * editor reports onValidCheck(false), and cancelling reports true. Accepting runs validate, which
 * on success builds an UpsertCustomCityRate from the field text, clears the form and passes the
 * rate to onHeaderAddCity.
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
import com.jalroza.shopdoora.util.showLog

class CityHeaderAdapter(private val onICityAction: ICityAction)
    : RecyclerView.Adapter<CityHeaderAdapter.CityHeaderVH>(){

    /**
     * Stays 0 until a suggestion is clicked. validate treats 0 as no city chosen, and clearAllInfo
     * resets it.
     */
    private var cityId = 0
    private var id=0
    /**
     * Index-aligned with cityIdList, so a matched name's index also locates its id.
     */
    private var cityNameList: List<String> = mutableListOf()
    private var cityIdList: List<Int> = mutableListOf()

    private var hostCityName = ""

    /**
     * Holds the full clicked entry. validate here sends the field text instead, and clearAllInfo
     * does not reset this field.
     */
    private var cityName = ""


    inner class CityHeaderVH(private val binding:ItemCitiesFooterBinding): RecyclerView.ViewHolder(binding.root){

        private var autoCityListCityAdapter: AutoCompleteCityAdapter?=null

        private val action ="New"

        fun bind(){

            // Set on every bind, so a new host name from updateHostCityName appears after the
            // rebind.
            binding.includeCityItems.tvItemCityName.text=itemView.context.getString(R.string.cityToFormat,hostCityName)

            autoCityListCityAdapter=AutoCompleteCityAdapter(itemView.context, R.layout.auto_layout)
            // A fresh suggestion adapter is made on each bind, loaded with the current
            // cityNameList.
            autoCityListCityAdapter!!.addList(cityNameList)

            val autoDeliveryCity=binding.includeCityItems.autoDeliveryCity
            autoDeliveryCity.setAdapter(autoCityListCityAdapter)

            // keep the full entry as the city name, show only the part before "("
            autoDeliveryCity.setOnItemClickListener { _, _, _, _ ->
                val cityIndex = getCityIndex(autoDeliveryCity.text.toString())
                cityName=autoDeliveryCity.text.toString()
                // After this line the field holds only the part before "(", so the index had to be
                // found first; for example, "Alpha (East)" becomes "Alpha ".
                autoDeliveryCity.setText(cityName.split("(")[0])

                // The entry at cityIndex in the id list belongs to the clicked name, which assumes
                // both lists are in the same order.
                cityId =cityIdList[cityIndex]
            }

            binding.addNewCityContainer.setOnClickListener {
               // Marks the screen data as not valid while the editor is open.
               onICityAction.onValidCheck(false)
               showEditView()
            }

            val imgBtnCancel=binding.includeCityItems.imgBtnCancel

            imgBtnCancel.setOnClickListener {
                onICityAction.onValidCheck(true)
                clearAllInfo()
                hideEditView()
            }

            binding.includeCityItems.imgBtnAcceptCity.setOnClickListener {
                validate(binding.includeCityItems.etDeliveryFee,binding.includeCityItems.autoDeliveryCity)
            }
        }

        private fun validate(etDeliveryfee:EditText,autoDeliverycity:AutoCompleteTextView){

            // An empty fee with no chosen city flags both fields; each following branch flags only
            // the one that is missing.
            if (TextUtils.isEmpty(etDeliveryfee.text.toString()) && cityId==0){
                etDeliveryfee.error=""
                autoDeliverycity.error=""
            }
            else if(TextUtils.isEmpty(etDeliveryfee.text.toString())){
                etDeliveryfee.error=""
            }
            else if (cityId==0){
                autoDeliverycity.error=""
            }
            else{
                // The name comes from the field text, which after a click is the trimmed part,
                // such as "Alpha ". It is read here, before clearEditText empties the field.
                val customCityRate = UpsertMainCity.UpsertCustomCityRate(
                    id,
                    cityId,
                    autoDeliverycity.text.toString(),
                    etDeliveryfee.text.toString().toInt(),
                    true,
                    action
                )
                clearEditText(etDeliveryfee,autoDeliverycity)
                showLog(this,"upsetAdapter ${customCityRate.customCityName}")
               // Sends the holder's position, which is 0 while bound since there is one item,
               // together with the rate and a true valid flag.
               onICityAction.onHeaderAddCity(bindingAdapterPosition,customCityRate,true)
            }
        }


        /**
         * clearAllInfo runs first, so the fields and id are emptied before focus and the keyboard
         * are dropped and the editor collapses.
         */
        private fun clearEditText(etDeliveryfee: EditText,autoDeliverycity: AutoCompleteTextView){
            clearAllInfo()
            etDeliveryfee.clearFocus()

            KeyboardUtil.hideSoftKeyboardWithSpecificView(etDeliveryfee,itemView.context)
            autoDeliverycity.clearFocus()
            KeyboardUtil.hideSoftKeyboardWithSpecificView(autoDeliverycity,itemView.context)
            hideEditView()
        }

        /**
         * Shared by the cancel path and the accept path.
         */
        private fun clearAllInfo(){
            cityId = 0
            binding.includeCityItems.etDeliveryFee.text.clear()
            binding.includeCityItems.autoDeliveryCity.text.clear()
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CityHeaderVH {
        val binding=ItemCitiesFooterBinding
            .inflate(LayoutInflater.from(parent.context),parent,false)

        return CityHeaderVH(binding)

    }

    /**
     * There is only one row.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: CityHeaderVH, position: Int) {
        holder.bind()
    }

    fun addCities(_nameList: List<String>,_cityIdList:List<Int>){
        cityNameList=_nameList
        cityIdList=_cityIdList
        // Triggers a rebind so the suggestion adapter is rebuilt from the new lists.
        notifyDataSetChanged()
    }

    fun updateHostCityName(name:String){
        this.hostCityName=name
        notifyDataSetChanged()
    }


    private fun getCityIndex(name:String):Int{
        // Gives -1 unless the text equals an entry exactly.
        return cityNameList.indexOf(name)
    }

}
