/*
 * Returns the database held by AppConfig for an Application; the cast throws if the Application is
 * not an AppConfig.
 */
package com.jalroza.shopdoora.ui.category.setup

import android.app.Application

import com.jalroza.shopdoora.AppConfig
import com.jalroza.shopdoora.data.local.room.LocalDatabase

val Application.localDatabase: LocalDatabase
    get() = (this as AppConfig).database
