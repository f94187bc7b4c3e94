/*
 * Declares the job server's HTTP calls as one Retrofit interface, so a caller gets an
 * implementation from Retrofit and awaits each call inside a coroutine. Each call returns an
 * ApiResult wrapping the payload decoded into the named type. Calls typed ApiResult<Any> are the
 * ones whose payload the signature leaves untyped. Most POST calls take a ready RequestBody, such
 * as the JSON body that mapToJsonRequestBody builds, so the field names live with the caller. The
 * remaining calls carry their input in the path, in a multipart part, or not at all.
 */
package com.template.commonlibrary.http

import com.template.commonlibrary.entity.AllTabBean
import com.template.commonlibrary.entity.ApplyCountBean
import com.template.commonlibrary.entity.ApplyListToBBean
import com.template.commonlibrary.entity.ApplyStatusPageBean
import com.template.commonlibrary.entity.CompanyInfo
import com.template.commonlibrary.entity.ConfigBean
import com.template.commonlibrary.entity.EarnDetailBean
import com.template.commonlibrary.entity.FuncItem
import com.template.commonlibrary.entity.HomeTabPageBean
import com.template.commonlibrary.entity.HomeTabPageItemBean
import com.template.commonlibrary.entity.HomeTabSelectBean
import com.template.commonlibrary.entity.LoginInfoBean
import com.template.commonlibrary.entity.MineImageBean
import com.template.commonlibrary.entity.MyOrderBean
import com.template.commonlibrary.entity.NotRealMsgBean
import com.template.commonlibrary.entity.PayRequestInfo
import com.template.commonlibrary.entity.PositionTabBean
import com.template.commonlibrary.entity.PositionTabListItemBean
import com.template.commonlibrary.entity.SalaryUnitBean
import com.template.commonlibrary.entity.ToBJobDetail
import com.template.commonlibrary.entity.ToBResult
import com.template.commonlibrary.entity.UpdateBean
import com.template.commonlibrary.entity.UserInfoBean
import com.template.commonlibrary.entity.VipInfo
import com.template.commonlibrary.entity.VipMenuBean
import com.template.commonlibrary.entity.WithDrawItemBean
import com.template.commonlibrary.entity.WithDrawResultBean


import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * Retrofit interface whose methods are Kotlin suspend functions. Paths are relative to the base
 * URL set on the Retrofit instance.
 */
interface JobApiService {
    @POST("union-job/job/dayTask/addTask")
    suspend fun addDayTask(@Body requestBody: RequestBody): ApiResult<Any>

    @POST("union-job/job/businessPublic/buyJobApplyNum")
    suspend fun buyJobApplyNum(@Body requestBody: RequestBody): ApiResult<PayRequestInfo>

    @POST
    suspend fun checkAppUpdate(@Url url: String, @Body requestBody: RequestBody): ApiResult<UpdateBean>

    @POST("union-job/job/dayTask/drawCheck")
    suspend fun checkDrawMoney(@Body requestBody: RequestBody): ApiResult<WithDrawResultBean>

    /**
     * Has no parameters, so Retrofit sends this POST with an empty body.
     */
    @POST("union-job/job/businessPublic/checkUserJobApplyNum")
    suspend fun checkUserJobApplyNum(): ApiResult<Boolean>

    @POST("union-job/jobAll/jobApply")
    suspend fun applyForJob(@Body requestBody: RequestBody): ApiResult<Any>

    @POST("union-job/jobAll/selfJobApply")
    suspend fun applySelfJob(@Body requestBody: RequestBody): ApiResult<Any>

    @POST("union-job/job/businessPublic/getApplyNumVipInfoNew")
    suspend fun getApplyNumVipMenus(@Body requestBody: RequestBody): ApiResult<List<VipMenuBean>>

    @POST("union-job/job/businessPublic/joinBusinessJobPage")
    suspend fun getApplyListToB(@Body requestBody: RequestBody): ApiResult<ApplyListToBBean>

    @POST("union-job/user/countJoin")
    suspend fun getApplyCount(): ApiResult<ApplyCountBean>

    @GET("union-job/jobAll/allCity")
    suspend fun getAllCities(): ApiResult<List<String>>

    @GET("union-job/jobAll/allJobTab")
    suspend fun getAllJobTabs(): ApiResult<List<AllTabBean>>

    @GET("union-job/jobAll/cityArea/{city}")
    suspend fun getCityAreas(@Path("city") city: String): ApiResult<List<String>>

    @GET("union-job/job/businessPublic/getBusinessCompanyInfo")
    suspend fun getCompanyInfos(): ApiResult<List<CompanyInfo>>

    @POST
    suspend fun getEarnDetail(@Url url: String, @Body requestBody: RequestBody): ApiResult<EarnDetailBean>

    @POST("union-job/job/dayTask/getDrawMoney")
    suspend fun getWithDrawItems(): ApiResult<List<WithDrawItemBean>>

