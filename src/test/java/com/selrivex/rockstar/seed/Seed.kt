package com.selrivex.rockstar.seed

import android.app.Activity
import android.app.IntentService
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.selrivex.rockstar.Backend
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.config.MyApplication
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.post.PostActivity
import com.selrivex.rockstar.fragments.post.MusicBSDFragment
import com.selrivex.rockstar.fragments.post.PostFragment
import com.selrivex.rockstar.network.nosql.AppMasterDO
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.repo.PreferenceHelper
import com.selrivex.rockstar.service.DownloadService
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.UUID

/** Backend data written as the backend's console would, and small helpers to follow the screens. */
object Seed {
    /** A lower-case word no other test uses. */
    fun word(prefix: String) = prefix + UUID.randomUUID().toString().filter { it.isLetter() }.take(6)

    /** A user with this first name, or without a name (only a username) when none is given. */
    fun user(first: String? = null, setup: UserDO.() -> Unit = {}): UserDO {
        // document() gives a fresh id before writing, so the object's id equals its document id.
        val doc = Firebase.firestore.collection("AppUsers").document()
        val user = UserDO().apply {
            id = doc.id; password = ""
            // Usernames come from the document id, e.g. "u" plus 6 characters, or "first." plus 4.
            if (first == null) username = "u" + doc.id.take(6)
            else { firstName = first; lastName = "Tester"; username = "$first.${doc.id.take(4)}" }
            // setup runs before updateSearchData, so the search fields follow any overrides.
            setup(); updateSearchData()
        }
        doc.set(user)
        return user
    }

    /** The user logged in on an earlier run. */
    fun loggedIn(first: String? = null, setup: UserDO.() -> Unit = {}) = user(first, setup).also { PreferenceHelper.user = it }

    /** An active post with a small local video, newest unless a time is given. */
    fun post(by: UserDO?, caption: String, time: Long = System.currentTimeMillis(), setup: PostDO.() -> Unit = {}): PostDO {
        val doc = Firebase.firestore.collection("Post").document()
        // The file is named by the document id, so posts never share a video.
        val video = File(MyApplication.context().filesDir, "${doc.id}.mp4").apply { writeBytes(ByteArray(512) { it.toByte() }) }
        val post = PostDO().apply {
            // With no author, createdBy stays null and userName is empty.
            id = doc.id; this.caption = caption; createdBy = by?.id; userName = by?.username ?: ""
            videoURL = Uri.fromFile(video).toString(); modifiedOn = time; createdOn = time
            setup(); updateSearchData()
        }
        doc.set(post)
        return post
    }

    /** Master data `AppData/MASTER` with these fields, as the app has it cached after a launch. */
    fun master(fields: Map<String, Any>) {
        Firebase.firestore.collection("AppData").document("MASTER").set(fields)
        val before = DataProviderImp.appMasterDO
        // The listener is empty; completion shows as a different AppMasterDO object. The !== check
        // keeps an earlier cached master from passing.
        DataProviderImp.getAppMasterData(DataResponse.Listener<AppMasterDO> {})
        Backend.idleUntil { DataProviderImp.appMasterDO.let { it != null && it !== before } }
    }

    /** What the backend holds now. */
    fun <T> stored(collection: String, id: String, type: Class<T>): T? {
        var snapshot: DocumentSnapshot? = null
        // get() answers asynchronously; the wait below polls until the listener has stored the
        // snapshot.
        Firebase.firestore.collection(collection).document(id).get().addOnSuccessListener { snapshot = it }
        Backend.idleUntil { snapshot != null }
        // toObject gives null for a document that does not exist.
        return snapshot!!.toObject(type)
    }

    fun <T> stored(collection: String, field: String, value: Any, type: Class<T>): List<T> {
        var snapshot: QuerySnapshot? = null
        Firebase.firestore.collection(collection).whereEqualTo(field, value).get().addOnSuccessListener { snapshot = it }
        Backend.idleUntil { snapshot != null }
        // Documents that do not convert to the type are dropped.
        return snapshot!!.documents.mapNotNull { it.toObject(type) }
    }

