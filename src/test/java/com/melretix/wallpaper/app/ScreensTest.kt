/*
 * Drives MainActivity under Robolectric through each screen: the splash leading to favorites, the
 * favorites grid with its banner, dialog and delete, the language switch, cache clearing and the
 * text screen. setup runs each activity through create, start and resume, and the current screen
 * is whatever fragment fills android.R.id.content. The ad and Firebase classes are the stubs, so
 * ad callbacks are posted to the main looper and the remote config answers with its XML defaults.
 */
package com.melretix.wallpaper.app

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager
import com.endrybond.sharingan_wallpapers.R
import com.google.android.gms.ads.AdView
import com.melretix.wallpaper.app.data.Wallpaper
import com.melretix.wallpaper.app.database.DbProvider
import com.melretix.wallpaper.app.ui.FavoriteFragment
import com.melretix.wallpaper.app.ui.SettingsFragment
import com.melretix.wallpaper.app.ui.SplashFragment
import com.melretix.wallpaper.app.ui.TextFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun launch(intent: Intent) = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    private fun launchSettings() = launch(Intent(app, MainActivity::class.java).putExtra("setting", true))

    /**
     * MainActivity.show places every screen in this container.
     */
    private fun MainActivity.screen() = supportFragmentManager.findFragmentById(android.R.id.content)

    /**
     * The callback is registered before setup, so the splash's view creation is reported too;
     * false limits the reports to the activity's own fragments, not nested ones.
     */
    private fun launchWatching(onView: (Fragment, View) -> Unit) = Robolectric.buildActivity(MainActivity::class.java).apply {
        get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) = onView(f, v)
        }, false)
    }.setup().get()

    // Also the README's start command: prints what the splash and then home show.
    @Test
    fun launchShowsSplashThenHome() {
        val shown = ArrayList<String>()
        val home = launchWatching { f, v ->
            shown.add(f.javaClass.simpleName)
            if (v is TextView) println("${f.javaClass.simpleName} shows: ${v.text}")
        }.screen() as FavoriteFragment

        // Exactly two views were created in this order, so no settings screen and no second splash
        // appeared on the way home.
        assertEquals(listOf("SplashFragment", "FavoriteFragment"), shown)
        // The banner frame's first child is the AdView that the home screen adds.
        val banner = home.binding.layoutBanner.getChildAt(0) as AdView
        println("FavoriteFragment shows: ${home.binding.recyclerView.adapter!!.itemCount} favorites, banner ad ${banner.adUnitId}")
        // The splash stored these on the activity-scoped view model, so home reads the same
        // values.
        assertEquals("ca-app-pub-3940256099942544/9257395921", home.viewModel.open)
        assertEquals("ca-app-pub-3940256099942544/1033173712", home.viewModel.inter)
    }

    @Test
    fun adEndingAfterSplashLeftStillGoesHome() {
        // These are two ways to leave the splash early: removing it at once, or recreating the
        // activity.
        for (leave in listOf<(Fragment) -> Unit>({ it.parentFragmentManager.beginTransaction().remove(it).commitNow() }, { it.requireActivity().recreate() })) {
            // leave is posted to the main looper once the splash view exists, ahead of the ad's
            // posted dismissal; either way, the favorites screen must end up shown.
            val activity = launchWatching { f, _ -> if (f is SplashFragment) Handler(Looper.getMainLooper()).post { leave(f) } }
            assertTrue(activity.screen() is FavoriteFragment)
        }
    }

    // Decoding the image file needs the native graphics.
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Test
    fun favoritesGridShowsOpensAndDeletes() {
        val png = File(app.filesDir, "wall.png")
        // An 8×8 PNG gives both favorites a file Uri that can really be decoded; both rows point
        // at the same file.
        png.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val db = DbProvider(app)
        db.addToFavorite(Wallpaper(1, Uri.fromFile(png)))
        db.addToFavorite(Wallpaper(2, Uri.fromFile(png)))

        val home = launch(Intent(app, MainActivity::class.java)).screen() as FavoriteFragment
        val grid = home.binding.recyclerView
        // This runs the main-thread work posted so far, such as the stub ad callbacks, so the grid
        // and banner settle before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        // Two columns and two laid-out cells, one per stored favorite.
        assertEquals(2, grid.childCount)
        assertEquals(View.VISIBLE, home.binding.layoutBanner.visibility)
        // The banner's id differs from the open and inter ids checked in the launch test.
        assertEquals("ca-app-pub-3940256099942544/6300978111", (home.binding.layoutBanner.getChildAt(0) as AdView).adUnitId)

        // A tap on the first cell opens the full-screen dialog.
        grid.getChildAt(0).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's content holds an ImageView whose drawable is non-null only if the PNG was
        // decoded.
        assertNotNull((dialog.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ImageView).drawable)
        dialog.onBackPressed()
        assertFalse(dialog.isShowing)

        // A long press on the second cell removes id 2 from the database and from the adapter's
        // list, leaving id 1.
        grid.getChildAt(1).performLongClick()
        assertEquals(listOf(1), db.getAllFavorite().map { it.id })
        assertEquals(1, grid.adapter!!.itemCount)
    }

    @Test
    fun languageChoiceRelaunchesSettingsInThatLanguage() {
        val activity = launchSettings()
        (activity.screen() as SettingsFragment).binding.textId.performClick()
        // Choosing a language finishes this activity instead of changing its locale in place.
        assertTrue(activity.isFinishing)

        val relaunch = shadowOf(activity).nextStartedActivity
        // The relaunch carries the flag that makes onCreate skip the splash.
        assertTrue(relaunch.getBooleanExtra("setting", false))
        // The relaunched settings screen shows "Hapus cache", so attachBaseContext applied the
        // stored language.
        assertEquals("Hapus cache", (launch(relaunch).screen() as SettingsFragment).binding.clearCache.text)
    }

    @Test
    fun clearCacheEmptiesCacheAndToastsDone() {
        val activity = launchSettings()
        val file = File(app.cacheDir, "images/wall.jpg")
        // A file in a subfolder checks that clearing removes folders, not only top-level files.
        file.parentFile!!.mkdirs()
        file.writeText("x")

        (activity.screen() as SettingsFragment).binding.clearCache.performClick()
        // The images folder itself is gone, not just emptied.
        assertFalse(file.parentFile!!.exists())
        assertEquals(app.getString(R.string.done), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun textScreenShowsTheStringItIsGiven() {
        val fragment = TextFragment()
        fragment.arguments = Bundle().apply { putInt("text", R.string.app_name) }
        // commitNow creates the fragment's view at once, so the binding can be read on the next
        // line.
        launchSettings().supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        assertEquals(app.getString(R.string.app_name), fragment.binding.text.text)
    }
}
