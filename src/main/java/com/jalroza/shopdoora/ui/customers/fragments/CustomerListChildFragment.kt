/*
 * Customer list page built on CommonCustomerList with false, and its list request is left as the
 * base class does it.
 */
package com.jalroza.shopdoora.ui.customers.fragments

class CustomerListChildFragment : CommonCustomerList(false) {

    override fun requestList() {
        super.requestList()
    }
}