    /** The activity, started as Android starts it with a plain intent. */
    fun <T : Activity> start(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    /** Waits for the next activity the app starts. */
    fun nextStarted(from: Activity): Intent {
        var next: Intent? = null
        // nextStartedActivity consumes the intent, so it is polled and kept on first sight.
        Backend.idleUntil { shadowOf(from).nextStartedActivity?.also { next = it } != null }
        return next!!
    }

    /** Waits for the next activity the app starts and checks which one it is. */
    fun nextIntent(from: Activity, cls: Class<*>): Intent =
        nextStarted(from).also { assertEquals(cls.name, it.component?.className) }

    /** The activity the given one started, built as Android would start it. */
    fun <T : Activity> next(from: Activity, cls: Class<T>): T =
        Robolectric.buildActivity(cls, nextIntent(from, cls)).setup().get().also { Backend.idleUntil { true } }

    /** The post on its own screen, as a grid or a push opens it. */
    fun openPost(post: PostDO): PostFragment {
        val activity = Robolectric.buildActivity(PostActivity::class.java, Intent().putExtra("SELECTED_POST", post)).setup().get()
        Backend.idleUntil { activity.supportFragmentManager.findFragmentById(R.id.container) is PostFragment }
        return activity.supportFragmentManager.findFragmentById(R.id.container) as PostFragment
    }

    fun noActivityStarted(from: Activity) {
        Backend.idleUntil(3000) { true }
        assertEquals(null, shadowOf(from).nextStartedActivity)
    }

    /** The texts a user sees in this view. */
    fun texts(view: View): List<String> = when {
        // Hidden views and everything under them add nothing, whether INVISIBLE or GONE.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The text field showing this hint, or the view showing this text. */
    fun <T : TextView> view(root: View, text: String): T = find(root) {
        // The hint also matches, so an empty text field can be found by its hint. A wrong type T
        // fails only where the caller uses the result.
        it is TextView && it.visibility == View.VISIBLE && (it.text.toString() == text || it.hint?.toString() == text)
    } as T? ?: throw AssertionError("no view shows \"$text\"")

    private fun find(view: View, match: (View) -> Boolean): View? = when {
        match(view) -> view
        // Depth first, children in order, so the first match in layout order wins.
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), match) }
        else -> null
    }

    fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()
    fun FragmentActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    fun View.shown() = visibility == View.VISIBLE

    /** The page the pager shows (its adapter resumes only that one). */
    fun shownPost(fm: FragmentManager): PostFragment? =
        fm.fragments.filterIsInstance<PostFragment>().firstOrNull { it.isResumed }

    /**
     * A finger pulling the first page down. The spinner then runs its animation to the end, which
     * Robolectric does not draw, and calls the refresh listener: that last step is played by hand.
     */
    fun pullDown(srl: SwipeRefreshLayout) {
        // All events share down time 0; event times step with y, so the gesture spans 1000 ms.
        val t = 0L
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 10f, 0))
        // 50 moves of 20 px down to y = 1000, far enough that the layout arms a refresh.
        for (y in 20..1000 step 20)
            srl.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100f, y.toFloat(), 0))
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100f, 1000f, 0))
        // This fails at once if the pull did not arm the refresh, before the listener is called.
        check(srl.isRefreshing)
        // The refresh listener is a private field of SwipeRefreshLayout, read by reflection; a
        // rename in the library breaks this.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(srl) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** Answers the system picker the screen opened with this file. */
    fun pick(activity: Activity, file: File) {
        // peek leaves the request in place; the next line takes it.
        Backend.idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        Backend.idleUntil { true }
    }

    /**
     * A catalogue song for this file, picked on the new-post screen through "Add music" and
     * downloaded by the service that starts; answers the song's id.
     */
    fun addMusic(activity: FragmentActivity, name: String, file: File, seconds: Int): String {
        val musicId = word("music")
        Firebase.firestore.collection("Music").document(musicId).set(mapOf(
            "id" to musicId, "name" to name, "urlMP3" to file.toURI().toString(), "duration" to seconds, "status" to "A"))
        activity.findViewById<TextView>(R.id.tv_add_music).performClick()
        val newPost = activity.supportFragmentManager.findFragmentById(R.id.container)!!
        Backend.idleUntil { newPost.childFragmentManager.fragments.any { it is MusicBSDFragment } }
        val sheet = newPost.childFragmentManager.fragments.first { it is MusicBSDFragment } as DialogFragment
        val rows = sheet.requireDialog().findViewById<RecyclerView>(R.id.rv)
        // The song is the catalogue's last; the list is scrolled to it as a user would.
        Backend.idleUntil { rows.adapter?.run { rows.scrollToPosition(itemCount - 1) }; texts(rows).contains(name) }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { texts(it).contains(name) }.findViewById<View>(R.id.btn_check).performClick()
        Backend.idleUntil { true }
        runStartedService(DownloadService::class.java)
        return musicId
    }

    /** Android runs the service the screen started; Robolectric leaves that to the test. */
    fun <T : IntentService> runStartedService(cls: Class<T>): Intent {
        // This takes the started service off the queue and checks it is the expected one.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(cls.name, intent.component!!.className)
        // Start flags 0 and start id 1.
        Robolectric.buildIntentService(cls, intent).create().startCommand(0, 1)
        return intent
    }

    /** A small JPEG picture, as a gallery holds. */
    fun picture(): File = File(MyApplication.context().cacheDir, word("photo") + ".jpg").apply {
        // An 8×8 bitmap compressed at quality 90.
        outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }
}
