package com.template.commonlibrary.entity

/** The job seeker chose [location] as their city. */
class LocationEvent(val location: String)
