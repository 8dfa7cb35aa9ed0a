/*
 * Feeds a ViewPager one page per banner string. Each page shows the banner image, plus a play
 * overlay when MediaUtils judges the banner a video, and reports taps through CallBack. A null
 * list yields zero pages, and setList swaps the list and asks the pager to refresh.
 */
package com.selrivex.rockstar.adapter.pager

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import com.selrivex.common.extensions.hide
import com.selrivex.common.extensions.setImage
import com.selrivex.common.extensions.show
import com.selrivex.common.utils.MediaUtils
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.ContentItemBinding

class BannerAdsPagerAdapter(
    private val mContext: Context,
    private var banners: List<String>?,
    private val callback: CallBack
) : PagerAdapter() {

    interface CallBack {
        fun onBannerClick(banner: String)
    }

    /**
     * Pages are keyed by the root view that instantiateItem returns, so an identity comparison is
     * enough.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean =
        view === `object`

    override fun getCount(): Int {
        return banners?.size ?: 0
    }

    fun setList(ads: List<String>?) {
        this.banners = ads
        notifyDataSetChanged()
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The page is inflated with attachToRoot false and added to the container by hand below,
        // so it joins the container exactly once.
        val binding = DataBindingUtil.inflate<ContentItemBinding>(
            LayoutInflater.from(mContext),
            R.layout.content_item,
            container,
            false
        )
        binding.iv.setImage(banners?.get(position) ?: "")

        if (MediaUtils.isVideo(banners?.get(position))) {

            binding.play.show()
        } else binding.play.hide()

        container.addView(binding.root)
        binding.root.setOnClickListener {
            // The list is read at tap time, so after setList a tap reports whatever entry now sits
            // at this position.
            callback.onBannerClick(banners?.get(position) ?: "")
        }


        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // This cast assumes content_item's root is a FrameLayout, and any other root type makes it
        // throw.
        container.removeView(`object` as FrameLayout)
    }
}
