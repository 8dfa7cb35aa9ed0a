/*
 * Shows the signed-in user's profile screen: name, bio, follower and like counts, badges, social
 * links and a tabbed pager of videos. Data comes from the shared DataProviderImp.user and from
 * MainVM callbacks and is written into the lateinit binding, so onCreateView must run before
 * onResume and before any callback fires. Each onResume builds a new pager adapter and fetches
 * videos again. A refreshData event from the view model, or an OK result from the follower list
 * screen, also triggers a reload. Video and like totals are also stored in DataHolder.userStats.
 */
package com.selrivex.rockstar.fragments

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.selrivex.common.base.BaseFragment
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.common.extensions.hide
import com.selrivex.common.extensions.setImage
import com.selrivex.common.extensions.show
import com.selrivex.common.helper.FAHelper
import com.selrivex.common.utils.AndroidUtils
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.common.MoreActivity
import com.selrivex.rockstar.activities.user.FollowerListActivity
import com.selrivex.rockstar.activities.user.MyProfileActivity
import com.selrivex.rockstar.adapter.MeViewPagerAdapter
import com.selrivex.rockstar.databinding.FragMeBinding
import com.selrivex.rockstar.helper.DataHolder
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.vm.MainVM

class MeFragment: BaseFragment() {
    private lateinit var binding: FragMeBinding
    private var adapter: MeViewPagerAdapter?=null
    private lateinit var mainVM: MainVM

    override fun initVM() {
        // The view model is scoped to the host activity, so this fragment shares one MainVM
        // instance and its refreshData events with the activity's other fragments.
        mainVM = ViewModelProviders.of(activity!!).get(MainVM::class.java)
        // The observer is bound to this fragment's lifecycle, so it goes with the fragment.
        mainVM.refreshData.observe(this, object: Observer<String> {
            // The emitted string is not read; each event reloads the post list and then this
            // fragment's videos.
            override fun onChanged(value: String) {
                mainVM.getPostList()
                getVideos()
            }
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_me, container, false)
        refreshUserData()
        return binding.root
    }

    /**
     * This does nothing when no user is cached. On response the counts are read again from
     * DataProviderImp.user rather than from dataSource, and a null user or count shows 0.
     */
    private fun refreshUserData() {
        if(DataProviderImp.user != null) {
            DataProviderImp.autoLogin(DataProviderImp.user!!, object: DataResponse.Listener<UserDO> {
                override fun onResponse(dataSource: DataSource<UserDO>) {
                    binding.tvFollowersCount.text = (DataProviderImp.user?.followersCount ?: 0).toString()
                    binding.tvFollowingCount.text = (DataProviderImp.user?.followingCount ?: 0).toString()
                }
            })
        }
    }

    override fun onResume() {
        super.onResume()
        setListener()
    }


    /**
     * This runs on every resume, so the pager gets a new adapter each time and the getVideos call
     * below fills it again.
     */
    private fun setListener() {
        adapter = MeViewPagerAdapter(childFragmentManager, null)
        // The sign-up and sign-in buttons get listeners only in the logged-out branch, where their
        // layout is the one shown.
        if(DataProviderImp.isUserLoggedIn()) {
            binding.llLoggedIn.show()
            binding.llNonLoggedIn.hide()
        } else {
            binding.llLoggedIn.hide()
            binding.llNonLoggedIn.show()
            binding.btnSignUp.setOnClickListener {
                openAuthRegisterActivity()
            }
            binding.btnSignIn.setOnClickListener {
                openAuthActivity()
            }
        }

        binding.ivMore.setOnClickListener {
            startActivity(Intent(context, MoreActivity::class.java))
        }

        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.viewPager.adapter = adapter
        binding.tvName.text = DataProviderImp.user?.name()
        binding.tvUserName.text = "@" + DataProviderImp.user?.username
        binding.tvBio.text = DataProviderImp.user?.bio
        binding.tvFollowersCount.text = (DataProviderImp.user?.followersCount ?: 0).toString()
        binding.tvFollowingCount.text = (DataProviderImp.user?.followingCount ?: 0).toString()
        binding.ivDp.setImage(DataProviderImp.user?.dpURL ?: "", true)
        binding.tvEditProfile.setOnClickListener {
            startActivity(Intent(context, MyProfileActivity::class.java))
        }

        if(DataProviderImp.user?.verified == true) {
            binding.verified.show()
        } else {
            binding.verified.hide()
        }

        binding.ivAdd.setOnClickListener {
            AndroidUtils.inviteFriend(context!!)
        }
        // This is called after the adapter is assigned, so its callbacks fill the adapter created
        // on this resume.
        getVideos()
        binding.tvFollower.setOnClickListener {
            // Both follower screens use request code 2, and the boolean FOLLOWERS extra picks
            // which list is opened.
            startActivityForResult(Intent(context, FollowerListActivity::class.java).putExtra("FOLLOWERS", true), 2)
        }

        binding.tvFollowing.setOnClickListener {
            startActivityForResult(Intent(context, FollowerListActivity::class.java).putExtra("FOLLOWERS", false), 2)
        }


        // Each social icon is shown only when its link is neither null nor empty. Its click
        // handler puts the matching string-resource prefix before the stored link.
        if(DataProviderImp.user?.youtubeLink.isNullOrEmpty()) {
            binding.youtube.hide()
        } else {
            binding.youtube.show()
        }

        if(DataProviderImp.user?.instaLink.isNullOrEmpty()) {
            binding.insta.hide()
        } else {
            binding.insta.show()
        }

        binding.youtube.setOnClickListener {
            AndroidUtils.openURL(context, getString(R.string.prefix_youtube) + DataProviderImp.user?.youtubeLink)
        }

        binding.insta.setOnClickListener {
            AndroidUtils.openURL(context, getString(R.string.prefix_insta) + DataProviderImp.user?.instaLink)
        }

        binding.share.setOnClickListener {
            // When the profile link is blank, a URL is built from the user id and shared once it
            // is made.
            if(DataProviderImp.user?.profileLink?.trim().isNullOrEmpty()) {
                AndroidUtils.createProfileURLAndShare(context!!, DataProviderImp.user?.id ?: "")
            } else
                AndroidUtils.shareText(context, DataProviderImp.user?.profileLink ?: "")
            // The share event is logged whichever branch ran, with an empty name when there is no
            // username.
            FAHelper.log("SHARE_SELF", DataProviderImp.user?.username ?: "")
        }

    }



    private fun getVideos() {
        mainVM.getMyVideos(object: DataResponse.Listener<List<PostDO>> {
            override fun onResponse(dataSource: DataSource<List<PostDO>>) {
                // The like total is the sum of likeCount over the user's posts. For example, posts
                // with 2, 5 and 0 likes show 7. Null data shows 0, and videoCount below also
                // becomes 0.
                binding.tvLikeCount.text = (dataSource.data?.sumOf { it.likeCount } ?: 0).toString()
                adapter?.addData(dataSource.data)
                DataHolder.userStats.videoCount = dataSource.data?.size ?: 0
                DataHolder.userStats.likeCount = dataSource.data?.sumOf { it.likeCount } ?: 0
            }
        })

        mainVM.getVideosLikedByMe(object: DataResponse.Listener<List<PostDO>> {
            override fun onResponse(dataSource: DataSource<List<PostDO>>) {
                // Liked videos go to the adapter through a separate request from the user's own
                // videos.
                adapter?.likedVideos(dataSource.data)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked, so an OK result from either follower screen reloads the
        // counts.
        if(resultCode == Activity.RESULT_OK) {
            refreshUserData()
        }
    }
}
