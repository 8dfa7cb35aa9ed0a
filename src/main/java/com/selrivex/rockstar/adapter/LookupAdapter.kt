/*
 * Shows LookUpItemDO entries as an icon taken from resID with the entry's value as text, and
 * passes the tapped entry to the Callback. The list may be null, in which case there are no rows.
 * setData swaps in a new list and redraws every row.
 */
package com.selrivex.rockstar.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.ItemCategoryBinding
import com.selrivex.rockstar.network.nosql.LookUpItemDO

class LookupAdapter(private var list: List<LookUpItemDO>?, private val callback: Callback) : RecyclerView.Adapter<LookupAdapter.IVH>() {

    inner class IVH(val binding: ItemCategoryBinding) : RecyclerView.ViewHolder(binding.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IVH {
        val binding = DataBindingUtil.inflate<ItemCategoryBinding>(
            LayoutInflater.from(parent.context), R.layout.item_category, parent, false
        )
        return IVH(binding)
    }

    override fun getItemCount(): Int {
        return list?.size?:0
    }

    override fun onBindViewHolder(holder: IVH, position: Int) {
        val luido: LookUpItemDO? = list?.get(position)
        // A null entry skips all binding, so a reused holder keeps the previous entry's icon, text
        // and click listener.
        if (luido != null) {
            holder.binding.iv.setImageResource(luido.resID)
            holder.binding.tv.text = luido.value
            holder.binding.root.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    callback.onItemClick(luido)
                }
            })
        }
    }


    fun setData(data: List<LookUpItemDO>?) {
        // The passed list is held by reference, so later changes the caller makes to it appear on
        // the next refresh.
        list = data
        notifyDataSetChanged()
    }

    interface Callback {
        fun onItemClick(data: LookUpItemDO)
    }

}
