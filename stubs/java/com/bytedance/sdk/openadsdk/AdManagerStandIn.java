// Stand-in for the ad SDK (Pangle/CSJ): the only TTAdManager; hands out a loader bound to the context.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

final class AdManagerStandIn implements TTAdManager {
    @Override
    public TTAdNative createAdNative(Context context) {
        return new AdNativeStandIn(context);
    }
}
