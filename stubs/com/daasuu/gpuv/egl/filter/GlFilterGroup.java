/*
 * Stand-in for GPUVideo-android (not served; a GL video renderer, not rebuilt here): the filter
 * keeps its settings but draws nothing.
 */
package com.daasuu.gpuv.egl.filter;

import java.util.Arrays;
import java.util.List;

public class GlFilterGroup extends GlFilter {
    private final List<GlFilter> filters;

    public GlFilterGroup(GlFilter... filters) {
        this.filters = Arrays.asList(filters);
    }
}
