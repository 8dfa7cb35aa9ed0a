/*
 * Stand-in for GPUVideo-android (not served; a GL video renderer, not rebuilt here): see
 * GPUPlayerView.
 */
package com.daasuu.gpuv.player;

public enum PlayerScaleType {
    RESIZE_FIT_WIDTH
}
