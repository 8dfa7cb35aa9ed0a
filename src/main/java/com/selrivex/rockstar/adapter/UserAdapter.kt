/*
 * Binds a nullable list of UserDO to rows showing a round profile picture and a combined name
 * line, and reports row taps through Callback. A null list shows no rows. setData replaces the
 * list and redraws every row.
 */
package com.selrivex.rockstar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrivex.common.extensions.setImage
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.ItemUserBinding
import com.selrivex.rockstar.network.nosql.UserDO

class UserAdapter(private var list: List<UserDO>?, private val callback: Callback) :
    RecyclerView.Adapter<UserAdapter.IVH>() {

    class IVH(val binding: ItemUserBinding) : RecyclerView.ViewHolder(binding.root)

    interface Callback {
        fun onItemClick(data: UserDO)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IVH {
        val binding = DataBindingUtil.inflate<ItemUserBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_user,
            parent,
            false
        )

        return IVH(binding)
    }

    override fun getItemCount(): Int {
        return list?.let { return it.size } ?: 0
    }

    override fun onBindViewHolder(holder: IVH, position: Int) {
        list?.let {
            val udo = it[position]
            udo?.let {
                // true crops the picture to a circle.
                holder.binding.ivDp.setImage(it.dpURL, true)

                holder.binding.tvName.text = it.name()
                // The row text joins the two names with a bar. For example, name() "Ann Lee" with
                // username "annlee" shows "Ann Lee | annlee".
                holder.binding.tvName.text = "${it.name()} | ${it.username}"
                val data = it
                // The listener is set again on every bind, so a recycled row reports the user it
                // now shows rather than an earlier one.
                holder.binding.root.setOnClickListener {
                    callback.onItemClick(data)
                }

            }
        }
    }

    fun setData(data: List<UserDO>?) {
        this.list = data
        notifyDataSetChanged()
    }
}
