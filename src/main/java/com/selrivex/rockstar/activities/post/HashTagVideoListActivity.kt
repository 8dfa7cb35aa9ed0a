/*
 * Lists the posts tagged with the hashtag from the "SELECTED_HASHTAG" intent extra, reusing the
 * category screen's layout and the same response handling. initVM assigns mainVM, which onCreate
 * reads when it calls getPostByHashTag. The callback hides the progress bar. On success it places
 * a PostListFragment holding the returned posts in the container; on failure it shows the error
 * message as a toast.
 */
package com.selrivex.rockstar.activities.post

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.selrivex.common.base.BaseActivity
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.common.extensions.hide
import com.selrivex.common.extensions.setBackButton
import com.selrivex.common.extensions.setToolbarText
import com.selrivex.common.extensions.switchFragment
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.ActivityCategoryWiseVideoBinding
import com.selrivex.rockstar.fragments.post.PostListFragment
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.vm.MainVM

class HashTagVideoListActivity : BaseActivity() {
    private lateinit var binding: ActivityCategoryWiseVideoBinding
    private lateinit var mainVM: MainVM
    override fun initVM() {
        mainVM = ViewModelProviders.of(this).get(MainVM::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityCategoryWiseVideoBinding>(
            this,
            R.layout.activity_category_wise_video
        )
        // The extra is read as a serializable and cast to String. When it is absent the tag
        // becomes empty, so the title reads just "#" and the empty string is passed to the query.
        var hashTag: String? = (intent.getSerializableExtra("SELECTED_HASHTAG") as String?)
        if (hashTag == null) {
            hashTag = ""
        }
        setBackButton(this, true)
        // The "#" is added only for display, so "music" appears as "#music" while the query uses
        // the text as it came.
        setToolbarText(this, "#" + hashTag)
        // As on the category screen, a limit of -1L fetches every post, and the fragment is only
        // attached once the response arrives.
        mainVM.getPostByHashTag(hashTag, -1L, object : DataResponse.Listener<List<PostDO>> {
            override fun onResponse(dataSource: DataSource<List<PostDO>>) {
                // Hidden before the success check, so the progress bar also disappears when the
                // request fails.
                binding.pb.hide()
                if (dataSource.isSuccess()) {

                    switchFragment(
                        this@HashTagVideoListActivity,
                        R.id.container,
                        PostListFragment().apply {
                            // The posts are set on the fragment before switchFragment receives it.
                            list = dataSource.data
                        })
                } else {
                    makeToast(dataSource.msg)
                }
            }

        })
    }

}
