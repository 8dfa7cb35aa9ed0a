/*
 * Shows one tile per filter type. Each tile renders the same bundled sample picture through that
 * type's image filter, with the type's display name below it, and reports taps to the Callback.
 * The list comes once from FilterType.createFilterList() and nothing replaces it, so the tile
 * count stays fixed.
 */
package com.selrivex.rockstar.adapter

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.ItemFilterBinding
import com.selrivex.rockstar.enums.FilterType

class FilterAdapter(private val callback: Callback) : RecyclerView.Adapter<FilterAdapter.IVH>() {

    private var list: List<FilterType> = FilterType.createFilterList()


    inner class IVH(val binding: ItemFilterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IVH {
        val binding = DataBindingUtil.inflate<ItemFilterBinding>(
            LayoutInflater.from(parent.context), R.layout.item_filter, parent, false
        )
        return IVH(binding)
    }

    override fun getItemCount(): Int = list.size
    override fun onBindViewHolder(holder: IVH, position: Int) {
        // A non-recyclable holder is not returned to RecyclerView's pool when it scrolls away, so
        // a tile that already has a filter is never rebound to a different filter type.
        holder.setIsRecyclable(false)
        val data = list[position]
        // The sample bitmap is decoded from resources again on every bind, and the next line sets
        // this type's filter on it.
        holder.binding.iv.setImage(BitmapFactory.decodeResource(holder.itemView.context.resources, R.drawable.img_sample))
        holder.binding.iv.filter = FilterType.createImageFilter(data)
        holder.binding.tvName.text = data.displayValue
        holder.binding.root.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                callback.onItemClick(data)
            }
        })
    }

    interface Callback {
        fun onItemClick(data: FilterType)
    }

}
