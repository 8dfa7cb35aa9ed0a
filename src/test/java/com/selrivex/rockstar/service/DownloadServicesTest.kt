package com.selrivex.rockstar.service

import android.content.Intent
import android.widget.TextView
import com.selrivex.common.config.AppConfig
import com.selrivex.common.config.MyApplication
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.post.NewPostActivity
import com.selrivex.rockstar.activities.post.SimilarSongListActivity
import com.selrivex.rockstar.fragments.post.NewPostFragment
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.seed.Seed
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadServicesTest {

    @Before
    fun setUp() {
        Backend.provision()
        DataProviderImp.signOut()
    }

    private val app get() = MyApplication.context()

    private fun file(name: String) = File(app.filesDir, name).apply { writeBytes(ByteArray(5000) { (it * 7).toByte() }) }

    @Test
    fun pickedMusicIsDownloadedButTheStandInCannotConvertTheMp3() {
        val mp3 = file("song.mp3")
        Seed.loggedIn("mo")
        val activity = Robolectric.buildActivity(NewPostActivity::class.java).setup().get()
        Backend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is NewPostFragment }
        val musicId = Seed.addMusic(activity, "Evening Song", mp3, 12)
        val tvAddMusic = activity.findViewById<TextView>(R.id.tv_add_music)
        Backend.idleUntil { tvAddMusic.text == "Evening Song" }
        assertEquals("12 s", activity.findViewById<TextView>(R.id.tv_timer).text.toString())
        assertArrayEquals(mp3.readBytes(), File(app.cacheDir, "$musicId.mp3").readBytes())
        // The converter stand-in fails on MP3: no AAC copy, and the mix keeps waiting for one.
        Thread.sleep(500)
        assertFalse(File(app.cacheDir, "$musicId.aac").exists())
        assertFalse(AppConfig.convertResult)
    }

    @Test
    fun useThisVideoDownloadsThePostsVideoAndOpensTheEditor() {
        Seed.loggedIn("ula")
        val mp4 = file("dance.mp4")
        val post = Seed.post(Seed.user("rae"), "a dance to reuse") { videoURL = mp4.toURI().toString() }
        val similar = Robolectric.buildActivity(SimilarSongListActivity::class.java,
            Intent(app, SimilarSongListActivity::class.java).putExtra("SELECTED_POST", post)).setup().get()
        Backend.idleUntil { similar.supportFragmentManager.findFragmentById(R.id.container) != null }
        similar.findViewById<android.view.View>(R.id.btn_use).performClick()
        Seed.runStartedService(DownloadVideoService::class.java)

        Backend.idleUntil { shadowOf(similar).peekNextStartedActivityForResult() != null }
        val editor = shadowOf(similar).nextStartedActivityForResult.intent
        assertEquals(NewPostActivity::class.java.name, editor.component!!.className)
        val local = (editor.getSerializableExtra("SELECTED_POST") as PostDO).videoURL
        assertEquals(File(app.cacheDir, "${post.id}.mp4").path, local)
        assertArrayEquals(mp4.readBytes(), File(local).readBytes())
    }
}
