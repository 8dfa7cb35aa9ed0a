/*
 * Shows the profile of the user whose id arrives in the "USER_ID" extra, and lets the viewer
 * follow them, share the profile, and open their links, follower lists and picture. onCreate
 * starts three separate ProfileVM requests (profile, posts and follow state), and each answers
 * through a DataResponse.Listener that writes into the data binding. getUserData stores the loaded
 * UserDO in userVM.userDO, which the link, picture and share handlers read at click time. A follow
 * toggle reloads the profile so the counts update.
 */
package com.selrivex.rockstar.activities.user

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders

import com.selrivex.common.base.BaseActivity
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.common.extensions.hide
import com.selrivex.common.extensions.setBackButton
import com.selrivex.common.extensions.setImage
import com.selrivex.common.extensions.show
import com.selrivex.common.extensions.switchFragment
import com.selrivex.common.helper.FAHelper
import com.selrivex.common.utils.AndroidUtils
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.ActivityUserDetailBinding
import com.selrivex.rockstar.fragments.post.PostListFragment
import com.selrivex.rockstar.fragments.post.ShowContentDialogFragment
import com.selrivex.rockstar.helper.NotificationHelper
import com.selrivex.rockstar.helper.Notifications
import com.selrivex.rockstar.network.nosql.FollowDO
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.vm.ProfileVM

class UserDetailActivity : BaseActivity() {

    /**
     * Assigns userVM, and must have run before onCreate first touches userVM, or the lateinit read
     * throws.
     */
    override fun initVM() {
        userVM = ViewModelProviders.of(this).get(ProfileVM::class.java)
    }

