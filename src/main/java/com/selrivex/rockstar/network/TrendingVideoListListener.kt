/*
 * Builds the trending list from a realtime-database snapshot of view records. Each child is read
 * as a ViewDO, and each one starts a getPostById lookup keyed by the view's id. The answers fill
 * one shared list, and comparing its size with the view count shows when every lookup has
 * answered. The response then drops blank placeholders, and a snapshot with no readable views
 * answers at once with an empty list.
 */
package com.selrivex.rockstar.network

import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.network.nosql.ViewDO
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener

internal class TrendingVideoListListener(private val listener: DataResponse.Listener<*>) :
    ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        val postList: MutableList<PostDO> = mutableListOf()
        val viewDOList: MutableList<ViewDO> = mutableListOf()
        if (snapshot.hasChildren()) {
            for (child: DataSnapshot in snapshot.children) {
                child.getValue(ViewDO::class.java)?.apply {
                    viewDOList.add(this)
                }
            }
        }
        if (viewDOList.isNotEmpty()) {
            for (viewDO: ViewDO in viewDOList) {
                FirebaseHelper.getPostById(viewDO.id,
                    object : DataResponse.Listener<PostDO> {
                        override fun onResponse(dataSource: DataSource<PostDO>) {
                            // The view's trending value is copied onto the fetched post as
                            // trendCount. A null post is skipped here and added below as a blank
                            // PostDO, which keeps the completion count right.
                            dataSource.data.apply {
                                this?.trendCount = viewDO.trending
                            }
                            postList.add(dataSource.data ?: PostDO())

                            // Every post lookup has answered; drop placeholders for missing posts
                            if (postList.size == viewDOList.size) {
                                postList.removeAll { it.id.isBlank() }
                                FirebaseHelper.sendResponse(listener, postList)
                            }
                        }
                    })
            }
        } else {
            FirebaseHelper.sendResponse(listener, postList)
        }
    }

    override fun onCancelled(error: DatabaseError) {
        // A database cancellation reaches the listener as its message text.
        FirebaseHelper.sendError(listener, error.message)
    }
}
