/*
 * Checks the More screen's rows and the web screen they open. The policy, terms and about rows
 * take their URLs from master data seeded through Seed.master and hand them to WebActivity in the
 * URL extra, which loads them into its WebView. The support row starts a VIEW intent to WhatsApp.
 * The last two tests drive WebActivity on its own. One switches the shadow connectivity manager
 * offline to bring up the retry image. The other feeds the WebViewClient the engine's callbacks by
 * hand to tell a failed sub-resource apart from a failed page.
 */
package com.selrivex.rockstar.activities.common

import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import com.selrivex.common.config.MyApplication
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.R
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.seed.Seed
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MoreActivityTest {

    @Before
    fun setUp() {
        Backend.provision()
        DataProviderImp.signOut()
    }

    /**
     * Resolves a string resource through the application context, so a row can be found by the
     * same text the screen shows.
     */
    private fun string(id: Int) = MyApplication.context().getString(id)

    // Taps the row showing this text on the More screen and returns the intent it started.
    private fun tapRow(more: MoreActivity, text: Int): Intent {
        (Seed.view<TextView>(more.findViewById(android.R.id.content), string(text)).parent as View).performClick()
        // The click goes to the TextView's parent, the row itself. nextStartedActivity removes the
        // oldest unread started intent, so each tapRow call returns the intent started by its own
        // tap.
        return shadowOf(more).nextStartedActivity
    }

    @Test
    fun policyTermsAndAboutOpenTheMasterDataPagesInTheWebScreen() {
        Seed.master(mapOf("pp" to "https://pages.example/privacy", "TnC" to "https://pages.example/terms", "aboutUs" to "pages.example/about"))
        val more = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        // Rows are tapped only after this wait, since their URLs come from the master data seeded
        // above.
        Backend.idleUntil { true }
        assertEquals("https://pages.example/privacy", tapRow(more, R.string.privacy_policy_text).getStringExtra("URL"))
        assertEquals("https://pages.example/terms", tapRow(more, R.string.terms_of_use_text).getStringExtra("URL"))
        val about = tapRow(more, R.string.about_us_text)
        assertEquals(WebActivity::class.java.name, about.component!!.className)

        val web = Robolectric.buildActivity(WebActivity::class.java, about).setup().get()
        assertEquals("http://pages.example/about", shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun supportOpensWhatsApp() {
        val more = Robolectric.buildActivity(MoreActivity::class.java).setup().get()
        Backend.idleUntil { true }
        val intent = tapRow(more, R.string.support_text)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Only the action and host are checked, so the rest of the link can change without
        // breaking this test.
        assertEquals("api.whatsapp.com", intent.data!!.host)
    }

    @Test
    fun theWebScreenOfflineShowsARetryImageThatLoadsOnceOnline() {
        val connectivity = shadowOf(MyApplication.context().getSystemService(ConnectivityManager::class.java))
        // The current network info is kept so it can be restored later; setting null makes the
        // device look offline before WebActivity is created.
        val online = MyApplication.context().getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        val web = Robolectric.buildActivity(WebActivity::class.java,
            Intent(MyApplication.context(), WebActivity::class.java).putExtra("URL", "https://pages.example/help")).setup().get()
        val page = web.findViewById<WebView>(R.id.webview)
        val retry = web.findViewById<View>(R.id.iv)
        // Offline at creation, the WebView is hidden and the retry image is shown in its place.
        assertEquals(View.GONE, page.visibility)
        assertEquals(View.VISIBLE, retry.visibility)
        retry.performClick()
        // While still offline, a retry tap shows the connection toast.
        assertEquals("Something went wrong!! Please check your internet Connection", ShadowToast.getTextOfLatestToast())

        connectivity.setActiveNetworkInfo(online)
        retry.performClick()
        // Once the saved network is back, the same retry tap loads the URL from the intent.
        assertEquals("https://pages.example/help", shadowOf(page).lastLoadedUrl)
    }

    @Test
    fun aBrokenPictureLeavesTheWebPageShownWhileAFailedPageShowsTheRetryImage() {
        val url = "https://pages.example/help"
        val web = Robolectric.buildActivity(WebActivity::class.java,
            Intent(MyApplication.context(), WebActivity::class.java).putExtra("URL", url)).setup().get()
        val page = web.findViewById<WebView>(R.id.webview)
        // The shadow exposes the client that WebActivity installed, so its callbacks can be called
        // directly without a real web engine.
        val client = shadowOf(page).webViewClient
        // The web engine's reports while it loads: the page starts, one request fails, the page finishes.
        fun load(failing: String, mainFrame: Boolean) {
            client.onPageStarted(page, url, null)
            // The request and error objects supply just what the client may read: the failing URL,
            // whether it is the main frame, and a host-lookup error code.
            client.onReceivedError(page, object : WebResourceRequest {
                override fun getUrl() = Uri.parse(failing)
                override fun isForMainFrame() = mainFrame
                override fun isRedirect() = false
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }, object : WebResourceError() {
                override fun getErrorCode() = WebViewClient.ERROR_HOST_LOOKUP
                override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
            })
            client.onPageFinished(page, url)
        }
        // Reset so the null check below sees only toasts from this load, not from setup.
        ShadowToast.reset()
        // A failed sub-resource (mainFrame false) must leave the page visible, the retry image
        // hidden and no toast.
        load("https://img.example/missing.png", false)
        assertEquals(View.VISIBLE, page.visibility)
        assertEquals(View.GONE, web.findViewById<View>(R.id.iv).visibility)
        assertEquals(null, ShadowToast.getTextOfLatestToast())

        // The same sequence, now reporting the page's own URL as a main-frame failure, hides the
        // page and shows the retry image.
        load(url, true)
        assertEquals(View.GONE, page.visibility)
        assertEquals(View.VISIBLE, web.findViewById<View>(R.id.iv).visibility)
    }
}
