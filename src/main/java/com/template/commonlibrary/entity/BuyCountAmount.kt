/*
 * Pairs a VipMenuBean with a count; equality compares both values.
 */
package com.template.commonlibrary.entity

data class BuyCountAmount(val bean:VipMenuBean,val count:Int)
