/*
 * Loads job, VIP, salary, pay and company data for its screens and publishes each outcome to a
 * LiveData that views observe. Each public method launches a coroutine in viewModelScope, calls
 * one JobApiService endpoint through ApiRequest.request and maps the ApiResult to a value;
 * failures mostly become null, so observers must treat null as no data. Methods launched on the
 * default scope assign value directly, while those switched to Dispatchers.IO use postValue,
 * because LiveData only accepts setValue on the main thread. Paging for the position list lives in
 * homeTabPageRequest and is advanced by getPostJobList, and both getPayRequestInfo overloads write
 * the same pay-info LiveData.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.template.commonlibrary.entity.ApplyListToBBean
import com.template.commonlibrary.entity.CompanyInfo
import com.template.commonlibrary.entity.HomeTabPageRequestBean
import com.template.commonlibrary.entity.PayRequestInfo
import com.template.commonlibrary.entity.PositionTabBean
import com.template.commonlibrary.entity.PositionTabListItemBean
import com.template.commonlibrary.entity.SalaryUnitBean
import com.template.commonlibrary.entity.ToBJobDetail
import com.template.commonlibrary.entity.ToBResult
import com.template.commonlibrary.entity.VipInfo
import com.template.commonlibrary.entity.VipMenuBean
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.http.dataOrNull
import com.template.commonlibrary.manager.UserManager
import com.template.commonlibrary.utils.JsonXmlUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every coroutine here runs in viewModelScope, so requests still pending when the ViewModel is
 * cleared are cancelled and publish nothing.
 */
class ToBViewModel : ViewModel() {
    /**
     * Paging cursor shared by all getPostJobList calls: a refresh resets it, and a non-empty page
     * advances it, so the next non-refresh call fetches the following page.
     */
    private val homeTabPageRequest = HomeTabPageRequestBean()

    internal val jobTabPageRequest = HomeTabPageRequestBean()

    /**
     * The Boolean is the refresh flag of the call that produced the page, so an observer can tell
     * a first page from a further one; the bean is null when the request yielded no data.
     */
    private val _homePositionLiveData = MutableLiveData<Pair<Boolean, PositionTabBean?>>()
    val homePositionLiveData: LiveData<Pair<Boolean, PositionTabBean?>> = _homePositionLiveData

    private val _toBJobDetailLiveData = MutableLiveData<ToBJobDetail?>()
    val toBJobDetailLiveData: LiveData<ToBJobDetail?> = _toBJobDetailLiveData

    /**
     * Written by both getPayRequestInfo overloads, so whichever call finishes last decides the
     * value observers see.
     */
    private val _payInfoLiveData = MutableLiveData<PayRequestInfo?>()
    val payInfoLiveData: LiveData<PayRequestInfo?> = _payInfoLiveData

    /**
     * jd模板liveData
     */
    val jdTemplateDsLiveData by lazy { MutableLiveData<String?>() }

    /**
     * 提交公司信息
     */
    val addCompanyInfoLiveData by lazy { MutableLiveData<Pair<Boolean, Int?>>() }

    /**
     * 职位上下线及修改liveData
     */
    val postJobLiveData by lazy { MutableLiveData<Pair<Boolean, ToBResult?>>() }

    /**
     * Created lazily on first access; getVipInfo publishes null both for a failed call and for an
     * empty menu list.
     */
    val vipMenuLiveData by lazy { MutableLiveData<List<VipMenuBean>?>() }

    /**
     * 个人的vip信息
     */
    val personalVipLiveData by lazy { MutableLiveData<VipInfo?>() }

    /**
     * 获取薪资规则
     */
    val salaryUnitListLiveData by lazy { MutableLiveData<Pair<Boolean, List<SalaryUnitBean>?>>() }

    /**
     * 获取公司信息
     */
    val companyInfoLiveData by lazy { MutableLiveData<CompanyInfo?>() }

    /**
     * 上下线liveData
     */
    val onlineOrOfflineLiveData by lazy { MutableLiveData<Pair<Boolean, Triple<PositionTabListItemBean, Int, ToBResult?>>>() }

    /**
     * 首页申请记录
     */
    val homeApplyListToBLiveData by lazy { MutableLiveData<Pair<Boolean, ApplyListToBBean?>>() }

    /**
     * 所有职位列表
     */
    val allJobListLiveData by lazy { MutableLiveData<List<PositionTabListItemBean>?>() }

    /**
     * 是否可直接购买vip
     */
    val canOpenVipLiveData by lazy { MutableLiveData<Boolean?>() }

