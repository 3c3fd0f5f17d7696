/*
 * Payment status text values: approved, pending and rejected.
 */
package com.jalroza.shopdoora.util

object PaymentConstant {
    const val APPROVE ="Approved"
    const val PENDING ="Pending"
    const val FAIL ="Rejected"
}
