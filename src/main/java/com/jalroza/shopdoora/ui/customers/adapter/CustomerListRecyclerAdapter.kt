/*
 * Binds CustomerListResponse records into the same customer row layout, and addCustomers swaps in
 * a new list and redraws every row. The relative active text comes ready-made in the ago field.
 * Each row also shows the last order date, rebuilt from its numeric parts with a month
 * abbreviation from the months string array. Taps report only the position and userId through
 * OnCustomerClick.
 */
package com.jalroza.shopdoora.ui.customers.adapter

import android.graphics.Color.GREEN
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.jalroza.shopdoora.R
import com.jalroza.shopdoora.databinding.ItemCustomerSearchListBinding
import com.jalroza.shopdoora.model.response.CustomerListResponse
import java.text.SimpleDateFormat

class CustomerListRecyclerAdapter(private val onCustomerClick: OnCustomerClick): RecyclerView.Adapter<CustomerListRecyclerAdapter.CustomerListVH>() {

    private var customerList = listOf<CustomerListResponse>()
    val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    fun addCustomers(_customerList : List<CustomerListResponse>){
        customerList = _customerList
        notifyDataSetChanged()

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CustomerListVH {
        val binding = ItemCustomerSearchListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CustomerListVH(binding)
    }

    override fun getItemCount(): Int {
        return customerList.size
    }

    override fun onBindViewHolder(holder: CustomerListVH, position: Int) {
        holder.bind(customerList[position])
    }
    interface OnCustomerClick{
        fun onCustomerListClick(position: Int, userId : Int)
    }
    inner class CustomerListVH(private val binding: ItemCustomerSearchListBinding): RecyclerView.ViewHolder(binding.root){
        private val defaultActiveInfoColors = binding.tvCustomerActiveInfo.textColors

        fun bind(customerListResponse: CustomerListResponse){
            setupImage(customerListResponse.url)
            binding.tvCustomerName.text = customerListResponse.name
            val dateDiff = customerListResponse.ago
            // This matches lowercase "just now" and "a minute" exactly, which differ from the
            // texts checked in CustomerAllListAdapter. Both branches reset colour and marker for
            // reused holders.
            when(dateDiff){
                "just now","a minute" ->{
                    binding.isActiveInfo.visibility = View.VISIBLE
                    binding.tvCustomerActiveInfo.setTextColor(GREEN)
                }
                else -> {
                    binding.isActiveInfo.visibility = View.GONE
                    binding.tvCustomerActiveInfo.setTextColor(defaultActiveInfoColors)
                }
            }
            binding.tvCustomerActiveInfo.text = dateDiff
            binding.tvCustomerPhno.text = customerListResponse.phoneNo
            if(customerListResponse.phoneNo.isNullOrEmpty()){
                binding.tvCustomerPhno.visibility = View.GONE
                binding.messageBtn.visibility = View.GONE
                binding.phoneCallBtn.visibility = View.GONE
            }else{
                binding.tvCustomerPhno.visibility = View.VISIBLE
                binding.phoneCallBtn.visibility = View.VISIBLE
                binding.messageBtn.visibility = View.VISIBLE
                binding.tvCustomerPhno.text = customerListResponse.phoneNo
            }
            //convert date from String date -> "yyyy-MM-dd HH:mm:ss" -> "dd MMM yyyy"
            if(customerListResponse.lastOrderDate.isNotEmpty()){

                // Splitting on dash, space and colon yields year, month, day, hour, minute and
                // second in that order, so indexes 0 to 2 hold the date.
                val dateString = customerListResponse.lastOrderDate.split("-"," ",":")
                val strDate = itemView.context.resources.getStringArray(R.array.months)
                // Month "07" becomes index 6, and the first three characters of that months entry
                // are kept. A non-numeric month throws NumberFormatException.
                val monthName = strDate[dateString[1].toInt() - 1].substring(0,3)
                // The parts are reordered as day, abbreviation, year, so day "05" of month "07"
                // prints "05", then the seventh abbreviation, then the year.
                binding.tvCustomerOrderInfo.text = "Last Ordered On ${dateString[2]} $monthName ${dateString[0]}"

            }
            else{
                // An empty lastOrderDate shows this fixed message in place of a date.
                binding.tvCustomerOrderInfo.text = "Member Point \u1016\u103c\u1004\u1037\u103a Order \u1019\u103e\u102c\u101a\u1030\u1011\u102c\u1038\u1001\u103c\u1004\u103a\u1038\u1019\u101b\u103e\u102d\u1015\u102b"
            }


            binding.itemCustomerListRootLayout.setOnClickListener {
                // The position is read at tap time, so it follows item moves made after binding.
                onCustomerClick.onCustomerListClick(bindingAdapterPosition, customerListResponse.userId)
            }


        }

        private fun setupImage(url : String?){
            Glide.with(itemView.context).load(url).error(R.drawable.ic_preview_picture).into(binding.ivCustomer)
        }

    }
}
