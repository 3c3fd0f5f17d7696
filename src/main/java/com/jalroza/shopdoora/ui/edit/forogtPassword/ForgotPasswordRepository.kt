/*
 * Binds a BaseRepository to the application for forgot-password, keeping application as a
 * property.
 */
package com.jalroza.shopdoora.ui.edit.forogtPassword

import android.app.Application

import com.jalroza.shopdoora.data.BaseRepository

class ForgotPasswordRepository(val application: Application) : BaseRepository(application)  {
}
