// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): only the members that
// the app calls; a banner shows nothing. A load succeeds for a non-blank ad unit id and fails for
// a blank one; a shown ad reports shown, then dismissed. Callbacks run later on the main thread.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

class AdSize private constructor() {
    companion object {
        val BANNER = AdSize()
    }
}

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId = ""
    var adSize: AdSize? = null

    fun loadAd(request: AdRequest) {}
}

open class AdError

class LoadAdError : AdError()

abstract class FullScreenContentCallback {
    open fun onAdShowedFullScreenContent() {}
    open fun onAdDismissedFullScreenContent() {}
    /**
     * Nothing here calls this, so a show never fails in this stub, unlike the SDK.
     */
    open fun onAdFailedToShowFullScreenContent(error: AdError) {}
}

abstract class AdLoadCallback<T> {
    open fun onAdLoaded(ad: T) {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
}

private val main get() = Handler(Looper.getMainLooper())

internal fun <T> deliverLoad(adUnitId: String, ad: T, callback: AdLoadCallback<T>) {
    main.post {
        if (adUnitId.isBlank()) {
            callback.onAdFailedToLoad(LoadAdError())
        } else {
            callback.onAdLoaded(ad)
        }
    }
}

internal fun deliverShow(callback: FullScreenContentCallback?) {
    main.post {
        callback?.onAdShowedFullScreenContent()
        callback?.onAdDismissedFullScreenContent()
    }
}
