package com.template.commonlibrary.entity

/** WeChat answered a pay request: [code] "-1" means not paid. */
class WxPayEvent(val code: String)
