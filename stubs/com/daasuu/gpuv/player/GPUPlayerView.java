/*
 * Stand-in for GPUVideo-android's GPUPlayerView (not served; a GL video renderer, not rebuilt
 * here): it cannot draw filters. It shows the video through an ExoPlayer PlayerView child without
 * controls; the filter set with setGlFilter is kept but not drawn.
 */
package com.daasuu.gpuv.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.daasuu.gpuv.egl.filter.GlFilter;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;

public class GPUPlayerView extends FrameLayout {
    private final PlayerView playerView;
    private GlFilter glFilter;

    public GPUPlayerView(Context context) {
        this(context, null);
    }

    public GPUPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        playerView = new PlayerView(context);
        playerView.setUseController(false);
        addView(playerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSimpleExoPlayer(SimpleExoPlayer player) {
        playerView.setPlayer(player);
    }

    public void setPlayerScaleType(PlayerScaleType playerScaleType) {
        if (playerScaleType == PlayerScaleType.RESIZE_FIT_WIDTH) {
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH);
        }
    }

    public void setGlFilter(GlFilter glFilter) {
        this.glFilter = glFilter;
    }

    public void onPause() {
        playerView.onPause();
    }

    public void onResume() {
        playerView.onResume();
    }
}
