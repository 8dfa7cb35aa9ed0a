/*
 * Stand-in for GPUVideo-android (not served; a GL video renderer, not rebuilt here): the filter
 * keeps its settings but draws nothing.
 */
package com.daasuu.gpuv.egl.filter;

public class GlContrastFilter extends GlFilter {
    private float contrast;

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }
}
