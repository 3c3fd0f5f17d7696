/*
 * Wraps one private SharedPreferences file under a fixed name. Each save or remove opens an editor
 * and calls apply, which updates memory at once and writes to disk later. Reads fall back to null,
 * zero or the caller's default when the key is absent.
 */
package com.jalroza.shopdoora.data.local

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's key-value settings: session token, server URLs, tenant and feature flags.
 */
class AppSharedPreference(context: Context) {

    private val sharedPref: SharedPreferences =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * A null value removes the key, because the SharedPreferences editor treats it that way.
     */
    fun save(key: String, value: String?) = sharedPref.edit().putString(key, value).apply()

    fun save(key: String, value: Int) = sharedPref.edit().putInt(key, value).apply()

    fun save(key: String, value: Boolean) = sharedPref.edit().putBoolean(key, value).apply()

    fun getValueString(key: String): String? = sharedPref.getString(key, null)

    fun getValueInt(key: String): Int = sharedPref.getInt(key, 0)

    fun getValueBoolean(key: String, defaultValue: Boolean): Boolean = sharedPref.getBoolean(key, defaultValue)

    fun removeValue(key: String) = sharedPref.edit().remove(key).apply()

    fun clearSharedPreference() = sharedPref.edit().clear().apply()

    companion object {
        private const val PREFS_NAME = "shopdoora"
    }
}
