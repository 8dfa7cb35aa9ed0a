/*
 * Drives one launch of the app under Robolectric with native graphics, so views measure and draw
 * as they would on a device. start provisions the backend, builds the splash from a launcher
 * intent and waits on the main looper for the intent the splash starts. It then builds
 * MainActivity from that intent and selects each bottom-navigation tab in turn. show and
 * collectTexts print a readable trace of each screen, and screenshot renders the decor view to a
 * PNG.
 */
package com.selrivex.rockstar

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.selrivex.common.config.MyApplication
import com.selrivex.rockstar.activities.common.MainActivity
import com.selrivex.rockstar.activities.common.SplashActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start: provisions the stand-ins, starts the launcher activity as Android starts it,
 * follows the splash to the main screen and prints what each tab shows, with a screenshot of the
 * main screen. Run it with the README's start command; the plain test command leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launcher {

    @Test
    fun start() {
        Backend.provision()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(MyApplication.context(), SplashActivity::class.java.name)
        // setup drives the activity from create through resume, so the splash's own start logic
        // runs as it would on a device.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, launch).setup().visible().get()
        show("Started", splash)

        // The splash hands over on its own; Android would then start the activity it asked for.
        var next: Intent? = null
        // nextStartedActivity removes the intent from the shadow's queue, so the also stores it
        // the moment it appears; a second read would return null.
        Backend.idleUntil { shadowOf(splash).nextStartedActivity?.also { next = it } != null }
        // Robolectric records started activities instead of launching them, so MainActivity is
        // built here from the very intent the splash sent, extras included.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().visible().get()
        // A condition of true runs the looper once for 10 ms, letting work posted by the new
        // screen settle before the screen is read.
        Backend.idleUntil { true }
        val nav = main.findViewById<BottomNavigationView>(R.id.nav)
        show("Splash handed over to", main)
        // The path is relative to the working directory. The decor view must already be laid out,
        // because createBitmap throws on a zero width or height.
        screenshot(main, File("target/screenshot-main.png"))

        for (tab in listOf(R.id.menu_home, R.id.menu_discover, R.id.menu_trending, R.id.menu_me)) {
            // Setting selectedItemId fires the item-selected listener just as a tap would, and
            // that listener is what swaps the fragment in the container.
            nav.selectedItemId = tab
            Backend.idleUntil { true }
            show("Tab ${nav.menu.findItem(tab).title}", main)
        }
    }

    private fun show(what: String, activity: FragmentActivity) {
        println("== $what: ${activity.javaClass.simpleName}")
        // A nullable lookup, because the splash has no nav view; the tab line is printed only for
        // screens that have one.
        activity.findViewById<BottomNavigationView?>(R.id.nav)?.let {
            println("   selected tab: ${it.menu.findItem(it.selectedItemId)?.title}")
        }
        activity.supportFragmentManager.findFragmentById(R.id.container)?.let {
            println("   showing: ${it.javaClass.simpleName}")
        }
        val texts = mutableListOf<String>()
        collectTexts(activity.window.decorView, texts)
        println("   texts: ${texts.joinToString(" | ")}")
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped as a whole.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) texts.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), texts)
    }

    private fun screenshot(activity: FragmentActivity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // PNG is lossless, so the quality of 100 is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: ${file.absolutePath}")
    }
}
