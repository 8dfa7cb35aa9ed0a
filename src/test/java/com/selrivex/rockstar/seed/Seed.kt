package com.selrivex.rockstar.seed

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.selrivex.rockstar.Backend
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.config.MyApplication
import com.selrivex.rockstar.network.nosql.AppMasterDO
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.repo.PreferenceHelper
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.UUID

/** Backend data written as the backend's console would, and small helpers to follow the screens. */
object Seed {
    /** A lower-case word no other test uses. */
    fun word(prefix: String) = prefix + UUID.randomUUID().toString().filter { it.isLetter() }.take(6)

    fun user(first: String, setup: UserDO.() -> Unit = {}): UserDO {
        val doc = Firebase.firestore.collection("AppUsers").document()
        val user = UserDO().apply {
            id = doc.id; firstName = first; lastName = "Tester"; username = "$first.${doc.id.take(4)}"
            password = ""; setup(); updateSearchData()
        }
        doc.set(user)
        return user
    }

    /** The user logged in on an earlier run. */
    fun loggedIn(first: String, setup: UserDO.() -> Unit = {}) = user(first, setup).also { PreferenceHelper.user = it }

    fun post(by: UserDO?, caption: String, setup: PostDO.() -> Unit = {}): PostDO {
        val doc = Firebase.firestore.collection("Post").document()
        val post = PostDO().apply {
            id = doc.id; this.caption = caption; createdBy = by?.id; userName = by?.username ?: ""
            modifiedOn = System.currentTimeMillis(); createdOn = modifiedOn; videoURL = "file:///video.mp4"
            setup(); updateSearchData()
        }
        doc.set(post)
        return post
    }

    /** Master data `AppData/MASTER` with these fields, as the app has it cached after a launch. */
    fun master(fields: Map<String, Any>) {
        Firebase.firestore.collection("AppData").document("MASTER").set(fields)
        val before = DataProviderImp.appMasterDO
        DataProviderImp.getAppMasterData(DataResponse.Listener<AppMasterDO> {})
        Backend.idleUntil { DataProviderImp.appMasterDO.let { it != null && it !== before } }
    }

    /** The activity the given one started, built as Android would start it. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        return Robolectric.buildActivity(cls, intent).setup().get().also { Backend.idleUntil { true } }
    }

    /** The texts a user sees in this view. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text field showing this hint, or the view showing this text. */
    fun <T : TextView> view(root: View, text: String): T = find(root) {
        it is TextView && it.visibility == View.VISIBLE && (it.text.toString() == text || it.hint?.toString() == text)
    } as T? ?: throw AssertionError("no view shows \"$text\"")

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    /** Answers the system picker the screen opened with this file. */
    fun pick(activity: Activity, file: File) {
        Backend.idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        Backend.idleUntil { true }
    }

    /** A small JPEG picture, as a gallery holds. */
    fun picture(): File = File(MyApplication.context().cacheDir, word("photo") + ".jpg").apply {
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }
}
