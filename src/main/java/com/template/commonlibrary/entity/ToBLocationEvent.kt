package com.template.commonlibrary.entity

/** The employer chose [location] as the city of the job being posted. */
class ToBLocationEvent(val location: String)
