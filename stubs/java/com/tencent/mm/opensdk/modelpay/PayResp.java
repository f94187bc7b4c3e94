// Stand-in for the WeChat OpenSDK (which only talks to the WeChat app, absent here):
// the answer to a PayReq (errCode 0 paid, otherwise not paid).
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public class PayResp extends BaseResp {
    /**
     * The SDK's answer also carries prepayId, returnKey and extData; only the base fields exist
     * here.
     */
    @Override
    public int getType() {
        return ConstantsAPI.COMMAND_PAY_BY_WX;
    }
}
