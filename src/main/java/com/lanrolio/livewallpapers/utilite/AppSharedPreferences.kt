package com.lanrolio.livewallpapers.utilite

import android.annotation.SuppressLint
import android.content.Context

/**
 * Every helper reads or writes the same private preferences file, and a missing key returns the
 * stated default.
 */
object AppSharedPreferences {

    private var preferencesName: String = "App_Preferences"

    fun Context.getBool(Key: String): Boolean {
        // A missing key reads as false.
        return getSharedPreferences(preferencesName, Context.MODE_PRIVATE)?.getBoolean(
            Key,
            false
        ) ?: false
    }

    fun Context.getCacheString(Key: String): String {
        val sharedPreferences =
            getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        // The template turns the nullable platform result into a non-null String; a missing key
        // gives "".
        return "${sharedPreferences.getString(Key, "")}"
    }

    fun Context.getLanguage(Key: String): String {
        val sharedPreferences =
            getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        // A missing key falls back to "en".
        return "${sharedPreferences.getString(Key, "en")}"
    }

    fun Context.getLong(Key: String): Long {
        val sharedPreferences =
            getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        // A missing key reads as 0.
        return sharedPreferences.getLong(Key, 0)
    }

    fun Context.getStringDefValue(Key: String, defValue: String): String {
        val sharedPreferences =
            getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        return "${sharedPreferences.getString(Key, defValue)}"
    }

    @SuppressLint("CommitPrefEdits")
    fun Context.saveLong(Key: String, value: Long) {
        val sharedPreferences = getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putLong(Key, value)
        // apply updates memory at once and writes to disk in the background, so a crash right
        // after can lose the value.
        editor.apply()
    }

    @SuppressLint("CommitPrefEdits")
    fun Context.saveString(Key: String, value: String) {
        val sharedPreferences = getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(Key, value)
        editor.apply()
    }

    fun Context.setBool(Key: String, value: Boolean) {
        val sharedPreferences =
            getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean(Key, value)
        editor.apply()
    }
}
