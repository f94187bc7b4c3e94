/*
 * Runs the earn screen's network calls on the IO dispatcher and posts their outcomes to LiveData
 * for the UI to observe. Each public method launches its own coroutine in viewModelScope, builds a
 * request through JobApiService via ApiRequest, and posts a result, usually a pair of a success
 * flag and a payload. getDetailList keeps paging state in pageRequest across calls, so a refresh
 * call resets it and later calls continue from the page it advanced to. Failures post false or
 * null, and error responses also show a short toast.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ToastUtils
import com.template.commonlibrary.base.AppConfig
import com.template.commonlibrary.entity.EarnDetailBean
import com.template.commonlibrary.entity.HomeTabPageRequestBean
import com.template.commonlibrary.entity.WithDrawItemBean
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.http.dataOrNull
import com.template.commonlibrary.utils.JsonXmlUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class EarnViewModel : ViewModel() {

    /**
     * first = isSuccess ,
     * second = type
     */
    val taskLiveData = MutableLiveData<Pair<Boolean, Int>>()


    /**
     * first = isSuccess ,
     * second = package info
     */
    val withdrawResultLiveData = MutableLiveData<Pair<Boolean, String?>>()

    val withdrawListLiveData = MutableLiveData<List<WithDrawItemBean>>()


    /**
     * first = refresh ,
     *
     * second = detailDataBean
     */
    val detailListLiveData by lazy { MutableLiveData<Pair<Boolean, EarnDetailBean?>>() }


    private val pageRequest = HomeTabPageRequestBean()


    /**
     * Only task type 3 sends stepNum and only type 2 sends taskId; other types send just taskType
     * plus the signature fields.
     */
    fun earnDoTask(taskType: Int, stepNum: String = "", jobId: String = "") {
        viewModelScope.launch(Dispatchers.IO) {
            val params = mutableMapOf<String, Any>().apply {
                this["taskType"] = taskType
                if (taskType == 3) {
                    this["stepNum"] = stepNum
                }
                if (taskType == 2) {
                    this["taskId"] = jobId
                }

                // The same timeStamp is both hashed and sent, so the server can recompute the
                // sign; for taskType 1 at timestamp T the MD5 input is the fixed prefix, then T,
                // then "1".
                val timeStamp = System.currentTimeMillis()
                val value = "YOUR_SIGN_SALT$timeStamp$taskType"
                val md5ToString = EncryptUtils.encryptMD5ToString(value)
                this["sign"] = md5ToString
                this["timeStamp"] = timeStamp
            }

            val apiResult = ApiRequest.request(JobApiService::class.java) {
                addDayTask(JsonXmlUtils.mapToJsonRequestBody(params))
            }

            // The task type travels with the flag so one observer can tell which task finished;
            // Empty reports failure without a toast.
            when (apiResult) {
                is ApiResult.Success -> taskLiveData.postValue(true to taskType)
                is ApiResult.Error -> {
                    taskLiveData.postValue(false to taskType)
                    ToastUtils.showShort(apiResult.message)
                }

                is ApiResult.Empty -> taskLiveData.postValue(false to taskType)
            }
        }
    }


    fun getDetailList(refresh: Boolean, isCoinDetail: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            if (refresh) pageRequest.reset()
            // The page size is set to 15 on every call, whatever value the reset left.
            pageRequest.pageSize = 15
            val params = mutableMapOf(
                "page" to pageRequest.currentPage,
                "limit" to pageRequest.pageSize,
            )

            val baseUrl = if (AppConfig.isDebug()) AppConfig.debugUrl()
            else AppConfig.releaseUrl()
            // The flag only chooses between the point and coupon detail endpoints on the same base
            // URL.
            val url = if (isCoinDetail) {
                "${baseUrl}union-job/job/pointDetail/page"
            } else {
                "${baseUrl}union-job/job/couponDetail/page"
            }
            val result = ApiRequest.request(JobApiService::class.java) {
                getEarnDetail(url, JsonXmlUtils.mapToJsonRequestBody(params))
            }.dataOrNull()
            // 若返回有数据,则自增
            if (result?.records?.isNotEmpty() == true) {
                pageRequest.currentPage++
            }

            // The refresh flag lets the observer replace the list rather than append; result is
            // null when the request failed.
            detailListLiveData.postValue(refresh to result)
        }
    }


    fun getWithdrawList() {
        viewModelScope.launch(Dispatchers.IO) {
            val result = ApiRequest.request(JobApiService::class.java) {
                getWithDrawItems()
            }.dataOrNull()
            // dataOrNull makes a failed request post null instead of a list.
            withdrawListLiveData.postValue(result)
        }
    }


    fun withdraw(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val request = mapOf("amountId" to id)
            val result = ApiRequest.request(JobApiService::class.java) {
                checkDrawMoney(JsonXmlUtils.mapToJsonRequestBody(request))
            }
            when (result) {
                is ApiResult.Success -> {
                    val body = result.data
                    // A withdrawal counts as successful only if the call succeeded and the body's
                    // own isSuccess flag is true; only then is package_info passed on.
                    if (body?.isSuccess == true) {
                        withdrawResultLiveData.postValue(true to body.data?.package_info)
                    } else {
                        withdrawResultLiveData.postValue(false to null)
                        ToastUtils.showShort(body?.message)
                    }

                }

                is ApiResult.Error -> {
                    withdrawResultLiveData.postValue(false to null)
                    ToastUtils.showShort(result.message)
                }

                is ApiResult.Empty -> withdrawResultLiveData.postValue(false to null)
            }


        }
    }

}
