/*
 * Builds three PostListFragment pages from one list of posts. Page 0 gets posts whose viewers is
 * not 2, page 1 gets the liked posts, and page 2 gets posts whose viewers equals 2. addData and
 * likedVideos replace their input and call notifyDataSetChanged. Because getItemPosition returns
 * POSITION_NONE, every page is then recreated through getItem with the current lists.
 */
package com.selrivex.rockstar.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.selrivex.rockstar.fragments.post.PostListFragment
import com.selrivex.rockstar.network.nosql.PostDO

class MeViewPagerAdapter(supportFragmentManager: FragmentManager, var data: List<PostDO>?) : FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {




    override fun getItem(position: Int): PostListFragment {
        val fragment = PostListFragment()
        when (position) {
            0 -> {
                // When data is null, the fragment gets a null list rather than an empty one.
                fragment.list = data?.filter { it.viewers!=2}?.toMutableList()
            }

            1 -> {
                fragment.list = likedPost
            }
            else -> {
                fragment.list = data?.filter { it.viewers==2}?.toMutableList()

            }
        }
        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence {

        return when (position) {
            0 -> "My Videos"
            1 -> "Liked Videos"
            else -> "Only Me"


        }
    }

    fun addData(postDOList: List<PostDO>?) {
        data = postDOList
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return 3
    }

    override fun getItemPosition(obj: Any): Int {
        return POSITION_NONE
    }

    private var likedPost: MutableList<PostDO> = mutableListOf()

    fun likedVideos(postDOList: List<PostDO>?) {
        likedPost.clear()
        // A null argument leaves the liked page empty.
        likedPost.addAll(postDOList?: mutableListOf())
        notifyDataSetChanged()
    }
}
