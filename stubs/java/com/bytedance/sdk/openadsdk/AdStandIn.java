// Stand-in for the ad SDK (Pangle/CSJ): shared helpers — the main-thread handler, error codes,
// the slot check and dp conversion used by the stand-in ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

final class AdStandIn {
    static final int ERROR_NOT_INIT = 4000;
    static final int ERROR_EMPTY_CODE_ID = 4001;

    static final String MSG_NOT_INIT = "ad SDK not initialised (TTAdSdk.init + start not done)";
    static final String MSG_EMPTY_CODE_ID = "ad slot code id is empty";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AdStandIn() {
    }

    static Handler main() {
        return MAIN;
    }

    static void post(Runnable r) {
        MAIN.post(r);
    }

    /** Returns null when the slot may be served, otherwise the error (code, message). */
    static CSJAdError checkSlot(AdSlot slot) {
        if (!TTAdSdk.isInitSuccess()) {
            return new CSJAdError(ERROR_NOT_INIT, MSG_NOT_INIT);
        }
        if (slot == null || slot.getCodeId() == null || slot.getCodeId().trim().isEmpty()) {
            return new CSJAdError(ERROR_EMPTY_CODE_ID, MSG_EMPTY_CODE_ID);
        }
        return null;
    }

    static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }
}
