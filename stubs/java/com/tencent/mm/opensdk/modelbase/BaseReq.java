// Stand-in for the WeChat OpenSDK (which only talks to the WeChat app, absent here):
// common base of every request passed to IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;

    public abstract int getType();
}
