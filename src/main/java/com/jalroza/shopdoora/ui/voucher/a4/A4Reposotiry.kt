/*
 * Repository for the A4 voucher screen, adding nothing to BaseRepository.
 */
package com.jalroza.shopdoora.ui.voucher.a4

import android.app.Application
import com.jalroza.shopdoora.data.BaseRepository

class A4Reposotiry(application: Application) : BaseRepository(application) {}
