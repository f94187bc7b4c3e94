package com.template.commonlibrary.onekeylogin

/**
 * The one-key-login page's set-up and tear-down: [prepare] before the page opens, [release] once it
 * has closed, whatever the outcome.
 */
interface OneKeyLoginReleaser {
    /** Sets the page up; [phoneHint] tells the user why the number is asked for. */
    fun prepare(phoneHint: String?)

    /** Frees what the page holds. */
    fun release()
}
