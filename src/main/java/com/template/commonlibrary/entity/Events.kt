package com.template.commonlibrary.entity

/** The job seeker chose [location] as their city. */
class LocationEvent(val location: String)

/** The employer chose [location] as the city of the job being posted. */
class ToBLocationEvent(val location: String)

/** A job list should load again from its first page (e.g. a job has gone). */
class JobListRefresh(val tag: String)

/** A job list asks the lists around it to start loading. */
class JobListStartRequest(val tag: String)
