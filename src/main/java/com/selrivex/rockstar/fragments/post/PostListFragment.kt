/*
 * Shows a list of posts as a three-column grid and handles taps on them. The host sets list and
 * similar before the view is created, and onCreateView passes both to a PostAdapter and shows or
 * hides the empty label. A tap on a post opens PostActivity. The more button leads through an
 * options dialog and a yes/no dialog to deleting the post, and then sends a refresh signal through
 * the activity-scoped MainVM.
 */
package com.selrivex.rockstar.fragments.post

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import com.selrivex.common.base.BaseFragment
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.common.extensions.hide
import com.selrivex.common.extensions.show
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.post.PostActivity
import com.selrivex.rockstar.adapter.PostAdapter
import com.selrivex.rockstar.databinding.FragPostListBinding
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.vm.MainVM

class PostListFragment : BaseFragment(),  PostAdapter.Callback {
    private lateinit var binding: FragPostListBinding

    /**
     * This is read only in onCreateView, so it must be set before the view is created; null counts
     * as empty and shows the empty label.
     */
    var list: List<PostDO>? = null
    /**
     * This value is copied onto the adapter when the adapter is built, so later changes do not
     * reach an existing adapter.
     */
    var similar: Boolean = false

    private lateinit var mainVM: MainVM

    override fun initVM() {
        // The view model is scoped to the host activity, so this fragment shares one MainVM
        // instance with anything else that gets it from that activity.
        mainVM = ViewModelProviders.of(activity!!).get(MainVM::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_post_list, container, false)
        binding.rv.apply {
            // The fragment passes itself as the PostAdapter.Callback, so item taps and more-button
            // taps come back to onItemClick and onMoreClick.
            adapter = PostAdapter(list, this@PostListFragment, true).apply {
                similar = this@PostListFragment.similar
            }
            layoutManager = GridLayoutManager(this@PostListFragment.context, 3)
        }
        if (list.isNullOrEmpty()) {
            binding.tvEmpty.show()
        } else
            binding.tvEmpty.hide()
        return binding.root
    }

    override fun onItemClick(data: PostDO) {
        startActivity(Intent(context, PostActivity::class.java).putExtra("SELECTED_POST", data))
    }

    override fun onMoreClick(data: PostDO) {
        // Picking an entry from more_option opens a second dialog that asks to confirm; only the
        // yes button calls DataProviderImp.deletePost.
        AlertDialog.Builder(context)
                .setItems(R.array.more_option)
                { dialog, which ->

                    AlertDialog.Builder(context)
                            .setPositiveButton(R.string.yes) { dialog, which ->
                                DataProviderImp.deletePost(data, object : DataResponse.Listener<PostDO> {
                                    override fun onResponse(dataSource: DataSource<PostDO>) {
                                        // A failed delete shows no toast and sends no refresh.
                                        if (dataSource.isSuccess) {
                                            makeToast("Video removed successfully")
                                            // The refresh goes to the shared MainVM, so observers
                                            // elsewhere in the activity can reload.
                                            mainVM.refreshData.postValue("refresh")
                                        }

                                    }
                                })
                            }
                            .setNegativeButton(R.string.no, null)
                            .setMessage(getString(R.string.delete_msg))
                            .show()
                }
                .show()
    }
}
