/*
 * Shows a single post in PostFragment. It uses the PostDO from the SELECTED_POST extra when
 * present, and otherwise loads the post by the SELECTED_ID extra through DataProviderImp.
 */
package com.selrivex.rockstar.activities.post

import android.os.Bundle
import com.selrivex.common.base.BaseActivity
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.common.extensions.switchFragment
import com.selrivex.rockstar.R
import com.selrivex.rockstar.fragments.post.PostFragment
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.repo.DataProviderImp

class PostActivity : BaseActivity() {
    override fun initVM() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_container)
        val post = intent.getSerializableExtra("SELECTED_POST") as? PostDO
        // A missing id becomes an empty string, which is only used when no post was passed.
        val id = intent.getStringExtra("SELECTED_ID") ?: ""
        if (post == null)
            DataProviderImp.getPostById(id, object : DataResponse.Listener<PostDO> {
                override fun onResponse(dataSource: DataSource<PostDO>) {
                    // If the lookup returns no post, the activity closes instead of showing a
                    // fragment.
                    if (dataSource.data != null)
                        switchFragment(this@PostActivity, R.id.container, PostFragment.getInstance(dataSource.data!!))
                    else
                        finish()
                }
            })
        else switchFragment(this, R.id.container, PostFragment.getInstance(post))
    }
}
