/*
 * Hosts every screen as a single fragment in the window's content view, and applies the saved
 * language before any resource is read. attachBaseContext reads the "lang" preference that setLang
 * writes, so a new language takes effect only when the activity is created again. On first
 * creation, onCreate shows either the settings screen or the splash. The splash later calls
 * initHome to reach the favorites grid, and showWallpaper opens a picked wallpaper in a
 * full-screen dialog.
 */
package com.melretix.wallpaper.app

import android.app.Dialog
import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.firebase.FirebaseApp
import com.melretix.wallpaper.app.data.Wallpaper
import com.melretix.wallpaper.app.ui.FavoriteFragment
import com.melretix.wallpaper.app.ui.SettingsFragment
import com.melretix.wallpaper.app.ui.SplashFragment
import java.util.Locale

class MainActivity : FragmentActivity() {

    // The stored language is applied to the activity's resources before any screen is built.
    override fun attachBaseContext(newBase: Context) {
        val lang = newBase.getSharedPreferences("settings", MODE_PRIVATE).getString("lang", null)
        // The configuration is copied, so the base context's own configuration stays as it was.
        val config = Configuration(newBase.resources.configuration)
        // With no saved code, the copy keeps the device locale.
        if (lang != null) config.setLocale(Locale(lang))
        // Strings and layouts of this activity then resolve against the stored locale.
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before any fragment is shown, because the splash reads the remote config
        // through the FirebaseApp instance.
        FirebaseApp.initializeApp(this)
        // After recreation, the fragment manager restores the previous screen itself, and showing
        // one here would replace it.
        if (savedInstanceState == null) {
            // A relaunch from the settings screen skips the splash and its ad.
            show(if (intent.getBooleanExtra("setting", false)) SettingsFragment() else SplashFragment())
        }
    }

    // After a rotation, the new activity's splash goes home.
    fun initHome() {
        // The guard drops a late call from a splash whose activity is already gone.
        if (!isDestroyed) show(FavoriteFragment())
    }

    // Full screen; Back closes it and returns to the grid.
    fun showWallpaper(wall: Wallpaper, position: Int) {
        val image = ImageView(this)
        image.setImageURI(wall.image)
        val dialog = Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(image)
        dialog.show()
    }

    fun setLang(code: String) {
        // Nothing reads the saved value until attachBaseContext runs again, so the caller must
        // relaunch or recreate the activity.
        getSharedPreferences("settings", MODE_PRIVATE).edit().putString("lang", code).apply()
    }

    private fun show(fragment: Fragment) {
        // replace removes whatever fragment holds the content view, so each call leaves a single
        // screen; commit runs the change later on the main thread.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }
}
