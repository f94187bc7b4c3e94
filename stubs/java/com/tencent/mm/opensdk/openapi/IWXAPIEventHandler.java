// Stand-in for the WeChat OpenSDK (which only talks to the WeChat app, absent here):
// implemented by the app's wxapi entry activities to receive requests and answers.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
