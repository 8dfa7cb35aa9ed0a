/*
 * Shows notifications with a time from DateUtils.getTimeAgo, the message, and an icon chosen by
 * the notification's type. A tapped NotificationDO is passed to the Callback. A null list counts
 * as empty, and setData replaces the list and redraws every row.
 */
package com.selrivex.rockstar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrivex.common.utils.DateUtils
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.ItemNotificationBinding
import com.selrivex.rockstar.enums.NotificationTypeEnum
import com.selrivex.rockstar.network.nosql.NotificationDO

class NotificationAdapter(private var list: List<NotificationDO>?, private val callback: Callback) : RecyclerView.Adapter<NotificationAdapter.IVH>() {

    inner class IVH(val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IVH {
        val binding = DataBindingUtil.inflate<ItemNotificationBinding>(
            LayoutInflater.from(parent.context), R.layout.item_notification, parent, false
        )
        return IVH(binding)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: IVH, position: Int) {
        val notification: NotificationDO? = list?.get(position)
        // A null entry skips binding, so a reused holder keeps the previous notification's text,
        // icon and listener.
        if (notification != null) {
            holder.binding.tvTime.text = DateUtils.getTimeAgo(notification.timestamp())
            holder.binding.tvMsg.text = notification.msg

            // type is compared as a string with the enum constant names, so it must equal Comment,
            // Like or Follow exactly, case included. Every other value falls through to img_push.
            val icon = when (notification.type) {
                NotificationTypeEnum.Comment.name -> R.drawable.ic_comment
                NotificationTypeEnum.Like.name -> R.drawable.ic_favorite
                NotificationTypeEnum.Follow.name -> R.drawable.ic_person_add
                else -> R.drawable.img_push
            }
            holder.binding.ivIcon.setImageResource(icon)
            holder.binding.root.setOnClickListener { callback.onItemClick(notification) }
        }
    }


    fun setData(data: List<NotificationDO>?) {
        // The passed list is held by reference rather than copied. notifyDataSetChanged rebinds
        // all rows instead of working out which ones changed.
        list = data
        notifyDataSetChanged()
    }

    interface Callback {
        fun onItemClick(data: NotificationDO)
    }


}
