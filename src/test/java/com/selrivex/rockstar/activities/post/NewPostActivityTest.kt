/*
 * Drives the new-post flow from start to finish. The add tab of MainActivity opens
 * NewPostActivity, whose container moves through NewPostFragment, NewPostFilterFragment and
 * NewPostFinalFragment. Posting saves a PostDO, which the tests read back through DataProviderImp.
 * The helpers build on one another: openNewPost logs in and reaches step one, toFilterStep picks a
 * gallery video and can merge a catalogue song, and toFinalStep also picks the second filter.
 * Gallery videos are copies of test resources with a duration registered in the shadow metadata
 * retriever. PostVM, taken from the activity's ViewModel store, exposes the video URL and progress
 * state that the waits check.
 */
package com.selrivex.rockstar.activities.post

import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.content.pm.ConfigurationInfo
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import com.coremedia.iso.IsoFile
import com.coremedia.iso.boxes.TrackBox
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pchmn.materialchips.ChipsInput
import com.selrivex.common.config.AppConfig
import com.selrivex.common.config.MyApplication
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.common.MainActivity
import com.selrivex.rockstar.fragments.post.NewPostFilterFragment
import com.selrivex.rockstar.fragments.post.NewPostFinalFragment
import com.selrivex.rockstar.fragments.post.NewPostFragment
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.seed.Seed
import com.selrivex.rockstar.vm.PostVM
import java.io.File
import java.net.URI
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class NewPostActivityTest {

    @Before
    fun setUp() {
        Backend.provision()
        DataProviderImp.signOut()
        // The filter previews are GPUImageViews, which need OpenGL ES 2.0 as phones have.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ActivityManager::class.java))
            .setDeviceConfigurationInfo(ConfigurationInfo().apply { reqGlEsVersion = 0x20000 })
    }

    // The screens stay open after a test; as when the app is closed, no song conversion is left
    // done or awaited for the next one.
    @After
    fun tearDown() {
        AppConfig.clearConvertResult()
        AppConfig.removeCallback()
    }

    // A gallery video (H.264 and AAC) of this length.
    private fun video(ms: Long, name: String = "short.mp4"): File = File(MyApplication.context().cacheDir, Seed.word("clip") + ".mp4").apply {
        // The name comes from Seed.word, so each call writes a fresh copy of the chosen resource
        // into the cache directory.
        writeBytes(File("src/test/resources/media/$name").readBytes())
        // The duration is registered under both the file URI and the plain path, so it is found
        // whichever form the code under test uses to open the video.
        for (uri in listOf(Uri.fromFile(this), Uri.parse(path)))
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(MyApplication.context(), uri),
                MediaMetadataRetriever.METADATA_KEY_DURATION, ms.toString())
    }

    /**
     * The fragment now in the container, that is, the current step.
     */
    private fun step(activity: NewPostActivity): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.container)

    // The "+" tab of the main screen, as a logged-in user.
    private fun openNewPost(): NewPostActivity {
        Seed.loggedIn("pia")
        // MainActivity is built directly, without the splash; Seed.loggedIn has already set the
        // user.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav).selectedItemId = R.id.menu_add
        val activity = Seed.next(main, NewPostActivity::class.java)
        // Step one appears asynchronously, so callers get the activity only once NewPostFragment
        // is in the container.
        Backend.idleUntil { step(activity) is NewPostFragment }
        return activity
    }

    // Step one with a gallery video (and a catalogue song, when given), up to the filter step.
    private fun toFilterStep(song: String? = null, clip: File = video(3_000)): NewPostActivity {
        val activity = openNewPost()
        activity.findViewById<View>(R.id.btn_gallery).performClick()
        // Seed.pick delivers the file as the gallery's result; the preview becoming visible shows
        // that the video was accepted.
        Seed.pick(activity, clip)
        Backend.idleUntil { activity.findViewById<View>(R.id.ll_preview).visibility == View.VISIBLE }
        // The song is merged before OK, so the filter step works on the mixed video.
        if (song != null) addMusic(activity, song)
        activity.findViewById<View>(R.id.btn_ok).performClick()
        Backend.idleUntil { step(activity) is NewPostFilterFragment }
        return activity
    }

    // Then the second filter, up to the final step.
    private fun toFinalStep(song: String? = null): NewPostActivity {
        val activity = toFilterStep(song)
        val filters = activity.findViewById<RecyclerView>(R.id.rv_filter)
        // Filters are listed asynchronously; index 1 is the second row, so at least two rows must
        // exist first.
        Backend.idleUntil { filters.childCount > 1 }
        filters.getChildAt(1).performClick()
        activity.findViewById<View>(R.id.btn_next).performClick()
        Backend.idleUntil { step(activity) is NewPostFinalFragment }
        return activity
    }

    // "Add music", the song's row in the catalogue, then its download; step one merges it in.
    private fun addMusic(activity: NewPostActivity, song: String) {
        Seed.addMusic(activity, song, File("src/test/resources/media/song.mp3"), 3)
        // The merge is done once PostVM's video URL becomes AppConfig.MIXED_VIDEO, the file path
        // the merged result uses.
        Backend.idleUntil { postVM(activity).postDO.videoURL == AppConfig.MIXED_VIDEO }
    }

    /**
     * Uses the activity's ViewModel store, so every call returns the same PostVM held for this
     * activity.
     */
    private fun postVM(activity: NewPostActivity) = ViewModelProviders.of(activity).get(PostVM::class.java)

    // The track IDs of an MP4 file.
    private fun trackIds(file: File) = IsoFile(file.path).use { iso -> iso.movieBox.getBoxes(TrackBox::class.java).map { it.trackHeaderBox.trackId } }

    /**
     * Taps Post and waits once; tests that expect the post to finish then wait for the activity to
     * finish.
     */
    private fun post(activity: Activity) = activity.findViewById<View>(R.id.btn_post).performClick().also { Backend.idleUntil { true } }

    @Test
    fun aGalleryVideoIsFilteredCaptionedAndPublished() {
        val activity = toFinalStep()
        val caption = Seed.word("sunrise")
        activity.findViewById<EditText>(R.id.et_caption).setText("$caption at the beach")
        activity.findViewById<CheckBox>(R.id.cb_dance).performClick()
        // The trailing space completes the chip; the assertion below expects the hashtag saved in
        // lower case.
        activity.findViewById<ChipsInput>(R.id.ci_hashtags).editText.setText("Party ")
        post(activity)
        Backend.idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(activity.getString(R.string.post_success), ShadowToast.getTextOfLatestToast())

        // single() fails unless exactly one post was saved for the logged-in user.
        val saved = Backend.await<List<PostDO>> { DataProviderImp.getMyVideoByUserId(DataProviderImp.user!!.id, it) }.data.single()
        assertEquals("$caption at the beach", saved.caption)
        assertEquals(listOf("Dance"), saved.categoryList)
        assertEquals(listOf("party"), saved.hashTagList)
        // The URL must contain Post/ and resolve to a file that exists; the URL is also the
        // failure message.
        assertTrue(saved.videoURL, saved.videoURL.contains("Post/") && File(URI(saved.videoURL)).exists())
    }

    @Test
    fun aVideoWithACatalogueSongIsMergedTwiceAndPublishedWithOneTrackEach() {
        val activity = toFinalStep(Seed.word("song"))
        activity.findViewById<EditText>(R.id.et_caption).setText("with a song")
        activity.findViewById<CheckBox>(R.id.cb_music).performClick()
        post(activity)
        Backend.idleUntil { activity.isFinishing }

        val saved = Backend.await<List<PostDO>> { DataProviderImp.getMyVideoByUserId(DataProviderImp.user!!.id, it) }.data.single()
        val ids = trackIds(File(URI(saved.videoURL)))
        // The published file needs two tracks with distinct IDs. For example, IDs 1 and 2 pass,
        // while two tracks both numbered 1 fail the set-size check.
        assertEquals(2, ids.size)
        assertEquals(2, ids.toSet().size)
    }

    @Test
    fun aPostToShareOnAnAppIsPublishedOnAPhoneWhereNoAppCanShare() {
        val activity = toFinalStep()
        activity.findViewById<EditText>(R.id.et_caption).setText(Seed.word("shared"))
        activity.findViewById<CheckBox>(R.id.cb_dance).performClick()
        activity.findViewById<View>(R.id.iv_whatsapp).performClick()
        // checkActivities(true) makes a start with no matching activity throw, as on a phone
        // without the share app; posting must still finish with RESULT_OK.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        post(activity)
        Backend.idleUntil { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun postingNeedsACaptionAndACategoryAndTakesAtMostTwo() {
        val activity = toFinalStep()
        // Posting with nothing set reports the missing category first.
        post(activity)
        assertEquals(activity.getString(R.string.error_cat), ShadowToast.getTextOfLatestToast())
        // The third category is refused with a toast and left unchecked.
        listOf(R.id.cb_comedy, R.id.cb_music, R.id.cb_kids).forEach { activity.findViewById<CheckBox>(it).performClick() }
        assertEquals("You can select Maximum 2 categories", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.findViewById<CheckBox>(R.id.cb_kids).isChecked)
        // With two categories set, the caption check comes next and the activity stays open.
        post(activity)
        assertEquals("Please enter caption", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aLongGalleryVideoIsCutByTheTrimmerToTheLimitAndPreviewed() {
        val activity = openNewPost()
        activity.findViewById<View>(R.id.btn_gallery).performClick()
        Seed.pick(activity, video(25_000, "long.mp4"))
        // The 25 s clip is sent to TrimActivity for a result, and the intent carries 20,000 ms in
        // TIME.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(TrimActivity::class.java.name, request.intent.component!!.className)
        assertEquals(20_000L, request.intent.getLongExtra("TIME", 0))

        val trim = Robolectric.buildActivity(TrimActivity::class.java, request.intent).setup().get()
        // The trimmer's Save button is found by its text.
        Seed.view<TextView>(trim.findViewById(android.R.id.content), "Save").performClick()
        assertTrue(trim.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(trim).resultCode)
        val result = shadowOf(trim).resultIntent
        val cut = File(result.getParcelableExtra<Uri>("PATH")!!.path!!)
        // Seconds are the movie header's duration divided by its timescale; for example, 1,800,000
        // over 90,000 gives 20 s, which passes.
        val seconds = IsoFile(cut.path).use { it.movieBox.movieHeaderBox.run { duration.toDouble() / timescale } }
        // The cut must be longer than 10 s and at most 20 s, below the 25 s source.
        assertTrue("$seconds s", seconds > 10 && seconds <= 20)

        // The trimmer's result is handed back by hand, as the system would do after TrimActivity
        // finishes.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, result)
        Backend.idleUntil { activity.findViewById<View>(R.id.ll_preview).visibility == View.VISIBLE }
        // The trimmed file, not the original, becomes the post's video.
        assertEquals(cut.path, postVM(activity).postDO.videoURL)
    }

    @Test
    fun aRecordingThatRunsToTheLimitLetsTheNextTapRecordAgain() {
        val activity = openNewPost()
        val record = activity.findViewById<View>(R.id.btn_record)
        record.performClick()
        // Moves the main looper clock forward 21 s, one second past the 20 s the final assertion
        // expects on the timer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        record.performClick()
        assertEquals("20 s", activity.findViewById<TextView>(R.id.tv_timer).text.toString())
    }

    @Test
    fun aSecondSongIsMergedIntoTheVideoAsPicked() {
        val activity = openNewPost()
        activity.findViewById<View>(R.id.btn_gallery).performClick()
        val clip = video(3_000)
        Seed.pick(activity, clip)
        Backend.idleUntil { activity.findViewById<View>(R.id.ll_preview).visibility == View.VISIBLE }
        addMusic(activity, Seed.word("song"))
        Seed.addMusic(activity, Seed.word("song"), File("src/test/resources/media/song.mp3"), 3)
        // The URL already equals MIXED_VIDEO from the first merge, so the progress flag turning
        // false is what marks the end of the second merge.
        Backend.idleUntil { postVM(activity).isProgressbarShow.value == false && postVM(activity).postDO.videoURL == AppConfig.MIXED_VIDEO }
        val ids = trackIds(File(AppConfig.MIXED_VIDEO))
        // Only distinct IDs are counted, so a result whose two tracks share one ID fails.
        assertEquals(2, ids.toSet().size)
    }

    @Test
    fun leavingTheFilterStepStopsItsPreview() {
        val activity = toFilterStep()
        // The filter preview's player belongs to the first child of the video container.
        val player = (activity.findViewById<ViewGroup>(R.id.video).getChildAt(0) as PlayerView).player!!
        assertTrue(player.playWhenReady)
        activity.findViewById<View>(R.id.btn_next).performClick()
        Backend.idleUntil { step(activity) is NewPostFinalFragment }
        // Moving to the final step must pause the preview.
        assertFalse(player.playWhenReady)
    }

    @Test
    fun aVideoThatCannotBeCompressedIsReportedAndTheStepStaysUsable() {
        val clip = video(3_000)
        val activity = toFilterStep(clip = clip)
        // The picked video is gone from the gallery before Next is tapped.
        clip.delete()
        activity.findViewById<View>(R.id.btn_next).performClick()
        // The wait is on the progress overlay going away rather than on a step change, because the
        // step must stay the same.
        Backend.idleUntil { activity.findViewById<View>(R.id.ll_pb).visibility != View.VISIBLE }
        assertEquals("Unable to process your video at this time, please try again later", ShadowToast.getTextOfLatestToast())
        // The filter step is still in place, so the user can try again.
        assertTrue(step(activity) is NewPostFilterFragment)
    }

    @Test
    fun aShareTargetTappedTwiceIsNotSharedOnPublish() {
        val activity = toFinalStep()
        val insta = activity.findViewById<View>(R.id.iv_insta)
        insta.performClick()
        // The second tap takes back the first, so Instagram is no longer chosen.
        insta.performClick()
        activity.findViewById<EditText>(R.id.et_caption).setText(Seed.word("quiet "))
        activity.findViewById<CheckBox>(R.id.cb_dance).performClick()
        post(activity)
        Backend.idleUntil { activity.isFinishing }
        // generateSequence drains started intents until none is left; none may be a SEND.
        assertTrue(generateSequence { shadowOf(activity).nextStartedActivity }.none { it.action == Intent.ACTION_SEND })
    }
}
