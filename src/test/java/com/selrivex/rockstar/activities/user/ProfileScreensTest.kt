/*
 * Exercises the profile screens under Robolectric against a provisioned backend. One path reaches
 * the signed-in user's Me tab through MainActivity's bottom navigation, and from there editing and
 * the followers list. Another starts UserDetailActivity directly with a USER_ID extra. Tests check
 * outcomes in three places: in the views, in the stored UserDO read back through DataProviderImp,
 * and in Firestore and recorded pushes. Helpers find fields by hint or label text under the
 * activity's content root, so wording changes in string resources move with them.
 */
package com.selrivex.rockstar.activities.user

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.selrivex.common.config.MyApplication
import com.selrivex.rockstar.Backend
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.auth.AuthActivity
import com.selrivex.rockstar.activities.common.MainActivity
import com.selrivex.rockstar.fragments.MeFragment
import com.selrivex.rockstar.fragments.post.PostListFragment
import com.selrivex.rockstar.fragments.post.ShowContentDialogFragment
import com.selrivex.rockstar.helper.Notifications
import com.selrivex.rockstar.network.nosql.FollowDO
import com.selrivex.rockstar.network.nosql.NotificationDO
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.seed.Seed
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ProfileScreensTest {

    @Before
    fun setUp() {
        Backend.provision()
        DataProviderImp.signOut()
    }

    private fun string(id: Int) = MyApplication.context().getString(id)

    /**
     * Reads the user back through DataProviderImp's callback API, blocking via Backend.await, so
     * assertions see what was persisted rather than what the screen shows.
     */
    private fun stored(id: String): UserDO =
        Backend.await<UserDO> { DataProviderImp.getUserById(id, it) }.data

    private fun content(activity: Activity): View = activity.findViewById(android.R.id.content)

    // The Me tab of a freshly started main screen.
    private fun openMe(): Pair<MainActivity, View> {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav).selectedItemId = R.id.menu_me
        // Selecting the nav item swaps fragments asynchronously; the wait ensures the container
        // holds MeFragment before its view is taken.
        Backend.idleUntil { main.supportFragmentManager.findFragmentById(R.id.container) is MeFragment }
        return main to main.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
    }

    private fun openEditProfile(): MyProfileActivity {
        val (main, me) = openMe()
        me.findViewById<View>(R.id.tv_edit_profile).performClick()
        return Seed.next(main, MyProfileActivity::class.java)
    }

    /**
     * Locates the EditText by its hint string, so the hint resource id chooses the field.
     */
    private fun type(activity: Activity, hint: Int, text: String) =
        Seed.view<EditText>(content(activity), string(hint)).setText(text)

    @Test
    fun editProfileSavesTheNewNamePhotoAndBio() {
        val user = Seed.loggedIn("mia")
        val edit = openEditProfile()
        // The first-name field starts prefilled with the name the user was seeded with.
        assertEquals("mia", Seed.view<EditText>(content(edit), string(R.string.hint_first_name)).text.toString())

        type(edit, R.string.hint_first_name, "Mira")
        type(edit, R.string.hint_bio, "Sings at night")
        // tv_change opens the image picker, which Seed.pick answers with a generated picture.
        edit.findViewById<View>(R.id.tv_change).performClick()
        Seed.pick(edit, Seed.picture())
        Seed.view<TextView>(content(edit), string(R.string.save)).performClick()
        // The activity finishing is the sign that validation passed and the save completed.
        Backend.idleUntil { edit.isFinishing }
        assertEquals(string(R.string.profile_saved), ShadowToast.getTextOfLatestToast())

        val saved = stored(user.id)
        assertEquals("Mira", saved.firstName)
        assertEquals("Sings at night", saved.bio)
        // The stored photo URL points into ProfileImg; the URL is the failure message.
        assertTrue(saved.dpURL, saved.dpURL.contains("ProfileImg"))
        // The in-memory signed-in user is updated as well as the stored one.
        assertEquals("Mira", DataProviderImp.user!!.firstName)
    }

    @Test
    fun editProfileRefusesABlankFirstNameAndATakenUsername() {
        val user = Seed.loggedIn("liv")
        val taken = Seed.user("tom")
        val edit = openEditProfile()

        // A single space counts as blank and is rejected.
        type(edit, R.string.hint_first_name, " ")
        Seed.view<TextView>(content(edit), string(R.string.save)).performClick()
        Backend.idleUntil { ShadowToast.getTextOfLatestToast() == string(R.string.error_first_name) }

        type(edit, R.string.hint_first_name, "Olivia")
        // Uses another user's username, which the save must refuse.
        type(edit, R.string.hint_username, taken.username)
        Seed.view<TextView>(content(edit), string(R.string.save)).performClick()
        Backend.idleUntil { ShadowToast.getTextOfLatestToast() == string(R.string.username_taken) }
        // After both refusals the screen stays open and the stored username is unchanged.
        assertFalse(edit.isFinishing)
        assertEquals(user.username, stored(user.id).username)
    }

    @Test
    fun followersListOpensAFollowerAndReportsBack() {
        val user = Seed.loggedIn("kit")
        val fan = Seed.user("fay")
        // The Follow document is written straight to Firestore, so only the list's reading is
        // under test.
        Firebase.firestore.collection("Follow").document().set(FollowDO().apply { followedBy = fan.id; followedTo = user.id })
        val (main, me) = openMe()
        me.findViewById<View>(R.id.tv_follower).performClick()
        val list = Seed.next(main, FollowerListActivity::class.java)
        assertEquals(string(R.string.follower), list.title)
        // Each row shows "name | username".
        Backend.idleUntil { Seed.texts(content(list)).contains("${fan.name()} | ${fan.username}") }

        list.findViewById<RecyclerView>(R.id.rv).getChildAt(0).performClick()
        val detail = Seed.next(list, UserDetailActivity::class.java)
        Backend.idleUntil { Seed.texts(content(detail)).contains("@" + fan.username) }
        // Leaving the list sets RESULT_OK, which is what its caller receives.
        list.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(list).resultCode)
    }

    /**
     * Returns the controller so a test can recreate the activity; openUser returns only the
     * activity.
     */
    private fun userScreen(id: String) = Robolectric.buildActivity(UserDetailActivity::class.java,
        android.content.Intent(MyApplication.context(), UserDetailActivity::class.java).putExtra("USER_ID", id)).setup()

    private fun openUser(id: String) = userScreen(id).get()

    @Test
    fun anotherUsersProfileShowsTheirVideosAndFollowsThem() {
        val viewer = Seed.loggedIn("vic")
        val star = Seed.user("sam") { bio = "Dancer" }
        Seed.post(star, "first dance") { likeCount = 3 }
        Seed.post(star, "second dance") { likeCount = 4 }
        val detail = openUser(star.id)
        val content = content(detail)
        fun text(id: Int) = detail.findViewById<TextView>(id).text.toString()
        // The like count is the sum over the user's posts: 3 + 4 = 7.
        Backend.idleUntil { text(R.id.tv_like_count) == "7" && text(R.id.tv_name) == star.name() }
        assertEquals("@" + star.username, text(R.id.tv_userName))
        assertEquals("Dancer", text(R.id.tv_bio))
        assertEquals(setOf("first dance", "second dance"),
            (detail.supportFragmentManager.findFragmentById(R.id.container) as PostListFragment).list!!.map { it.caption }.toSet())
        // Opening the profile tells its owner about the visit.
        Backend.idleUntil { Backend.services.pushes().any { it["to"].asString == "/topics/${star.id}" } }

        assertEquals(string(R.string.follow), text(R.id.follow))
        detail.findViewById<View>(R.id.follow).performClick()
        // Following flips the label to "unfollow" and the follower count from 0 to 1.
        Backend.idleUntil { text(R.id.follow) == string(R.string.unfollow) && text(R.id.tv_followers_count) == "1" }
        // The viewer's stored followingCount rises to 1 as well.
        assertEquals(1, stored(viewer.id).followingCount)
        // The followed user is told: a Follow notification in their inbox and a push.
        val inbox = Firebase.firestore.collection("Notification").whereEqualTo("userId", star.id).get()
        Backend.idleUntil { inbox.isComplete }
        // Exactly one notification, of type Follow, reaches the followed user.
        assertEquals(listOf("Follow"), inbox.result.documents.map { it.toObject(NotificationDO::class.java)!!.type })
        Backend.idleUntil { Backend.services.pushes().any { it["to"].asString == "/topics/${star.id}" && it["data"].asJsonObject["title"].asString == Notifications.NEW_FOLLOW.title } }
        detail.findViewById<View>(R.id.follow).performClick()
        // A second tap undoes the follow and the follower count returns to 0.
        Backend.idleUntil { text(R.id.follow) == string(R.string.follow) && text(R.id.tv_followers_count) == "0" }
    }

    @Test
    fun followAsksForALoginAndIsHiddenOnOnesOwnProfile() {
        val star = Seed.user("ada")
        val detail = openUser(star.id)
        detail.findViewById<View>(R.id.follow).performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(string(R.string.login_first), shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Backend.idleUntil { true }
        // Confirming the prompt opens AuthActivity.
        assertEquals(AuthActivity::class.java.name, shadowOf(detail).nextStartedActivity.component!!.className)

        val me = Seed.loggedIn("bea")
        // On one's own profile the follow control is GONE.
        assertEquals(View.GONE, openUser(me.id).findViewById<View>(R.id.follow).visibility)
    }

    @Test
    fun theProfilePictureStaysShownWhenTheScreenIsRebuilt() {
        // A local file URI lets the picture load without a network.
        val star = Seed.user("liv") { dpURL = Seed.picture().toURI().toString() }
        val detail = userScreen(star.id)
        Backend.idleUntil { detail.get().findViewById<TextView>(R.id.tv_name).text.toString() == star.name() }
        // Tapping the photo opens a ShowContentDialogFragment with the picture.
        detail.get().findViewById<View>(R.id.iv_dp).performClick()
        Backend.idleUntil { true }
        // Turning the phone rebuilds the screen and the open picture.
        detail.recreate()
        Backend.idleUntil { true }
        // first throws if the dialog fragment was not restored after recreate.
        val shown = detail.get().supportFragmentManager.fragments.first { it is ShowContentDialogFragment }
        assertEquals(View.VISIBLE, shown.requireView().findViewById<View>(R.id.iv_image_view).visibility)
    }
}
