/*
 * Collects stand-alone extension and helper functions for contexts, activities, views, text
 * fields, strings, lists and files. None of them share state; each works only on its receiver and
 * arguments, and most wrap one platform call such as a system-service query, an intent start, a
 * toast or a layout change. The JvmName annotation fixes the class name that Java callers use.
 */
@file:JvmName("ExtensionsKt")

package com.lanrolio.livewallpapers.utilite

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.BatteryManager
import android.provider.Settings
import android.transition.Fade
import android.transition.TransitionManager
import android.util.Patterns
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorInt

import java.io.File
import java.util.Locale
import java.util.regex.Pattern

@Suppress("unused")
fun Context.checkIfGpsEnabled(): Boolean {
    val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager?
    if (locationManager != null) {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }
    return false
}


/**
 * Checks every element at runtime against the reified type; a non-empty list holding any other
 * element throws NullPointerException, while an empty list is cast without any check.
 */
inline fun <reified T> ArrayList<*>.checkItemsAre(): ArrayList<T> {
    if (isNotEmpty()) {
        if (all { it is T }) {
            @Suppress("UNCHECKED_CAST")
            return this as ArrayList<T>
        } else {
            throw NullPointerException()
        }

    } else {
        @Suppress("UNCHECKED_CAST")
        return this as ArrayList<T>
    }

}



fun <T> emptyIfNull(list: List<T>?): List<T> {
    if (list == null) {
        return emptyList<T>()
    } else {
        return list
    }
}

/**
 * Begins a delayed transition on the parent before changing visibility, so the change animates as
 * a fade lasting duration milliseconds; the view must have a ViewGroup parent or the cast throws.
 */
fun View.fadeVisibility(visibility: Int, duration: Long = 1000L) {
    Fade().apply {
        this.duration = duration
        this.addTarget(this@fadeVisibility)
    }.let { fade ->
        TransitionManager.beginDelayedTransition((parent as ViewGroup), fade)
        this.visibility = visibility
    }
}

fun Context.getBatteryPercentage(): Int? {
    val iFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    // Registering a null receiver for the sticky battery broadcast returns its last intent without
    // subscribing to later ones.
    val batteryStatus = registerReceiver(null, iFilter)

    return if (batteryStatus != null) {
        val level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        // The level is scaled to a percentage and truncated: level 45 with scale 50 gives 0.9 ×
        // 100 = 90.
        val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        (level / scale.toFloat() * 100.0f).toInt()
    } else null
}

/**
 * True when the text is null, empty or only whitespace.
 */
fun EditText.isEmpty() = this.text == null || this.text.isBlank() || this.text.isEmpty() || this.text.trim().isEmpty()


@Suppress("UNCHECKED_CAST", "DEPRECATION")
fun Context.isMyServiceRunning(serviceClass: Class<*>): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    // Compares fully qualified class names against the running services the manager reports; on
    // recent Android versions that list holds only the caller's own services.
    return manager.getRunningServices(Integer.MAX_VALUE).any { it.service.className == serviceClass.name }
}

/**
 * Online means the active network offers cellular, Wi-Fi or Ethernet transport; no active network,
 * no manager or any thrown error gives false.
 */
fun Context.isOnline() = try {
    val connectivityManager =
        getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val actNw =
        connectivityManager?.getNetworkCapabilities(connectivityManager.activeNetwork)
    actNw != null && (actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || actNw.hasTransport(
        NetworkCapabilities.TRANSPORT_WIFI
    ) || actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
} catch (e: Throwable) {
    false
}

fun EditText.isValidEmail(): Boolean {
    val pattern = Pattern.compile("^[\\w.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE)
    val matcher = pattern.matcher(this.text)
    return matcher.matches()
}

fun <T> Activity.openActivity(activityClass: Class<T>) = startActivity(Intent(this, activityClass))

fun <T> Activity.openActivityFinish(activityClass: Class<T>) {
    startActivity(Intent(this, activityClass))
    finish()
}

fun Context.openLink(url: String) {
    try {
        // Only URLs beginning with http are opened, and only when some activity can handle the
        // view intent; otherwise nothing happens.
        if (url.startsWith("http") || url.startsWith("https")) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            if (intent.resolveActivity(packageManager) != null) {
                startActivity(intent)
            }
        }
    } catch (t: Throwable) {
        // failures while opening the link are ignored
    }
}

fun String.removeSpecialCharacter(): String {
    // Drops every character except ASCII letters, digits and the space, so "a-b c!" becomes "ab
    // c".
    val pattern = Pattern.compile("[^A-Za-z0-9 ]")
    return pattern.matcher(this).replaceAll("")
}

fun String.removeWhitespaces(): String {
    // Removes only space characters; tabs and newlines stay.
    return replace(" ", "")
}

@Suppress("DEPRECATION")
fun Context.setAppLocale(language: String): Context {
    val locale = Locale(language)
    Locale.setDefault(locale)
    val configuration: Configuration = resources.configuration
    configuration.setLocale(locale)
    configuration.setLayoutDirection(locale)
    return createConfigurationContext(configuration)

}

fun ProgressBar.setIndeterminateTintCompat(@ColorInt color: Int) {
    indeterminateTintList = ColorStateList.valueOf(color)
}

fun View.setMargins(left: Int, top: Int, right: Int, bottom: Int) {
    // Replaces any existing layout params with wrap-content LinearLayout params, so width and
    // height also become wrap content; margins are in pixels.
    val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply {
        setMargins(left,top,right,bottom)
    }
    layoutParams = params
}

fun Context.showLongToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_LONG).show()


fun Context.showSettings() {
    // Opens this app's details screen in system settings; the new-task flag lets a non-activity
    // context start it.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null))
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
}

fun Context.showShortToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()


/**
 * Integer division truncates, so 1500 bytes gives 1 and anything under 1024 bytes gives 0.
 */
fun File.sizeInKb(): Long = length() / 1024

/**
 * The whole text must match the platform's general phone-number pattern.
 */
fun EditText.validCellPhone() = Patterns.PHONE.matcher(this.text).matches()

fun View.visibleOrGone(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.visibleOrInvisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.INVISIBLE
}
/**
 * True when the text is null, empty or only whitespace, the same test as the EditText version.
 */
fun TextView.isEmpty() = this.text == null || this.text.isBlank() || this.text.isEmpty() || !this.text.trim().isNotEmpty()
