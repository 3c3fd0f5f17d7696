/*
 * Exposes catalog operations to the UI by forwarding each call to a CatalogRepository built from
 * the application, returning the repository's LiveData of Resource results unchanged. Listing,
 * detail lookup, creation, deletion and updates of catalogs and their items each map to one
 * repository method, with no caching or transformation added here. The mutable newCatalogName and
 * catalogItemList hold screen state in the view model, so it outlives activity recreation on
 * configuration changes.
 */
package com.jalroza.shopdoora.ui.catalog

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.jalroza.shopdoora.model.CreateCatalog
import com.jalroza.shopdoora.model.UpdateCatalogItem
import com.jalroza.shopdoora.model.UpdateCatalogName
import com.jalroza.shopdoora.model.response.CatalogList
import com.jalroza.shopdoora.model.response.ColorCatalogDetailResponse
import com.jalroza.shopdoora.model.response.CreateCatalogMessageResponse
import com.jalroza.shopdoora.model.response.MessageResponse
import com.jalroza.shopdoora.network.Resource

class CatalogViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Built from the Application rather than an activity, so the repository holds no screen
     * context.
     */
    private val repository: CatalogRepository = CatalogRepository(application)
    var newCatalogName = String()
    var catalogItemList = arrayListOf<ColorCatalogDetailResponse.CatalogItem>()

    /**
     * pageNumber and pageCount are passed through without any range check.
     */
    fun getCatalogList(pageNumber: Int, pageCount: Int): LiveData<Resource<out List<CatalogList>>> {
        return repository.getCatalogList(pageNumber, pageCount)
    }

    fun getColorDetailList(catalogId: Int): LiveData<Resource<out ColorCatalogDetailResponse>> {
        return repository.getColorDetailList(catalogId)
    }

    fun createColorCatalog(createCatalog: CreateCatalog): LiveData<Resource<out CreateCatalogMessageResponse>> {
        return repository.createParentCatalog(createCatalog)
    }

    /**
     * The id is nullable to match the adapter callbacks, but the !! means a null id throws
     * NullPointerException here, before any repository call.
     */
    fun deleteColorCatalog(id: Int?): LiveData<Resource<out MessageResponse>> {
        return repository.deleteColorCatalog(id!!)
    }

    fun createColorCatalogItem(catalogItem: CreateCatalog.CatalogItem): LiveData<Resource<out MessageResponse>> {
        return repository.createCatalogItem(catalogItem)
    }

    fun deleteCatalogItem(catalogItemId: Int): LiveData<Resource<out MessageResponse>> {
        return repository.deleteCatalogItem(catalogItemId)
    }

    fun updateCatalogName(catalogName: UpdateCatalogName): LiveData<Resource<out MessageResponse>> {
        return repository.updateCatalogName(catalogName)
    }

    fun updateCatalogItem(catalogItem: UpdateCatalogItem): LiveData<Resource<out MessageResponse>> {
        return repository.updateCatalogItem(catalogItem)
    }
}
