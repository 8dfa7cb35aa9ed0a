/*
 * Supplies a fixed three-tab search pager for hashtags, videos and users. The fragment and the
 * title are chosen by the same position.
 */
package com.selrivex.rockstar.adapter

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.selrivex.common.base.BaseFragment
import com.selrivex.rockstar.fragments.search.SearchContentFragment
import com.selrivex.rockstar.fragments.search.SearchHashTagFragment
import com.selrivex.rockstar.fragments.search.SearchUserFragment

class SearchAdapter (supportFragmentManager: FragmentManager) : FragmentStatePagerAdapter(supportFragmentManager,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * POSITION_NONE makes the pager drop and rebuild every page whenever notifyDataSetChanged is
     * called.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
    override fun getItem(position: Int): BaseFragment {

       // Any position beyond 1 falls through to the users tab, matching the titles below.
       return   when(position){

            0->SearchHashTagFragment()

           1->SearchContentFragment()

           else-> SearchUserFragment()

       }
    }
 
    override fun getPageTitle(position: Int): CharSequence {

       return        when(position){

            0->"HashTags"

            1->"Videos"


            else-> "Users"

       }

    }

    override fun getCount(): Int {
        return 3
    }
}
