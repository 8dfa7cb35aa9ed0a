/*
 * Shows a swipeable feed of posts held in a MainVM shared with the host activity, split into a For
 * You tab and a Following tab. Every new value of the post list replays a click on the selected
 * tab. That click handler filters the list, hands it to the pager adapter and shows or hides the
 * empty view. Page changes cache the adapter data, ask the view model for the next page near the
 * end of the list and count toward showing an ad. mainVM must be set by initVM before
 * onCreateView, because setListener reads it.
 */
package com.selrivex.rockstar.fragments.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.selrivex.common.base.BaseFragment
import com.selrivex.common.config.AppConfig
import com.selrivex.common.extensions.changeTextColor
import com.selrivex.common.extensions.hide
import com.selrivex.common.extensions.show
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.common.NotificationActivity
import com.selrivex.rockstar.adapter.ViewPagerAdapter
import com.selrivex.rockstar.databinding.FragHomeBinding
import com.selrivex.rockstar.helper.CacheHelper
import com.selrivex.rockstar.helper.DataHolder
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.vm.MainVM

class HomeFragment : BaseFragment() {
    private lateinit var binding: FragHomeBinding
    private lateinit var mainVM: MainVM
    /**
     * Nullable so the click and page handlers reach it through ?. calls; a new adapter is made on
     * each onCreateView.
     */
    private var pagerAdapter: ViewPagerAdapter? = null

    /**
     * Scoped to the activity, so this fragment shares the post list, the tab choice and the
     * refresh signal with other fragments that ask the activity for MainVM.
     */
    override fun initVM() {
        mainVM = ViewModelProviders.of(requireActivity()).get(MainVM::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_home, container, false)
        pagerAdapter = ViewPagerAdapter(childFragmentManager, null)
        binding.viewPager.setOffscreenPageLimit(0)
        if (pagerAdapter == null) {
            pagerAdapter = ViewPagerAdapter(childFragmentManager, null)
        }
        binding.viewPager.adapter = pagerAdapter
        setListener()
        return binding.root
    }

    private fun setListener() {
        binding.ivNoti.setOnClickListener {
            startActivity(Intent(context, NotificationActivity::class.java))
        }
        // Observers are bound to the view's lifecycle, so they go with the view they update.
        mainVM.refreshData.observe(viewLifecycleOwner, Observer {
            mainVM.getPostList()
        })

        binding.srl.setOnRefreshListener {
            mainVM.getPostList()
        }

        // Builds the Following feed by collecting, for each followed user, the posts that user
        // created, then sorting newest first. The choice is stored in isAllSelected so the list
        // observer can replay this tab later.
        binding.tvFollowing.setOnClickListener {
            mainVM.isAllSelected = false
            deSelectAll(binding.tvFollowing)
            val list = ArrayList<PostDO>()
            for (udo in mainVM.myFollowingList) {
                list.addAll(mainVM.postDOList.value?.filter { it.createdBy == udo.id } ?: ArrayList())
            }
            list.sortByDescending { it.timestamp() }
            pagerAdapter?.addData(list)
            if (list.isEmpty()) {
                binding.tvNoData.show()
            } else {
                binding.tvNoData.hide()
            }
        }

        binding.tvForYou.setOnClickListener {
            mainVM.isAllSelected = true
            deSelectAll(binding.tvForYou)
            // For You shows only the posts whose viewers count is 0.
            val list =
                mainVM.postDOList.value?.filter { it.viewers == 0 }?.toMutableList() ?: ArrayList()
            pagerAdapter?.addData(list)

            if (!DataHolder.deepLink.isNullOrEmpty()) {
                // we have a shared post to search for
                val pdo = list.firstOrNull { it.shareUrl == DataHolder.deepLink }
                val pos = list.indexOf(pdo ?: PostDO())
                // A shared post that is not in the list gives -1 and is skipped here; a match at
                // position 0 needs no move.
                if (pos > 0) {
                    binding.viewPager.currentItem = pos
                }
                // The link is cleared once its post is found, so that a later feed answer still
                // finds it and later refreshes do not jump to the shared post again.
                if (pdo != null) DataHolder.deepLink = ""
            }
            // The empty view follows the filtered list the tab shows.
            if (list.isEmpty()) {
                binding.tvNoData.show()
            } else {
                binding.tvNoData.hide()
            }
        }

        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Pull to refresh works only on the first page, so vertical swipes on later pages
                // don't reload the feed.
                binding.srl.isEnabled = position == 0
                CacheHelper.doCache(position, pagerAdapter?.data ?: ArrayList())

                // For example, with 30 posts, selecting position 20 leaves 10, so the next page is
                // requested with the last post's timestamp as the cursor, or 0L when there is no
                // list.
                if ((mainVM.postDOList.value?.size ?: 0) - position <= 10) {
                    // 10 or fewer posts left
                    // load more posts from backend
                    mainVM.getPostList(mainVM.postDOList.value?.last()?.timestamp() ?: 0L)
                }

                // With showAdsAfter of 3, the first three selections raise the counter to 3 and
                // the fourth shows an ad and resets it. A missing config gives 0, so every
                // selection shows an ad.
                if (AppConfig.adsCounter >= (DataProviderImp.appMasterDO?.showAdsAfter ?: 0)) {
                    mainVM.showAdNow()
                    AppConfig.adsCounter = 0
                } else {
                    AppConfig.adsCounter++
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any new post list, from a refresh or a later page, replays the click of the selected
        // tab, which refilters the list and resets the adapter data.
        mainVM.postDOList.observe(viewLifecycleOwner, Observer {
            // Stops the pull-to-refresh spinner for any arriving list, whether it came from a
            // refresh or from a later page.
            binding.srl.isRefreshing = false
            if (mainVM.isAllSelected) {
                binding.tvForYou.performClick()
            } else {
                binding.tvFollowing.performClick()
            }
            binding.progressBar.hide()
        })
    }


    /**
     * Dims both tab labels, then brightens the selected one, so exactly one tab looks active after
     * each switch.
     */
    private fun deSelectAll(selected: TextView) {
        binding.tvForYou.changeTextColor(R.color.colorWhite50)
        binding.tvFollowing.changeTextColor(R.color.colorWhite50)
        selected.changeTextColor(R.color.colorWhite)
    }

}
