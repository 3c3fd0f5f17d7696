/*
 * Shows a customer list filtered by the join and order date range that arrives as a navigation
 * argument. It runs that same query again whenever the host activity reports a date filter click.
 */
package com.jalroza.shopdoora.ui.customers.fragments

import com.jalroza.shopdoora.model.CustomerDateTime
import com.jalroza.shopdoora.ui.customers.CustomersActivity

class CustomerSearchFragment :  CommonCustomerList(true) ,
    CustomersActivity.IDateFilterClick {

    /**
     * Read lazily, so the arguments are parsed only on first use; requireArguments throws if the
     * fragment has none.
     */
    private val customerDateTime:CustomerDateTime by lazy {
        CustomerSearchFragmentArgs.fromBundle(
            requireArguments()
        ).customerDateTime
    }

    override fun requestList() {
        super.requestList()
        (activity as CustomersActivity).setDateFilterClick(this)
        // The first parameter keeps its default; only the date range is passed
        getCustomerList(joinFromDate = customerDateTime.fromJoinDate ,
            joinToDate = customerDateTime.toJoinDate, orderFromDate = customerDateTime.fromOrderDate , orderToDate = customerDateTime.toOrderDate)
    }

    override fun onFilterClick() {
        getCustomerList(joinFromDate = customerDateTime.fromJoinDate ,
            joinToDate = customerDateTime.toJoinDate , orderFromDate = customerDateTime.fromOrderDate , orderToDate = customerDateTime.toOrderDate)
    }


}
