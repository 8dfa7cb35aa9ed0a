package com.selrivex.common.extensions

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE, not INVISIBLE: the view takes no space in the layout.
    visibility = View.GONE
}

/**
 * Loads an image URL or path; an empty one clears the view.
 */
fun ImageView.setImage(url: String) {
    Glide.with(this).load(url).into(this)
}

/**
 * With circle true the image is cropped to a circle (profile pictures).
 */
fun ImageView.setImage(url: String, circle: Boolean) {
    val request = Glide.with(this).load(url)
    // Without circle the image keeps its own shape.
    if (circle) request.circleCrop().into(this) else request.into(this)
}

/**
 * Loads a drawable resource; an animated GIF plays.
 */
fun ImageView.setImage(@DrawableRes res: Int) {
    Glide.with(this).load(res).into(this)
}

fun TextView.setDrawableTop(@DrawableRes res: Int) {
    // The start, end and bottom drawables are set to none.
    setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0)
}

fun TextView.changeTextColor(@ColorRes color: Int) {
    // Takes a color resource id, not a color value; it is resolved against the view's context.
    setTextColor(ContextCompat.getColor(context, color))
}
