/*
 * Holds the ad unit ids as plain fields, empty until set, and passes the favorites list through
 * from the inherited dbProvider.
 */
package com.melretix.wallpaper.app.ui

import android.content.Context

// The splash stores the ad unit ids from the remote config; the favorites screen reads them.
class MainViewModel(context: Context) : BaseViewModel(context) {
    var banner = ""
    var inter = ""
    var open = ""

    fun getFavoriteList() = dbProvider.getAllFavorite()
}
