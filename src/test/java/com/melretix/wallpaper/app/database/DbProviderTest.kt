/*
 * Checks DbProvider's favorite storage against the database in Robolectric's app: storing a
 * wallpaper with an id already present replaces that row, and an id never stored reads as null.
 */
package com.melretix.wallpaper.app.database

import android.net.Uri
import com.melretix.wallpaper.app.data.Wallpaper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DbProviderTest {
    private val db = DbProvider(RuntimeEnvironment.getApplication())
    /**
     * A content Uri is enough here, because nothing reads the image itself.
     */
    private val first = Wallpaper(1, Uri.parse("content://media/external/images/media/1"))

    // The database instance outlives a test in Robolectric's sandbox.
    @After
    fun clear() = db.dataBase.wallpaperDao.clearWallpapers()

    @Test
    fun sameIdReplacesAndAbsentIdIsNull() {
        db.addToFavorite(first)
        // This has the same id 1 with a different Uri, so the REPLACE insert must leave one row
        // holding the new Uri.
        val replacement = Wallpaper(1, Uri.parse("content://media/external/images/media/9"))
        db.addToFavorite(replacement)
        // Equality of the data class compares both id and Uri, so this proves the Uri was replaced
        // too.
        assertEquals(replacement, db.getFavorite(1))
        assertEquals(1, db.getAllFavorite().size)
        // Id 3 was never stored, so getFavorite returns null instead of throwing.
        assertNull(db.getFavorite(3))
    }
}
