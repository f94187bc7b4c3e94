package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.template.commonlibrary.entity.ApplyCountBean
import com.template.commonlibrary.entity.CityBean
import com.template.commonlibrary.entity.ConfigBean
import com.template.commonlibrary.entity.HomeTabPageItemBean
import com.template.commonlibrary.entity.HomeTabPageRequestBean
import com.template.commonlibrary.entity.LoginInfoBean
import com.template.commonlibrary.entity.MyOrderBean
import com.template.commonlibrary.entity.UpdateBean
import com.template.commonlibrary.entity.UserInfoBean
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.http.unwrap
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.JsonXmlUtils
import com.template.commonlibrary.utils.PinyinHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MineViewModel : ViewModel() {
    val kfUrlLiveData by lazy { MutableLiveData<String>() }
    val allCityLiveData by lazy { MutableLiveData<MutableList<CityBean>>() }
    val loginLiveData by lazy { MutableLiveData<LoginInfoBean>() }
    val jobDetailLiveData by lazy { MutableLiveData<Pair<HomeTabPageItemBean?, Boolean>>() }
    val userInfoLiveData by lazy { MutableLiveData<UserInfoBean>() }
    val applyCount by lazy { MutableLiveData<ApplyCountBean>() }
    val logoff by lazy { MutableLiveData<Boolean>() }
    val applyJobLiveData by lazy { MutableLiveData<Pair<Int, String?>>() }
    val versionUpdateLiveData by lazy { MutableLiveData<UpdateBean>() }
    val selfJobApplyLiveData by lazy { MutableLiveData<Pair<Boolean, Boolean>>() }
    val oneKeyLoginLiveData by lazy { MutableLiveData<String>() }

    val myOrderLiveData by lazy { MutableLiveData<Pair<Boolean, MyOrderBean>>() }

    private val homeTabPageRequest = HomeTabPageRequestBean()

    fun getUpgradeInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            val map = mapOf("sysType" to 1)
            val updateBean: UpdateBean? = ApiRequest.request(
                JobApiService::class.java,
                { it.upgradeInfo(upgradeInfoRequest(map)) }
            ).unwrap()
            // This may post null when the request fails or returns no data.
            versionUpdateLiveData.postValue(updateBean)
        }
    }

    fun getUserInfo() {
        // Logged-out users return at once, and nothing is posted.
        if (!UserManager.isLoggedIn()) return
        viewModelScope.launch(Dispatchers.IO) {
            val userInfoBean = ApiRequest.request(
                JobApiService::class.java,
                { it.getUserInfo(userInfoRequest()) }
            ).unwrap()
            userInfoLiveData.postValue(userInfoBean)
        }
    }

    // 投递
    fun applyJob(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val params = mapOf("id" to id)
            val applyJobInfoBuilder = ApiRequest.request(
                JobApiService::class.java,
                { it.applyForJob(JsonXmlUtils.mapToJsonRequestBody(params)) })
            // Success and Error post the same (code, message) pair, so observers must tell them
            // apart by code. Empty posts -1 and also shows a toast.
            when (applyJobInfoBuilder) {
                is ApiResult.Success -> {
                    applyJobLiveData.postValue(
                        Pair(
                            applyJobInfoBuilder.code,
                            applyJobInfoBuilder.message
                        )
                    )
                }
                is ApiResult.Error -> {
                    applyJobLiveData.postValue(
                        Pair(
                            applyJobInfoBuilder.code,
                            applyJobInfoBuilder.message
                        )
                    )
                }
                is ApiResult.Empty -> {
                    // This toast is raised from the IO dispatcher.
                    ToastUtils.x("申请失败，请稍后重试")
                    applyJobLiveData.postValue(Pair(-1, "申请失败，请稍后重试"))
                }
            }
        }
    }

    //自助投递
    fun applySelfJob(id: String, isApply51: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val params = mapOf("id" to id)
            // 先确认是否可以自助投递
            val canApplyBuilder = ApiRequest.request(
                JobApiService::class.java,
                { it.canSelfApply(JsonXmlUtils.mapToJsonRequestBody(params)) })
            // A non-200 answer ends the flow here, and the upload endpoints are never reached.
            // Only code 602 is told apart: it posts (false, true), since the result object is
            // never null. Every other refusal posts (false, false).
            if (canApplyBuilder.code != 200) {
                if (canApplyBuilder.code == 602) {
                    selfJobApplyLiveData.postValue(
                        Pair(
                            canApplyBuilder.code == 200,
                            canApplyBuilder != null
                        )
                    )
                } else {
                    selfJobApplyLiveData.postValue(Pair(false, false))
                }
                return@launch
            }
            // 根据标识选择投递接口
            val applyJobInfoBuilder =
                if (isApply51) ApiRequest.request(JobApiService::class.java, { it.applySelf51Api(JsonXmlUtils.mapToJsonRequestBody(params)) }) else ApiRequest.request(
                    JobApiService::class.java,
                    { it.applySelfGjApi(JsonXmlUtils.mapToJsonRequestBody(params)) })
            when (applyJobInfoBuilder) {
                is ApiResult.Success -> {
                    // On success the first value is true only when the server code is 200. The
                    // second value is always false after the pre-check passes.
                    selfJobApplyLiveData.postValue(Pair(applyJobInfoBuilder.code == 200, false))
                }
                is ApiResult.Error -> {
                    selfJobApplyLiveData.postValue(Pair(false, false))
                }
                is ApiResult.Empty -> {
                    selfJobApplyLiveData.postValue(Pair(false, false))
                }
            }
        }
    }

    fun getAllCity() {
        viewModelScope.launch(Dispatchers.IO) {
            val list: List<String>? = ApiRequest.request(
                JobApiService::class.java,
                { it.getCitySearchKeywordList(allCityRequest()) }
            ).unwrap()
            val cityList = ArrayList<CityBean>()
            // A null list yields an empty city list, which is still posted.
            list?.forEach { str ->
                val cityBean = CityBean()
                cityBean.name = str
                val pinyinWithInitial = PinyinHelper.pinyinWithInitial(str)
                cityBean.firstLetter = pinyinWithInitial.second
                cityBean.pinyin = pinyinWithInitial.first
                cityList.add(cityBean)
            }
            // Sorting by full pinyin, not by name, keeps cities with the same initial letter
            // grouped for an index bar.
            val sortedList = cityList.sortedBy { it.pinyin }
            // A new ArrayList is posted because the LiveData type is MutableList, while sortedBy
            // returns a read-only List.
            allCityLiveData.postValue(ArrayList<CityBean>().also {
                it.addAll(sortedList)
            })
        }
    }

    /**
     * The callback runs on the IO dispatcher, not the main thread. Callers must switch threads
     * before touching views.
     */
    fun getAppConfig(callBack: (Boolean, ConfigBean?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            val configBean: ConfigBean? = ApiRequest.request(
                JobApiService::class.java,
                { it.getAppConfig(MemoryCache.clientRequestBody) }
            ).unwrap()

            if (configBean != null) {
                // 保存信息
                MemoryCache.updateAppConfig(configBean)
                UserManager.saveInviteCodeKey(configBean.inviteCodeKey)
                UserManager.saveAppExtendJson(MemoryCache.extendJsonMap)
                // 回调
                callBack(true, configBean)
            } else {
                // configBean is always null on this branch. It is passed to keep the callback
                // signature the same.
                callBack(false, configBean)
            }
        }
    }

    fun getApploginData(code: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val map = HashMap<String, String>()
            map["authCode"] = code
            val loginInfoBean = ApiRequest.request(
                JobApiService::class.java,
                { it.applyLogin(JsonXmlUtils.mapToJsonRequestBody(map)) }
            ).unwrap<LoginInfoBean>()

            // When the login response has no data, nothing is posted, so observers of
            // loginLiveData see no failure.
            loginInfoBean?.let {
                // The token is stored before the user info and the login cache. Requests started
                // from here on carry the new session.
                UserManager.setToken(it.accessToken)
                UserManager.saveUserInfo(UserInfoStorageBean(
                    account = it.appResultModel?.avatarUrl,
                    avatar = it.appResultModel?.avatarUrl,
                    sex = it.appResultModel?.gender,
                    nickname = it.appResultModel?.nickname
                ))
                UserManager.saveLoginDataCache(it)
                // This starts a second coroutine that is not awaited. Its result races with the
                // loginLiveData post below.
                getImageByType(2)
                // A fresh bean is posted instead of the server response. Observers only get the
                // success flag and the message, not the token or profile.
                loginLiveData.postValue(
                    LoginInfoBean().apply { isSuccess = true; message = "登录成功,开始匹配岗位~" })

            }
        }
    }

    //投递数量获取
    fun getApplyCount() {
        viewModelScope.launch(Dispatchers.IO) {
            val applyCountBean = ApiRequest.request(
                JobApiService::class.java,
                { it.applyCount(applyCountRequest()) }
            ).unwrap()
            applyCount.postValue(applyCountBean)
        }
    }

    fun getImageByType(type: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val loginBackgroundUrlBean = ApiRequest.request(
                JobApiService::class.java,
                { it.getImageByType(getImgByTypeRequest(type)) }
            ).unwrap()
            if (loginBackgroundUrlBean == null) return@launch
            // This reads loginLiveData.value from an IO thread. postValue in getApploginData may
            // not have been applied yet, so the LiveData can still hold an earlier bean or null,
            // and then nothing is set. It edits that bean in place without posting, so observers
            // are not notified of the new URL.
            loginLiveData.value?.let {
                it.backgroundImgResourceUrl =
                    loginBackgroundUrlBean.imgResourceUrlList[0]?.resourceUrl
            }

        }
    }

    //获取岗位详情
    fun getJobDetail(jobId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val jobDetailResponseBuilder = ApiRequest.request(
                JobApiService::class.java,
                { it.getJobDetail(jobDetailRequest(jobId)) })
            when (jobDetailResponseBuilder) {
                is ApiResult.Success -> jobDetailLiveData.postValue(
                    Pair(
                        jobDetailResponseBuilder.data,
                        false
                    )
                )
                is ApiResult.Error -> {
                    // The second value is true only for code 4000, so observers can tell a filled,
                    // delisted post from other errors. In both cases the first value is null.
                    jobDetailLiveData.postValue(Pair(null, jobDetailResponseBuilder.code == 4000))
                    if (jobDetailResponseBuilder.code == 4000) {
                        ToastUtils.x("岗位招满，已下架~\n看看其他岗位吧！")
                    } else {
                        ToastUtils.x(jobDetailResponseBuilder.message)
                    }
                }
                is ApiResult.Empty -> {
                    jobDetailLiveData.postValue(Pair(null, false))
                }
            }
        }
    }

    // 一键登录获取手机号后的操作
    fun getOneKeyLoginPhone(code: String, phone: String? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            val map = HashMap<String, String>()
            map["authCode"] = code
            // The phone field is sent only when a number is given. Otherwise the request carries
            // the auth code alone, like getApploginData.
            if (phone != null) {
                map["phone"] = phone
            }
            val loginInfoBean = ApiRequest.request(
                JobApiService::class.java,
                { it.applyLogin(JsonXmlUtils.mapToJsonRequestBody(map)) }
            ).unwrap<LoginInfoBean>()

            // An empty string signals failure to observers. On success the phone number is posted,
            // but it also falls back to "" when it is absent. So "" does not always mean the login
            // failed.
            if (loginInfoBean == null) {
                oneKeyLoginLiveData.postValue("")
                return@launch
            }
            loginInfoBean.let {
                UserManager.setToken(it.accessToken)
                UserManager.saveUserInfo(UserInfoStorageBean(
                    account = it.appResultModel?.avatarUrl,
                    avatar = it.appResultModel?.avatarUrl,
                    sex = it.appResultModel?.gender,
                    nickname = it.appResultModel?.nickname
                ))
                UserManager.saveLoginDataCache(it)
                ToastUtils.x("登录成功,开始匹配岗位~")
                oneKeyLoginLiveData.postValue(it.appResultModel?.phone ?: "")
            }
        }
    }

    fun getMyOrder(isRefresh: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val myOrderBean: MyOrderBean? = ApiRequest.request(
                JobApiService::class.java,
                { it.getMyOrder(homeTabPageRequest) }
            ).unwrap()
            // Failed loads post nothing. isRefresh travels with the data so the observer can
            // decide whether to replace or append.
            if (myOrderBean != null) {
                myOrderLiveData.postValue(Pair(isRefresh, myOrderBean))
            }
        }
    }
}
