/*
 * Reuses CommonDaysAdapter, passing through the day count and click callback.
 */
package com.jalroza.shopdoora.ui.yutaYoga.adapter

class DaysGridAdapter(
    dayCount: Int,
    private val onDaysClick: CommonDaysAdapter.IOnDaysClick
) :
    CommonDaysAdapter(dayCount, onDaysClick)
