package com.template.commonlibrary.entity

/**
 * The login result kept by UserManager: the session token and the user.
 */
class LoginInfoBean {
    /**
     * token may be null or empty; user stays null until the server sends one.
     */
    var token: String? = ""
    var user: UserInfoBean? = null
}
