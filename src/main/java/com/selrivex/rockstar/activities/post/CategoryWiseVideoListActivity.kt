/*
 * Lists the posts of one category taken from the "SELECTED_CAT" intent extra. initVM must have
 * assigned mainVM before onCreate reaches getPostByCategory, because that lateinit field is read
 * there. The response callback always hides the progress bar. It then either hands the returned
 * posts to a new PostListFragment in the container or shows the failure message as a toast.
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
import com.selrivex.rockstar.enums.CategoryEnum
import com.selrivex.rockstar.fragments.post.PostListFragment
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.vm.MainVM

class CategoryWiseVideoListActivity : BaseActivity() {

    private lateinit var binding: ActivityCategoryWiseVideoBinding
    override fun initVM() {
        mainVM = ViewModelProviders.of(this).get(MainVM::class.java)
    }

    private lateinit var mainVM: MainVM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView<ActivityCategoryWiseVideoBinding>(
            this,
            R.layout.activity_category_wise_video
        )
        // A missing extra falls back to OTHER. The enum's name is the key sent to the query, and
        // its displayName is used as the toolbar title.
        var selectedCat = intent.getSerializableExtra("SELECTED_CAT") as CategoryEnum?
        if (selectedCat == null) selectedCat = CategoryEnum.OTHER
        setBackButton(this, true)
        setToolbarText(this, selectedCat.displayName)
        // A limit of -1L fetches every post; the list fragment is added only after the response
        // arrives.
        mainVM.getPostByCategory(selectedCat.name, -1L, object : DataResponse.Listener<List<PostDO>> {
            override fun onResponse(dataSource: DataSource<List<PostDO>>) {
                // Hidden before the success check, so the spinner is gone after a failure as well
                // as after a success.
                binding.pb.hide()
                if (dataSource.isSuccess()) {
                    switchFragment(
                        this@CategoryWiseVideoListActivity,
                        R.id.container,
                        PostListFragment().apply {
                            // The list is assigned to the fragment before the fragment is passed
                            // to switchFragment for the container.
                            list = dataSource.data
                        })
                } else {
                    makeToast(dataSource.msg)
                }
            }

        })
    }
}
