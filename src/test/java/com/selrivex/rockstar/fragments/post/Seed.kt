package com.selrivex.rockstar.fragments.post

import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.selrivex.common.config.MyApplication
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.repo.PreferenceHelper
import java.io.File
import java.util.UUID

/** Backend data as the console would hold it, and small looks at the screens. */
object Seed {
    fun user(signedIn: Boolean = false): UserDO {
        val doc = Firebase.firestore.collection("AppUsers").document()
        val user = UserDO().apply { id = doc.id; username = "u" + doc.id.take(6); password = "" }
        doc.set(user)
        if (signedIn) PreferenceHelper.user = user
        return user
    }

    // An active post with a small local video, newest unless a time is given.
    fun post(author: UserDO, caption: String, time: Long = System.currentTimeMillis(),
             edit: PostDO.() -> Unit = {}): PostDO {
        val doc = Firebase.firestore.collection("Post").document()
        val video = File(MyApplication.context().filesDir, "${doc.id}.mp4").apply { writeBytes(ByteArray(512) { it.toByte() }) }
        val post = PostDO().apply {
            id = doc.id; this.caption = caption; createdBy = author.id; userName = author.username
            videoURL = Uri.fromFile(video).toString(); modifiedOn = time; createdOn = time
            edit()
        }
        doc.set(post)
        return post
    }

    // What the backend holds now.
    fun <T> stored(collection: String, id: String, type: Class<T>): T? {
        var snapshot: DocumentSnapshot? = null
        Firebase.firestore.collection(collection).document(id).get().addOnSuccessListener { snapshot = it }
        Backend.idleUntil { snapshot != null }
        return snapshot!!.toObject(type)
    }

    fun <T> stored(collection: String, field: String, value: Any, type: Class<T>): List<T> {
        var snapshot: QuerySnapshot? = null
        Firebase.firestore.collection(collection).whereEqualTo(field, value).get().addOnSuccessListener { snapshot = it }
        Backend.idleUntil { snapshot != null }
        return snapshot!!.documents.mapNotNull { it.toObject(type) }
    }

    fun unique(prefix: String) = prefix + " " + UUID.randomUUID().toString().take(8)

    // The page the pager shows (its adapter resumes only that one).
    fun shownPost(fm: FragmentManager): PostFragment? =
        fm.fragments.filterIsInstance<PostFragment>().firstOrNull { it.isResumed }

    // A finger pulling the first page down. The spinner then runs its animation to the end, which
    // Robolectric does not draw, and calls the refresh listener: that last step is played by hand.
    fun pullDown(srl: SwipeRefreshLayout) {
        val t = 0L
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 10f, 0))
        for (y in 20..1000 step 20)
            srl.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100f, y.toFloat(), 0))
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100f, 1000f, 0))
        check(srl.isRefreshing)
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(srl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    fun FragmentActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    fun View.shown() = visibility == View.VISIBLE
}
