/*
 * Shows a nullable list of PostDO items as cards with an image and caption, and reports taps back
 * through Callback. A null list counts as empty, and setData swaps in a new list and redraws every
 * row. Each bind fills a card from the post and from the current user in DataProviderImp. isFull
 * turns on the width step, and similar turns on the original-label step.
 */
package com.selrivex.rockstar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrivex.common.extensions.hide
import com.selrivex.common.extensions.setImage
import com.selrivex.common.extensions.show
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.ItemPostBinding
import com.selrivex.rockstar.network.nosql.PostDO
import com.selrivex.rockstar.repo.DataProviderImp

class PostAdapter(private var list: List<PostDO>?, private val callback: Callback, val isFull: Boolean) : RecyclerView.Adapter<PostAdapter.IVH>() {
    class IVH(val binding: ItemPostBinding) : RecyclerView.ViewHolder(binding.root)
    interface Callback {
        fun onItemClick(data: PostDO)
        fun onMoreClick(data: PostDO)
    }

    var similar = false
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IVH {
        val binding: ItemPostBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_post, parent, false)
        return IVH(binding)
    }

    override fun getItemCount(): Int {
        return list?.let { return it.size } ?: 0
    }

    override fun onBindViewHolder(holder: IVH, position: Int) {
        list?.let {
            val pdo = it[position]
            pdo?.let {
                // The video URL is used only when a video exists and the thumbnail is empty. For
                // example, a video URL with a blank thumbnail loads the video URL, and every other
                // case loads the thumbnail.
                if (it.videoURL.isNotEmpty())
                    if (it.thumbnailURL.isEmpty())
                        holder.binding?.iv?.setImage(it.videoURL)
                    else
                        holder.binding?.iv?.setImage(it.thumbnailURL)
                else
                    holder.binding?.iv?.setImage(it.thumbnailURL)

                // isFull is fixed for the adapter's life, so either every card is stretched to the
                // parent width or none is.
                if (isFull) {
                    holder.binding.card.layoutParams = holder.binding.card.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT }
                }
                holder.binding?.tv?.text = it.caption
                val data = it
                holder.binding?.root?.setOnClickListener {
                    callback.onItemClick(data)
                }
                // The more icon appears only on the signed-in user's own posts. The else branch
                // hides it again because a recycled holder keeps its earlier visibility.
                if (it.createdBy == DataProviderImp.user?.id) {
                    holder.binding?.ivMore?.show()
                    holder.binding?.ivMore?.setOnClickListener {
                        callback.onMoreClick(data)
                    }
                } else {
                        holder.binding?.ivMore?.hide()
                }
                // When similar is false, the original label keeps whatever visibility the holder
                // last had.
                if (similar)
                    if (it.voiceId.isEmpty())
                        holder.binding?.tvOriginal?.show()
                    else
                        holder.binding?.tvOriginal?.hide()
            }
        }
    }

    fun setData(data: List<PostDO>?) {
        this.list = data
        notifyDataSetChanged()
    }

}
