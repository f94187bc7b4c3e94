package com.template.commonlibrary.entity

/** The employer's position list should show its status tab at [position] (sticky). */
class ToBJobTab(val position: Int)
