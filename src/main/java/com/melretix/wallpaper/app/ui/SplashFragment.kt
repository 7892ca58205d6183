/*
 * Runs the splash step. It reads ad unit ids from Firebase Remote Config, shows one full-screen
 * ad, then hands control to MainActivity.initHome. Bundled XML defaults cover any key that was
 * never fetched. The completion listener runs whether or not the fetch succeeded, because the task
 * result is not checked. The listener copies three ids into the shared viewModel and then picks
 * the ad path.
 */
package com.melretix.wallpaper.app.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import com.melretix.wallpaper.app.MainActivity
import com.melretix.wallpaper.app.ModelFragment
import com.endrybond.sharingan_wallpapers.R
import com.endrybond.sharingan_wallpapers.databinding.FragmentSplashBinding
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class SplashFragment : ModelFragment(R.layout.fragment_splash) {
    /**
     * Set in onViewCreated; reading it any earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentSplashBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentSplashBinding.bind(view)

        val remoteConfig = Firebase.remoteConfig

        // These defaults answer getString and getBoolean for any key without an activated fetched
        // value, for example on the first launch when offline.
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
            // A fetch less than 3600 seconds after the last successful one is served from the
            // cache, not the network.
            minimumFetchIntervalInSeconds = 3600
        })
        // Because the listener is bound to the activity, it is dropped if the activity stops
        // before the fetch completes.
        remoteConfig.fetchAndActivate()
            .addOnCompleteListener(requireActivity()) { task ->

                viewModel.banner = remoteConfig.getString("banner")
                viewModel.inter = remoteConfig.getString("inter")
                viewModel.open = remoteConfig.getString("open")

                // The cast assumes the host is MainActivity. Every ad callback below calls
                // initHome on this captured instance.
                val activity = (requireActivity() as MainActivity)

                Log.e("tr", "open ${viewModel.open}")
                // "isOpenAd" picks an app-open ad, otherwise an interstitial. In both branches,
                // initHome runs when the load or the show fails, or when the shown ad is dismissed.
                if (remoteConfig.getBoolean("isOpenAd")) {
                    val request = AdRequest.Builder().build()

                    // Loading is asynchronous and requests the portrait orientation; the result
                    // arrives in the callback object.
                    AppOpenAd.load(
                        requireContext(),
                        viewModel.open,
                        request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                        object : AppOpenAd.AppOpenAdLoadCallback() {
                            override fun onAdFailedToLoad(error: LoadAdError) {
                                super.onAdFailedToLoad(error)
                                Log.e("tr", "error up")
                                activity.initHome()
                            }

                            override fun onAdLoaded(ad: AppOpenAd) {
                                super.onAdLoaded(ad)

                                // The callback is attached before show() so that the dismiss and
                                // failure events reach it.
                                ad.fullScreenContentCallback = object : FullScreenContentCallback() {
                                    override fun onAdDismissedFullScreenContent() {
                                        super.onAdDismissedFullScreenContent()
                                        Log.e("tr", "onAdDismissedFullScreenContent")
                                        activity.initHome()

                                    }

                                    override fun onAdFailedToShowFullScreenContent(error: AdError) {
                                        activity.initHome()
                                    }

                                    // Showing the ad does not open home; that waits until the ad
                                    // is dismissed.
                                    override fun onAdShowedFullScreenContent() {
                                        super.onAdShowedFullScreenContent()
                                        Log.e("tr", "onAdShowedFullScreenContent")

                                    }
                                }
                                // The ad is shown on the captured activity, not on one looked up
                                // again later.
                                ad.show(activity)
                            }

                        })

                } else {

                    val request = AdRequest.Builder().build()

                    // If the fragment is no longer attached when the listener runs, context is
                    // null, no interstitial is loaded, and this branch never reaches initHome.
                    context?.let {
                        InterstitialAd.load(
                            it,
                            viewModel.inter,
                            request,
                            object : InterstitialAdLoadCallback() {
                                override fun onAdFailedToLoad(error: LoadAdError) {
                                    activity.initHome()

                                }

                                override fun onAdLoaded(ad: InterstitialAd) {
                                    // As in the app-open path, the callback is set before show()
                                    // so that dismissal or a show failure leads to home.
                                    ad.fullScreenContentCallback =
                                        object : FullScreenContentCallback() {
                                            override fun onAdFailedToShowFullScreenContent(error: AdError) {
                                                activity.initHome()
                                            }

                                            override fun onAdDismissedFullScreenContent() {
                                                activity.initHome()

                                            }

                                            // Left empty, so home opens only after the user
                                            // dismisses the ad.
                                            override fun onAdShowedFullScreenContent() {
                                            }
                                        }
                                    ad.show(activity)
                                }
                            })
                    }
                }


            }

    }
}
