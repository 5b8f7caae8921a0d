package com.talnora.liputan6.android.apis

import retrofit.Callback
import retrofit.client.Response
import retrofit.http.Field
import retrofit.http.FieldMap
import retrofit.http.FormUrlEncoded
import retrofit.http.POST

/**
 * Written from its callers (tracker/provider/PlentyProviderImpl, which names the arguments, so it is
 * Kotlin): the Ahoy tracking API (Retrofit 1). A visit is one app session of a visitor (a device); an
 * event belongs to a visit. The properties go as form fields beside the two tokens.
 */
interface AhoyService {

    @FormUrlEncoded
    @POST("/visits")
    fun visit(@Field("visit_token") visitId: String,
              @Field("visitor_token") ahoyVisitorId: String,
              @FieldMap properties: Map<String, String>,
              callback: Callback<Response>)

    @FormUrlEncoded
    @POST("/events")
    fun event(@Field("visit_token") visitId: String,
              @Field("visitor_token") ahoyVisitorId: String,
              @FieldMap properties: Map<String, String>,
              callback: Callback<Response>)
}