    /**
     * vip支付信息
     */
    fun getPayRequestInfo(vipId: String, jobId: Int, buyCount: Int = 1) {
        // Launched without a dispatcher, so it runs on the main thread and may assign value
        // directly.
        viewModelScope.launch {
            // Serialised to a JSON request body; buyCount defaults to 1 when the caller omits it.
            val map = mutableMapOf("vipId" to vipId, "jobId" to jobId, "buyCount" to buyCount)
            val response = ApiRequest.request(JobApiService::class.java) {
                buyJobApplyNum(JsonXmlUtils.mapToJsonRequestBody(map))
            }
            // Success passes the data through unchanged, Error clears the LiveData and shows the
            // server message, and Empty clears it without a message.
            when (response) {
                is ApiResult.Success -> {
                    _payInfoLiveData.value = response.data
                }
                is ApiResult.Error -> {
                    _payInfoLiveData.value = null
                    ToastUtils.showShort(response.message)
                }
                is ApiResult.Empty -> {
                    _payInfoLiveData.value = null
                }
            }
        }
    }

    fun getPostJobList(refresh: Boolean, checkStatus: String?) {
        viewModelScope.launch {
            // The reset must happen before the map is built so that a refresh requests the first
            // page rather than the stale cursor.
            if (refresh) homeTabPageRequest.reset()
            val map = mutableMapOf(
                "limit" to homeTabPageRequest.pageSize,
                "page" to homeTabPageRequest.currentPage
            )
            // When checkStatus is null the key is left out of the body entirely; a non-null value
            // must parse as an Int, or toInt throws inside the coroutine and nothing is published.
            checkStatus?.let { map.put("checkStatus", it.toInt()) }
            val response = ApiRequest.request(JobApiService::class.java) {
                getPositionTabList(JsonXmlUtils.mapToJsonRequestBody(map))
            }
            // Worked case: with currentPage at 1, a page holding items moves it to 2; an empty
            // page, a null body or a failed call leaves it at 1, so the next load asks for the
            // same page again.
            val homePageBean = response.dataOrNull()
            // Advance to the next page only when this page returned data
            if (!homePageBean?.data.isNullOrEmpty()) homeTabPageRequest.currentPage++

            _homePositionLiveData.value = Pair(refresh, homePageBean)
        }
    }

    /**
     * 获取toB job详情详情
     * Any non-success result, including Empty, posts null, so observers cannot tell a missing job
     * from a failed call.
     */
    fun getToBJobDetail(id: Int) {
        viewModelScope.launch {
            val response = ApiRequest.request(JobApiService::class.java) {
                getToBJobDetail(id)
            }
            if (response is ApiResult.Success) {
                _toBJobDetailLiveData.value = response.data
            } else {
                _toBJobDetailLiveData.value = null
            }
        }
    }

    /**
     * 获取JD模板
     * The job description template arrives as a plain string; null means the request did not
     * succeed.
     */
    fun getJdTemplate(jobTypeId:String) {
        viewModelScope.launch {
            val response = ApiRequest.request(JobApiService::class.java) {
                getJobDescTemplate(jobTypeId)
            }
            if (response is ApiResult.Success) {
                jdTemplateDsLiveData.value = response.data
            } else {
                jdTemplateDsLiveData.value = null
            }
        }
    }

    /**
     * 获取vip列表信息
     */
    fun getVipInfo() {
        // Runs on the main thread, so the menu list is assigned with value.
        viewModelScope.launch {
            val response = ApiRequest.request(JobApiService::class.java) {
                getVipMenus()
            }
            // An empty menu list is published as null, unlike getSalaryUnitList, which passes an
            // empty list through.
            if (response is ApiResult.Success && !response.data.isNullOrEmpty()) {
                vipMenuLiveData.value = response.data
            } else {
                vipMenuLiveData.value = null
            }
        }
    }

    /**
     * 获取薪资规则
     * Observers receive null on failure but may receive an empty list on success, since emptiness
     * is not checked here.
     */
    fun getSalaryUnitList(isEdit: Boolean) {
        // isEdit is echoed back in the pair so the observer knows which mode asked for the units.
        viewModelScope.launch {
            val response = ApiRequest.request(JobApiService::class.java) {
                getSalaryUnits()
            }
            if (response is ApiResult.Success) {
                salaryUnitListLiveData.value = Pair(isEdit, response.data)
            } else {
                salaryUnitListLiveData.value = Pair(isEdit, null)
            }
        }
    }

    /**
     * 查询个人vip信息
     */
    fun getPersonalVipInfo() {
        // When logged out no request is made and the LiveData keeps whatever value it already
        // held, possibly none.
        if (!UserManager.isLoggedIn) return
        viewModelScope.launch {
            val response = ApiRequest.request(JobApiService::class.java) {
                getCurrentUserVips()
            }
            if (response is ApiResult.Success && !response.data.isNullOrEmpty()) {
                // Only the last entry is published; for a list of three entries, index 2 is
                // chosen.
                personalVipLiveData.value = response.data!![response.data!!.size - 1]
            } else {
                // Observers receive null for errors and empty results alike.
                personalVipLiveData.value = null
            }
        }
    }

    /**
     * 职位上下线
     */
    fun onlineOrOfflineToBJob(data: PositionTabListItemBean, type: Int){
        viewModelScope.launch {
            // The original item and type are returned with the result so the observer can update
            // that exact row.
            onlineOrOfflineToBJobRequest(data, type)
        }
    }

