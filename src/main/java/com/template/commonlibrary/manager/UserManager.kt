/*
 * Keeps the current login, VIP and company records in memory, mirrors each to SharedPrefs as Moshi
 * JSON and publishes it through LiveData. Each write sets the field, posts the LiveData, then
 * stores the JSON, so synchronous readers such as token see a change before observers do. First
 * access to the object restores all three from SharedPrefs; clearAll resets them to null and empty
 * strings.
 */
package com.template.commonlibrary.manager

import androidx.lifecycle.MutableLiveData
import com.template.commonlibrary.entity.CompanyInfo
import com.template.commonlibrary.entity.LoginInfoBean
import com.template.commonlibrary.entity.UserInfoBean
import com.template.commonlibrary.entity.VipInfo
import com.template.commonlibrary.json.JsonUtils
import com.template.commonlibrary.utils.AppHelper
import prefs.SharedPrefs

/**
 * 用户信息管理类（单例，全局共享）
 *
 * 记录主体：当前登录用户
 * 管理内容：token、user 基本信息、vip 信息、公司信息
 * 持久化：SharedPrefs（SP），应用重启后自动从 SP 恢复
 * LiveData：userInfoLiveData / vipInfoLiveData / companyInfoLiveData，供跨页面/模块观察
 *
 * 使用示例（外部模块）：
 *   UserManager.token          // 读取 token
 *   UserManager.user           // 读取 UserInfoBean
 *   UserManager.isLoggedIn     // 判断是否已登录
 *   UserManager.userInfoLiveData.observe(this) { }   // 监听用户信息变化
 *   UserManager.vipInfoLiveData.observe(this) { }    // 监听 VIP 信息变化
 *   UserManager.mergeUserInfo(userInfo)               // 合并用户信息（自动持久化）
 *   UserManager.clearAll()                            // 登出时清除所有信息
 */
object UserManager {

    /**
     * 设置用户信息并持久化
     * 先更新内存 LiveData 和字段，再同步写入 SP，App 被系统回收后重新启动仍可恢复
     */
    fun saveLoginInfo(loginInfoBean: LoginInfoBean) {
        loginInfo = loginInfoBean
        // postValue delivers on the main thread later, and if several posts happen before
        // delivery, observers see only the last.
        userInfoLiveData.postValue(loginInfo)
        val jsonAdapter = JsonUtils.moshi.adapter(LoginInfoBean::class.java)
        val json = jsonAdapter.toJson(loginInfoBean)
        SharedPrefs.putString(KEY_USER_INFO, json)
    }

    /** 仅更新部分字段，保留原有 token，不影响登录状态 */
    fun mergeUserInfo(userInfoBean: UserInfoBean) {
        // With no login record or no user, every assignment is skipped and nothing is saved; these
        // fields take the incoming value even when it is null.
        loginInfo?.user?.userName = userInfoBean.userName
        loginInfo?.user?.sex = userInfoBean.sex
        loginInfo?.user?.birthday = userInfoBean.birthday
        loginInfo?.user?.school = userInfoBean.school
        loginInfo?.user?.education = userInfoBean.education
        loginInfo?.user?.graduate = userInfoBean.graduate
        loginInfo?.user?.wx = userInfoBean.wx
        loginInfo?.user?.status = userInfoBean.status
        // Phone numbers are kept when the incoming one is null or empty: an incoming mobile of ""
        // leaves the stored mobile unchanged.
        if (!userInfoBean.realMobile.isNullOrEmpty()) {
            loginInfo?.user?.realMobile = userInfoBean.realMobile
        }
        if (!userInfoBean.mobile.isNullOrEmpty()) {
            loginInfo?.user?.mobile = userInfoBean.mobile
        }
        loginInfo?.let { saveLoginInfo(it) }
    }

    /** 执行修改后持久化登录信息 */
    fun editLoginInfo(block: () -> Unit) {
        // The block runs before saving so its changes to the current record are in the JSON; with
        // no record, nothing is written.
        block.invoke()
        loginInfo?.let { saveLoginInfo(it) }
    }



