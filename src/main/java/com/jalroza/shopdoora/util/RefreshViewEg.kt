package com.jalroza.shopdoora.util

import android.content.Context
import android.widget.ProgressBar

/**
 * The spinner a RecyclerRefreshLayout shows while it refreshes.
 */
class RefreshViewEg(context: Context) : ProgressBar(context)
