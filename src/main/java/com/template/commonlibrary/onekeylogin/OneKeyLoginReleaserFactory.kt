package com.template.commonlibrary.onekeylogin

import com.template.commonlibrary.base.BaseActivity
import com.umeng.umverify.UMVerifyHelper
import java.lang.ref.WeakReference

/**
 * Makes the [OneKeyLoginReleaser] of a screen once one-key login is known to work there. The
 * releaser holds the screen weakly, so a page left open never keeps a closed screen alive.
 */
object OneKeyLoginReleaserFactory {
    fun create(activity: BaseActivity<*>, verifyHelper: UMVerifyHelper?): OneKeyLoginReleaser =
        PageReleaser(activity, verifyHelper)

    private class PageReleaser(
        activity: BaseActivity<*>,
        private val verifyHelper: UMVerifyHelper?
    ) : OneKeyLoginReleaser {
        // Only a weak reference is kept, so this releaser never keeps the screen from being
        // collected.
        private val activityRef = WeakReference(activity)

        /** The text the page shows under the number while it is open. */
        var phoneHint: String? = null
            private set

        override fun prepare(phoneHint: String?) {
            // Returns when the screen is already collected (null) or finishing. In both cases
            // phoneHint stays as it was.
            if (activityRef.get()?.isFinishing != false) return
            this.phoneHint = phoneHint
        }

        // Detaching the auth listener stops further callbacks from reaching this screen. A null
        // helper makes this only clear the hint.
        override fun release() {
            phoneHint = null
            verifyHelper?.hideLoginLoading()
            verifyHelper?.setAuthListener(null)
        }
    }
}
