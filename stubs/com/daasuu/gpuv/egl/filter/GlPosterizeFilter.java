/*
 * Stand-in for GPUVideo-android (not served; a GL video renderer, not rebuilt here): the filter
 * keeps its settings but draws nothing.
 */
package com.daasuu.gpuv.egl.filter;

public class GlPosterizeFilter extends GlFilter {
}
