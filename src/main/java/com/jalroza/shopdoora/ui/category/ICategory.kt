/*
 * Defines one back-press callback, onBackPress, with no arguments or result.
 */
package com.jalroza.shopdoora.ui.category

interface ICategory {
    fun onBackPress()
}
