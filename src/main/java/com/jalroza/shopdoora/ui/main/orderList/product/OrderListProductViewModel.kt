/*
 * Turns text written into query into a stream of order-product results. Each new value waits out a
 * 500 ms quiet period, repeated values are dropped, and a fresh repository request replaces any
 * still running. Nothing loads until query has a value and the returned LiveData is observed.
 */
package com.jalroza.shopdoora.ui.main.orderList.product

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.asLiveData

import com.jalroza.shopdoora.model.ProductListResponse
import com.jalroza.shopdoora.network.Resource

import java.util.ArrayList

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest

class OrderListProductViewModel(application: Application) :
    AndroidViewModel(application) {

    private val repository = OrderListProductRepository(application)

    val query                   = MutableLiveData<String>()


    /**
     * Count and page stay fixed for the returned LiveData, and only query changes trigger reloads.
     * Each call builds a separate pipeline.
     */
    fun orderList(
        _count: Int,
        _page: Int
    ): LiveData<Resource<ArrayList<ProductListResponse>>> {
        return query.asFlow()
            .debounce(500) // Wait for a debounce period of 500 milliseconds after the last call before executing the next call
            .distinctUntilChanged()
            .flatMapLatest { query ->
                repository.getOrderList(query,_count,_page).asFlow()
            }
            .asLiveData()
    }
}
