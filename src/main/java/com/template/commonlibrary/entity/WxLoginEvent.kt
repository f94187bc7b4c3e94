package com.template.commonlibrary.entity

/** WeChat sign-in answered with the authorization [code], which the server's login takes. */
class WxLoginEvent(val code: String)
