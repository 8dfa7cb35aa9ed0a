/*
 * Shows the music list in a bottom sheet. onCreateView binds the layout, takes the activity-scoped
 * PostVM and fills the list from its asynchronous getMusicList answer, or shows the answer's
 * message as a toast on failure. The adapter calls back into onItemClick and onPlayClick. One
 * MediaPlayer field holds the single preview that may be playing, and stopPreview releases it
 * before each new preview and when the sheet is dismissed.
 */
package com.selrivex.rockstar.fragments.post

import android.content.DialogInterface
import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.selrivex.common.communicator.DataResponse
import com.selrivex.common.communicator.DataSource
import com.selrivex.common.utils.UIUtils
import com.selrivex.rockstar.R
import com.selrivex.rockstar.adapter.MusicAdapter
import com.selrivex.rockstar.databinding.FragMusicBinding
import com.selrivex.rockstar.network.nosql.MusicDO
import com.selrivex.rockstar.vm.PostVM
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet listing the music tracks. Picking one posts it to the activity's PostVM.music,
 * which NewPostFragment observes, and closes the sheet; play previews a track until it is
 * toggled off, another one is played or the sheet closes.
 */
class MusicBSDFragment : BottomSheetDialogFragment(), MusicAdapter.Callback {

    private lateinit var binding: FragMusicBinding
    private lateinit var postVM: PostVM
    /**
     * Null whenever no preview exists. At most one player lives at a time, because every path that
     * makes one first releases the one before it.
     */
    private var player: MediaPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.frag_music, container, false)
        // Scoped to the activity rather than the fragment, so the music value set here reaches any
        // other fragment of the same activity that gets PostVM the same way.
        postVM = ViewModelProviders.of(requireActivity()).get(PostVM::class.java)
        binding.rv.layoutManager = LinearLayoutManager(context)
        postVM.getMusicList(object : DataResponse.Listener<List<MusicDO>> {
            override fun onResponse(dataSource: DataSource<List<MusicDO>>) {
                if (dataSource.isSuccess)
                    // The adapter is set only on success. On failure the list gets no adapter and
                    // stays empty.
                    binding.rv.adapter = MusicAdapter(dataSource.data, this@MusicBSDFragment)
                else
                    UIUtils.makeToast(context, dataSource.msg)
            }
        })
        return binding.root
    }

    override fun onItemClick(data: MusicDO) {
        // postValue can be called from any thread; observers receive the value later on the main
        // thread, so it still arrives after the sheet has been dismissed.
        postVM.music.postValue(data)
        dismiss()
    }

    /**
     * The adapter has already flipped data.playing: true starts this track, false only stops.
     */
    override fun onPlayClick(data: MusicDO) {
        // Releasing first means a play tap on any track ends the old preview before a new one
        // starts. A tap that turned playing off ends here.
        stopPreview()
        if (data.playing) {
            try {
                player = MediaPlayer().apply {
                    setDataSource(data.urlMP3)
                    // prepareAsync returns at once, and playback starts only when the listener
                    // reports the source ready, so loading the URL does not hold the UI thread.
                    setOnPreparedListener { it.start() }
                    prepareAsync()
                }
            } catch (e: Exception) {
                stopPreview()
                // If setDataSource or prepareAsync throws, the assignment to player never happens,
                // so player keeps the null set by the earlier stopPreview.
                UIUtils.makeToast(context, "Unable to play this track")
            }
        }
    }

    private fun stopPreview() {
        player?.release()
        player = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Released before super, so no preview outlives the sheet, whether it closes by a pick, a
        // swipe or back.
        stopPreview()
        super.onDismiss(dialog)
    }
}
