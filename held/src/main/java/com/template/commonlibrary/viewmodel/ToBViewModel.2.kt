package com.template.commonlibrary.viewmodel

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
import com.template.commonlibrary.http.extractData
import com.template.commonlibrary.manager.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds the employer-side requests; each public method starts one coroutine in viewModelScope and
 * reports only through LiveData or a callback, so work is cancelled when the view model is
 * cleared.
 */
class ToBViewModel : ViewModel() {

    /**
     * jd模板liveData
     */
    val jdTemplateDsLiveData by lazy { MutableLiveData<String>() }

    /**
     * 提交公司信息
     */
    val addCompanyInfoLiveData by lazy { MutableLiveData<Pair<Boolean, Int>>() }

    /**
     * 职位上下线及修改liveData
     */
    val postJobLiveData by lazy { MutableLiveData<Pair<Boolean, ToBResult>>() }

    /**
     * 获取首页职位列表
     */
    val homePositionLiveData by lazy { MutableLiveData<Pair<Boolean, PositionTabBean>>() }

    val vipMenuLiveData by lazy { MutableLiveData<List<VipMenuBean>>() }

    val payInfoLiveData by lazy { MutableLiveData<PayRequestInfo>() }

    /**
     * 个人的vip信息
     */
    val personalVipLiveData by lazy { MutableLiveData<VipInfo>() }

    /**
     * 获取薪资规则
     */
    val salaryUnitListLiveData by lazy { MutableLiveData<Pair<Boolean, List<SalaryUnitBean>>>() }

    /**
     * 获取公司信息
     */
    val companyInfoLiveData by lazy { MutableLiveData<CompanyInfo>() }

    val toBJobDetailLiveData by lazy { MutableLiveData<ToBJobDetail>() }

    /**
     * 上下线liveData
     */
    val onlineOrOfflineLiveData by lazy { MutableLiveData<Pair<Boolean, Triple<PositionTabListItemBean, Int, ToBResult>>>() }

    /**
     * 首页申请记录
     */
    val homeApplyListToBLiveData by lazy { MutableLiveData<Pair<Boolean, ApplyListToBBean>>() }

    /**
     * 所有职位列表
     */
    val allJobListLiveData by lazy { MutableLiveData<List<PositionTabListItemBean>>() }

    /**
     * 是否可直接购买vip
     */
    val canOpenVipLiveData by lazy { MutableLiveData<Boolean>() }

    /**
     * 首页职位列表通用分页配置
     */
    private val homeTabPageRequest = HomeTabPageRequestBean()

    /**
     * Paging state for the apply list, kept apart from homeTabPageRequest.
     */
    private val jobTabPageRequest = HomeTabPageRequestBean()

    /**
     * 获取薪资规则
     */
    fun getSalaryUnitList(isEdit: Boolean){
        // Every request runs on Dispatchers.IO, so results are delivered with postValue, which is
        // safe off the main thread; several quick calls may collapse to the last posted value.
        viewModelScope.launch(Dispatchers.IO) {
            val salaryUnitList = ApiRequest.request(JobApiService::class.java, apiService = {
                getSalaryUnitListResponse()
            }).extractData()
            // isEdit is passed back unchanged so the observer knows which screen mode asked for
            // the list.
            salaryUnitListLiveData.postValue(Pair(isEdit, salaryUnitList))
        }
    }

    /**
     * 获取JD模板
     */
    fun getSelfJobDetail(jobId: String){
        viewModelScope.launch(Dispatchers.IO) {
            val jdTemplate = ApiRequest.request(JobApiService::class.java, apiService = {
                getSelfJobDetailResponse(jobId)
            }).extractData()
            jdTemplateDsLiveData.postValue(jdTemplate)
        }
    }

    /**
     * 获取toB job详情详情
     */
    fun getToBJobDetail(id: Int){
        viewModelScope.launch(Dispatchers.IO) {
            val toBJobDetail = ApiRequest.request(JobApiService::class.java, apiService = {
                getToBJobDetailResponse(id)
            }).extractData()
            toBJobDetailLiveData.postValue(toBJobDetail)
        }
    }

    /**
     * 获取vip列表信息
     */
    fun getVipInfo(){
        viewModelScope.launch(Dispatchers.IO) {
            val vipMenuList = ApiRequest.request(JobApiService::class.java, apiService = {
                getVipInfoResponse()
            }).extractData()
            vipMenuLiveData.postValue(vipMenuList)
        }
    }

    /**
     * 职位上下线
     */
    fun onlineOrOfflineToBJob(data: PositionTabListItemBean, type: Int){
        viewModelScope.launch(Dispatchers.IO) {
            val toBResult = ApiRequest.request(JobApiService::class.java, apiService = {
                onlineOrOfflineToBJobResponse(data, type)
            }).extractData()
            // The first flag is always true here; the original item and type are returned with the
            // result so the observer can update that exact row.
            onlineOrOfflineLiveData.postValue(Pair(true, Triple(data, type, toBResult)))
        }
    }

