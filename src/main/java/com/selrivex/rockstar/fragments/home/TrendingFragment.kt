/*
 * Shows trending videos as swipeable pages in a pager, fed from the activity-shared MainVM. The
 * trendingList observer passes each emitted list to the adapter and switches the progress, empty
 * and refresh indicators. Selecting a page runs caching, requests the next page when fewer than
 * about ten items remain, and advances an ad counter kept in AppConfig. Scrolling records pages as
 * viewed through PreferenceHelper. Pull-to-refresh works only on the first page.
 */
package com.selrivex.rockstar.fragments.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.selrivex.common.base.BaseFragment
import com.selrivex.common.config.AppConfig
import com.selrivex.common.extensions.hide
import com.selrivex.common.extensions.show
import com.selrivex.rockstar.R
import com.selrivex.rockstar.adapter.ViewPagerAdapter
import com.selrivex.rockstar.databinding.FragTrendingBinding
import com.selrivex.rockstar.helper.CacheHelper
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.repo.PreferenceHelper
import com.selrivex.rockstar.vm.MainVM

class TrendingFragment : BaseFragment() {

    private lateinit var binding: FragTrendingBinding
    private lateinit var mainVM: MainVM
    private var pagerAdapter: ViewPagerAdapter? = null


    override fun initVM() {
        mainVM = ViewModelProviders.of(requireActivity()).get(MainVM::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_trending, container, false)

        // The adapter starts with no items; content only arrives through the trendingList
        // observer.
        pagerAdapter = ViewPagerAdapter(childFragmentManager, null)
        binding.viewPager.setOffscreenPageLimit(0);

        if (pagerAdapter == null)
            pagerAdapter = ViewPagerAdapter(childFragmentManager, null)
        binding.viewPager.adapter = pagerAdapter
        setListener()
        return binding.root
    }

    private fun setListener() {
        // Requests the first load as soon as the listeners are set.
        mainVM.getTrendingVideoList()
        // Observing with the view as owner removes this observer when the fragment's view is
        // destroyed.
        mainVM.refreshData.observe(viewLifecycleOwner, Observer<String> {
            mainVM.getTrendingVideoList()
        })

        // The first page is asked for again: the view model skips a cursor it asked for last.
        binding.srl.setOnRefreshListener { mainVM.lastVideoViews = -1; mainVM.getTrendingVideoList() }
        binding.viewPager.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {


            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Runs on every scroll callback, so a page can be marked many times during one
                // drag; position is the page at the left edge of the current offset.
                markAsViewed(position)

            }

            override fun onPageSelected(position: Int) {
                // Limiting pull-to-refresh to the first page stops a downward swipe on later pages
                // from reloading the list.
                binding.srl.isEnabled = position == 0
                CacheHelper.doCache(position, mainVM.trendingList.value ?: arrayListOf())
                // Load the next page when close to the end of the list
                if ((mainVM.trendingList.value?.size ?: 0) - position <= 10) {
                    // The last item's trend count is passed as the paging cursor; with no list,
                    // 0 is used.
                    mainVM.getTrendingVideoList(mainVM.trendingList.value?.last()?.trendCount?.toInt() ?: 0)
                }
                // With a null master config the threshold is 0, so an ad is requested on every
                // selection. With a threshold of 3 the counter goes 0→1→2→3, and the fourth
                // selection shows the ad and resets the counter to 0.
                if (AppConfig.adsCounter >= DataProviderImp.getAppMasterDO()?.showAdsAfter ?: 0) {
                    mainVM.showAdNow()
                    AppConfig.adsCounter = 0
                } else {
                    AppConfig.adsCounter++
                }

            }
        })


    }

    private fun markAsViewed(position: Int) {
        try {
            // A null list throws at !! and a position outside the list throws at the index; the
            // catch below ignores both, so nothing is marked.
            val item = mainVM.trendingList.value!![position]
            PreferenceHelper.markVideoAsViewed(item.id)
        } catch (e: Exception) {
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so a recreated view registers one fresh observer and the
        // old one is dropped.
        mainVM.trendingList.observe(viewLifecycleOwner, Observer {
            binding.srl.isRefreshing = false
            pagerAdapter?.addData(it)

            // Reads the live value, which is the same list just passed in as it.
            if (mainVM.trendingList.value.isNullOrEmpty()) binding.tvNoData.show()
            else binding.tvNoData.hide()
            binding.progressBar.hide()

        })
    }

}
