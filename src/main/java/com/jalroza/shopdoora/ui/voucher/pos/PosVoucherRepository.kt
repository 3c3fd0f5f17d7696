package com.jalroza.shopdoora.ui.voucher.pos

import android.app.Application

import com.jalroza.shopdoora.data.BaseRepository

/**
 * Adds nothing to BaseRepository; the view model calls the API through ecommerceAuth.
 */
class PosVoucherRepository (application: Application) : BaseRepository(application)
