/*
 * Lists the user's notifications newest first and lets the user filter them by type through a
 * dialog opened from the title. The title's text acts as the filter state: picking an entry sets
 * it and calls `setData`, which reads it back. Notifications are fetched through an
 * activity-scoped `MainVM` and kept in its `notificationList`. `mainVM` is assigned in `initVM`
 * and used in `onViewCreated`, so `initVM` must run first. The logged-in panels are first set from
 * the login state and set again once the fetch returns.
 */
package com.selrivex.rockstar.fragments.home

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrivex.common.base.BaseFragment
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.common.extensions.hide
import com.selrivex.common.extensions.show
import com.selrivex.rockstar.R
import com.selrivex.rockstar.adapter.NotificationAdapter
import com.selrivex.rockstar.databinding.FragActivityBinding
import com.selrivex.rockstar.enums.NotificationTypeEnum
import com.selrivex.rockstar.network.nosql.NotificationDO
import com.selrivex.rockstar.repo.DataProviderImp
import com.selrivex.rockstar.vm.MainVM

class ActivityFragment : BaseFragment(), NotificationAdapter.Callback {

    lateinit var binding: FragActivityBinding
    private lateinit var mainVM : MainVM
    /**
     * Created with the fragment rather than the view, so the same adapter is reattached whenever
     * the view is recreated.
     */
    private val adapter = NotificationAdapter(null, this)

    override fun initVM() {
        // Scoped to the host activity, so other fragments in that activity see the same
        // `notificationList`.
        mainVM = activity!!.run {
            ViewModelProviders.of(this).get(MainVM::class.java)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater,
            R.layout.frag_activity, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (DataProviderImp.isUserLoggedIn()){
            binding.llLoggedIn.show()
            binding.llNonLoggedIn.hide()
            binding.btnSignUp.hide()
        } else {
            binding.llLoggedIn.hide()
            binding.llNonLoggedIn.show()
            binding.btnSignUp.setOnClickListener {
                openAuthActivity()
            }
        }
        binding.rv.adapter = adapter
        binding.rv.layoutManager = LinearLayoutManager(context)

        // The dialog lists entries from this same array, so index `i` maps straight to the title
        // text that `setData` compares against.
        val stringArray = resources.getStringArray(R.array.activity_filter)
        binding.tvTitle.setOnClickListener {
            AlertDialog.Builder(context)
                .setItems(R.array.activity_filter, { _, i ->
                    binding.tvTitle.text = stringArray[i]
                    setData()
                }).show()
        }

        mainVM.getMyNotifications(object : DataResponse.Listener<List<NotificationDO>> {
            override fun onResponse(dataSource: DataSource<List<NotificationDO>>) {
                // A null result is stored as an empty list, so `setData` never sees null.
                mainVM.notificationList = dataSource.data?:ArrayList()
                // An empty or missing list shows the same panel as a logged-out user, even when
                // the user is signed in.
                if (dataSource.data.isNullOrEmpty()){
                    binding.llNonLoggedIn.show()
                    binding.llLoggedIn.hide()
                } else {
                    binding.llLoggedIn.show()
                    binding.llNonLoggedIn.hide()
                }
                setData()
            }
        })
        binding.ivInbox.visibility = View.GONE
    }


    fun setData() {
        // Any exception during sorting or filtering is caught and ignored, and the adapter keeps
        // its previous data.
        try {
            val data = mainVM.notificationList

            // Sorted newest first and stored back, so the stored list keeps that order for later
            // filter changes.
            if (data.size > 1){
                mainVM.notificationList = data.sortedByDescending {
                    it.timestamp()
                }
            }

            // The response can arrive after the fragment is detached. `getString` needs an
            // attached context, so nothing is updated in that case.
            if (isAdded){
                if (getString(R.string.all_activities) == binding.tvTitle.text){
                    adapter.setData(mainVM.notificationList)
                } else {
                    adapter.setData(mainVM.notificationList.filter {
                        // Any title that matches neither "all likes" nor "all follow" selects
                        // comments. For example, choosing the likes entry keeps only items whose
                        // `type` equals `Like`.
                        val typeToShow = when (binding.tvTitle.text){
                            getString(R.string.all_likes) -> NotificationTypeEnum.Like.name
                            getString(R.string.all_follow) -> NotificationTypeEnum.Follow.name
                            else -> {NotificationTypeEnum.Comment.name}
                        }
                        it.type == typeToShow
                    })
                }
            } } catch (e:Exception){}
    }

    /**
     * Tapping a notification currently has no effect.
     */
    override fun onItemClick(data: NotificationDO) {
    }
}
