package com.selrivex.rockstar.activities.auth

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.selrivex.common.communicator.DataResponse
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.Backend.await
import com.selrivex.rockstar.enums.LoginType
import com.selrivex.rockstar.network.nosql.AppMasterDO
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.repo.DataProviderImp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/** What the auth and start tests do on screens: follow started activities, type, click, read toasts. */

fun nextStarted(from: Activity): Intent {
    var next: Intent? = null
    Backend.idleUntil { shadowOf(from).nextStartedActivity?.also { next = it } != null }
    return next!!
}

// Waits for the next activity the app starts and checks which one it is.
fun nextIntent(from: Activity, cls: Class<*>): Intent =
    nextStarted(from).also { assertEquals(cls.name, it.component?.className) }

// Scrolls a list to its end so that all of its rows have been shown.
fun Activity.scrollList(id: Int) {
    val list = findViewById<RecyclerView>(id)
    Backend.idleUntil { list.childCount > 0 }
    list.scrollToPosition(list.adapter!!.itemCount - 1)
    Backend.idleUntil { true }
}

// Follows the next started activity and builds it, as Android would start it.
fun <T : Activity> open(from: Activity, cls: Class<T>): T =
    Robolectric.buildActivity(cls, nextIntent(from, cls)).setup().get()

fun <T : Activity> start(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

// Android starts the Facebook SDK through its manifest provider, as it does Firebase's.
fun startFacebookSdk() {
    if (!FacebookSdk.isInitialized()) {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.selrivex.rockstar.FacebookInitProvider")
    }
}

private fun Activity.views(root: View = window.decorView): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

// The field a user finds by its hint, and the button or link by its label.
fun Activity.field(hint: Int): EditText = views().filterIsInstance<TextInputLayout>().firstOrNull { it.hint == getString(hint) }?.editText
    ?: views().filterIsInstance<EditText>().single { it.hint?.toString() == getString(hint) }

fun Activity.type(hint: Int, text: String) = field(hint).setText(text)

// A tap lands on the label's nearest clickable view, as a touch would.
fun Activity.tap(label: Int) {
    var view: View = views().filterIsInstance<TextView>().single { it.text?.toString() == getString(label) && it.isShown }
    while (!view.isClickable) view = view.parent as View
    view.performClick()
}

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

fun toastAfter(action: () -> Unit): String {
    ShadowToast.reset()
    action()
    Backend.idleUntil { ShadowToast.getTextOfLatestToast() != null }
    return ShadowToast.getTextOfLatestToast().toString()
}

fun noActivityStarted(from: Activity) {
    Backend.idleUntil(3000) { true }
    assertEquals(null, shadowOf(from).nextStartedActivity)
}

fun newEmail(first: String) = "$first.${UUID.randomUUID()}@mail.example".lowercase()

// An e-mail user who registered (and followed the verification mail) on an earlier run.
fun registeredEmailUser(first: String, password: String = "secret1"): UserDO {
    val user = UserDO().apply {
        firstName = first; lastName = "Tester"; emailId = newEmail(first)
        this.password = password; type = LoginType.EMAIL.name
        dob = 946684800000
    }
    await<UserDO> { DataProviderImp.callRegister(user, it) }
    assertTrue(user.id.isNotEmpty())
    return user
}

fun loggedInEmailUser(first: String, password: String = "secret1"): UserDO {
    val user = registeredEmailUser(first, password)
    val login = await<UserDO> { DataProviderImp.callLogin(UserDO().apply { emailId = user.emailId; this.password = password }, it) }
    assertTrue(login.msg, login.isSuccess)
    return login.data
}

fun userDoc(field: String, value: Any): UserDO? =
    Firebase.firestore.collection("AppUsers").whereEqualTo(field, value).get().result.documents.firstOrNull()?.toObject(UserDO::class.java)

// Master data as the backend's console would set it; the app reads its cached copy, refreshed here.
fun setMaster(master: AppMasterDO) {
    Firebase.firestore.collection("AppData").document("MASTER").set(master)
    DataProviderImp.getAppMasterData(DataResponse.Listener { })
    Backend.idleUntil {
        DataProviderImp.appMasterDO?.let {
            it.androidMinVersion == master.androidMinVersion && it.newFeature?.count == master.newFeature?.count
        } == true
    }
}
