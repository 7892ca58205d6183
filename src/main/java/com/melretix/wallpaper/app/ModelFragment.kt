/*
 * Gives each screen fragment a lazily built MainViewModel that is scoped to the host activity and
 * built from the application context.
 */
package com.melretix.wallpaper.app

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.melretix.wallpaper.app.ui.BaseViewModelFactory
import com.melretix.wallpaper.app.ui.MainViewModel

open class ModelFragment(layoutId: Int) : Fragment(layoutId) {

    // One view model per activity, shared by all of its fragments.
    val viewModel: MainViewModel by lazy {
        // The first access needs an attached fragment, because requireContext and requireActivity
        // throw otherwise.
        val context = requireContext().applicationContext
        ViewModelProvider(requireActivity(), BaseViewModelFactory { MainViewModel(context) })
            .get(MainViewModel::class.java)
    }
}
