/*
 * Shows a list of users, loaded through the activity-scoped MainVM. When the shared searchQuery is
 * empty it shows popular users, most followers first, and otherwise it shows search results sorted
 * by name. Both paths replace the data of the same UserAdapter, and tapping a row opens that
 * user's detail screen. setData reads mainVM, so initVM must assign it before onCreateView runs.
 */
package com.selrivex.rockstar.fragments.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrivex.common.base.BaseFragment
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.user.UserDetailActivity
import com.selrivex.rockstar.adapter.UserAdapter
import com.selrivex.rockstar.databinding.ActivityInviteBinding
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.vm.MainVM

class SearchUserFragment : BaseFragment(), UserAdapter.Callback {
    private lateinit var binding: ActivityInviteBinding
    private lateinit var mainVM: MainVM
    private val adapter = UserAdapter(null, this)

    override fun initVM() {
        // Scoping to the host activity means this fragment gets the same MainVM instance, and so
        // the same searchQuery, as anything else that asks that activity's provider.
        mainVM = ViewModelProviders.of(activity!!).get(MainVM::class.java)
        // The observer is bound to the activity's lifecycle, not this fragment's view, so it can
        // fire while the fragment is hidden; the isVisible checks stop such updates from reloading
        // the list.
        mainVM.searchQuery.observe(activity!!, Observer {
            // An empty query (Clear) brings the popular users back.
            if (it.isNullOrEmpty()) {
                if (isVisible) setData()
            } else search(it)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.activity_invite, container, false)
        setData()
        return binding.root
    }

    private fun setData() {
        // Adapter and layout manager are set again on every call, including each time the query is
        // cleared.
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(context)
        mainVM.getPopularUsers(20, object : DataResponse.Listener<List<UserDO>> {
            override fun onResponse(dataSource: DataSource<List<UserDO>>) {
                // A failed response leaves whatever list is already shown; null data is treated as
                // an empty list.
                if (!dataSource.isSuccess) return
                adapter.setData(dataSource.data.orEmpty().sortedByDescending { it.followersCount })
            }
        })
    }

    private fun search(query: String) {
        if (isVisible) {
            // The query is lowercased and at most 10 matches are requested.
            mainVM.findUser(query.lowercase(), 10, object : DataResponse.Listener<List<UserDO>> {
                override fun onResponse(dataSource: DataSource<List<UserDO>>) {
                    // The progress bar is hidden before the success check, so it also clears when
                    // the search fails.
                    mainVM.isProgressbarShow.postValue(false)
                    if (!dataSource.isSuccess) return
                    adapter.setData(dataSource.data.orEmpty().sortedBy { it.name() })
                }
            })
        }
    }

    override fun onItemClick(data: UserDO) {
        // UserDetailActivity receives the tapped user's id under the "USER_ID" extra.
        startActivity(Intent(context, UserDetailActivity::class.java)
                .putExtra("USER_ID", data.id))
    }

}
