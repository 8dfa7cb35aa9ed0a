/*
 * Handles a Volley share-URL response by parsing the JSON into a ShareURLResponse. When that
 * reports no error and carries a non-empty url, the url is stored on the post and written to the
 * post's Firestore document. Whether or not that happens, the post is then handed to the listener.
 */
package com.selrivex.rockstar.network

import android.util.Log
import com.android.volley.Response
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.utils.DateUtils
import com.selrivex.common.utils.GSONUtils
import com.selrivex.rockstar.bean.response.ShareURLResponse
import com.selrivex.rockstar.network.nosql.PostDO
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import org.json.JSONObject

@Suppress("DEPRECATION")
internal class SharingUrlResponseListener constructor(private var postDO: PostDO,
                                                         private var listener: DataResponse.Listener<*>) : Response.Listener<JSONObject> {
    override fun onResponse(response: JSONObject?) {
        Log.d("RES SHARING", response.toString())
        val shareURLResponse: ShareURLResponse = GSONUtils.getObj(response.toString(), ShareURLResponse::class.java)
        if (!shareURLResponse.error && !shareURLResponse.url.isNullOrEmpty()) {
            try {
                postDO.shareUrl = shareURLResponse.url
                postDO.setModified()
                val hashMap: LinkedHashMap<String, Any> = LinkedHashMap()
                hashMap["shareUrl"] = postDO.shareUrl ?: ""
                hashMap["modifiedOn"] = DateUtils.getCurrentTimeInMs()
                // Only shareUrl and modifiedOn are updated, so other fields of the stored Post
                // document stay as they are, and the update's outcome is not awaited before the
                // log line below.
                Firebase.firestore.collection("Post")
                        .document(postDO.id).update(hashMap)
                Log.d("RES SHARING", "URL UPDATED")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        FirebaseHelper.sendResponse(listener, postDO)
    }
}
