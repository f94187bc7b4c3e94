package com.template.commonlibrary.entity

/** A job list asks the lists around it to start loading. */
class JobListStartRequest(val tag: String)
