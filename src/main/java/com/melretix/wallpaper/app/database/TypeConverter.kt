/*
 * Lets Room store a Uri as its string form and parse it back when a row is read.
 */
package com.melretix.wallpaper.app.database

import android.net.Uri
import androidx.room.TypeConverter

class TypeConverter {

    @TypeConverter
    fun fromUri(uri: Uri): String = uri.toString()

    @TypeConverter
    fun toUri(value: String): Uri = Uri.parse(value)
}
