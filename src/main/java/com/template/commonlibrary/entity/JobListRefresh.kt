package com.template.commonlibrary.entity

/** A job list should load again from its first page (e.g. a job has gone). */
class JobListRefresh(val tag: String)
