/*
 * Shows image strings as thumbnails with a delete icon and sends item and delete taps to an
 * optional CallBack. The list is a public, nullable, mutable property. add and addAll create it on
 * first use, and a delete tap removes the entry from this same list before the callback runs. With
 * a null callBack, both kinds of tap do nothing, so nothing can be deleted.
 */
package com.selrivex.rockstar.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.selrivex.common.extensions.setImage
import com.selrivex.rockstar.R

class ImageListAdapter(private val callBack: CallBack?, var list: MutableList<String>?) : RecyclerView.Adapter<ImageListAdapter.VH>() {


    interface CallBack {
        fun onItemClick(s: String)
        fun onDelClick(s: String)
    }

    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        private val ivDel: ImageView = itemView.findViewById(R.id.iv_del)

        init {
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (callBack != null) {
                        // adapterPosition is NO_POSITION while the holder's item is being removed
                        // or is not laid out yet, so such a tap is dropped instead of indexing
                        // with -1.
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            callBack.onItemClick(list!![adapterPosition])

                        }
                    }
                }
            })
            ivDel.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (callBack != null) {
                        if (adapterPosition != RecyclerView.NO_POSITION) {
                            val s = list!![adapterPosition]
                            // remove(s) drops the first entry equal to s. With duplicate strings,
                            // that is the earliest copy in the list.
                            list!!.remove(s)
                            notifyDataSetChanged()
                            // The callback runs after the entry has been removed and a full
                            // refresh has been requested, so the owner sees the list already
                            // shortened.
                            callBack.onDelClick(s)

                        }
                    }
                }
            })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_img, parent, false)
        return VH(view)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.ivIcon.setImage(list!![position])
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so the adapter can be shown before any image has been
        // added.
        return if (list != null) list!!.size else 0
    }

    fun add(fileURI: String) {
        if (list == null) list = ArrayList()
        list!!.add(fileURI)
        notifyDataSetChanged()
    }

    fun addAll(fileURI: ArrayList<String>) {
        if (list == null) list = ArrayList()
        list!!.addAll(fileURI)
        notifyDataSetChanged()
    }

}
