package com.jalroza.shopdoora.util

import android.view.View
import com.google.android.material.snackbar.Snackbar
import java.text.DecimalFormat

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.show() = visible()

fun View.hide() = gone()

/**
 * A short snackbar with the default look.
 */
fun View.simpleSnackBar(message: String) = Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show()

/**
 * Grouped digits and at most two decimals: 1234567.891 gives "1,234,567.89", 1500 gives "1,500".
 */
fun numberFormat(number: Number): String = DecimalFormat("#,###.##").format(number)

/**
 * The shimmer calls of the older library API (0.5.0 names them startShimmer/stopShimmer).
 */
fun com.facebook.shimmer.ShimmerFrameLayout.startShimmerAnimation() = startShimmer()

fun com.facebook.shimmer.ShimmerFrameLayout.stopShimmerAnimation() = stopShimmer()
