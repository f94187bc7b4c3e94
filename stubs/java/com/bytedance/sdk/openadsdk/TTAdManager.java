// Stand-in for the ad SDK (Pangle/CSJ): the ad manager, which creates the stand-in ad loader.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
