package com.template.commonlibrary.entity

/** The employer's positions or membership changed: position lists load again and the posting screens close. */
class ToBPositionRefresh(val tag: String?)