    /**
     * The server's answer is the same PayRequestInfo type that buyJobApplyNum returns, so both
     * feed the same payment step.
     */
    @GET("union-job/job/businessPublic/generatePrepayOrder/{id}")
    suspend fun generatePrepayOrder(@Path("id") id: String): ApiResult<PayRequestInfo>

    @GET("union-job/job/mpDeeplink/{appPkg}")
    suspend fun getMpDeeplinkConfig(@Path("appPkg") appPkg: String): ApiResult<ConfigBean>

    @POST("union-job/user/joinJobPage")
    suspend fun getApplyStatusPage(@Body requestBody: RequestBody): ApiResult<ApplyStatusPageBean>

    @POST("union-job/job/jobMsg/listUserMsg")
    suspend fun getNotRealMsgs(): ApiResult<List<NotRealMsgBean>>

    @POST("union-job/jobAll/recommand/list")
    suspend fun getRecommendFuncItems(): ApiResult<List<FuncItem>>

    @POST("union-ljob/jobAll/applyJobRecommend")
    suspend fun getRecommendJobs(@Body requestBody: RequestBody): ApiResult<List<HomeTabPageItemBean>>

    @GET("union-job/job/businessPublic/getSalaryUnitList")
    suspend fun getSalaryUnits(): ApiResult<List<SalaryUnitBean>>

    @GET("union-job/job/businessPublic/getAllVipInfo")
    suspend fun getVipMenus(): ApiResult<List<VipMenuBean>>

    @POST("union-job/job/businessPublic/getBusinessPublishAllJob")
    suspend fun getPositionTabListItems(): ApiResult<List<PositionTabListItemBean>>

    @POST("union-job/schoolJob/carouselImg")
    suspend fun getMineImages(@Body requestBody: RequestBody): ApiResult<List<MineImageBean>>

    @POST("union-job/job/businessPublic/getUserOrderPage")
    suspend fun getMyOrders(@Body requestBody: RequestBody): ApiResult<MyOrderBean>

    @GET("union-job/job/businessPublic/jobDescTemplate/{id}")
    suspend fun getJobDescTemplate(@Path("id") id: String): ApiResult<String>

    /**
     * Unlike the other id paths, this one takes an Int, which Retrofit writes into the path as its
     * decimal text.
     */
    @GET("union-job/job/businessPublic/getBusinessPublishJob/{id}")
    suspend fun getToBJobDetail(@Path("id") id: Int): ApiResult<ToBJobDetail>

    /**
     * A POST whose only input is the job id in the path; Retrofit sends it with an empty body.
     */
    @POST("union-job/jobAll/jobDetail/{jobId}")
    suspend fun getJobDetail(@Path("jobId") jobId: String): ApiResult<HomeTabPageItemBean>

    @POST("union-job/jobAll/jobPage")
    suspend fun getHomeTabPage(@Body requestBody: RequestBody): ApiResult<HomeTabPageBean>

    @POST("union-job/jobAll/tabQueryData")
    suspend fun queryHomeTabSelect(@Body requestBody: RequestBody): ApiResult<HomeTabSelectBean>

    @POST("union-job/user/edit")
    suspend fun editUser(@Body requestBody: RequestBody): ApiResult<Any>

    @POST("union-job/user/editMobile")
    suspend fun editUserMobile(@Body requestBody: RequestBody): ApiResult<Any>

    /**
     * Shares the ToBResult reply type with saveBusinessPublishJob.
     */
    @POST("union-job/job/businessPublic/onlineOrOfflineBusinessPublishJob")
    suspend fun submitOnlineOrOfflineJob(@Body requestBody: RequestBody): ApiResult<ToBResult>

    /**
     * The server replies with an Int payload.
     */
    @POST("union-job/job/businessPublic/submitBusinessInfo")
    suspend fun submitBusinessInfo(@Body requestBody: RequestBody): ApiResult<Int>

    @POST("union-job/job/businessPublic/getBusinessPublishJobList")
    suspend fun getPositionTabList(@Body requestBody: RequestBody): ApiResult<PositionTabBean>

    @POST("union-job/job/businessPublic/saveBusinessPublishJob")
    suspend fun saveBusinessPublishJob(@Body requestBody: RequestBody): ApiResult<ToBResult>

    @GET("union-job/job/businessPublic/getCurrentUserVipInfos")
    suspend fun getCurrentUserVips(): ApiResult<List<VipInfo>>

    @Multipart
    @POST("union-job/job/businessPublic/upload/business-license")
    suspend fun uploadBusinessLicense(@Part part: MultipartBody.Part): ApiResult<String>

    @POST("union-job/login/getLocalPhoe")
    suspend fun getLocalPhone(@Body requestBody: RequestBody): ApiResult<String>

    /**
     * Returns LoginInfoBean, while getUserInfo returns the fuller UserInfoBean.
     */
    @POST("union-job/login/loginIn")
    suspend fun login(@Body requestBody: RequestBody): ApiResult<LoginInfoBean>

    @POST("union-job/user/userInfo")
    suspend fun getUserInfo(): ApiResult<UserInfoBean>
}
