// Stand-in for the Google Mobile Ads SDK's app-open ad; see ../Ads.kt.
package com.google.android.gms.ads.appopen

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.deliverLoad
import com.google.android.gms.ads.deliverShow

class AppOpenAd private constructor() {
    var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * The activity is ignored here, while the SDK shows the ad over it.
     */
    fun show(activity: Activity) = deliverShow(fullScreenContentCallback)

    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        const val APP_OPEN_AD_ORIENTATION_PORTRAIT = 1

        // The context, request and orientation are ignored in this stub.
        fun load(context: Context, adUnitId: String, request: AdRequest, orientation: Int, callback: AppOpenAdLoadCallback) =
            deliverLoad(adUnitId, AppOpenAd(), callback)
    }
}
