/*
 * Wraps the shared database's wallpaper DAO in favorite-list calls; each one runs synchronously on
 * the caller's thread.
 */
package com.melretix.wallpaper.app.database

import android.content.Context
import com.melretix.wallpaper.app.data.Wallpaper

class DbProvider(var context: Context) {

    var dataBase = AppDataBase.getDatabase(context)

    fun getAllFavorite() : ArrayList<Wallpaper> {
        // Copies the DAO result into an ArrayList that the caller may change.
        return ArrayList(dataBase.wallpaperDao.getAllWallpapers())
    }

    fun addToFavorite(wallpaper : Wallpaper) {
        dataBase.wallpaperDao.insertWallpaper(wallpaper)
    }

    fun deleteFromFavorite(wallpaper : Wallpaper) {
        dataBase.wallpaperDao.deleteWallpaper(wallpaper)
    }

    fun getFavorite(id : Int) : Wallpaper? {
        return dataBase.wallpaperDao.getWallpaper(id)
    }
}
