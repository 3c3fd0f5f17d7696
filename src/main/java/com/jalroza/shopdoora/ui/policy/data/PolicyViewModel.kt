/*
 * Holds the policy screen's form state and turns it into repository requests. The caller sets
 * policyId, policyTitle and policyDescription, then calls create, update or delete. Each of those
 * calls builds its request from the fields as they are at that moment.
 */
package com.jalroza.shopdoora.ui.policy.data

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.jalroza.shopdoora.network.Resource
import com.jalroza.shopdoora.ui.policy.model.Policy

class PolicyViewModel(application: Application) : AndroidViewModel(application) {

    private val repository = PolicyRepository(application)

    var mode = "ADD"

    var policyId = 0

    var policyTitle: String? = ""

    var policyDescription: String? = ""

    var policyList: ArrayList<Policy> = ArrayList()

    fun getPolicyList(): MutableLiveData<Resource<ArrayList<Policy>>> = repository.getPolicyList()

    fun createPolicy(): MutableLiveData<Resource<Void>> {
        val policy = Policy()
        // The sequence number is one past the cached list size, so with 3 entries in policyList
        // the new policy gets seqNo 4. This depends on policyList being filled first.
        policy.seqNo = policyList.size + 1
        policy.title = policyTitle
        policy.description = policyDescription
        return repository.createPolicy(policy)
    }

    /**
     * Update sends only id, title and description; seqNo keeps whatever Policy() sets.
     */
    fun updatePolicy(): MutableLiveData<Resource<Void>> {
        val policy = Policy()
        policy.id = policyId
        policy.title = policyTitle
        policy.description = policyDescription
        return repository.updatePolicy(policy)
    }

    fun deletePolicy(): MutableLiveData<Resource<Void>> {
        return repository.deletePolicy(policyId)
    }
}
