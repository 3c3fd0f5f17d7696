/*
 * Declares the Retrofit endpoints for listing, creating, updating and deleting terms. Listing and
 * deleting are keyed by application config id passed as a query parameter, while create and update
 * send the whole Term as the request body.
 */
package com.jalroza.shopdoora.ui.term.data

import com.jalroza.shopdoora.ui.term.model.Term
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface TermApi {

    @GET("Auth/GetTermsAndConditions")
    fun getTermList(
        @Query("ApplicationConfigId") applicationConfigId: Int,
    ): Call<ArrayList<Term>>

    @POST("Auth/CreateTermsAndConditions")
    fun createTerm(
        @Body term: Term,
    ): Call<Void>

    @POST("Auth/UpdateTermsAndConditions")
    fun updateTerm(
        @Body term: Term,
    ): Call<Void>

    /**
     * Delete is a POST with no body; both ids travel in the query string.
     */
    @POST("Auth/DeleteTermsAndConditions")
    fun deleteTerm(
        @Query("Id") id: Int,
        @Query("ApplicationConfigId") applicationConfigId: Int,
    ): Call<Void>
}
