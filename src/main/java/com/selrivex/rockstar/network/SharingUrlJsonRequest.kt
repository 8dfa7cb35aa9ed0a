/*
 * Defines a Volley JSON object request whose only header is a JSON Content-Type.
 */
package com.selrivex.rockstar.network

import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.network.nosql.PostDO
import org.json.JSONObject

class SharingUrlJsonRequest(
    private val helper: FirebaseHelper,
    private val obj: JSONObject,
    private val postDO: PostDO,
    private val listener: DataResponse.Listener<*>,
    method: Int,
    url: String,
    requestBody: JSONObject?,
    listener1: Response.Listener<JSONObject>,
    errorListener: Response.ErrorListener
): JsonObjectRequest(method, url, requestBody, listener1, errorListener) {

    override fun getHeaders(): MutableMap<String, String> {
        // A fresh map replaces every header the base request would send, so only Content-Type:
        // application/json goes out.
        val headers = HashMap<String, String>()
        headers["Content-Type"] = "application/json"
        return headers
    }
}
