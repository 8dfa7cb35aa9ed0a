/*
 * Shows hashtag browsing and hashtag search from a shared MainVM. When the view is created,
 * setDataDefault adds a hidden row for each hashtag in DataProviderImp.appMasterDO, then fetches
 * up to 10 posts per row. When searchQuery changes while the fragment is visible, a non-empty
 * query makes search replace the rows with one section of up to 20 posts. A null or empty query
 * rebuilds the default rows. Both paths rely on binding from onCreateView and on mainVM from
 * initVM. Tapping a post opens PostActivity, and "more" opens HashTagVideoListActivity for that
 * hashtag.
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrivex.common.base.BaseFragment
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.common.extensions.hide
import com.selrivex.common.extensions.show
import com.selrivex.common.helper.FAHelper
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.post.HashTagVideoListActivity
import com.selrivex.rockstar.activities.post.PostActivity
import com.selrivex.rockstar.adapter.PostAdapter
import com.selrivex.rockstar.databinding.FragSearchContentBinding
import com.selrivex.rockstar.databinding.ItemSearchBinding
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.vm.MainVM

/**
 * Passed to every PostAdapter as its callback, so item taps in both layouts come back to
 * onItemClick.
 */
class SearchHashTagFragment : BaseFragment(), PostAdapter.Callback {

    private lateinit var binding: FragSearchContentBinding

    private lateinit var mainVM: MainVM

    override fun initVM() {

        // Scoped to the activity, so this instance is shared with anything else that gets MainVM
        // from the same activity.
        mainVM = ViewModelProviders.of(requireActivity()).get(MainVM::class.java)

        // Observes with the activity as lifecycle owner, so the observer stays registered after
        // this fragment's view is gone; the visibility check below guards that case.
        mainVM.searchQuery.observe(requireActivity(), Observer {

            if (isVisible) {
                // Clearing the query to "" rebuilds the default rows and sends their requests
                // again.
                if (it == null || it.isEmpty()) {
                    setDataDefault()
                } else {
                    search(it)
                }
            }


        })

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.frag_search_content,
            container,
            false
        )
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setDataDefault()
    }

    /**
     * Hides the current content behind the spinner until the single response arrives.
     */
    private fun search(s: String) {

        binding.pb.show()
        binding.container.hide()

        FAHelper.log("SEARCH_HASHTAG", s)

        mainVM.getPostByHashTag(s, 20, object : DataResponse.Listener<List<PostDO>> {
            override fun onResponse(dataSource: DataSource<List<PostDO>>) {

                binding.pb.hide()

                try {

                    if (dataSource.isSuccess) {

                        // Previous rows are removed only on success. After a failure the old
                        // content stays and is shown again.
                        binding.container.removeAllViews()

                        val bindingItem = DataBindingUtil.inflate<ItemSearchBinding>(
                            LayoutInflater.from(context),
                            R.layout.item_search,
                            binding.container, false
                        )


                        bindingItem.tvNoData.text = getString(R.string.no_data_found)

                        bindingItem.more.setOnClickListener {
                            startActivity(
                                Intent(
                                    context,
                                    HashTagVideoListActivity::class.java
                                ).putExtra("SELECTED_HASHTAG", s)
                            )
                        }


                        bindingItem.tag.text = "#$s"
                        bindingItem.rv.layoutManager =
                            GridLayoutManager(context, 3, LinearLayoutManager.VERTICAL, false)
                        // Each response's posts are shuffled, so the grid order changes from one
                        // search to the next.
                        bindingItem.rv.adapter =
                            PostAdapter(
                                dataSource.data?.shuffled()
                                , this@SearchHashTagFragment
                                , true
                            )


                        // "more" appears only when more than five posts come back. With 6 it
                        // shows; with 5 it stays hidden.
                        if ((dataSource.data?.size ?: 0) > 5) {
                            bindingItem.more.show()
                        } else {
                            bindingItem.more.hide()
                        }


                        // A null or empty result hides the whole section. Otherwise only the
                        // no-data text is hidden.
                        if (dataSource.data == null || dataSource.data!!.isEmpty()) {
                            bindingItem.root.hide()
                        } else {
                            bindingItem.tvNoData.hide()
                        }



                        binding.container.addView(
                            bindingItem.root
                        )

                    }
                } catch (e: Exception) {
                }


                // Reached after success, after a failed response and after a caught exception, so
                // the container reappears in every case.
                binding.container.show()
            }

        })
    }

    override fun onItemClick(data: PostDO) {
        startActivity(
            Intent(
                context,
                PostActivity::class.java
            ).putExtra("SELECTED_POST", data)
        )
    }

    private fun setDataDefault() {

        binding.pb.show()
        // Clears earlier search results or rows before rebuilding from the hashtag list.
        binding.container.removeAllViews()
        // Without hashtags no response comes to hide the spinner.
        if (DataProviderImp.appMasterDO?.hashTag.isNullOrEmpty()) binding.pb.hide()

        // Each hashtag gets its own request, so several responses can arrive in any order.
        for (s in DataProviderImp.appMasterDO?.hashTag ?: emptyList()) {

            val bindingItem = DataBindingUtil.inflate<ItemSearchBinding>(
                LayoutInflater.from(context),
                R.layout.item_search,
                binding.container, false
            )

            bindingItem.tvNoData.text = getString(R.string.no_data_found)
            bindingItem.tag.text = "#$s"
            // A one-row grid laid out horizontally gives a scrolling strip per hashtag, unlike the
            // three-column search grid.
            bindingItem.rv.layoutManager = GridLayoutManager(context, 1, LinearLayoutManager.HORIZONTAL, false)


            bindingItem.more.setOnClickListener {
                startActivity(
                    Intent(
                        context,
                        HashTagVideoListActivity::class.java
                    ).putExtra("SELECTED_HASHTAG", s)
                )
            }


            // Shown once posts for this hashtag have loaded
            bindingItem.root.hide()

            // The listener captures this iteration's bindingItem, so each response fills its own
            // row whatever order responses arrive in.
            mainVM.getPostByHashTag(s, 10,
                object : DataResponse.Listener<List<PostDO>> {
                    override fun onResponse(dataSource: DataSource<List<PostDO>>) {

                        // Every response, success or failure, posts false to MainVM's progress
                        // flag.
                        mainVM.isProgressbarShow().postValue(false)

                        if (dataSource.isSuccess) {

                            bindingItem.rv.adapter = PostAdapter(
                                dataSource.data?.shuffled(), this@SearchHashTagFragment,
                                false
                            )


                            if ((dataSource.data?.size ?: 0) > 5) {
                                bindingItem.more.show()
                            } else {
                                bindingItem.more.hide()
                            }


                            if (dataSource.data == null || dataSource.data!!.isEmpty()) {
                                bindingItem.root.hide()
                            } else {
                                bindingItem.root.show()
                                bindingItem.tvNoData.hide()
                            }


                        } else {
                            // On failure the row stays hidden and only the message is shown.
                            makeToast(dataSource.msg)
                        }


                        // The first response to arrive hides the spinner, even if other rows are
                        // still loading.
                        binding.pb.hide()

                    }

                })


            // Rows are added straight away while still hidden, so on screen they follow the
            // hashtag list order, not the order responses arrive.
            binding.container.addView(
                bindingItem.root
            )

        }
    }

    override fun onMoreClick(data: PostDO) {
    }
}
