/*
 * Shows a list of users who either follow, or are followed by, one user, chosen by the FOLLOWERS
 * extra. onCreate connects the RecyclerView to a UserAdapter that starts with no list, then asks
 * DataProviderImp for the matching list. The response listener filters and sorts that list, hands
 * it to the adapter and shows or hides the empty-state view. Tapping a row opens
 * UserDetailActivity for that user, and leaving by back reports RESULT_OK to the caller.
 */
package com.selrivex.rockstar.activities.user

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrivex.common.base.BaseActivity
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.common.extensions.hide
import com.selrivex.common.extensions.setBackButton
import com.selrivex.common.extensions.show
import com.selrivex.rockstar.R
import com.selrivex.rockstar.adapter.UserAdapter
import com.selrivex.rockstar.databinding.ActivityFollowersBinding
import com.selrivex.rockstar.network.nosql.UserDO
import com.selrivex.rockstar.repo.DataProviderImp

class FollowerListActivity : BaseActivity() , UserAdapter.Callback{

    private lateinit var binding: ActivityFollowersBinding
    /**
     * Created with a null list and this activity as callback, so rows stay empty until a response
     * arrives and clicks land in onItemClick.
     */
    private val adapter = UserAdapter(list = null, callback = this)

    override fun initVM() {
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setBackButton(true)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_followers)

        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(this)
        val isFollower = intent.getBooleanExtra("FOLLOWERS", false)
        // Falls back to the signed-in user's id, then to an empty string when neither is
        // available.
        val userId = intent.getStringExtra("USER_ID") ?: DataProviderImp.user?.id ?: ""
        if (isFollower) {
            setTitle(R.string.follower)
            showProgressBar()
            DataProviderImp.getFollowers(userId, object : DataResponse.Listener<List<UserDO>> {
                override fun onResponse(dataSource: DataSource<List<UserDO>>) {
                    hideProgressBar()
                    // Entries with an empty id are dropped; null data gives a null list, which is
                    // passed to setData as is.
                    val list = dataSource.data?.filter { it.id.isNotEmpty() }

                    // Sorting on the lowercased name keeps case out of the order, so "bob" and
                    // "Bob" sort together, ahead of "Carl".
                    adapter.setData( list?.sortedBy { it.name().lowercase() })
                    // Tests the filtered list, so a response whose users all have empty ids still
                    // shows the empty view.
                    if (list.isNullOrEmpty()) binding.tv.show()
                    else binding.tv.hide()

                }

            })
        } else {
            setTitle(R.string.following)
            showProgressBar()
            DataProviderImp.getFollowing(userId, object : DataResponse.Listener<List<UserDO>> {
                override fun onResponse(dataSource: DataSource<List<UserDO>>) {
                    hideProgressBar()
                    val list = dataSource.data?.filter { it.id.isNotEmpty() }

                    adapter.setData( list?.sortedBy { it.name().lowercase() })
                    if (list.isNullOrEmpty()) binding.tv.show()
                    else binding.tv.hide()

                }

            })

        }

    }

    override fun onItemClick(data : UserDO) {
        // Uses the same USER_ID key this activity reads, so the detail screen receives the tapped
        // user's id.
        startActivity(Intent(this, UserDetailActivity::class.java).putExtra("USER_ID", data.id))
    }

    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }


}
