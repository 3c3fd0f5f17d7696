/*
 * Maps each product kind to its display label string.
 */
package com.jalroza.shopdoora.ui.orderDetail

enum class YUTAPRODUCTS(val type:String){
    NORMAL_TYPE("Product"),
    VIRTUAL_TYPE("Course"),
}
