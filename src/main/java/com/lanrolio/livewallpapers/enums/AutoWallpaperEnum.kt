/*
 * Declares six fixed options, five of them named as time intervals.
 */
package com.lanrolio.livewallpapers.enums

enum class AutoWallpaperEnum {
    T15Minutes, T30Minutes, T1Hour, T12Hour, T24Hour, Timer
}
