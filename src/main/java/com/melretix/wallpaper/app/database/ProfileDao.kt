package com.melretix.wallpaper.app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melretix.wallpaper.app.data.Wallpaper

@Dao
abstract class ProfileDao {

    @Query("SELECT * FROM wallpapers")
    abstract fun getAllUsers(): List<Wallpaper>

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM wallpapers WHERE id = :active")
    abstract fun getUser(active: Int): Wallpaper?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertUser(wallpapers: Wallpaper)

    /**
     * Removes every row in the table.
     */
    @Query("DELETE FROM wallpapers")
    abstract fun clearUser()

    /**
     * Delete and update match rows by primary key. Rows that are not stored are left untouched.
     */
    @Delete
    abstract fun deleteUser(wallpapers: Wallpaper)

    @Delete
    abstract fun deleteUsers(users: List<Wallpaper>)

    @Update
    abstract fun updateUser(wallpapers: Wallpaper)
}
