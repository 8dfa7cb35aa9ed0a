/*
 * Drives the similar-sound screen end to end under Robolectric against a provisioned backend. Each
 * test seeds posts and reaches SimilarSongListActivity through similarTo, which taps a post's
 * recreate control and waits for the list to load. The tests cover three paths. In the first, the
 * original post heads the screen and the grid, and "use" starts NewPostActivity with that post and
 * its music. In the second, a signed-out tap asks for a login, and a post without a song goes to
 * DownloadVideoService. In the third, an unresolvable song only dismisses the progress dialog.
 */
package com.selrivex.rockstar.activities.post

import android.app.AlertDialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.selrivex.common.fragment.ProgressDialogFragment
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.auth.AuthActivity
import com.selrivex.rockstar.fragments.post.PostListFragment
import com.selrivex.rockstar.network.nosql.MusicDO
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.seed.Seed
import com.selrivex.rockstar.seed.Seed.shown
import com.selrivex.rockstar.seed.Seed.text
import com.selrivex.rockstar.service.DownloadVideoService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SimilarSongListActivityTest {

    @Before
    fun setUp() {
        // Runs before every test so no data or session carries over between tests; after signOut a
        // test is anonymous until it calls Seed.loggedIn.
        Backend.provision()
        DataProviderImp.signOut()
    }

    // From a post's "use this sound" button to the list of posts with its sound.
    private fun similarTo(post: PostDO): SimilarSongListActivity {
        val page = Seed.openPost(post)
        page.requireView().findViewById<View>(R.id.iv_recreate).performClick()
        val similar = Seed.next(page.requireActivity(), SimilarSongListActivity::class.java)
        // The hidden progress bar marks the end of the list load, so callers can read the header
        // and grid without racing it.
        Backend.idleUntil { !similar.findViewById<View>(R.id.pb).shown() }
        return similar
    }

    @Test
    fun listsThePostsWithTheSameSoundAndUseOpensTheRecorderWithThatSong() {
        Seed.loggedIn()
        // The Music id is generated before the document is written, so both posts below can refer
        // to it through songId.
        val music = MusicDO().apply { id = Firebase.firestore.collection("Music").document().id; name = "Tune" }
        Firebase.firestore.collection("Music").document(music.id).set(music)
        val original = Seed.post(Seed.user(), Seed.word("original ")) { songId = music.id }
        // The cover points at the original through voiceId, and the test opens the cover yet
        // expects the original in the header, so that link is what the screen follows.
        val cover = Seed.post(Seed.user(), Seed.word("cover ")) { voiceId = original.id; songId = music.id }
        val similar = similarTo(cover)

        // The original heads the screen and the grid, marked as such.
        assertEquals(original.caption, similar.text(R.id.tv_title))
        assertEquals(original.userName, similar.text(R.id.tv_userName))
        val grid = (similar.supportFragmentManager.findFragmentById(R.id.container) as PostListFragment)
            .requireView().findViewById<RecyclerView>(R.id.rv)
        // getChildAt only sees attached rows, so reading before both are bound would fail.
        Backend.idleUntil { grid.childCount == 2 }
        // Order matters: the original is row 0 and the cover row 1, matching the tv_original flags
        // checked next.
        assertEquals(listOf(original.caption, cover.caption), (0..1).map { grid.getChildAt(it).findViewById<TextView>(R.id.tv).text.toString() })
        assertTrue(grid.getChildAt(0).findViewById<View>(R.id.tv_original).shown())
        assertFalse(grid.getChildAt(1).findViewById<View>(R.id.tv_original).shown())

        similar.findViewById<View>(R.id.btn_use).performClick()
        // peekNextStartedActivity waits without consuming the intent; nextStartedActivity then
        // takes it off the queue.
        Backend.idleUntil { shadowOf(similar).peekNextStartedActivity() != null }
        val recorder = shadowOf(similar).nextStartedActivity
        assertEquals(NewPostActivity::class.java.name, recorder.component!!.className)
        // The recorder receives the original post, not the cover that was opened.
        assertEquals(original.id, (recorder.getSerializableExtra("SELECTED_POST") as PostDO).id)
        assertEquals("Tune", (recorder.getSerializableExtra("SELECTED_MUSIC") as MusicDO).name)
    }

    @Test
    fun useAsksToLogInFirstAndWithoutASongFetchesTheVideo() {
        // No songId is set, which sends "use" down the video-download path once logged in.
        val post = Seed.post(Seed.user(), Seed.word("hum "))
        val similar = similarTo(post)
        similar.findViewById<View>(R.id.btn_use).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(similar.getString(R.string.login_first), shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // An already-true condition only settles pending work before the started activity is read.
        Backend.idleUntil { true }
        assertEquals(AuthActivity::class.java.name, shadowOf(similar).nextStartedActivity.component!!.className)

        // Logged in, a post without a song of its own hands its video to the download service.
        Seed.loggedIn()
        similar.findViewById<View>(R.id.btn_use).performClick()
        // The service start is recorded on the application's shadow, not on the activity's.
        val service = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(DownloadVideoService::class.java.name, service.component!!.className)
        assertEquals(post.id, (service.getSerializableExtra("SELECTED_POST") as PostDO).id)
    }

    @Test
    fun aSongThatCannotBeFoundTakesTheProgressDown() {
        Seed.loggedIn()
        // Prefixing the post's own id gives a songId that no Music document in this test carries.
        val similar = similarTo(Seed.post(Seed.user(), Seed.word("lost tune ")) { songId = "gone-" + id })
        similar.findViewById<View>(R.id.btn_use).performClick()
        // The check only passes once every ProgressDialogFragment is gone; the next line confirms
        // nothing was opened.
        Backend.idleUntil { similar.supportFragmentManager.fragments.none { it is ProgressDialogFragment } }
        assertEquals(null, shadowOf(similar).nextStartedActivity)
    }
}