    /**
     * 职位上下线及修改
     */
    fun postJob(id: Int?, address: String, area: String, city: String, company: String, companyId: String,
                 isAuth: Boolean, jobCategory: String, jobDesc: String, jobNumber: String, payMethod: String,
                 salary: String, salaryUnit: String, title: String, qrCodeUrl: String, secondTagId: Int
    ) {
        // The helper receives the same fields with id moved to the end; this method only starts it
        // on the main-thread scope.
        viewModelScope.launch {
            // Without an id the job is created; with one, that job is edited.
            postJobRequest(address, area, city, company, companyId, isAuth, jobCategory, jobDesc,
                    jobNumber, payMethod, salary, salaryUnit, title, qrCodeUrl, secondTagId, id)
        }
    }

    /**
     * 提交公司信息
     */
    fun submitCompanyInfo(idCard: String, licenseUrl: String, name: String, company: String){
        // Publishing the result is left to submitCompanyInfoRequest; this method only starts it in
        // viewModelScope.
        viewModelScope.launch {
            submitCompanyInfoRequest(idCard, licenseUrl, name, company)
        }
    }

    /**
     * 上传图片
     */
    fun uploadFile(imagePath: String, onCallBackListener: (String) -> Unit){
        viewModelScope.launch(Dispatchers.IO) {
            // The callback is switched back to the main thread, so it may touch views.
            uploadFileRequest(imagePath, onCallBackListener)
        }
    }

    /**
     * 自身信息权限校验
     */
    fun checkUserJobApplyNum(){
        // Runs on Dispatchers.IO, so the result must be published with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val isVip = ApiRequest.request(JobApiService::class.java, apiService = {
                checkUserJobApplyNumResponse()
            }).dataOrNull()
            // Publishes whatever dataOrNull returns; if several posts arrive before the main
            // thread runs, LiveData delivers only the last one.
            canOpenVipLiveData.postValue(isVip)
        }
    }

    /**
     * 所有职位列表
     */
    fun getAllJobList(){
        // Runs on Dispatchers.IO, so every branch below publishes with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val allJobList = ApiRequest.request(JobApiService::class.java, apiService = {
                getAllJobListResponse()
            })

            when(allJobList){
                is ApiResult.Success -> {
                    // An empty job list is published as null, so observers see the same value for
                    // no jobs as for a failed request.
                    if (allJobList.data.isNullOrEmpty()) allJobListLiveData.postValue(null)
                    else allJobListLiveData.postValue(allJobList.data!!)
                }
                is ApiResult.Error -> {
                    allJobListLiveData.postValue(null)
                }
                is ApiResult.Empty -> {
                    allJobListLiveData.postValue(null)
                }
            }
        }
    }

    /**
     * 获取申请列表
     */
    fun getApplyListToB(startFromBegin: Boolean, jobId: Int?){
        // Only starts loadApplyListToB on Dispatchers.IO; startFromBegin and jobId are passed
        // through unchanged.
        viewModelScope.launch(Dispatchers.IO) {
            loadApplyListToB(startFromBegin, jobId)
        }
    }

    /**
     * 获取购买次数信息
     */
    fun getBuyCountInfo(secondTagId: String){
        // Only starts loadBuyCountInfo on Dispatchers.IO with the given secondTagId.
        viewModelScope.launch(Dispatchers.IO) {
            loadBuyCountInfo(secondTagId)
        }
    }

    /**
     * 获取公司信息
     */
    fun getCompanyInfo(){
        viewModelScope.launch(Dispatchers.IO) {
            val companyList = ApiRequest.request(JobApiService::class.java, apiService = {
                getCompanyInfoResponse()
            })
            when(companyList){
                is ApiResult.Success -> {
                    // Only the last company entry is published; with two entries, index 1 is
                    // chosen, and an empty list becomes null.
                    if (companyList.data.isNullOrEmpty()) companyInfoLiveData.postValue(null)
                    else companyInfoLiveData.postValue(companyList.data!![companyList.data!!.size - 1])
                }
                is ApiResult.Error -> {
                    // Observers receive null for errors and empty results alike.
                    ToastUtils.showShort(companyList.message)
                    companyInfoLiveData.postValue(null)
                }
                is ApiResult.Empty -> {
                    companyInfoLiveData.postValue(null)
                }
            }
        }
    }

    /**
     * 支付信息
     */
    fun getPayRequestInfo(id: String){
        // Overload that looks pay info up by id on Dispatchers.IO; it feeds the same LiveData as
        // the vipId overload but publishes with postValue.
        viewModelScope.launch(Dispatchers.IO) {
            val result = ApiRequest.request(JobApiService::class.java, apiService = {
                getPayRequestInfoResponse(id)
            })
            when(result){
                is ApiResult.Success -> {
                    // Success data is posted as it arrived, while Error posts null and shows the
                    // message, and Empty posts null silently.
                    _payInfoLiveData.postValue(result.data)
                }
                is ApiResult.Error -> {
                    _payInfoLiveData.postValue(null)
                    ToastUtils.showShort(result.message)
                }
                is ApiResult.Empty -> {
                    _payInfoLiveData.postValue(null)
                }
            }
        }
    }

}
