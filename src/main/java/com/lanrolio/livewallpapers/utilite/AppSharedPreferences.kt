/*
 * Reads and writes single values in one private preferences file named by preferencesName, looking
 * the file up again on every call. Each getter supplies a fixed default when the key is absent:
 * false, an empty string, "en", 0 or the caller's defValue. Every writer commits with apply, so
 * values reach disk asynchronously while later reads in the process already see them.
 */
package com.lanrolio.livewallpapers.utilite

import android.annotation.SuppressLint
import android.content.Context

object AppSharedPreferences {

    private var preferencesName: String = "App_Preferences"

    fun getBool(context: Context, Key: String): Boolean {
        // The ?. and ?: only matter if getSharedPreferences returns null; a missing key already
        // yields false from getBoolean.
        return context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)?.getBoolean(
            Key,
            false
        ) ?: false
    }

    fun getCacheString(context: Context, Key: String): String {
        val sharedPreferences =
            context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        // The string template turns getString's nullable result into a non-null String.
        return "${sharedPreferences.getString(Key, "")}"
    }

    fun getLanguage(context: Context, Key: String): String {
        val sharedPreferences =
            context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        // Absent key gives "en", so callers get English until a language is saved.
        return "${sharedPreferences.getString(Key, "en")}"
    }

    fun getLong(context: Context, Key: String): Long {
        val sharedPreferences =
            context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        return sharedPreferences.getLong(Key, 0)
    }

    fun getStringDefValue(context: Context, Key: String, defValue: String): String {
        val sharedPreferences =
            context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        return "${sharedPreferences.getString(Key, defValue)}"
    }

    @SuppressLint("CommitPrefEdits")
    fun saveLong(context: Context, Key: String, value: Long) {
        val sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putLong(Key, value)
        // apply returns at once and writes in the background; an immediate read in this process
        // still sees the new value.
        editor.apply()
    }

    @SuppressLint("CommitPrefEdits")
    fun saveString(context: Context, Key: String, value: String) {
        val sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(Key, value)
        editor.apply()
    }

    fun setBool(context: Context, Key: String, value: Boolean) {
        val sharedPreferences =
            context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putBoolean(Key, value)
        editor.apply()
    }
}
