/*
 * Holds the state of the term being edited and turns it into Term objects for the repository. The
 * edit screen writes termTitle and termDescription as the user types, and it chooses create or
 * update from mode. termId must be set before updateTerm or deleteTerm is called, because those
 * methods read it directly.
 */
package com.jalroza.shopdoora.ui.term.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jalroza.shopdoora.data.local.AppSharedPreference
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.term.model.Term

class TermViewModel(application: Application): AndroidViewModel(application) {

    private val sharedPref = AppSharedPreference(application)
    private val appConfigId = sharedPref.getValueInt("app_config_id")

    private val repository = TermRepository(application)

    /**
     * The edit screen reads this value: "ADD" sends a save to createTerm and "EDIT" sends it to
     * updateTerm; any other value makes save do nothing.
     */
    var mode = "ADD"
    var termId = 0
    var termList = ArrayList<Term>()

    var termTitle = ""
    var termDescription = ""

    fun getTermList(): MutableLiveData<Resource<ArrayList<Term>>> {
        return repository.getTermList()
    }

    fun createTerm(): MutableLiveData<Resource<Void>> {
        // No id is set here, unlike updateTerm, so the new term is sent with whatever id Term
        // starts with.
        val term = Term()
        term.applicationConfigId = appConfigId
        term.title = termTitle
        term.description = termDescription
        return repository.createTerm(term)
    }

    fun updateTerm(): MutableLiveData<Resource<Void>> {
        val term = Term()
        term.id = termId
        term.applicationConfigId = appConfigId
        term.title = termTitle
        term.description = termDescription
        return repository.updateTerm(term)
    }

    /**
     * Only the id comes from the view model; the repository appends its own app config id.
     */
    fun deleteTerm(): MutableLiveData<Resource<Void>> {
        return repository.deleteTerm(termId)
    }
}
