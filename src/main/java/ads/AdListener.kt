package ads

import android.view.View

/** What becomes of an ad; [source] names the ad platform ("csj"). */
interface AdListener {
    /** An ad has loaded and is showing. */
    fun onAdLoaded(source: String)

    /** The ad's [view] has been drawn and put in its container. */
    fun onAdExposed(view: View)

    /**
     * Unlike the other callbacks, source may be null here.
     */
    fun onAdClicked(source: String?)

    fun onAdClosed(source: String)

    /**
     * Called when the user skips the ad rather than closing it.
     */
    fun onAdSkipped(source: String)

    /** No ad: the load or the playback failed. */
    fun onError()

    /** The user has earned a reward video's reward; only reward videos report it. */
    fun onRewardArrived(source: String) {}
}
