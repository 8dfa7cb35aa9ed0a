/*
 * Stand-in for GPUVideo-android (not served; a GL video renderer, not rebuilt here): the filter
 * keeps its settings but draws nothing.
 */
package com.daasuu.gpuv.egl.filter;

public class GlBrightnessFilter extends GlFilter {
    private float brightness;

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }
}