    private lateinit var userVM: ProfileVM
    private lateinit var binding: ActivityUserDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_detail)
        setBackButton(true)

        // A missing extra becomes an empty id rather than null, and that id goes into every
        // request, intent and push below.
        val userId = intent.getStringExtra("USER_ID").orEmpty()
        // The progress bar shown here is hidden only in getUserData's callback, which hides it
        // whether the load succeeds or fails.
        showProgressBar()
        getUserData(userId)

        userVM.getMyVideos(userId, object : DataResponse.Listener<List<PostDO>> {
            override fun onResponse(dataSource: DataSource<List<PostDO>>) {
                if (dataSource.isSuccess()) {
                    // Total likes is the sum of likeCount over all posts, so posts with 3 and 5
                    // likes show 8, and null data shows 0.
                    binding.tvLikeCount.text= (dataSource.data?.sumBy { it.likeCount } ?: 0).toString()
                    switchFragment(R.id.container, PostListFragment().apply { list = dataSource.data })
                }
            }
        })

        // Built once and reused by both the lookup and every click. followedBy is null when nobody
        // is logged in, so the click handler sets it again after checking login.
        val fdo = FollowDO().apply {
            followedBy=DataProviderImp.getUser()?.id
            followedTo=userId
        }
        // A successful lookup means a follow record exists, so the button offers Unfollow; any
        // failure, including no record, shows Follow.
        userVM.getFollowInfo(fdo, object : DataResponse.Listener<FollowDO> {
            override fun onResponse(dataSource: DataSource<FollowDO>) {
                if(dataSource.isSuccess()){
                    binding.follow.text=getString(R.string.unfollow)
                }else{
                    binding.follow.text=getString(R.string.follow)
                }
            }
        })

        binding.follow.setOnClickListener{
            if(DataProviderImp.isUserLoggedIn()){
                // Refreshed here so a login that happened after onCreate is used as the follower.
                fdo.followedBy=DataProviderImp.getUser()?.id
                userVM.followUser(fdo, object : DataResponse.Listener<Boolean> {
                    override fun onResponse(dataSource: DataSource<Boolean>) {
                        // The Boolean gives the new state: true means now following, so the button
                        // offers Unfollow, while false or null shows Follow.
                        if(dataSource.data == true){
                            binding.follow.text=getString(R.string.unfollow)
                        }else{
                            binding.follow.text=getString(R.string.follow)
                        }
                        // Reloads the profile so the follower count reflects the change.
                        getUserData(userId)
                    }
                })
            }else{
                // Without a login, following is not attempted; the dialog offers the login screen
                // or Cancel.
                AlertDialog.Builder(this@UserDetailActivity)
                        .setPositiveButton(R.string.login, DialogInterface.OnClickListener { di, i ->
                            openLoginActivity()
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .setMessage(getString(R.string.login_first)).show()
            }
        }

        // Hides Follow on the viewer's own profile. With nobody logged in, the id is null and
        // never equals userId, so the button stays visible.
        if(userId == DataProviderImp.getUser()?.id){
            binding.follow.hide()
        }else{
            binding.follow.show()
        }


        binding.youtube.setOnClickListener {
            // The stored youtubeLink is appended to a prefix string from resources before opening
            // it.
            AndroidUtils.openURL(this, getString(R.string.prefix_youtube) + userVM.userDO.youtubeLink)
        }

        binding.insta.setOnClickListener {
            AndroidUtils.openURL(this, getString(R.string.prefix_insta) + userVM.userDO.instaLink)
        }
        // Both counts open FollowerListActivity for this user, and the FOLLOWERS flag picks the
        // followers list (true) or the following list (false).
        binding.tvFollower.setOnClickListener {
            startActivity(
                Intent(this, FollowerListActivity::class.java).putExtra("FOLLOWERS", true)
                    .putExtra("USER_ID", userId)
            )
        }
        binding.tvFollowing.setOnClickListener {
            startActivity(
                Intent(this, FollowerListActivity::class.java).putExtra("FOLLOWERS", false)
                    .putExtra("USER_ID", userId)
            )

        }
        binding.ivDp.setOnClickListener {
            // Opens the full picture from the last loaded dpURL.
            ShowContentDialogFragment.getInstance(userVM.userDO.dpURL).show(supportFragmentManager, "")
        }

        binding.tvBio.setOnClickListener {
            // Any value other than 10 collapses the bio to 10 lines, so a first tap on a layout
            // with a different limit collapses rather than expands.
            if (binding.tvBio.maxLines == 10)
                binding.tvBio.maxLines = 1000
            else
                binding.tvBio.maxLines = 10
        }

        binding.share.setOnClickListener {
            // When profileLink is blank a URL is built from the id and shared once it is made.
            if (userVM.userDO.profileLink.trim().isEmpty()) {
               AndroidUtils.createProfileURLAndShare(this, userVM.userDO.id)
            } else
                AndroidUtils.shareText(this, userVM.userDO.profileLink)
            // Logging and the push to the profile owner run on both share paths. With nobody
            // logged in, the sender name in the message is null.
            FAHelper.log("SHARE_PROFILE",userVM.userDO.username)
            NotificationHelper.sendPush(userVM.userDO.id, Notifications.NEW_PROFILE_SHARE,"${DataProviderImp.getUser()?.username} is sharing on your profile with their friends")
        }

        // Runs once per onCreate, before getUserData has answered, so it is sent to userId. The
        // visitor name is null when no user is logged in.
        NotificationHelper.sendPush(userId, Notifications.NEW_VISITOR,"${DataProviderImp.getUser()?.username} is visiting on your profile")
    }

    /**
     * Loads the user, copies the fields into the views, and toggles the link and badge views. It
     * is called on create and after every follow toggle.
     */
    fun getUserData(userId: String) {
        userVM.getUserById(userId, object : DataResponse.Listener<UserDO> {
            override fun onResponse(dataSource: DataSource<UserDO>) {
                hideProgressBar()
                if (dataSource.isSuccess()) {
                    // A success with null data stores an empty UserDO, so later reads of
                    // userVM.userDO do not hit null.
                    userVM.userDO = dataSource.data ?: UserDO()
                    binding.ivDp.setImage(dataSource.data?.dpURL.orEmpty(),true)
                    binding.tvName.text = userVM.userDO.name()
                    binding.tvBio.text = userVM.userDO.bio
                    binding.tvUserName.text = "@" +userVM.userDO.username
                    binding.tvFollowersCount.text = userVM.userDO.followersCount.toString()
                    binding.tvFollowingCount.text = userVM.userDO.followingCount.toString()
                    // Each link button is shown only when its stored link is non-empty.
                    if (userVM.userDO.youtubeLink.isEmpty()) {
                        binding.youtube.hide()
                    } else {
                        binding.youtube.show()
                    }
                    if (userVM.userDO.instaLink.isEmpty()) {
                        binding.insta.hide()
                    } else {
                        binding.insta.show()
                    }
                    // verified is compared with true, so both false and null hide the badge.
                    if (userVM.userDO.verified == true) {
                        binding.verified.show()
                    } else {
                        binding.verified.hide()
                    }
                }
            }
        })
    }
}
