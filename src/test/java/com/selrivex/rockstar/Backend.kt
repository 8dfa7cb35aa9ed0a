package com.selrivex.rockstar

import android.os.Looper
import android.provider.Settings
import com.google.firebase.FirebaseApp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.provider.FirebaseInitProvider
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.common.config.AppConfig
import com.selrivex.common.config.MyApplication
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import standin.ServicesStandIn
import java.time.Duration

/**
 * Sets up what the app's backend would have ready: the shared account FirebaseHelper signs in
 * with (made as the backend's console would make it) and the two HTTP services, on the stand-in.
 */
object Backend {
    /**
     * Lazy, so the services start on first use and later calls reuse the same instance.
     */
    val services: ServicesStandIn by lazy { ServicesStandIn() }

    fun provision() {
        // Android creates the manifest's content providers as the process starts; Robolectric
        // leaves that to the test.
        if (FirebaseApp.getApps(MyApplication.context()).isEmpty()) {
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.selrivex.rockstar.firebaseinitprovider")
        }
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(AppConfig.SERVICE_ACCOUNT_EMAIL, AppConfig.SERVICE_ACCOUNT_PASSWORD)
        // Overrides the app's two service URLs for the rest of the process, so every later call
        // reaches these services.
        AppConfig.SHARE_FILE_URL = services.url(ServicesStandIn.SHARE_PATH)
        AppConfig.PUSH_SEND_URL = services.url(ServicesStandIn.PUSH_PATH)
        // A device has an id (the splash records the referral under it); the emulated one gets one here.
        Settings.Secure.putString(MyApplication.context().contentResolver, Settings.Secure.ANDROID_ID, "device-" + System.nanoTime())
    }

    // Runs the main looper, where the answers arrive, with its clock keeping pace, until the
    // condition holds.
    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        // The wall clock bounds the wait, because idleFor moves only the looper's clock.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Advances the paused main looper by 10 ms of its clock and runs what falls due, so
            // delayed posts fire.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("no answer within $timeoutMs ms")
            // The pause lets answers from other threads reach the looper before the next pass.
            Thread.sleep(10)
        }
    }

    // Makes the call and waits for its one answer.
    fun <T> await(call: (DataResponse.Listener<T>) -> Unit): DataSource<T> {
        var answer: DataSource<T>? = null
        call(DataResponse.Listener { answer = it })
        // Ends on any answer, success or failure; the caller reads isSuccess.
        idleUntil { answer != null }
        // The listener has run by this point, so answer is set.
        return answer!!
    }
}
