/*
 * Lists tracks with number, name and duration. A play tap flips MusicDO.playing, redraws that row
 * and reports onPlayClick. If a different row was tapped before, that row's playing flag is
 * cleared through lastIndex. The check button reports onItemClick, and a tap elsewhere on the row
 * acts as a play tap.
 */
package com.selrivex.rockstar.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrivex.common.utils.NumberUtils
import com.selrivex.rockstar.R
import com.selrivex.rockstar.databinding.ItemMusicBinding
import com.selrivex.rockstar.network.nosql.MusicDO

class MusicAdapter(private var list: List<MusicDO>?, private val callback: Callback) :
    RecyclerView.Adapter<MusicAdapter.IVH>() {

    inner class IVH(val binding: ItemMusicBinding) : RecyclerView.ViewHolder(binding.root) {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IVH {
        val binding = DataBindingUtil.inflate<ItemMusicBinding>(
            LayoutInflater.from(parent.context), R.layout.item_music, parent, false
        )
        return IVH(binding)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    /**
     * Position of the row whose play button was tapped last, or -1 before any tap. Only the play
     * listener reads and writes it.
     */
    var lastIndex = -1


    override fun onBindViewHolder(holder: IVH, position: Int) {
        val mdo: MusicDO? = list?.get(position)
        if (mdo != null) {
            holder.binding.btnCheck.setOnClickListener {
                callback.onItemClick(mdo)

            }
            // Numbering is 1-based, so position 0 shows "1.".
            holder.binding.tvSno.text = "${position + 1}."
            holder.binding.tvName.text = mdo.name.toString()
            holder.binding.tvDuration.text = NumberUtils.getDisplayMins(mdo.duration)
            if (mdo.playing) {
                holder.binding.play.setImageResource(R.drawable.exo_icon_pause)
            } else {
                holder.binding.play.setImageResource(R.drawable.exo_icon_play)
            }

            holder.binding.play.setOnClickListener {
                mdo.playing = !mdo.playing
                // position is the value captured when the row was bound, not the holder's current
                // adapter position.
                notifyItemChanged(position)
                callback.onPlayClick(mdo)
                // Any exception in the reset, such as an index past the end after the list shrank,
                // is swallowed, so lastIndex is still updated.
                try {
                    // reset the previously played item, unless it is this one
                    if (lastIndex >= 0 && lastIndex != position) {
                        // Tap play on row 2, then on row 5: row 5 flips to playing, row 2 is set
                        // to false and redrawn, and lastIndex becomes 5. Tapping row 5 again flips
                        // it back to false and leaves lastIndex at 5.
                        list?.get(lastIndex)?.playing = false
                        notifyItemChanged(lastIndex)
                    }
                } catch (ex: Exception) {
                }
                lastIndex = position
            }
            holder.binding.root.setOnClickListener {
                // performClick runs the play listener above, so a row tap toggles playback exactly
                // as the button does.
                holder.binding.play.performClick()

            }


        }
    }

    interface Callback {
        fun onItemClick(data: MusicDO)
        fun onPlayClick(data: MusicDO)
    }

}
