/*
 * Builds JSON push payloads and posts them through one shared Volley queue to the URL in
 * AppConfig, adding headers that carry the server key and the sender id. The public sendPush and
 * sendPushToAll choose the topic addresses and take the title text from a Notifications value.
 * They then pass everything to the private builder, which queues one request per call and only
 * logs replies and errors.
 */
package com.selrivex.rockstar.helper

import android.util.Log
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import com.selrivex.common.config.AppConfig
import com.selrivex.common.config.MyApplication
import com.selrivex.rockstar.repo.DataProviderImp
import org.json.JSONObject

object NotificationHelper {
    // One queue, made at the first push, sends every push.
    private val queue by lazy { Volley.newRequestQueue(MyApplication.context()) }

    /**
     * The data block always carries title, body and imgUrl, which defaults to empty, while the
     * notification block with its sound is added only when iOS is true.
     */
    private fun sendPushNotification(to:String,msg:String,title:String,iOS:Boolean,imgURL:String=""){
        val mainObj = JSONObject()
        val dataObj = JSONObject()
        val aps = JSONObject()
        try {
            aps.put("sound","bingbong.aiff")
            aps.put("title", title)
            aps.put("body", msg)

            dataObj.put("title", title)
            dataObj.put("body", msg)
            dataObj.put("imgUrl", imgURL)

            mainObj.put("data", dataObj)
            mainObj.put("to", to)

            if(iOS)
                mainObj.put("notification", aps)
        } catch (ex: Exception) {
            // If a put throws, the error is printed and the request is still sent with whichever
            // fields were already set.
            ex.printStackTrace()
        }

        // POST the JSON payload to FCM and log the outcome
        val request: JsonObjectRequest = object : JsonObjectRequest(Request.Method.POST, AppConfig.PUSH_SEND_URL, mainObj,
                Response.Listener { response ->
                    Log.d("FCM", response.toString())
                },
                Response.ErrorListener { error ->
                    Log.d("FCM", error.toString())
                }
        ) {
            override fun getHeaders(): Map<String, String> {
                val params: MutableMap<String, String> = HashMap()
                params["Authorization"] = "key=${AppConfig.PUSH_SERVER_KEY}"
                params["Content-Type"] = "application/json"
                params["Sender"] = "id=${AppConfig.PUSH_SENDER_ID}"
                return params
            }
        }
        queue.add(request)
    }

    fun sendPush(topic:String,title:Notifications,msg:String,imgURL:String=""){
        val currentUser = DataProviderImp.user
        // Skips an empty topic and the topic equal to the signed-in user's id; with no user, null
        // never equals the topic, so any non-empty topic is sent. Any = is stripped, so topic a=b
        // becomes /topics/ab.
        if (currentUser?.id != topic && topic.isNotEmpty()){
            sendPushNotification("/topics/$topic".replace("=",""),msg,title.title,false,imgURL)
        }
    }
    /**
     * Sends three separate requests, to the ANDROID, IOS and ALL topics, and only the IOS request
     * gets the notification block.
     */
    fun sendPushToAll(title:Notifications,msg:String,imgURL:String=""){
        sendPushNotification("/topics/ANDROID".replace("=",""),msg,title.title,false,imgURL)
        sendPushNotification("/topics/IOS".replace("=",""),msg,title.title,true,imgURL)
        sendPushNotification("/topics/ALL".replace("=",""),msg,title.title,false,imgURL)
    }
}
