/*
 * Shows a string resource whose id is passed in the "text" argument. Nothing is set when the
 * fragment has no arguments.
 */
package com.melretix.wallpaper.app.ui

import android.os.Bundle
import android.view.View
import com.melretix.wallpaper.app.ModelFragment
import com.endrybond.sharingan_wallpapers.R
import com.endrybond.sharingan_wallpapers.databinding.FragmentTextBinding

class TextFragment : ModelFragment(R.layout.fragment_text) {
    lateinit var binding: FragmentTextBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentTextBinding.bind(view)
        // The value is null only when there are no arguments at all; if the key is missing from a
        // bundle, getInt gives 0.
        val textId = arguments?.getInt("text")
        if (textId != null) {
            // The int overload looks up a resource id, so 0 or an unknown id throws
            // Resources.NotFoundException.
            binding.text.setText(textId)
        }
    }
}
