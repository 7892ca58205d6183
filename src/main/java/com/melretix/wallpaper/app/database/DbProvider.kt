package com.melretix.wallpaper.app.database

import android.content.Context
import com.melretix.wallpaper.app.data.Wallpaper

class DbProvider(var context: Context) {

    var dataBase = AppDataBase.getDatabase(context)

    /**
     * Copied into a mutable list so callers can remove items.
     */
    fun getAllFavorite() : ArrayList<Wallpaper> {
        return ArrayList(dataBase.userDao.getAllUsers())
    }

    /**
     * If a row with the same key exists, it is replaced instead of failing.
     */
    fun addToFavorite(user : Wallpaper) {
        dataBase.userDao.insertUser(user)
    }

    fun deleteFromFavorite(user : Wallpaper) {
        dataBase.userDao.deleteUser(user)
    }

    fun getFavorite(id : Int) : Wallpaper? {
        return dataBase.userDao.getUser(id)
    }
}
