/*
 * Shows the search tab as one horizontal row of posts per CategoryEnum value, stacked in
 * binding.container. When the view is created, each row loads up to 10 posts of its category
 * through the activity-scoped MainVM. A non-empty query from MainVM.searchQuery replaces the rows
 * with search results, and an empty one rebuilds the category rows. Both paths use mainVM and
 * binding, so initVM and onCreateView must have run before either is called. Tapping a post opens
 * PostActivity, and a row's More button opens CategoryWiseVideoListActivity for that category.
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
import com.selrivex.common.base.BaseFragment
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.common.extensions.hide
import com.selrivex.common.extensions.show
import com.selrivex.common.helper.FAHelper
import com.selrivex.rockstar.R
import com.selrivex.rockstar.activities.post.CategoryWiseVideoListActivity
import com.selrivex.rockstar.activities.post.PostActivity
import com.selrivex.rockstar.adapter.PostAdapter
import com.selrivex.rockstar.databinding.FragSearchContentBinding
import com.selrivex.rockstar.databinding.ItemSearchBinding
import com.selrivex.rockstar.enums.CategoryEnum
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.vm.MainVM

class SearchContentFragment : BaseFragment(), PostAdapter.Callback {
    lateinit var binding: FragSearchContentBinding
    lateinit var mainVM: MainVM

    override fun initVM() {
        // Scoping the provider to the activity means every fragment of that activity gets the same
        // MainVM, which is how a query set elsewhere reaches this tab.
        mainVM = ViewModelProviders.of(requireActivity())[MainVM::class.java]
        // The observer is bound to the activity's lifecycle, so it also gets the last query at once
        // when the tab is made again, before its view exists; only a shown tab acts on it. A query
        // triggers a new search; an empty one (Clear) restores the category rows.
        mainVM.searchQuery.observe(requireActivity(), Observer {
            if (it.isNullOrEmpty()) {
                if (isVisible) setDataDefault()
            } else if (isVisible) search(it)
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The last argument is false because the fragment manager attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater,R.layout.frag_search_content,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The category rows are rebuilt every time the view is created, so a recreated tab starts
        // from the defaults rather than the last results.
        setDataDefault()
    }

    private fun search(query:String){
        FAHelper.log("SEARCH_QUERY",query)
        // The progress bar stays visible and the rows stay hidden until the single response
        // arrives.
        binding.pb.show()
        binding.container.hide()
        mainVM.getPostBySearchQuery(query,10,object : DataResponse.Listener<List<PostDO>>{
            override fun onResponse(dataSource: DataSource<List<PostDO>>) {
                binding.pb.hide()
                // Any exception thrown while building rows is dropped, and the container is still
                // shown with whatever rows were added before it. On failure, the old rows are kept
                // unchanged.
                try {
                    if(dataSource.isSuccess){
                        // The search results are shown shuffled in a row for every category
                        binding.container.removeAllViews()
                        // Every category row gets the same result list, and each row shuffles it
                        // on its own. For example, 7 results give each row all 7 posts in a
                        // different order.
                        for(ce in CategoryEnum.values()){
                            val item = DataBindingUtil.inflate<ItemSearchBinding>(LayoutInflater.from(context),R.layout.item_search,binding.container,false)
                            item.tvNoData.text=getString(R.string.no_data_found)
                            item.more.setOnClickListener {
                                startActivity(Intent(context,CategoryWiseVideoListActivity::class.java).putExtra("SELECTED_CAT",ce))
                            }
                            item.tag.text=ce.displayName
                            item.rv.layoutManager=GridLayoutManager(context,1,GridLayoutManager.HORIZONTAL,false)
                            val data = dataSource.data
                            item.rv.adapter=
                                PostAdapter(data?.shuffled(),this@SearchContentFragment,false)
                            // A null list counts as size 0. With 5 results, More is hidden; with
                            // 6, it is shown.
                            if(data?.size?:0 > 5){
                                item.more.show()
                            }else{
                                item.more.hide()
                            }
                            // If there are no results, the whole row is hidden. Otherwise, only
                            // its no-data label is hidden.
                            if(data.isNullOrEmpty()) {
                                item.root.hide()
                            }else{
                                item.tvNoData.hide()
                            }
                            binding.container.addView(item.root)
                        }
                    }
                }catch (e:Exception){}
                binding.container.show()
            }
        })
    }

    override fun onItemClick(data: PostDO) {
        startActivity(Intent(context,PostActivity::class.java).putExtra("SELECTED_POST",data))
    }

    override fun onMoreClick(data: PostDO) {

    }

    private fun setDataDefault(){
        // Rows are added at once in enum order, and each one is filled later by its own response.
        // The screen order therefore does not depend on which response returns first.
        binding.container.removeAllViews()
        for(ce in CategoryEnum.values()){
            val item = DataBindingUtil.inflate<ItemSearchBinding>(LayoutInflater.from(context),R.layout.item_search,binding.container,false)
            item.tvNoData.text=getString(R.string.no_data_found)
            item.tag.text = ce.displayName
            item.rv.layoutManager = GridLayoutManager(context,1,GridLayoutManager.HORIZONTAL,false)
            item.more.setOnClickListener {
                startActivity(Intent(context,CategoryWiseVideoListActivity::class.java).putExtra("SELECTED_CAT",ce))
            }
            mainVM.getPostByCategory(ce.name,10,object : DataResponse.Listener<List<PostDO>>{
                override fun onResponse(dataSource: DataSource<List<PostDO>>) {
                    // This is posted on every category response, whether it succeeded or not.
                    mainVM.isProgressbarShow.postValue(false)
                    if (dataSource.isSuccess) {
                        item.rv.adapter = PostAdapter(dataSource.data?.shuffled(),this@SearchContentFragment, false)

                        if(dataSource.data?.size?:0>5){
                            item.more.show()
                        }else{
                            item.more.hide()
                        }
                        if(dataSource.data.isNullOrEmpty()){
                            item.root.hide()
                        }else{
                            item.tvNoData.hide()
                        }
                    }else{
                        // On failure, the row stays visible with no adapter, and its no-data label
                        // is still showing.
                        makeToast(dataSource.msg)
                    }
                }
            })
            binding.container.addView(item.root)
        }

    }
}
