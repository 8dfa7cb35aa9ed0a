package com.selrivex.rockstar.activities.auth

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import com.google.android.material.textfield.TextInputLayout
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.Backend.await
import com.selrivex.rockstar.enums.LoginType
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.repo.DataProviderImp
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import java.util.UUID

/** What the auth and start tests do on screens: type, click, read toasts; and the e-mail users they sign in. */

// Scrolls a list to its end so that all of its rows have been shown.
fun Activity.scrollList(id: Int) {
    val list = findViewById<RecyclerView>(id)
    // Scrolling does nothing until the first rows are laid out.
    Backend.idleUntil { list.childCount > 0 }
    // Because childCount is above 0, itemCount is at least 1, so the last position is never -1.
    list.scrollToPosition(list.adapter!!.itemCount - 1)
    // One more pass lets the scroll's layout bind the rows at the end.
    Backend.idleUntil { true }
}

// Android starts the Facebook SDK through its manifest provider, as it does Firebase's.
fun startFacebookSdk() {
    if (!FacebookSdk.isInitialized()) {
        // The authority must match the provider entry in the manifest, or the SDK is not started.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.selrivex.rockstar.FacebookInitProvider")
    }
}

/**
 * Depth-first with each parent before its children; hidden views are included.
 */
private fun Activity.views(root: View = window.decorView): List<View> =
    listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

// The field a user finds by its hint, and the button or link by its label.
fun Activity.field(hint: Int): EditText = views().filterIsInstance<TextInputLayout>().firstOrNull { it.hint == getString(hint) }?.editText
    ?: views().filterIsInstance<EditText>().single { it.hint?.toString() == getString(hint) }

fun Activity.type(hint: Int, text: String) = field(hint).setText(text)

// A tap lands on the label's nearest clickable view, as a touch would.
fun Activity.tap(label: Int) {
    // single fails when no shown label matches, or when more than one does.
    var view: View = views().filterIsInstance<TextView>().single { it.text?.toString() == getString(label) && it.isShown }
    // A label with no clickable ancestor climbs to the root and fails on the cast.
    while (!view.isClickable) view = view.parent as View
    view.performClick()
}

fun Activity.click(id: Int) = findViewById<View>(id).performClick()

fun toastAfter(action: () -> Unit): String {
    // Cleared first so that a toast from an earlier step is not mistaken for this one's.
    ShadowToast.reset()
    action()
    Backend.idleUntil { ShadowToast.getTextOfLatestToast() != null }
    return ShadowToast.getTextOfLatestToast().toString()
}

fun newEmail(first: String) = "$first.${UUID.randomUUID()}@mail.example".lowercase()

// An e-mail user who registered (and followed the verification mail) on an earlier run.
fun registeredEmailUser(first: String, password: String = "secret1"): UserDO {
    val user = UserDO().apply {
        firstName = first; lastName = "Tester"; emailId = newEmail(first)
        this.password = password; type = LoginType.EMAIL.name
        dob = 946684800000
    }
    // On success callRegister fills in user.id, which the next line checks.
    await<UserDO> { DataProviderImp.callRegister(user, it) }
    assertTrue(user.id.isNotEmpty())
    return user
}

fun loggedInEmailUser(first: String, password: String = "secret1"): UserDO {
    val user = registeredEmailUser(first, password)
    // A fresh UserDO with only an e-mail and a password, like the one the login form sends.
    val login = await<UserDO> { DataProviderImp.callLogin(UserDO().apply { emailId = user.emailId; this.password = password }, it) }
    assertTrue(login.msg, login.isSuccess)
    return login.data
}
