/*
 * Produces the ViewModelStore of whatever owner the given producer returns, calling the producer
 * again on each invocation.
 */
package com.jalroza.shopdoora.ui.main.orderList

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStore(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
