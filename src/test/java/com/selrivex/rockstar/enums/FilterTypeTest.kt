/*
 * Checks that FilterType's list and its two factories agree. createFilterList must equal values()
 * in order. For each type, createGlFilter and createImageFilter must return the classes paired in
 * expected. A null type must give the plain GlFilter.
 */
package com.selrivex.rockstar.enums

import com.daasuu.gpuv.egl.filter.*
import jp.co.cyberagent.android.gpuimage.filter.*
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilterTypeTest {

    // Each filter type maps to the same effect for the recorded video (Gl) and for the preview
    // thumbnails (GPUImage), LUMINANCE and MONOCHROME crossed over in both.
    private val expected = mapOf(
        FilterType.DEFAULT to (GlFilter::class.java to GPUImageFilter::class.java),
        FilterType.BRIGHTNESS to (GlBrightnessFilter::class.java to GPUImageBrightnessFilter::class.java),
        FilterType.GAMMA to (GlGammaFilter::class.java to GPUImageGammaFilter::class.java),
        FilterType.GRAY_SCALE to (GlGrayScaleFilter::class.java to GPUImageGrayscaleFilter::class.java),
        FilterType.HUE to (GlHueFilter::class.java to GPUImageHueFilter::class.java),
        FilterType.INVERT to (GlInvertFilter::class.java to GPUImageColorInvertFilter::class.java),
        FilterType.LUMINANCE to (GlMonochromeFilter::class.java to GPUImageMonochromeFilter::class.java),
        FilterType.MONOCHROME to (GlLuminanceFilter::class.java to GPUImageLuminanceFilter::class.java),
        FilterType.POSTERIZE to (GlPosterizeFilter::class.java to GPUImagePosterizeFilter::class.java),
        FilterType.SATURATION to (GlSaturationFilter::class.java to GPUImageSaturationFilter::class.java),
        FilterType.SEPIA to (GlSepiaFilter::class.java to GPUImageSepiaToneFilter::class.java),
        FilterType.SHARP to (GlSharpenFilter::class.java to GPUImageSharpenFilter::class.java),
        FilterType.CONTRAST to (GlContrastFilter::class.java to GPUImageContrastFilter::class.java),
        FilterType.CROSSHATCH to (GlCrosshatchFilter::class.java to GPUImageCrosshatchFilter::class.java)
    )

    @Test
    fun everyFilterTypeMapsToMatchingGlAndImageFilters() {
        assertEquals(FilterType.values().toList(), FilterType.createFilterList())
        FilterType.createFilterList().forEach {
            // getValue throws for a type missing from expected, so a new enum value fails until it
            // is added there.
            assertEquals(it.name, expected.getValue(it).first, FilterType.createGlFilter(it).javaClass)
            assertEquals(it.name, expected.getValue(it).second, FilterType.createImageFilter(it).javaClass)
        }
        // A null type falls back to the plain GlFilter.
        assertEquals(GlFilter::class.java, FilterType.createGlFilter(null).javaClass)
    }
}
