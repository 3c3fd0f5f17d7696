/*
 * Binds a BaseRepository to the application for the change-password screen, adding nothing.
 */
package com.jalroza.shopdoora.ui.edit.changePassword

import android.app.Application

import com.jalroza.shopdoora.data.BaseRepository

class ChangePasswordRepository(application: Application):BaseRepository(application)  {
}
