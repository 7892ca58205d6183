/*
 * Room generates the SQL for the wallpapers table from these declarations. Inserting an id that is
 * already stored replaces that row instead of failing, which DbProviderTest relies on.
 */
package com.melretix.wallpaper.app.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.melretix.wallpaper.app.data.Wallpaper

@Dao
abstract class WallpaperDao {

    /**
     * This returns rows in the table's own order, because there is no ORDER BY.
     */
    @Query("SELECT * FROM wallpapers")
    abstract fun getAllWallpapers(): List<Wallpaper>

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM wallpapers WHERE id = :active")
    abstract fun getWallpaper(active: Int): Wallpaper?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insertWallpaper(wallpaper: Wallpaper)

    /**
     * Removes every row in the table.
     */
    @Query("DELETE FROM wallpapers")
    abstract fun clearWallpapers()

    /**
     * Delete and update match rows by primary key. Rows that are not stored are left untouched.
     */
    @Delete
    abstract fun deleteWallpaper(wallpaper: Wallpaper)

    /**
     * Each wallpaper in the list is matched by its id, and all of them are deleted in one call.
     */
    @Delete
    abstract fun deleteWallpapers(wallpapers: List<Wallpaper>)

    @Update
    abstract fun updateWallpaper(wallpaper: Wallpaper)
}
