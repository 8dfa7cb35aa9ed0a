/*
 * Shows one web page whose address comes from the "URL" intent extra, and switches between the
 * WebView and a refresh image depending on network state and load errors. onCreate normalises the
 * address and configures the WebView, then either loads the page or shows the image. Tapping the
 * image calls onRefresh to retry. The WebViewClient callbacks share the isError flag:
 * onPageStarted clears it, onReceivedError sets it for main-frame failures, and onPageFinished
 * shows the error view again if the flag is set before clearing it. Back presses walk the WebView
 * history before leaving the screen.
 */
package com.selrivex.rockstar.activities.common

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import com.selrivex.common.base.BaseActivity
import com.selrivex.common.extensions.setBackButton
import com.selrivex.common.utils.InternetUtils
import com.selrivex.rockstar.R

class WebActivity : BaseActivity() {
    private lateinit var webView: WebView

    private var url: String? = null

    private lateinit var iv: ImageView

    /**
     * Set only by a main-frame error and read in onPageFinished, so the error view stays up
     * through the finish callback of the failed load.
     */
    private var isError: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        setBackButton(this, true)
        url = intent.getStringExtra("URL")

        webView = findViewById(R.id.webview)
        iv = findViewById(R.id.iv)

        // URLs without a scheme are treated as plain http
        if (url != null && !url!!.startsWith("http")) {
            url = "http://" + url!!
        }
        iv.setOnClickListener { onRefresh() }
        webViewSettings()
        // When offline at start nothing is loaded and the WebView holds no URL, so the first tap
        // on the image goes through the loadUrl branch of onRefresh.
        if (InternetUtils.isNetworkAvailable(this)) {
            webView.visibility = View.VISIBLE
            iv.visibility = View.GONE
            webView.loadUrl(url.toString())
        } else {
            webView.visibility = View.GONE
            iv.visibility = View.VISIBLE
        }
    }

    private fun webViewSettings() {
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = false
        webView.settings.setSupportZoom(false)
        webView.settings.builtInZoomControls = false
        webView.settings.displayZoomControls = false

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)

                // The toolbar title follows the title of each page that finishes loading.
                setTitle(view.title)
                if (isError) {
                    iv.visibility = View.VISIBLE
                    webView.visibility = View.GONE
                }
                isError = false
            }

            // Fires for any failing resource on the page; only a failing main document hides the
            // page, a broken subresource leaves it shown.
            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                super.onReceivedError(view, request, error)
                if (!request.isForMainFrame) return
                isError = true
                makeToast("Something went wrong!! Please check your internet Connection")
                iv.visibility = View.VISIBLE
                webView.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                isError = false
                iv.visibility = View.GONE
                webView.visibility = View.VISIBLE
            }
        }

    }

    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    private fun onRefresh() {

        if (InternetUtils.isNetworkAvailable(this)) {
            // Reloading keeps whatever page the user navigated to; if no URL has been loaded yet,
            // the intent address is loaded instead.
            if (webView.url != null && webView.url!!.isNotEmpty()) {
                webView.reload()
            } else {
                webView.loadUrl(url.toString())
            }
        } else {
            makeToast("Something went wrong!! Please check your internet Connection")
        }
    }

    override fun initVM() {

    }
}
