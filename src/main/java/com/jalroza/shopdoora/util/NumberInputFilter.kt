package com.jalroza.shopdoora.util

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an edit only when the whole text stays a whole number from min to max, or is left empty:
 * every field that uses it reads empty text as not entered yet.
 */
class NumberInputFilter(private val min: Int, private val max: Int) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val result = dest.replaceRange(dstart, dend, source.subSequence(start, end)).toString()
        if (result.isEmpty()) return null
        val value = result.toIntOrNull() ?: return dest.subSequence(dstart, dend)
        return if (value in min..max) null else dest.subSequence(dstart, dend)
    }
}
