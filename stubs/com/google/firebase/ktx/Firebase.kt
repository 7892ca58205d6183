// Stand-in for Firebase's Kotlin entry point; see ../FirebaseApp.kt.
package com.google.firebase.ktx

object Firebase
