/*
 * Tests the services that download media for the new-post screen. Picking a catalogue song
 * downloads it into the cache as <id>.mp3 and converts it to <id>.aac, while a song that is not
 * audio produces no .aac. "Use this video" downloads a post's video to <post id>.mp4 in the cache
 * and opens NewPostActivity for a result. A failed download takes the progress dialog away.
 * Robolectric does not run services the screens start, so Seed.runStartedService runs them, and
 * Backend.idleUntil waits for the results.
 */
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
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadServicesTest {

    @Before
    fun setUp() {
        Backend.provision()
        DataProviderImp.signOut()
    }

    /**
     * A getter, so each use reads the application context afresh.
     */
    private val app get() = MyApplication.context()

    /**
     * 5000 bytes of a repeating pattern: not audio, yet easy to compare byte for byte with the
     * downloaded copy.
     */
    private fun file(name: String) = File(app.filesDir, name).apply { writeBytes(ByteArray(5000) { (it * 7).toByte() }) }

    // "+" tab's "Add music" with a catalogue song in this file; its conversion ends when done() holds.
    private fun pickMusic(song: File, done: () -> Boolean): File {
        Seed.loggedIn("mo")
        // Clearing the result first stops a true from an earlier test from satisfying done()
        // straight away.
        AppConfig.clearConvertResult()
        val activity = Robolectric.buildActivity(NewPostActivity::class.java).setup().get()
        Backend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is NewPostFragment }
        val name = Seed.word("song")
        val musicId = Seed.addMusic(activity, name, song, 12)
        Backend.idleUntil(condition = done)
        assertEquals(name, activity.findViewById<TextView>(R.id.tv_add_music).text.toString())
        // "12 s" comes from the 12 seconds passed to addMusic as the song's duration.
        assertEquals("12 s", activity.findViewById<TextView>(R.id.tv_timer).text.toString())
        // The .mp3 in the cache is the download, identical to the source. The returned .aac path
        // may not exist when conversion fails.
        assertArrayEquals(song.readBytes(), File(app.cacheDir, "$musicId.mp3").readBytes())
        return File(app.cacheDir, "$musicId.aac")
    }

    @Test
    fun pickedMp3MusicIsDownloadedAndConvertedToAac() {
        // A real MP3 from the test resources, so the conversion can succeed and set convertResult.
        val aac = pickMusic(File("src/test/resources/media/song.mp3")) { AppConfig.convertResult }.readBytes()
        // ADTS frames start with the sync word 0xFFF.
        assertTrue(aac.size > 500 && aac[0] == 0xFF.toByte() && aac[1].toInt() and 0xF6 == 0xF0)
    }

    @Test
    fun musicThatIsNotAudioIsNotConverted() {
        // The file is named .mp3 but holds the pattern bytes. A log under the "Rockstar" tag
        // containing "Exception" marks that the conversion has ended.
        val aac = pickMusic(file("song.mp3")) { ShadowLog.getLogsForTag("Rockstar").any { it.msg.contains("Exception") } }
        assertFalse(aac.exists())
        assertFalse(AppConfig.convertResult)
    }

    @Test
    fun useThisVideoDownloadsThePostsVideoAndOpensTheEditor() {
        Seed.loggedIn("ula")
        val mp4 = file("dance.mp4")
        // The setup block replaces the video URL Seed.post wrote with this file's URI, so the
        // service downloads mp4.
        val post = Seed.post(Seed.user("rae"), "a dance to reuse") { videoURL = mp4.toURI().toString() }
        val similar = Robolectric.buildActivity(SimilarSongListActivity::class.java,
            Intent(app, SimilarSongListActivity::class.java).putExtra("SELECTED_POST", post)).setup().get()
        Backend.idleUntil { similar.supportFragmentManager.findFragmentById(R.id.container) != null }
        similar.findViewById<android.view.View>(R.id.btn_use).performClick()
        // The tap only starts DownloadVideoService; running it here does the download that leads
        // to the editor.
        Seed.runStartedService(DownloadVideoService::class.java)

        Backend.idleUntil { shadowOf(similar).peekNextStartedActivityForResult() != null }
        val editor = shadowOf(similar).nextStartedActivityForResult.intent
        assertEquals(NewPostActivity::class.java.name, editor.component!!.className)
        val local = (editor.getSerializableExtra("SELECTED_POST") as PostDO).videoURL
        // The local copy is named after the post's id in the cache directory and matches the
        // source byte for byte.
        assertEquals(File(app.cacheDir, "${post.id}.mp4").path, local)
        assertArrayEquals(mp4.readBytes(), File(local).readBytes())
    }

    @Test
    fun aSongOrAVideoWhoseDownloadFailsTakesTheProgressDown() {
        Seed.loggedIn("ned")
        val editor = Robolectric.buildActivity(NewPostActivity::class.java).setup().get()
        Backend.idleUntil { editor.supportFragmentManager.findFragmentById(R.id.container) is NewPostFragment }
        // No file is written at gone.mp3, so the song's download fails; addMusic also runs
        // DownloadService itself.
        Seed.addMusic(editor, Seed.word("song"), File(app.filesDir, "gone.mp3"), 12)
        Backend.idleUntil { editor.supportFragmentManager.findFragmentByTag("dialog") == null }

        val post = Seed.post(Seed.user("rae"), "a lost dance") { videoURL = File(app.filesDir, "gone.mp4").toURI().toString() }
        val similar = Robolectric.buildActivity(SimilarSongListActivity::class.java,
            Intent(app, SimilarSongListActivity::class.java).putExtra("SELECTED_POST", post)).setup().get()
        Backend.idleUntil { similar.supportFragmentManager.findFragmentById(R.id.container) != null }
        similar.findViewById<android.view.View>(R.id.btn_use).performClick()
        // Waiting for the dialog to appear first means the later wait for its absence shows that
        // it was dismissed, not that it never showed.
        Backend.idleUntil { similar.supportFragmentManager.findFragmentByTag("dialog") != null }
        Seed.runStartedService(DownloadVideoService::class.java)
        Backend.idleUntil { similar.supportFragmentManager.findFragmentByTag("dialog") == null }
    }
}
