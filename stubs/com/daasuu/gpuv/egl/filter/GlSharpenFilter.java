/*
 * Stand-in for GPUVideo-android (not served; a GL video renderer, not rebuilt here): the filter
 * keeps its settings but draws nothing.
 */
package com.daasuu.gpuv.egl.filter;

public class GlSharpenFilter extends GlFilter {
    private float sharpness;

    public void setSharpness(float sharpness) {
        this.sharpness = sharpness;
    }
}
