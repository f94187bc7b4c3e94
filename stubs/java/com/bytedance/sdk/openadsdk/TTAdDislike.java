// Stand-in for the ad SDK (Pangle/CSJ): the "dislike" feedback callback an app attaches to an ad.
// The stand-in offers no dislike dialog, so these callbacks are stored and never called.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {

    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
