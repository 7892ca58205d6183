// Stand-in for Firebase Remote Config (its server can't be had here). Defaults come from the
// <defaultsMap> XML resource; fetchAndActivate has no server to reach, so its task fails and the
// defaults stay in force.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import java.io.IOException
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig internal constructor(private val context: Context) {
    private val defaults = HashMap<String, String>()

    fun setDefaultsAsync(resourceId: Int): Task<Void?> {
        val parser = context.resources.getXml(resourceId)
        var tag: String? = null
        var key = ""
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.END_TAG -> tag = null
                XmlPullParser.TEXT -> if (tag == "key") key = parser.text else if (tag == "value") defaults[key] = parser.text
            }
        }
        return Tasks.forResult(null)
    }

    /**
     * The settings are ignored in this stub.
     */
    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun fetchAndActivate(): Task<Boolean> = Tasks.forException(IOException("No remote config server"))

    fun getString(key: String) = defaults[key] ?: ""

    /**
     * Only "true", in any case, reads as true here, while Firebase also accepts values such as
     * "1", "yes" and "on".
     */
    fun getBoolean(key: String) = getString(key).toBoolean()

    companion object {
        fun getInstance() = FirebaseApp.getInstance().remoteConfig
    }
}

class FirebaseRemoteConfigSettings private constructor() {
    class Builder {
        var minimumFetchIntervalInSeconds = 43200L

        fun build() = FirebaseRemoteConfigSettings()
    }
}
