/*
 * Lists the selectable filters with their on-screen labels and turns each one into a filter object
 * for one of two GPU filter libraries, gpuv's GlFilter or GPUImage's GPUImageFilter.
 * createFilterList gives every constant in declaration order, with DEFAULT first, for building a
 * picker, and the chosen constant is then passed to either factory. Each factory call builds a new
 * filter object, so callers own the instance they receive.
 */
package com.selrivex.rockstar.enums

import com.daasuu.gpuv.egl.filter.GlBrightnessFilter
import com.daasuu.gpuv.egl.filter.GlContrastFilter
import com.daasuu.gpuv.egl.filter.GlCrosshatchFilter
import com.daasuu.gpuv.egl.filter.GlFilter
import com.daasuu.gpuv.egl.filter.GlGammaFilter
import com.daasuu.gpuv.egl.filter.GlGrayScaleFilter
import com.daasuu.gpuv.egl.filter.GlHueFilter
import com.daasuu.gpuv.egl.filter.GlInvertFilter
import com.daasuu.gpuv.egl.filter.GlLuminanceFilter
import com.daasuu.gpuv.egl.filter.GlMonochromeFilter
import com.daasuu.gpuv.egl.filter.GlPosterizeFilter
import com.daasuu.gpuv.egl.filter.GlSaturationFilter
import com.daasuu.gpuv.egl.filter.GlSepiaFilter
import com.daasuu.gpuv.egl.filter.GlSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMonochromeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImagePosterizeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter

// list of enums with filter name and display value
enum class FilterType(val displayValue: String) {
    /**
     * Identify filters by constant, not by text.
     */
    DEFAULT("NONE"),
    /**
     * Labels are free text shown to users and need not match the constant name, for example
     * MONOCHROME shows BLACK & WHITE and CROSSHATCH shows CROSS.
     */
    BRIGHTNESS("BRIGHTNESS"),
    GAMMA("GAMMA"),
    GRAY_SCALE("GRAY SCALE"),
    HUE("HUE"),
    INVERT("INVERT COLORS"),
    LUMINANCE("LUMINANCE"),
    MONOCHROME("BLACK & WHITE"),
    POSTERIZE("POSTERIZE"),
    SATURATION("SATURATION"),
    SEPIA("SEPIA"),
    SHARP("SHARP"),
    CONTRAST("CONTRAST"),
    CROSSHATCH("CROSS");

    // list of all filter.
    companion object {
        fun createFilterList(): List<FilterType> {
            // values() makes a fresh array on each call, so the returned list is a new copy that
            // callers may keep.
            return values().toList()
        }


        //  creates the Gl filter for a filter type
        fun createGlFilter(filterType: FilterType?): GlFilter {
            // A null type, or any constant without its own branch, falls through to else and gets
            // a plain GlFilter, so a newly added constant compiles here without a case.
            return when (filterType) {
                DEFAULT -> GlFilter()
                // Only four GL filters get explicit strengths: brightness 0.1, contrast 2.5, gamma
                // 2.0 and sharpness 3.0. The rest keep gpuv defaults.
                BRIGHTNESS -> GlBrightnessFilter().apply {
                    setBrightness(0.1f)
                }
                CONTRAST -> GlContrastFilter().apply {
                    setContrast(2.5f)
                }
                CROSSHATCH -> GlCrosshatchFilter()

                GAMMA -> GlGammaFilter().apply {
                    setGamma(2.0f)
                }
                GRAY_SCALE -> GlGrayScaleFilter()
                HUE -> GlHueFilter()
                INVERT -> GlInvertFilter()
                LUMINANCE -> GlMonochromeFilter()
                MONOCHROME -> GlLuminanceFilter()
                POSTERIZE -> GlPosterizeFilter()
                SATURATION -> GlSaturationFilter()
                SEPIA -> GlSepiaFilter()
                SHARP -> GlSharpenFilter().apply {
                    setSharpness(3.0f)
                }
                else -> {
                    GlFilter()
                }
            }
        }
        //  creates the GPU image filter for a filter type
        fun createImageFilter(filterType: FilterType): GPUImageFilter {
            // Unlike createGlFilter, this takes a non-null type and has no else, so the when must
            // stay exhaustive, and adding a constant without a branch here fails to compile.
            return when (filterType) {
                DEFAULT -> GPUImageFilter()
                // No strengths are set here, so each GPUImage filter starts at its library default
                // rather than at the values createGlFilter applies.
                BRIGHTNESS -> GPUImageBrightnessFilter()
                GAMMA -> GPUImageGammaFilter()
                GRAY_SCALE -> GPUImageGrayscaleFilter()
                HUE -> GPUImageHueFilter()
                INVERT -> GPUImageColorInvertFilter()
                LUMINANCE -> GPUImageMonochromeFilter()
                MONOCHROME -> GPUImageLuminanceFilter()
                POSTERIZE -> GPUImagePosterizeFilter()
                SATURATION -> GPUImageSaturationFilter()
                SEPIA -> GPUImageSepiaToneFilter()
                SHARP -> GPUImageSharpenFilter()
                CONTRAST -> GPUImageContrastFilter()
                CROSSHATCH -> GPUImageCrosshatchFilter()
            }
        }

    }
}
