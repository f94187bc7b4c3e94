// Stand-in for the WeChat OpenSDK (which only talks to the WeChat app, absent here):
// the command type numbers returned by BaseReq.getType() / BaseResp.getType().
package com.tencent.mm.opensdk.constants;

public interface ConstantsAPI {
    int COMMAND_SENDAUTH = 1;
    int COMMAND_SENDMESSAGE_TO_WX = 2;
    int COMMAND_PAY_BY_WX = 5;
    int COMMAND_LAUNCH_WX_MINIPROGRAM = 19;
    int COMMAND_OPEN_BUSINESS_VIEW = 26;
}
