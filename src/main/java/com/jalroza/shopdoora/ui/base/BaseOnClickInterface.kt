/*
 * Generic single-method callback passing a clicked value of type T.
 */
package com.jalroza.shopdoora.ui.base

interface BaseOnClickInterface<T> {
    fun onClick(any: T)
}
