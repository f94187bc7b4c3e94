package com.template.commonlibrary.entity

// TEMP (earn helper's clone only): the account helper writes the real one.
class WxWithdrawEvent
