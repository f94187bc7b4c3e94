package com.template.commonlibrary.entity

/** The messages were refreshed: [num] unread messages in the current user's previews. */
class MainUnReadNum(val num: Int)
