/*
 * Shows one PostFragment per post in a swipeable pager. addData swaps the list, and POSITION_NONE
 * forces every page to be rebuilt from it.
 */
package com.selrivex.rockstar.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.selrivex.rockstar.fragments.post.PostFragment
import com.selrivex.rockstar.network.nosql.PostDO

class ViewPagerAdapter(supportFragmentManager: FragmentManager, var data: List<PostDO>?) : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getItem(position: Int): PostFragment {
        // data!! holds because getCount is 0 while data is null, so no page is requested then.
        return PostFragment.getInstance(data!![position])
    }

    override fun getCount(): Int {
        return data?.let { return it.size } ?: 0
    }

    fun addData(postDOList: List<PostDO>) {
        data = postDOList
        notifyDataSetChanged()
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
