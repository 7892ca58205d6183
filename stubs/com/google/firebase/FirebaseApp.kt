// Stand-in for Firebase's app object (the SDK is not served here): it keeps the application
// context that the remote config stand-in reads its defaults through.
package com.google.firebase

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class FirebaseApp private constructor(val applicationContext: Context) {

    internal val remoteConfig by lazy { FirebaseRemoteConfig(applicationContext) }

    companion object {
        private var instance: FirebaseApp? = null

        fun initializeApp(context: Context): FirebaseApp {
            val app = context.applicationContext
            return instance?.takeIf { it.applicationContext === app } ?: FirebaseApp(app).also { instance = it }
        }

        /**
         * Before initializeApp, this throws NullPointerException, where Firebase throws
         * IllegalStateException.
         */
        fun getInstance() = instance!!
    }
}
