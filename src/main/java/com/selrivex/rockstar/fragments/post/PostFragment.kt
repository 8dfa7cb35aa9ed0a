/*
 * Shows one post as a card: a video played through a proxy URL, or a still image when the post has
 * no video, together with its caption, counts, author and action buttons. onViewCreated takes the
 * post from the field or the arguments, fills the views and calls setListeners. setListeners
 * starts asynchronous lookups on the activity-scoped MainVM for the author, like, follow and view
 * count, and their replies update the binding later. Taps go through a GestureDetector: one tap
 * toggles playback, and a double tap reuses the like button's click path. Like, follow and comment
 * actions change the screen at once and then settle on the server's reply, while the lifecycle
 * methods pause, resume and release the player.
 */
package com.selrivex.rockstar.fragments.post

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.selrivex.common.base.BaseFragment
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.common.config.MyApplication
import com.selrivex.common.extensions.hide
import com.selrivex.common.extensions.makeImgToast
import com.selrivex.common.extensions.setDrawableTop
import com.selrivex.common.extensions.setImage
import com.selrivex.common.extensions.show
import com.selrivex.common.fragment.ReportPostBSFragment
import com.selrivex.common.helper.FAHelper
import com.selrivex.common.utils.AndroidUtils
import com.selrivex.common.utils.NumberUtils
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.post.SimilarSongListActivity
import com.selrivex.rockstar.activities.user.UserDetailActivity
import com.selrivex.rockstar.databinding.FragPostBinding
import com.selrivex.rockstar.helper.NotificationHelper
import com.selrivex.rockstar.helper.Notifications
import com.selrivex.rockstar.network.FirebaseHelper
import com.selrivex.rockstar.network.nosql.FollowDO
import com.selrivex.rockstar.network.nosql.LikeDO
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.network.nosql.ReportDO
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.network.nosql.ViewDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.vm.MainVM
import com.selrivex.rockstar.widgets.VideoPlayer

class PostFragment : BaseFragment() {

    /**
     * The binding is created in onCreateView, so every listener and lifecycle method here assumes
     * that has already run.
     */
    private lateinit var binding: FragPostBinding
    private lateinit var mainVM: MainVM
    /**
     * Whether the current user likes the post; the getLikeInfo reply sets it, and likePost flips
     * it and then aligns it with the server's reply.
     */
    private var liked: Boolean = false

