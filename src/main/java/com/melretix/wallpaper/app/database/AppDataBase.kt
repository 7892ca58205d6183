/*
 * Builds one shared Room database for Wallpaper rows and exposes its DAO. getDatabase returns the
 * cached instance, or builds it under a lock. A schema version change drops stored data instead of
 * migrating it, and queries may run on the main thread.
 */
package com.melretix.wallpaper.app.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.melretix.wallpaper.app.data.Wallpaper

@Database(entities = [Wallpaper::class], version = 5, exportSchema = false)
@TypeConverters(TypeConverter::class)
abstract class AppDataBase : RoomDatabase() {

    abstract val wallpaperDao: WallpaperDao

    companion object {

        @Volatile
        private var INSTANCE: AppDataBase? = null

        fun getDatabase(context: Context): AppDataBase {
            return INSTANCE ?: synchronized(this) {
                // The application context keeps the shared database from holding on to an
                // Activity.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    AppDataBase::class.java,
                    "database"
                ).fallbackToDestructiveMigration()
                    .allowMainThreadQueries().build()
                INSTANCE = instance
                instance
            }
        }

    }
}
