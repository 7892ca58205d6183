/*
 * Provides a settings screen where the user can pick one of six interface languages or clear the
 * app's cache. Each language tap passes a short code to MainActivity.setLang and then calls
 * restartApp. restartApp relaunches MainActivity and finishes the hosting activity, so setLang
 * must run first. Clearing the cache walks the cache directory recursively, deleting files before
 * the directories that hold them, and shows a toast when the walk returns.
 */
package com.melretix.wallpaper.app.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.melretix.wallpaper.app.MainActivity
import com.melretix.wallpaper.app.ModelFragment
import com.endrybond.sharingan_wallpapers.R
import com.endrybond.sharingan_wallpapers.databinding.FragmentSettingsBinding
import java.io.File

class SettingsFragment : ModelFragment(R.layout.fragment_settings) {
    /**
     * Set in onViewCreated; reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding : FragmentSettingsBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSettingsBinding.bind(view)

        // The cast assumes the host is MainActivity; any other host throws ClassCastException
        // here.
        val activity = (requireActivity() as MainActivity)
        binding.textEn.setOnClickListener {
            activity.setLang("en")
            restartApp()
        }

        binding.textId.setOnClickListener {
            activity.setLang("id")
            restartApp()
        }

        binding.textRu.setOnClickListener {
            activity.setLang("ru")
            restartApp()
        }
        binding.textFr.setOnClickListener {
            activity.setLang("fr")
            restartApp()
        }
        binding.textPt.setOnClickListener {
            activity.setLang("pt")
            restartApp()
        }
        binding.textEs.setOnClickListener {
            activity.setLang("es")
            restartApp()
        }
        binding.clearCache.setOnClickListener {
            deleteCache(requireContext())
        }

    }


    fun restartApp(){
        val intent = Intent(requireContext(), MainActivity::class.java)
        intent.putExtra("setting",true)
        // With FLAG_ACTIVITY_CLEAR_TOP, a MainActivity already in the task is reused and every
        // activity above it is cleared, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        requireActivity().finish()

    }
    fun deleteCache(context: Context) {
        // If anything in the walk throws, the trace is printed and no toast appears.
        try {
            val dir = context.cacheDir
            deleteDir(dir)
            Toast.makeText(requireContext(), R.string.done, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true only when the path and everything under it were deleted, and stops at the first
     * failure. For example, cache/a.txt and cache/sub/b.txt are deleted in the order a.txt, b.txt,
     * sub, then cache.
     */
    fun deleteDir(dir: File): Boolean {
        return if (dir.isDirectory) {
            // If list() returns null, using it throws, and the catch in deleteCache handles that.
            val children = dir.list()
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
            // A directory can only be deleted once it is empty, so this runs after the loop over
            // its children.
            dir.delete()

        } else if (dir.isFile) {
            dir.delete()

        } else {

            // A path that is neither a file nor a directory, such as one that does not exist,
            // counts as a failure.
            false
        }
    }
}