    /**
     * The post on screen; getInstance sets it together with the "POST" argument, and likePost and
     * the comment handler change its counts in place so the labels can be redrawn from it.
     */
    var postDO: PostDO? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.frag_post, container, false)
        return binding.root
    }

    /**
     * Wires every lookup and click for the current post; onViewCreated calls it only when postDO
     * is set, and it relies on initVM having already set mainVM.
     */
    private fun setListeners() {

        // A post without an author still triggers the lookup, with an empty id.
        val userId = postDO?.createdBy ?: ""
        mainVM.getUserById(userId, object : DataResponse.Listener<UserDO> {
            override fun onResponse(dataSource: DataSource<UserDO>) {
                // Only a successful reply with data touches the views; the username is also stored
                // on the post, where the download file name and the report later read it.
                if (dataSource.isSuccess && dataSource.data != null) {
                    binding.tvUserName.text = "@" + dataSource.data!!.username
                    binding.ivDp.setImage(dataSource.data!!.dpURL, true)
                    postDO?.userName = dataSource.data!!.username
                    if (dataSource.data!!.verified) binding.verified.show() else binding.verified.hide()
                }
            }
        })

        // Like and follow state belong to a viewer, so they are fetched only for a logged-in user;
        // a guest keeps the layout's default heart and follow button.
        if (postDO != null && DataProviderImp.isUserLoggedIn()) {
            mainVM.getLikeInfo(LikeDO().apply {
                this.postId = postDO?.id ?: ""
                this.userId = DataProviderImp.getUser()?.id ?: ""
            }, object : DataResponse.Listener<LikeDO> {
                override fun onResponse(dataSource: DataSource<LikeDO>) {
                    // Any successful reply means a like record exists for this viewer, so success
                    // alone sets liked and the filled heart.
                    liked = dataSource.isSuccess
                    if (dataSource.isSuccess) binding.tvLikeCount.setDrawableTop(R.drawable.ic_favorite_colored)
                    else binding.tvLikeCount.setDrawableTop(R.drawable.ic_favorite)
                }
            })
            // No follow lookup is made for the viewer's own post, so the button keeps whatever
            // visibility the layout gives it.
            if (postDO?.createdBy != DataProviderImp.getUser()?.id) {
                mainVM.getFollowInfo(FollowDO().apply {
                    this.followedBy = DataProviderImp.getUser()?.id
                    this.followedTo = postDO?.createdBy
                }, object : DataResponse.Listener<FollowDO> {
                    override fun onResponse(dataSource: DataSource<FollowDO>) {
                        // An existing follow record hides the button; otherwise it is shown so the
                        // viewer can follow.
                        if (dataSource.isSuccess) binding.follow.hide()
                        else binding.follow.show()
                    }
                })
            }
        }

        // A missing view record shows as a count of zero.
        mainVM.getViewInfo(postDO?.id, object : DataResponse.Listener<ViewDO> {
            override fun onResponse(dataSource: DataSource<ViewDO>) {
                binding.tvViews.text = NumberUtils.prettyCount(dataSource.data?.views ?: 0L)
            }
        })

        // The loading indicator stays up until the player reports that playback has started.
        binding.vvVideo.addListener(object : VideoPlayer.Listener {
            override fun onPlaybackStart() {
                binding.loading.hide()
            }
        })

        val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            // Returning true here claims the gesture; otherwise the detector would not get the
            // later events it needs to tell a single tap from a double tap.
            override fun onDown(e: MotionEvent): Boolean {
                return true
            }

            override fun onDoubleTap(e: MotionEvent): Boolean {
                // The like button's click listener does the work, so the login check and the like
                // toggle are the same as for a button tap.
                binding.tvLikeCount.performClick()
                return true
            }

            override fun onDoubleTapEvent(e: MotionEvent): Boolean {
                return true
            }

            // A single tap on the video switches between pause and play and keeps the play icon in
            // step with the state. It is confirmed only once no second tap follows, so a double
            // tap leaves playback alone.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                if (binding.vvVideo.isPlaying()) {
                    binding.vvVideo.pause()
                    binding.playIcon.show()
                } else {
                    binding.vvVideo.play()
                    binding.playIcon.hide()
                }
                return super.onSingleTapConfirmed(e)
            }
        })
        // The detector's result is passed back unchanged, so the layout consumes every touch the
        // detector accepts, which includes each down event.
        binding.vvVideoLayout.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                return if (detector.onTouchEvent(event)) {
                    true
                } else {
                    false
                }
            }
        })

        // The icon only starts playback; pausing is done by a single tap on the video.
        binding.playIcon.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (!binding.vvVideo.isPlaying()) {
                    binding.playIcon.hide()
                    binding.vvVideo.play()
                }
            }
        })

        binding.ivShare.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onShareClick(postDO)
            }
        })
        binding.ivWarning.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onReportClick(postDO)
            }
        })
        binding.tvComment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                onCommentsClick(postDO)
            }
        })
        binding.tvLikeCount.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                likePost(postDO)
            }
        })
        binding.ivIpl.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Opens a fixed external web page through the shared helper.
                AndroidUtils.openURL(context, "https://net.qureka.com/")
            }
        })
        binding.ivDp.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The author's profile opens with the post's creator id under "USER_ID".
                startActivity(Intent(context, UserDetailActivity::class.java).putExtra("USER_ID", postDO?.createdBy))
            }
        })
        binding.follow.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val fdo = FollowDO().apply {
                    this.followedBy = DataProviderImp.getUser()?.id
                    this.followedTo = postDO?.createdBy
                }
                // The button hides before the request, and a failed reply brings it back.
                binding.follow.hide()
                mainVM.followUser(fdo, object : DataResponse.Listener<Boolean> {
                    override fun onResponse(dataSource: DataSource<Boolean>) {
                        if (dataSource.isSuccess) binding.follow.hide()
                        else binding.follow.show()
                    }
                })
            }
        })

        binding.ivRecreate.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Opens the similar-songs list for this post with request code 2, passing the post
                // under "SELECTED_POST".
                startActivityForResult(
                    Intent(context, SimilarSongListActivity::class.java)
                        .putExtra("SELECTED_POST", postDO), 2
                )
            }
        })

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The post is set by getInstance, and kept in the arguments for a fragment the system
        // recreates. When it is null, the view stays unpopulated and no listeners are attached.
        if (postDO == null) postDO = arguments?.getSerializable("POST") as PostDO?
        if (postDO != null) {
            setListeners()

            binding.tvCaption.text = postDO?.caption
            // Counts default to zero and are joined with the localized label; for example, a count
            // of 12 shows as "12" followed by the likes string.
            binding.tvLikeCount.text = (postDO?.likeCount ?: 0).toString() + " " + getString(R.string.likes)
            binding.tvComment.text = (postDO?.commentCount ?: 0).toString() + " " + getString(R.string.comments)
            binding.tvCategory.text = postDO?.categoryList() + "\n" + postDO?.hashTagList()
            binding.tvAuthor.text = postDO?.creditDisplay() ?: ""
            binding.vvVideo.hideControls()

            binding.gif.setImage(R.drawable.music_gif)
            // With no video URL the post is shown as its thumbnail, and the loading and play
            // indicators are hidden because no playback will start.
            if (postDO?.videoURL.isNullOrEmpty()) {
                binding.vvVideo.hide()
                binding.ivImg.show()
                binding.ivImg.setImage(postDO?.thumbnailURL ?: "")
                binding.loading.hide()
                binding.playIcon.hide()
            } else {
                binding.vvVideo.show()
                binding.ivImg.hide()
                // The player is given the URL that the application's proxy returns for the remote
                // address, not the address itself.
                val proxy = MyApplication.getProxy(requireContext())
                val proxyUrl = proxy?.getProxyUrl(postDO?.videoURL ?: "")
                binding.vvVideo.setVideoURI(Uri.parse(proxyUrl))
            }

            // Each creation of the view sends a view-count update for the post.
            DataProviderImp.updateViewCount(postDO?.id)
        }
    }

    override fun initVM() {
        // The view model is scoped to the activity, so fragments of that activity share the same
        // MainVM.
        mainVM = ViewModelProviders.of(requireActivity()).get(MainVM::class.java)
    }

    companion object {
        /**
         * The post goes into the field for immediate use and into the arguments as a Serializable;
         * onViewCreated restores it from there when the field is empty.
         */
        fun getInstance(postDO: PostDO): PostFragment {
            val fragment = PostFragment()
            fragment.postDO = postDO
            fragment.arguments = Bundle().apply { putSerializable("POST", postDO) }
            return fragment
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the fragment leaves the foreground, and onResume starts it
        // again.
        binding.vvVideo.pause()
    }

    override fun onResume() {
        super.onResume()
        // Playback restarts on every resume; any exception the player throws is ignored and the
        // screen stays as it was.
        try {
            binding.vvVideo.play()
            binding.playIcon.hide()
        } catch (e: Exception) {
        }
    }

    /**
     * The player of this view is released when the view is destroyed, with any exception ignored.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            binding.vvVideo.release()
        } catch (e: Exception) {
        }
    }

    /**
     * Sharing runs only while the fragment is attached. A post without a share URL gets one
     * created first; otherwise a dialog offers download or share.
     */
    private fun onShareClick(postDO: PostDO?) {
        if (context != null && isAdded) {
            if (postDO != null && postDO.shareUrl.isNullOrEmpty()) {
                // No share link yet: create it first, then retry
                FirebaseHelper.updateSharingURL(postDO, object : DataResponse.Listener<PostDO> {
                    override fun onResponse(dataSource: DataSource<PostDO>) {
                        // The retry runs only while the fragment is visible and once a share URL
                        // exists; a reply without one ends here rather than asking again.
                        if (isVisible && !postDO.shareUrl.isNullOrEmpty()) {
                            onShareClick(postDO)
                        }
                    }
                })
            } else {
                AlertDialog.Builder(context)
                    .setTitle("Do you want to download/share the video?")
                    .setPositiveButton("Download", object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, i: Int) {
                            // The download file name is the username, an underscore and the
                            // caption, so user "ann" and caption "solo" give "ann_solo"; the
                            // username comes from the author lookup in setListeners.
                            FileDownloadFragment.getInstance(
                                postDO?.videoURL
                                    ?: "", postDO?.userName + "_" + (postDO?.caption ?: "")
                            )
                                .show(childFragmentManager)
                            // The post's author gets a push about the download that names the
                            // current user and the caption.
                            NotificationHelper.sendPush(postDO?.createdBy ?: "", Notifications.NEW_DOWNLOAD,
                                DataProviderImp.getUser()?.username + " is downloading on your video(" + postDO?.caption + ")")
                        }
                    }).setNegativeButton("Share", object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, i: Int) {
                            AndroidUtils.shareText(context, postDO?.shareUrl)
                            NotificationHelper.sendPush(postDO?.createdBy ?: "", Notifications.NEW_SHARE,
                                DataProviderImp.getUser()?.username + " is sharing on your video(" + postDO?.caption + ")")
                        }
                    }).show()
            }
            // This is logged on each call, including the one that only creates the share URL.
            FAHelper.log("SHARE_POST")
        }
    }

    /**
     * Nothing happens for a null post.
     */
    private fun onReportClick(postDO: PostDO?) {
        if (postDO != null) {
            doReportVideo(postDO)
        }
    }

    private fun doReportVideo(post: PostDO) {

        // Reporting needs a logged-in user; a guest gets a toast and no sheet.
        if (!DataProviderImp.isUserLoggedIn()) {
            makeToast(getString(R.string.login_first))
            return
        }

        ReportPostBSFragment.getInstance().also {
            it.setListener(object : ReportPostBSFragment.Callback {
                override fun onReport(reason: String, comment: String) {
                    // The report carries the video URL, the author id, the stored username, the
                    // post id, and the reason and comment from the sheet.
                    mainVM.reportMedia(
                        ReportDO(post.videoURL, post.createdBy ?: "", post.userName,
                            post.id, reason, comment), object : DataResponse.Listener<ReportDO> {
                            override fun onResponse(dataSource: DataSource<ReportDO>) {
                                // The toast shows for every reply, whether or not it succeeded.
                                makeToast(getString(R.string.report_msg))
                            }
                        })
                }
            })
        }.show(requireActivity().supportFragmentManager, "")
    }

    /**
     * Toggles the like for the current post; a double tap on the video arrives here too.
     */
    private fun likePost(currentPost: PostDO?) {

        if (!DataProviderImp.isUserLoggedIn()) {
            makeToast(getString(R.string.login_first))
            return
        }

        if (currentPost != null) {

            // The icon and the liked flag flip before the server replies so the tap feels instant.
            // The reply below then overwrites both with the real state, and only a successful reply
            // changes the count.
            if (liked) {
                binding.tvLikeCount.setDrawableTop(R.drawable.ic_favorite)
                liked = false
            } else {
                binding.tvLikeCount.setDrawableTop(R.drawable.ic_favorite_colored)
                makeImgToast(this, "", R.drawable.ic_big_heart)
                liked = true
            }

            mainVM.likePost(currentPost, object : DataResponse.Listener<Boolean> {
                override fun onResponse(dataSource: DataSource<Boolean>) {
                    if (isAdded && !dataSource.isSuccess) {
                        // A failed request changed nothing, so the tap's flip is undone.
                        liked = !liked
                        binding.tvLikeCount.setDrawableTop(if (liked) R.drawable.ic_favorite_colored else R.drawable.ic_favorite)
                    } else if (isAdded) {
                        // Only a data value of exactly true counts as liked. False means not
                        // liked, and the count is then lowered by one.
                        liked = dataSource.data == true
                        if (liked) {
                            binding.tvLikeCount.setDrawableTop(R.drawable.ic_favorite_colored)
                            // For example, a count of 12 with a reply of true becomes 13 and the
                            // label is redrawn, while a reply of false from 13 gives 12.
                            postDO?.likeCount = postDO?.likeCount!! + 1
                            binding.tvLikeCount.text = postDO?.likeCount.toString() + " " + getString(R.string.likes)
                            FAHelper.log("LIKE_POST")
                        } else {
                            binding.tvLikeCount.setDrawableTop(R.drawable.ic_favorite)
                            postDO?.likeCount = postDO?.likeCount!! - 1
                            binding.tvLikeCount.text = (postDO?.likeCount ?: 0).toString() + " " + getString(R.string.likes)
                            FAHelper.log("UNLIKE_POST")
                        }
                    }
                }
            })
        }
    }

    /**
     * Comments need a logged-in user; otherwise a toast is shown and no sheet opens.
     */
    private fun onCommentsClick(post: PostDO?) {
        if (!DataProviderImp.isUserLoggedIn()) {
            makeToast(getString(R.string.login_first))
            return
        }
        // The sheet receives a DialogInterface used as a callback: each dismiss call raises the
        // stored comment count by one and redraws the label, while cancel changes nothing.
        PostCommentBSDFragment.getInstance(post, object : DialogInterface {
            override fun dismiss() {
                postDO?.commentCount = postDO?.commentCount!! + 1
                binding.tvComment.text = (postDO?.commentCount ?: 0).toString() + " " + getString(R.string.comments)
            }

            override fun cancel() {}
        }).show(childFragmentManager, "")
        // This is logged only for a logged-in user, after the sheet is shown.
        FAHelper.log("COMMENT_POST")
    }
}
