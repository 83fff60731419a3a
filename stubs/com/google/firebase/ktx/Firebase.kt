/*
 * Stand-in for the Firebase Kotlin extensions' entry object: the receiver of Firebase.analytics.
 */
package com.google.firebase.ktx

object Firebase
