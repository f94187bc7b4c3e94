/*
 * MineViewModel holds one lazily created LiveData per screen result and fills it from coroutines
 * in viewModelScope, so requests end when the view model is cleared. Most methods run
 * ApiRequest.request against JobApiService on Dispatchers.IO and send the outcome with postValue,
 * which is safe off the main thread. applySelfJob, getAppConfig and getApploginData only hand
 * their arguments to helper request functions. Observers must expect null payloads wherever
 * dataOrNull is used.
 */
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
import com.template.commonlibrary.http.dataOrNull
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.JsonXmlUtils
import com.template.commonlibrary.utils.PinyinHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MineViewModel : ViewModel() {
    /**
     * Each LiveData is built on first access through lazy, so fields that no screen touches are
     * never created.
     */
    val kfUrlLiveData by lazy { MutableLiveData<String>() }
    val allCityLiveData by lazy { MutableLiveData<MutableList<CityBean>>() }
    val loginLiveData by lazy { MutableLiveData<LoginInfoBean>() }
    /**
     * The Boolean is true only when the detail request failed with code 4000; the item is non-null
     * only on success.
     */
    val jobDetailLiveData by lazy { MutableLiveData<Pair<HomeTabPageItemBean?, Boolean>>() }
    val userInfoLiveData by lazy { MutableLiveData<UserInfoBean>() }
    val applyCount by lazy { MutableLiveData<ApplyCountBean>() }
    val logoff by lazy { MutableLiveData<Boolean>() }
    /**
     * Holds the server code and message unchanged, or -1 with a local message when the result is
     * Empty.
     */
    val applyJobLiveData by lazy { MutableLiveData<Pair<Int, String?>>() }
    val versionUpdateLiveData by lazy { MutableLiveData<UpdateBean>() }
    val selfJobApplyLiveData by lazy { MutableLiveData<Pair<Boolean, Boolean>>() }
    val oneKeyLoginLiveData by lazy { MutableLiveData<String>() }

    val myOrderLiveData by lazy { MutableLiveData<Pair<Boolean, MyOrderBean?>>() }

    internal val homeTabPageRequest = HomeTabPageRequestBean()

    fun getUpgradeInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            val map = mapOf("sysType" to 1)
            val updateBean: UpdateBean? = ApiRequest.request(
                JobApiService::class.java,
                { getUpgradeInfoResponse(map) }
            ).dataOrNull()
            // updateBean is nullable, so observers can receive null when the request yields no
            // data.
            versionUpdateLiveData.postValue(updateBean)
        }
    }

    fun getUserInfo() {
        // When not logged in, no request is made and userInfoLiveData keeps whatever value it last
        // had.
        if (!UserManager.isLoggedIn) return
        viewModelScope.launch(Dispatchers.IO) {
            val userInfoBean = ApiRequest.request(
                JobApiService::class.java,
                { getUserInfoResponse() }
            ).dataOrNull()
            userInfoLiveData.postValue(userInfoBean)
        }
    }

    // 投递
    fun applyJob(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val params = mapOf("id" to id)
            val applyResult = ApiRequest.request(
                JobApiService::class.java,
                { applyForJob(JsonXmlUtils.mapToJsonRequestBody(params)) })
            // Success and Error post the same Pair shape, so observers tell outcomes apart only by
            // the code.
            when (applyResult) {
                is ApiResult.Success -> {
                    applyJobLiveData.postValue(
                        Pair(
                            applyResult.code,
                            applyResult.message
                        )
                    )
                }
                is ApiResult.Error -> {
                    applyJobLiveData.postValue(
                        Pair(
                            applyResult.code,
                            applyResult.message
                        )
                    )
                }
                is ApiResult.Empty -> {
                    // Only the Empty case shows a toast here; Success and Error leave messaging to
                    // observers.
                    ToastUtils.showShort("申请失败，请稍后重试")
                    applyJobLiveData.postValue(Pair(-1, "申请失败，请稍后重试"))
                }
            }
        }
    }

    //自助投递
    fun applySelfJob(id: String, isToBJob: Boolean) {
        // This launch uses viewModelScope's default dispatcher rather than Dispatchers.IO, so
        // applySelfJobRequest starts on the main thread.
        viewModelScope.launch {
            applySelfJobRequest(id, isToBJob)
        }
    }

    fun getAllCity() {
        viewModelScope.launch(Dispatchers.IO) {
            val list: List<String>? = ApiRequest.request(
                JobApiService::class.java,
                { getAllCityResponse(this) }
            ).dataOrNull()
            val cityList = ArrayList<CityBean>()
            // A null list skips the loop and an empty list is still posted.
            list?.forEach { str ->
                val cityBean = CityBean()
                cityBean.name = str
                // The Pair's first value is used as the full pinyin and its second as the first
                // letter.
                val pinyinWithInitial = PinyinHelper.pinyinWithInitial(str)
                cityBean.firstLetter = pinyinWithInitial.second
                cityBean.pinyin = pinyinWithInitial.first
                cityList.add(cityBean)
            }
            // Sorting is by the pinyin string, so a city with pinyin "beijing" comes before one
            // with "shanghai" regardless of server order.
            val sortedList = cityList.sortedBy { it.pinyin }
            // sortedBy returns a read-only List, so it is copied into an ArrayList to match the
            // MutableList type of allCityLiveData.
            allCityLiveData.postValue(ArrayList<CityBean>().also {
                it.addAll(sortedList)
            })
        }
    }

    /**
     * The callback goes straight to getAppConfigRequest inside this IO coroutine and is not
     * switched to the main thread here.
     */
    fun getAppConfig(callBack: (Boolean, ConfigBean?) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            getAppConfigRequest(callBack)
        }
    }

    fun getApploginData(code: String) {
        viewModelScope.launch {
            getApploginDataRequest(code)
        }
    }

    //投递数量获取
    fun getApplyCount() {
        viewModelScope.launch(Dispatchers.IO) {
            val applyCountBean = ApiRequest.request(
                JobApiService::class.java,
                { getApplyCountResponse(this) }
            ).dataOrNull()
            // Failed or empty responses post null to applyCount.
            applyCount.postValue(applyCountBean)
        }
    }

    //获取岗位详情
    fun getJobDetail(jobId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val jobDetailResult = ApiRequest.request(
                JobApiService::class.java,
                { getJobDetailResponse(jobId) })
            when (jobDetailResult) {
                is ApiResult.Success -> jobDetailLiveData.postValue(
                    Pair(
                        jobDetailResult.data,
                        false
                    )
                )
                is ApiResult.Error -> {
                    // For example, code 4000 posts (null, true) with a fixed toast, while any
                    // other code such as 500 posts (null, false) and shows the server message.
                    jobDetailLiveData.postValue(Pair(null, jobDetailResult.code == 4000))
                    if (jobDetailResult.code == 4000) {
                        ToastUtils.showShort("岗位招满，已下架~\n看看其他岗位吧！")
                    } else {
                        ToastUtils.showShort(jobDetailResult.message)
                    }
                }
                is ApiResult.Empty -> {
                    // Empty posts (null, false) with no toast, so observers cannot tell it apart
                    // from a non-4000 error except by the missing message.
                    jobDetailLiveData.postValue(Pair(null, false))
                }
            }
        }
    }
}
