/*
 * Gson model for a share-URL reply, holding an error flag, its description and the URL.
 */
package com.selrivex.rockstar.bean.response

import com.google.gson.annotations.SerializedName

class ShareURLResponse {
    @SerializedName("error")
    var error = false

    @SerializedName("errorDesc")
    var errordesc: String? = null

    @SerializedName("url")
    var url: String? = null
}
