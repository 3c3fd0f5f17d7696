/*
 * Maps three product kinds to the integer type codes 1, 2 and 3.
 */
package com.jalroza.shopdoora.ui.orderDetail.th

enum class PRODUCTS(val type: Int) {
    NORMAL_TYPE(1),
    VIRTUAL_TYPE(2),
    SUB_TYPE(3)
}
