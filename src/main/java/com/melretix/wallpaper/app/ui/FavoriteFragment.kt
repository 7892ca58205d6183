/*
 * Shows saved favorite wallpapers in a two-column grid, along with a banner ad. The list comes
 * from the fragment's viewModel. Tapping an item asks MainActivity to show it, and the delete
 * callback removes it from the database and then from the adapter.
 */
package com.melretix.wallpaper.app.ui

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.melretix.wallpaper.app.MainActivity
import com.melretix.wallpaper.app.ModelFragment
import com.melretix.wallpaper.app.adapter.WallpaperAdapter
import com.endrybond.sharingan_wallpapers.R
import com.endrybond.sharingan_wallpapers.databinding.FragmentHomeBinding
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class FavoriteFragment : ModelFragment(R.layout.fragment_home) {
    lateinit var binding : FragmentHomeBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentHomeBinding.bind(view)

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)

        val list = viewModel.getFavoriteList()
        binding.recyclerView.adapter = WallpaperAdapter(list, { wall, position ->
           (requireActivity() as MainActivity).showWallpaper(wall, position)
        }, {wall, position ->
            viewModel.dbProvider.deleteFromFavorite(wall)
            val adapter = binding.recyclerView.adapter as WallpaperAdapter
            adapter.list.removeAt(position)
            adapter.notifyDataSetChanged()
        })

        loadBanner(viewModel.banner)
    }

    /**
     * binding must already be set by onViewCreated before this runs.
     */
    fun loadBanner(id : String) {
        // Clearing the container first keeps repeated calls from stacking ad views.
        binding.layoutBanner.removeAllViews()
        binding.layoutBanner.visibility = View.VISIBLE
        val adView = AdView(requireContext())
        adView.adUnitId = id
        adView.adSize = AdSize.BANNER

        val adRequest = AdRequest.Builder().build()

        binding.layoutBanner.addView(adView)
        adView.loadAd(adRequest)
    }
}