    /**
     * 职位上下线及修改
     */
    fun postJob(id: Int?, address: String, area: String, city: String, company: String, companyId: String,
                 isOnline: Boolean, jobCategory: String, jobDesc: String, jobNumber: String, payMethod: String,
                 salary: String, salaryUnit: String, title: String, qrCodeUrl: String, workTimeType: Int
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val toBResult = ApiRequest.request(JobApiService::class.java, apiService = {
                postJobResponse(address, area, city, company, companyId, isOnline, jobCategory, jobDesc,
                    jobNumber, payMethod, salary, salaryUnit, title, qrCodeUrl, workTimeType, id)
            }).extractData()
            // The first flag is true only when an id was passed, which separates editing an
            // existing job from creating a new one; observers branch on it.
            postJobLiveData.postValue(Pair(id != null, toBResult))
        }
    }

    /**
     * 提交公司信息
     */
    fun submitCompanyInfo(idCard: String, licenseUrl: String, name: String, company: String){
        viewModelScope.launch(Dispatchers.IO) {
            val companyInfoId = ApiRequest.request(JobApiService::class.java, apiService = {
                submitCompanyInfoResponse(idCard, licenseUrl, name, company)
            }).extractData()
            // The first flag is always true; the Int is the value extracted from the submit
            // response.
            addCompanyInfoLiveData.postValue(Pair(true, companyInfoId))
        }
    }

    /**
     * 上传图片
     */
    fun uploadFile(imagePath: String, onCallBackListener: (String) -> Unit){
        viewModelScope.launch(Dispatchers.IO) {
            val fileUrl = ApiRequest.request(JobApiService::class.java, apiService = {
                uploadFileResponse(imagePath)
            }).extractData()
            // The callback runs on the IO dispatcher, not the main thread, so a caller that
            // touches views must switch threads itself.
            onCallBackListener(fileUrl)
        }
    }

    /**
     * 自身信息权限校验
     */
    fun checkUserJobApplyNum(){
        viewModelScope.launch(Dispatchers.IO) {
            val isVip = ApiRequest.request(JobApiService::class.java, apiService = {
                checkUserJobApplyNumResponse()
            }).extractData()
            canOpenVipLiveData.postValue(isVip)
        }
    }

    /**
     * 所有职位列表
     */
    fun getAllJobList(){
        viewModelScope.launch(Dispatchers.IO) {
            val allJobList = ApiRequest.request(JobApiService::class.java, apiService = {
                getAllJobListResponse()
            })

            when(allJobList){
                is ApiResult.Success -> {
                    // A null or empty list posts null rather than an empty list, so observers see
                    // the same value for empty, error and empty-result cases.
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
    fun getApplyListToB(startFromBegin: Boolean, userId: Int?){
        viewModelScope.launch(Dispatchers.IO) {
            val applyList = ApiRequest.request(JobApiService::class.java, apiService = {
                getApplyListToBResponse(jobTabPageRequest, startFromBegin, userId)
            }).extractData()
            homeApplyListToBLiveData.postValue(Pair(startFromBegin, applyList))
        }
    }

    /**
     * 获取购买次数信息
     */
    fun getBuyCountInfo(secondTagId: String){
        viewModelScope.launch(Dispatchers.IO) {
            val buyCountList = ApiRequest.request(JobApiService::class.java, apiService = {
                getBuyCountInfoResponse(secondTagId)
            }).extractData()
            // Posts into the same vipMenuLiveData as getVipInfo, so observers of the VIP menu also
            // receive buy-count lists, and whichever call finishes last wins.
            vipMenuLiveData.postValue(buyCountList)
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
                    if (companyList.data.isNullOrEmpty()) companyInfoLiveData.postValue(null)
                    else companyInfoLiveData.postValue(companyList.data!![companyList.data!!.size - 1])
                }
                is ApiResult.Error -> {
                    // The toast is shown from the IO coroutine before null is posted; observers
                    // receive null for errors and empty results alike.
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
        viewModelScope.launch(Dispatchers.IO) {
            val result = ApiRequest.request(JobApiService::class.java, apiService = {
                getPayRequestInfoResponse(id)
            })
            when(result){
                is ApiResult.Success -> {
                    payInfoLiveData.postValue(result.data)
                }
                is ApiResult.Error -> {
                    payInfoLiveData.postValue(null)

                    // The toast follows the null post here, the reverse of the order used in
                    // getCompanyInfo.
                    ToastUtils.showShort(result.message)
                }
                is ApiResult.Empty -> {
                    payInfoLiveData.postValue(null)
                }
            }
        }
    }

    /**
     * vip支付信息
     */
    fun getPayRequestInfo(vipId: String, paymentListId: Int){
        viewModelScope.launch(Dispatchers.IO) {
            val payRequestInfo = ApiRequest.request(JobApiService::class.java, apiService = {
                getVipPayRequestInfoResponse(vipId, paymentListId)
            }).extractData()
            payInfoLiveData.postValue(payRequestInfo)
        }
    }

    /**
     * 查询个人vip信息
     */
    fun getPersonalVipInfo(){
        // Nothing is requested or posted while logged out, so observers keep whatever value they
        // last saw.
        if (!UserManager.isLoggedIn()) return
        viewModelScope.launch(Dispatchers.IO) {
            val vipInfoList = ApiRequest.request(JobApiService::class.java, apiService = {
                getPersonalVipInfoResponse()
            })

            when(vipInfoList){
                is ApiResult.Success -> {
                    if (vipInfoList.data.isNullOrEmpty()) personalVipLiveData.postValue(null)
                    else personalVipLiveData.postValue(vipInfoList.data!![vipInfoList.data!!.size - 1])
                }
                is ApiResult.Error -> {
                    personalVipLiveData.postValue(null)
                }
                is ApiResult.Empty -> {
                    personalVipLiveData.postValue(null)
                }
            }
        }
    }

    /**
     * 获取发布职位列表
     */
    fun getPostJobList(startFromBegin: Boolean, publishEndTime: String?){
        viewModelScope.launch(Dispatchers.IO) {
            val positionTab = ApiRequest.request(JobApiService::class.java, apiService = {
                getPostJobListResponse(homeTabPageRequest, startFromBegin, publishEndTime)
            }).extractData()
            homePositionLiveData.postValue(Pair(startFromBegin, positionTab))
        }
    }

}