    /** 从 SP 恢复登录、VIP 和公司信息（单例初始化时调用） */
    private fun restoreFromStorage() {
        // The empty default and the empty string that clearAll writes both mean nothing stored, so
        // that record is skipped.
        val loginJson = SharedPrefs.getString(KEY_USER_INFO, "")
        if (loginJson.isNotEmpty()) {
            // Moshi throws on malformed JSON or a changed model; such a record is read as nothing
            // stored, so the first access to UserManager still succeeds.
            loginInfo = runCatching { JsonUtils.moshi.adapter(LoginInfoBean::class.java).fromJson(loginJson) }.getOrNull()
            userInfoLiveData.postValue(loginInfo)
        }
        val vipJson = SharedPrefs.getString(KEY_VIP_INFO, "")
        if (vipJson.isNotEmpty()) {
            vipInfo = runCatching { JsonUtils.moshi.adapter(VipInfo::class.java).fromJson(vipJson) }.getOrNull()
            vipInfoLiveData.postValue(vipInfo)
        }
        val companyJson = SharedPrefs.getString(KEY_COMPANY_INFO, "")
        if (companyJson.isNotEmpty()) {
            companyInfo = runCatching { JsonUtils.moshi.adapter(CompanyInfo::class.java).fromJson(companyJson) }.getOrNull()
            companyInfoLiveData.postValue(companyInfo)
        }
    }

    /**
     * Replaced only by saveLoginInfo and clearAll; outside code reads it through token, user and
     * isLoggedIn.
     */
    private var loginInfo: LoginInfoBean? = null

    var vipInfo: VipInfo? = null
        private set

    var companyInfo: CompanyInfo? = null
        private set

    /**
     * Declared for non-null values, yet clearAll and a failed restore post null, so observers get
     * null on logout.
     */
    val userInfoLiveData by lazy { MutableLiveData<LoginInfoBean>() }

    val vipInfoLiveData by lazy { MutableLiveData<VipInfo>() }

    val companyInfoLiveData by lazy { MutableLiveData<CompanyInfo>() }



    /** 当前登录 token（未登录返回 null） */
    val token: String?
        get() = loginInfo?.token

    /** 当前登录用户基本信息（未登录返回 null） */
    val user: UserInfoBean?
        get() = loginInfo?.user

    /** 当前用户是否已登录 */
    val isLoggedIn: Boolean
        get() = !loginInfo?.token.isNullOrEmpty()

    /** VIP 是否有效 */
    val isVipEffective: Boolean
        get() = vipInfo?.isEffective == true

    /** 登出：清除用户信息、VIP 信息和公司信息（内存 + SP） */
    fun clearAll() {
        AppHelper.setTocMode(true)
        // Keys are overwritten with empty strings rather than removed; restoreFromStorage skips
        // empty values.
        SharedPrefs.putString(KEY_USER_INFO, "")
        SharedPrefs.putString(KEY_VIP_INFO, "")
        SharedPrefs.putString(KEY_COMPANY_INFO, "")
        loginInfo = null
        vipInfo = null
        companyInfo = null
        userInfoLiveData.postValue(null)
        vipInfoLiveData.postValue(null)
        companyInfoLiveData.postValue(null)
    }

    /** 保存 VIP 信息并持久化 */
    fun updateVipInfo(info: VipInfo) {
        vipInfo = info
        vipInfoLiveData.postValue(vipInfo)
        val jsonAdapter = JsonUtils.moshi.adapter(VipInfo::class.java)
        val json = jsonAdapter.toJson(info)
        SharedPrefs.putString(KEY_VIP_INFO, json)
    }

    fun updateCompanyInfo(info: CompanyInfo) {
        companyInfo = info
        companyInfoLiveData.postValue(companyInfo)

        val jsonAdapter = JsonUtils.moshi.adapter(CompanyInfo::class.java)
        val json = jsonAdapter.toJson(info)
        SharedPrefs.putString(KEY_COMPANY_INFO, json)
    }

    /** 替换当前 user 并持久化 */
    fun updateUser(userInfoBean: UserInfoBean) {
        // Replaces the whole user, including the phone numbers that mergeUserInfo would keep; with
        // no login record, the new user is dropped and nothing is saved.
        loginInfo?.user = userInfoBean
        loginInfo?.let { saveLoginInfo(it) }
    }

    private const val KEY_USER_INFO = "key_user_info"
    private const val KEY_VIP_INFO = "key_vip_info"
    private const val KEY_COMPANY_INFO = "key_company_info"

    /**
     * Placed after the property initializers because object initialization runs in declaration
     * order; placed earlier, the later initializers of loginInfo and the others would reset the
     * restored values to null.
     */
    init {
        restoreFromStorage()
    }
}
