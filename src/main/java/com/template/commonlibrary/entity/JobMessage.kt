package com.template.commonlibrary.entity

/** A job card in a conversation: the job's details and, in expandData, the employer's QR image url. */
class JobMessage : BaseMessage() {
    /**
     * jobTitle, company and salary are non-null and start empty; the other fields may be null.
     */
    var jobTitle = ""
    var company = ""
    var jobDesc: String? = ""
    var salary = ""
    var tagOne: String? = ""
    var tagTwo: String? = ""
    var tagThree: String? = ""
    var expandData: String? = ""

    /** "1": a self-posted job (SelfJobDetailActivity); else a company job (JobDetailActivity). */
    var jobFrom: String? = ""
}
