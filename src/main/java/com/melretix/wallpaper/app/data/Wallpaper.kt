/*
 * A Room row keyed by id; the image Uri is stored as text through TypeConverter.
 */
package com.melretix.wallpaper.app.data

import android.net.Uri
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "wallpapers")
data class Wallpaper(
    @PrimaryKey val id: Int,
    val image: Uri
)
