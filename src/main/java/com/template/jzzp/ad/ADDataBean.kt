package com.template.jzzp.ad

/** The ad set-up of the app, slot by slot. */
class ADDataBean {
    /** One ad slot: its code id on the ad platform and its size in dp (a height of 0 takes the ad's own height). */
    class ListAd {
        /**
         * Filled from AdConfig.codeId by ADUtils.
         */
        var placeId: String = ""
        var width: Int = 0
        var height: Int = 0
    }
}
