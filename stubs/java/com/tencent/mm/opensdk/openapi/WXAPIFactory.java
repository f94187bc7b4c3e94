// Stand-in for the WeChat OpenSDK (which only talks to the WeChat app, absent here):
// creates the IWXAPI handle, bound to a context and an app id.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXStandIn.Api(context, appId);
    }

    /**
     * checkSignature is ignored here; the SDK uses it to decide whether to verify WeChat's
     * signature.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new WXStandIn.Api(context, appId);
    }
}
