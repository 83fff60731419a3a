/*
 * Stand-in for the Firebase Analytics Kotlin extension: Firebase.analytics is the app's
 * FirebaseAnalytics stand-in instance, which needs no context.
 */
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseAnalytics.getInstance(null)
