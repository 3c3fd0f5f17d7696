/*
 * Binds AuthCustomerList records into customer rows of a RecyclerView, and addCustomers replaces
 * the whole list along with the monthClick flag that later binds read. Each bind works out a
 * relative last-active text through DateTimeAgo. It colours that text green and shows the active
 * marker only for the two most recent texts. It then toggles the date-of-birth, phone and call/SMS
 * views by which fields are present. Row taps go to OnCustomerClick with the position, customer
 * id, record and computed text.
 */
package com.jalroza.shopdoora.ui.customers.adapter

import android.content.Intent
import android.graphics.Color.GREEN
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemCustomerSearchListBinding
import com.jalroza.shopdoora.model.response.AuthCustomerList
import com.jalroza.shopdoora.util.DateTimeAgo
import com.jalroza.shopdoora.util.formatDate

class CustomerAllListAdapter(private val onCustomerClick: OnCustomerClick): RecyclerView.Adapter<CustomerAllListAdapter.CustomerListVH>() {

    private var customerList = listOf<AuthCustomerList>()
    private var monthClick = false

    /**
     * monthClick is stored before notifyDataSetChanged, so every row rebound by the refresh reads
     * the new flag; the default false gives the normal layout.
     */
    fun addCustomers(_customerList : List<AuthCustomerList>, monthClick: Boolean = false){
        try{
            this.monthClick = monthClick
            customerList = _customerList
            Log.i("TASFDAFAFDAS", "addCustomers ee: $customerList")
            notifyDataSetChanged()
        }catch (e: Exception){
            Log.i("TASFDAFAFDAS", "addCustomers: $customerList ")
            this.monthClick = monthClick
            }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerListVH {
        val binding = ItemCustomerSearchListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomerListVH(binding)
    }

    override fun onBindViewHolder(holder: CustomerListVH, position: Int) {
        holder.bind(customerList[position])
    }

    override fun getItemCount(): Int {
        return customerList.size
    }
    interface OnCustomerClick{
        fun onCustomerAllListClick(position: Int, userId : Int, authCustomerList: AuthCustomerList, lastOnline : String)
    }
    inner class CustomerListVH(private val binding: ItemCustomerSearchListBinding): RecyclerView.ViewHolder(binding.root){

        /**
         * This is captured from the freshly inflated layout, so a holder tinted green for a
         * recently active customer can be restored when it is reused for another row.
         */
        private val defaultActiveInfoColors = binding.tvCustomerActiveInfo.textColors

        fun bind(authCustomerList: AuthCustomerList){
            setupImage(authCustomerList.url ?: "")
            binding.tvCustomerName.text = authCustomerList.name
            var timeMillies = 0L
            // An empty lastActiveDate falls back to updatedDate, parsed with DateTimeAgo's default
            // pattern; otherwise lastActiveDate is read with the explicit pattern below.
            if(authCustomerList.lastActiveDate == ""){
                timeMillies = DateTimeAgo.getMilliFromDate(authCustomerList.updatedDate)

            }else{
                timeMillies = DateTimeAgo.getMilliFromDate(authCustomerList.lastActiveDate,"yyyy-MM-dd'T'HH:mm:ss")
            }
            val dateDiff = DateTimeAgo.getTimeAgo(timeMillies)

            // Only the exact texts "Just now" and "a minute ago" count as active. Both branches
            // set colour and marker, because a reused holder keeps whatever the previous row left.
            when(dateDiff){
                "Just now", "a minute ago" ->{
                    binding.tvCustomerActiveInfo.setTextColor(GREEN)
                    binding.isActiveInfo.visibility = View.VISIBLE
                }
                else -> {
                    binding.tvCustomerActiveInfo.setTextColor(defaultActiveInfoColors)
                    binding.isActiveInfo.visibility = View.GONE
                }
            }
            binding.tvCustomerActiveInfo.text = dateDiff

            binding.tvCustomerOrderInfo.visibility = View.GONE
            if(!authCustomerList.dateOfBirth.isNullOrEmpty()){
                // With monthClick set, rows that have a date of birth hide phone and active info;
                // the phone check further down sets tvCustomerPhno visibility again.
                if(monthClick){
                    binding.tvCustomerPhno.visibility = View.GONE
                    binding.tvCustomerActiveInfo.visibility = View.GONE
                    binding.tvCustomerOrderInfo.visibility = View.GONE
                }else{
                    binding.tvCustomerPhno.visibility = View.VISIBLE
                    binding.tvCustomerActiveInfo.visibility = View.VISIBLE
                    binding.tvCustomerOrderInfo.visibility = View.GONE
                }
                formatDate(binding.tvCustomerDob,authCustomerList.dateOfBirth ?: "0001-01-01T00:00:00")
                // a formatted "0001" year means no real date of birth
                binding.tvCustomerDob.visibility = if(binding.tvCustomerDob.text.toString().contains("0001")){
                    binding.tvTempDob.visibility = View.GONE
                    View.GONE

                }else{
                    binding.tvTempDob.visibility = View.VISIBLE
                    View.VISIBLE

                }

            }else{
                // Without a date of birth, both DOB views are hidden and active info is shown
                // again, since a reused holder may have hidden it.
                binding.tvCustomerActiveInfo.visibility = View.VISIBLE
                binding.tvTempDob.visibility = View.GONE
                binding.tvCustomerDob.visibility = View.GONE
            }

            if(authCustomerList.phoneNo.isNullOrEmpty()){
                binding.tvCustomerPhno.visibility = View.GONE
                binding.messageBtn.visibility = View.GONE
                binding.phoneCallBtn.visibility = View.GONE
            }else{
                binding.tvCustomerPhno.visibility = View.VISIBLE
                binding.messageBtn.visibility = View.VISIBLE
                binding.phoneCallBtn.visibility = View.VISIBLE

                binding.tvCustomerPhno.text = authCustomerList.phoneNo
            }

            // Listeners are set on every bind so they capture this row's customer. ACTION_DIAL
            // opens the dialer with the number filled in rather than placing the call, and the
            // smsto: URI addresses an SMS app to the same number.
            binding.phoneCallBtn.setOnClickListener {
                val dialIntent = Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", authCustomerList.phoneNo,null))
                itemView.context.startActivity(dialIntent)
            }
            binding.messageBtn.setOnClickListener {
                val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:${authCustomerList.phoneNo}"))
                itemView.context.startActivity(smsIntent)
            }


            binding.itemCustomerListRootLayout.setOnClickListener {

                // bindingAdapterPosition is read at tap time, so it follows moves made after
                // binding; the relative text computed above is passed as lastOnline.
                onCustomerClick.onCustomerAllListClick(bindingAdapterPosition, authCustomerList.id, authCustomerList, dateDiff!!)


            }
        }

        private fun setupImage(url : String){
            // When loading fails, Glide shows ic_preview_picture in ivCustomer.
            Glide.with(itemView.context).load(url).error(R.drawable.ic_preview_picture).into(binding.ivCustomer)
        }

    }
}
