package com.template.commonlibrary.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ToastUtils
import com.template.commonlibrary.entity.HomeTabPageRequestBean
import com.template.commonlibrary.entity.PayRequestInfo
import com.template.commonlibrary.entity.PositionTabBean
import com.template.commonlibrary.entity.SalaryUnitBean
import com.template.commonlibrary.entity.ToBJobDetail
import com.template.commonlibrary.entity.VipInfo
import com.template.commonlibrary.entity.VipMenuBean
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.http.getDataOrNull
import com.template.commonlibrary.utils.JsonXmlUtils

class ToBViewModel : ViewModel() {
    /**
     * Paging state shared by every getPostJobList call; refresh resets it, and a page that returns
     * data advances it by one.
     */
    private val homeTabPageRequest = HomeTabPageRequestBean()

    private val _homePositionLiveData = MutableLiveData<Pair<Boolean, PositionTabBean?>>()
    val homePositionLiveData: LiveData<Pair<Boolean, PositionTabBean?>> = _homePositionLiveData

    private val _toBJobDetailLiveData = MutableLiveData<ToBJobDetail?>()
    val toBJobDetailLiveData: LiveData<ToBJobDetail?> = _toBJobDetailLiveData

    private val _selfJobDetailLiveData = MutableLiveData<String?>()
    val selfJobDetailLiveData: LiveData<String?> = _selfJobDetailLiveData

    private val _vipInfoLiveData = MutableLiveData<List<VipMenuBean>?>()
    val vipInfoLiveData: LiveData<List<VipMenuBean>?> = _vipInfoLiveData

    private val _salaryUnitLiveData = MutableLiveData<List<SalaryUnitBean>?>()
    val salaryUnitLiveData: LiveData<List<SalaryUnitBean>?> = _salaryUnitLiveData

    private val _payInfoLiveData = MutableLiveData<PayRequestInfo?>()
    val payInfoLiveData: LiveData<PayRequestInfo?> = _payInfoLiveData

    private val _personalVipInfoLiveData = MutableLiveData<List<VipInfo>>()
    val personalVipInfoLiveData: LiveData<List<VipInfo>> = _personalVipInfoLiveData

    fun getPayRequestInfo(vipId: String,jobId: Int) {
        // Writes a PayRequestInfo on success and null otherwise; only Error shows a toast, while
        // Empty clears silently. The body is sent as JSON, with jobId as a number and vipId as a
        // string.
        ApiRequest.execute(null,block = {
            val map = mutableMapOf("vipId" to vipId, "jobId" to jobId)
            val response = ApiRequest.request(JobApiService::class.java) {
                buyJobApplyNum(JsonXmlUtils.mapToJsonRequestBody(map))
            }
            when (response) {
                is ApiResult.Success -> {
                    _payInfoLiveData.value = response.data
                }
                is ApiResult.Error -> {
                    _payInfoLiveData.value = null
                    ToastUtils.x(response.message)
                }
                is ApiResult.Empty -> {
                    _payInfoLiveData.value = null
                }
            }
        })
    }

    /**
     * Fetches one page of posted jobs. Passing refresh=true resets paging before the request, so
     * the result replaces the list; otherwise the next page is requested and the UI appends. The
     * Boolean in the emitted Pair tells observers which case applies. checkStatus, when given,
     * must parse as an Int or toInt throws.
     */
    fun getPostJobList(refresh: Boolean, checkStatus: String?) {
        ApiRequest.execute(null,block = {
            if (refresh) homeTabPageRequest.reset()
            val map = mutableMapOf(
                "limit" to homeTabPageRequest.pageSize,
                "page" to homeTabPageRequest.currentPage
            )
            checkStatus?.let { map.put("checkStatus", it.toInt()) }
            val response = ApiRequest.request(JobApiService::class.java) {
                getPositionTabList(JsonXmlUtils.mapToJsonRequestBody(map))
            }
            val homePageBean = getDataOrNull(response)
            // Advance to the next page only when this page returned data
            if (!homePageBean?.data.isNullOrEmpty()) homeTabPageRequest.currentPage++

            _homePositionLiveData.value = Pair(refresh, homePageBean)
        })
    }

    /**
     * Any non-success result, including Empty, posts null, so observers cannot tell a missing job
     * from a failed call.
     */
    fun getToBJobDetail(id: Int) {
        ApiRequest.execute(null,block = {
            val response = ApiRequest.request(JobApiService::class.java) {
                getToBJobDetail(id)
            }
            if (response is ApiResult.Success) {
                _toBJobDetailLiveData.value = response.data
            } else {
                _toBJobDetailLiveData.value = null
            }
        })
    }

    /**
     * The job description template arrives as a plain string; null means the request did not
     * succeed.
     */
    fun getSelfJobDetail(jobId:String) {
        ApiRequest.execute(null,block = {
            val response = ApiRequest.request(JobApiService::class.java) {
                getJobDescTemplate(jobId)
            }
            if (response is ApiResult.Success) {
                _selfJobDetailLiveData.value = response.data
            } else {
                _selfJobDetailLiveData.value = null
            }
        })
    }

    fun getVipInfo() {
        ApiRequest.execute(null,block = {
            val response = ApiRequest.request(JobApiService::class.java) {
                getVipMenus()
            }
            if (response is ApiResult.Success && !response.data.isNullOrEmpty()) {
                _vipInfoLiveData.value = response.data
            } else {
                _vipInfoLiveData.value = null
            }
        })
    }

    /**
     * Observers receive null on failure but may receive an empty list on success, since emptiness
     * is not checked here.
     */
    fun getSalaryUnitList() {
        ApiRequest.execute(null,block = {
            val response = ApiRequest.request(JobApiService::class.java) {
                getSalaryUnits()
            }
            if (response is ApiResult.Success) {
                _salaryUnitLiveData.value = response.data
            } else {
                _salaryUnitLiveData.value = null
            }
        })
    }

    fun getPersonalVipInfo() {
        ApiRequest.execute(null,block = {
            val response = ApiRequest.request(JobApiService::class.java) {
                getCurrentUserVips()
            }
            if (response is ApiResult.Success) {
                _personalVipInfoLiveData.value = response.data
            } else {
                // Assigning null here even though the LiveData type is List<VipInfo> without a
                // nullable element type, so observers must still handle a null list on any
                // non-success result.
                _personalVipInfoLiveData.value = null
            }
        })
    }

}
