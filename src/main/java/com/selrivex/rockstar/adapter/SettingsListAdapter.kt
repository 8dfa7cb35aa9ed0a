/*
 * Lists the SettingsEnum entries as rows of icon and label and passes the tapped entry to
 * CallBack. The set of rows is fixed when the adapter is built. If the user is logged out at that
 * moment, the last enum entry is left out.
 */
package com.selrivex.rockstar.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrivex.rockstar.R
import com.selrivex.rockstar.enums.SettingsEnum
import com.selrivex.rockstar.repo.DataProviderImp

class SettingsListAdapter(val callBack: CallBack?) : RecyclerView.Adapter<SettingsListAdapter.VH>() {



    val list = SettingsEnum.values().toMutableList()
    /**
     * Removes whichever constant is declared last in SettingsEnum, so reordering the enum changes
     * which row is hidden for logged-out users.
     */
    init {
        if (!DataProviderImp.isUserLoggedIn())
            list.removeAt(list.size - 1)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
      return   VH(LayoutInflater.from(parent.context).inflate(R.layout.item_settings,parent,false))


    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val se = list[position]
        holder.tvItem.text = se.getValue()
        holder.ivIcon.setImageResource(se.drawable)
        // Both branches set the text color and the icon tint, because a recycled row may still
        // carry the sign-out styling. MULTIPLY with black turns the icon's visible pixels black.
        when(se){

            SettingsEnum.SIGNOUT->{
                holder.tvItem.setTextColor(Color.RED)
                holder.ivIcon.clearColorFilter()
            }

            else->{
                holder.tvItem.setTextColor(Color.BLACK)
                holder.ivIcon.setColorFilter(Color.BLACK, PorterDuff.Mode.MULTIPLY)
            }
        }
    }
    inner class VH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon: ImageView = itemView.findViewById(R.id.iv_icon)
        val tvItem: TextView = itemView.findViewById(R.id.tv_item)

        init {

            itemView.setOnClickListener({
                // adapterPosition is NO_POSITION while a row is being removed or before layout, so
                // taps in that window are ignored.
                if (callBack != null && adapterPosition != RecyclerView.NO_POSITION) {
                    callBack.onItemClick(list[adapterPosition])
                }
            })
        }
    }
    interface CallBack{
        fun onItemClick(settingsEnum: SettingsEnum?)
    }

}
