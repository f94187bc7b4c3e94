// Stand-in for the WeChat OpenSDK (which only talks to the WeChat app, absent here):
// a web page link to share.
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject implements WXMediaMessage.IMediaObject {
    public String webpageUrl;
}
