/*
 * On a failed Volley share-URL request, logs the error and still sends the unchanged post through
 * FirebaseHelper.sendResponse, so the waiting listener gets a result either way.
 */
package com.selrivex.rockstar.network

import android.util.Log
import com.android.volley.Response
import com.android.volley.VolleyError
import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.network.nosql.PostDO

internal class SharingUrlErrorListener constructor(private var listener: DataResponse.Listener<*>,
                                                   private var postDO: PostDO) : Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError?) {
        Log.d("RES SHARING", error.toString())
        FirebaseHelper.sendResponse(listener, postDO)
    }
}
