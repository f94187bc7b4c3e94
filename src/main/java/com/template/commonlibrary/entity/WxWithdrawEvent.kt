package com.template.commonlibrary.entity

/** WeChat answered the merchant transfer (the withdrawal to the user's WeChat balance). */
class WxWithdrawEvent
