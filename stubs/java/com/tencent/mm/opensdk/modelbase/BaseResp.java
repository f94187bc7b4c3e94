// Stand-in for the WeChat OpenSDK (which only talks to the WeChat app, absent here):
// common base of every answer handed to IWXAPIEventHandler.onResp, with its error codes.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    /**
     * The SDK also defines codes -3 to -6, which are absent here.
     */
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
    }

    public int errCode;
    public String errStr;
    public String transaction;

    public abstract int getType();
}
