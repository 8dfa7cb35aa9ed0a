/*
 * Backs a pager of a user's post lists, building a new PostListFragment for each page request and
 * handing it the current list. getCount reports a single page, and that page's fragment gets data.
 * addData and likedVideos store new lists and call notifyDataSetChanged. Because getItemPosition
 * returns POSITION_NONE, the page is then rebuilt with the new list.
 */
package com.selrivex.rockstar.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.selrivex.rockstar.fragments.post.PostListFragment
import com.selrivex.rockstar.network.nosql.PostDO

class UserPagerAdapter(
    supportFragmentManager: FragmentManager,
    var data: List<PostDO>?
) : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val likedVideos: MutableList<PostDO> = mutableListOf()
    override fun getItem(position: Int): PostListFragment {
        val fragment = PostListFragment()

        when (position) {
            0 -> {
                fragment.list = data
            }
            1 -> {
                fragment.list = likedVideos
            }
            else -> {
                data?.filter { it.viewers == 2 }?.toMutableList().let {
                    fragment.list = it
                }
            }
        }
        return fragment
    }

    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

    override fun getPageTitle(position: Int): CharSequence {

        return when (position) {

            0 -> "Videos"

            else -> "Videos"

        }

    }

    override fun getCount(): Int {

        return 1
    }

    fun addData(postDOList: List<PostDO>?) {
        data = postDOList
        notifyDataSetChanged()
    }

    fun likedVideos(postDOList: List<PostDO>?) {
        // Clears and refills the same list object instead of replacing it, and a null argument
        // leaves it empty.
        likedVideos.clear()
        postDOList?.let {
            likedVideos.addAll(it)
        }
        notifyDataSetChanged()
    }
}
