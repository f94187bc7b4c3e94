package com.template.commonlibrary.http;

import com.template.commonlibrary.entity.AllTabBean;
import com.template.commonlibrary.entity.ApplyCountBean;
import com.template.commonlibrary.entity.ApplyListToBBean;
import com.template.commonlibrary.entity.ApplyStatusPageBean;
import com.template.commonlibrary.entity.CompanyInfo;
import com.template.commonlibrary.entity.ConfigBean;
import com.template.commonlibrary.entity.EarnDetailBean;
import com.template.commonlibrary.entity.FuncItem;
import com.template.commonlibrary.entity.HomeTabPageBean;
import com.template.commonlibrary.entity.HomeTabPageItemBean;
import com.template.commonlibrary.entity.HomeTabSelectBean;
import com.template.commonlibrary.entity.LoginInfoBean;
import com.template.commonlibrary.entity.MineImageBean;
import com.template.commonlibrary.entity.MyOrderBean;
import com.template.commonlibrary.entity.NotRealMsgBean;
import com.template.commonlibrary.entity.PayRequestInfo;
import com.template.commonlibrary.entity.PositionTabBean;
import com.template.commonlibrary.entity.PositionTabListItemBean;
import com.template.commonlibrary.entity.SalaryUnitBean;
import com.template.commonlibrary.entity.ToBJobDetail;
import com.template.commonlibrary.entity.ToBResult;
import com.template.commonlibrary.entity.UpdateBean;
import com.template.commonlibrary.entity.UserInfoBean;
import com.template.commonlibrary.entity.VipInfo;
import com.template.commonlibrary.entity.VipMenuBean;
import com.template.commonlibrary.entity.WithDrawItemBean;
import com.template.commonlibrary.entity.WithDrawResultBean;

import java.util.List;

import kotlin.coroutines.Continuation;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Url;

/**
 * Retrofit interface whose methods are Kotlin suspend functions seen from Java. Each one takes a
 * trailing Continuation and returns Object, so Java callers must go through coroutine machinery
 * rather than call these directly. Paths are relative to the base URL set on the Retrofit
 * instance.
 */
public interface JobApiService {
    @POST("union-job/job/dayTask/addTask")
    Object addDayTask(@Body RequestBody requestBody, Continuation<? super ApiResult<Object>> continuation);

    @POST("union-job/job/businessPublic/buyJobApplyNum")
    Object buyJobApplyNum(@Body RequestBody requestBody, Continuation<? super ApiResult<PayRequestInfo>> continuation);

    @POST
    Object checkAppUpdate(@Url String url, @Body RequestBody requestBody, Continuation<? super ApiResult<UpdateBean>> continuation);

    @POST("union-job/job/dayTask/drawCheck")
    Object checkDrawMoney(@Body RequestBody requestBody, Continuation<? super ApiResult<WithDrawResultBean>> continuation);

    /**
     * POST with no body. Retrofit sends an empty request body for this call.
     */
    @POST("union-job/job/businessPublic/checkUserJobApplyNum")
    Object checkUserJobApplyNum(Continuation<? super ApiResult<Boolean>> continuation);

    @POST("union-job/jobAll/jobApply")
    Object applyForJob(@Body RequestBody requestBody, Continuation<? super ApiResult<Object>> continuation);

    @POST("union-job/jobAll/selfJobApply")
    Object applySelfJob(@Body RequestBody requestBody, Continuation<? super ApiResult<Object>> continuation);

    @POST("union-job/job/businessPublic/getApplyNumVipInfoNew")
    Object getApplyNumVipMenus(@Body RequestBody requestBody, Continuation<? super ApiResult<List<VipMenuBean>>> continuation);

    @POST("union-job/job/businessPublic/joinBusinessJobPage")
    Object getApplyListToB(@Body RequestBody requestBody, Continuation<? super ApiResult<ApplyListToBBean>> continuation);

    @POST("union-job/user/countJoin")
    Object getApplyCount(Continuation<? super ApiResult<ApplyCountBean>> continuation);

    @GET("union-job/jobAll/allCity")
    Object getAllCities(Continuation<? super ApiResult<List<String>>> continuation);

    @GET("union-job/jobAll/allJobTab")
    Object getAllJobTabs(Continuation<? super ApiResult<List<AllTabBean>>> continuation);

    /**
     * The city value is placed into the path segment and URL-encoded by Retrofit, because encoded
     * is not set.
     */
    @GET("union-job/jobAll/cityArea/{city}")
    Object getCityAreas(@Path("city") String city, Continuation<? super ApiResult<List<String>>> continuation);

    @GET("union-job/job/businessPublic/getBusinessCompanyInfo")
    Object getCompanyInfos(Continuation<? super ApiResult<List<CompanyInfo>>> continuation);

    /**
     * Like checkAppUpdate, the target URL comes from the caller on every call, not from a fixed
     * path.
     */
    @POST
    Object getEarnDetail(@Url String url, @Body RequestBody requestBody, Continuation<? super ApiResult<EarnDetailBean>> continuation);

    @POST("union-job/job/dayTask/getDrawMoney")
    Object getWithDrawItems(Continuation<? super ApiResult<List<WithDrawItemBean>>> continuation);

    /**
     * The id goes in as a path segment on a GET request, so it also appears in the request URL.
     */
    @GET("union-job/job/businessPublic/generatePrepayOrder/{id}")
    Object generatePrepayOrder(@Path("id") String id, Continuation<? super ApiResult<PayRequestInfo>> continuation);

    @GET("union-job/job/mpDeeplink/{appPkg}")
    Object getMpDeeplinkConfig(@Path("appPkg") String appPkg, Continuation<? super ApiResult<ConfigBean>> continuation);

    @POST("union-job/user/joinJobPage")
    Object getApplyStatusPage(@Body RequestBody requestBody, Continuation<? super ApiResult<ApplyStatusPageBean>> continuation);

    @POST("union-job/job/jobMsg/listUserMsg")
    Object getNotRealMsgs(Continuation<? super ApiResult<List<NotRealMsgBean>>> continuation);

    @POST("union-job/jobAll/recommand/list")
    Object getRecommendFuncItems(Continuation<? super ApiResult<List<FuncItem>>> continuation);

    /**
     * The path prefix here differs from the shared union-job prefix used by every other endpoint
     * in this interface. Requests for this method go to that different path.
     */
    @POST("union-ljob/jobAll/applyJobRecommend")
    Object getRecommendJobs(@Body RequestBody requestBody, Continuation<? super ApiResult<List<HomeTabPageItemBean>>> continuation);

    @GET("union-job/job/businessPublic/getSalaryUnitList")
    Object getSalaryUnits(Continuation<? super ApiResult<List<SalaryUnitBean>>> continuation);

    @GET("union-job/job/businessPublic/getAllVipInfo")
    Object getVipMenus(Continuation<? super ApiResult<List<VipMenuBean>>> continuation);

    @POST("union-job/job/businessPublic/getBusinessPublishAllJob")
    Object getPositionTabListItems(Continuation<? super ApiResult<List<PositionTabListItemBean>>> continuation);

    @POST("union-job/schoolJob/carouselImg")
    Object getMineImages(@Body RequestBody requestBody, Continuation<? super ApiResult<List<MineImageBean>>> continuation);

    @POST("union-job/job/businessPublic/getUserOrderPage")
    Object getMyOrders(@Body RequestBody requestBody, Continuation<? super ApiResult<MyOrderBean>> continuation);

    @GET("union-job/job/businessPublic/jobDescTemplate/{id}")
    Object getJobDescTemplate(@Path("id") String id, Continuation<? super ApiResult<String>> continuation);

    /**
     * The id is an int path value, so the -1 default of ToBJobDetail would be sent as-is if passed
     * in.
     */
    @GET("union-job/job/businessPublic/getBusinessPublishJob/{id}")
    Object getToBJobDetail(@Path("id") int id, Continuation<? super ApiResult<ToBJobDetail>> continuation);

    /**
     * POST with only a path parameter and no body.
     */
    @POST("union-job/jobAll/jobDetail/{jobId}")
    Object getJobDetail(@Path("jobId") String jobId, Continuation<? super ApiResult<HomeTabPageItemBean>> continuation);

    @POST("union-job/jobAll/jobPage")
    Object getHomeTabPage(@Body RequestBody requestBody, Continuation<? super ApiResult<HomeTabPageBean>> continuation);

    @POST("union-job/jobAll/tabQueryData")
    Object queryHomeTabSelect(@Body RequestBody requestBody, Continuation<? super ApiResult<HomeTabSelectBean>> continuation);

    @POST("union-job/user/edit")
    Object editUser(@Body RequestBody requestBody, Continuation<? super ApiResult<Object>> continuation);

    @POST("union-job/user/editMobile")
    Object editUserMobile(@Body RequestBody requestBody, Continuation<? super ApiResult<Object>> continuation);

    @POST("union-job/job/businessPublic/onlineOrOfflineBusinessPublishJob")
    Object submitOnlineOrOfflineJob(@Body RequestBody requestBody, Continuation<? super ApiResult<ToBResult>> continuation);

    /**
     * The result type is Integer, so a null value in the response data reaches callers as null.
     */
    @POST("union-job/job/businessPublic/submitBusinessInfo")
    Object submitBusinessInfo(@Body RequestBody requestBody, Continuation<? super ApiResult<Integer>> continuation);

    @POST("union-job/job/businessPublic/getBusinessPublishJobList")
    Object getPositionTabList(@Body RequestBody requestBody, Continuation<? super ApiResult<PositionTabBean>> continuation);

    @POST("union-job/job/businessPublic/saveBusinessPublishJob")
    Object saveBusinessPublishJob(@Body RequestBody requestBody, Continuation<? super ApiResult<ToBResult>> continuation);

    @GET("union-job/job/businessPublic/getCurrentUserVipInfos")
    Object getCurrentUserVips(Continuation<? super ApiResult<List<VipInfo>>> continuation);

    @Multipart
    @POST("union-job/job/businessPublic/upload/business-license")
    Object uploadBusinessLicense(@Part MultipartBody.Part part, Continuation<? super ApiResult<String>> continuation);

    /**
     * The path spelling must match the server route exactly. Correcting it here without changing
     * the server would make the request miss that route.
     */
    @POST("union-job/login/getLocalPhoe")
    Object getLocalPhone(@Body RequestBody requestBody, Continuation<? super ApiResult<String>> continuation);

    @POST("union-job/login/loginIn")
    Object login(@Body RequestBody requestBody, Continuation<? super ApiResult<LoginInfoBean>> continuation);

    @POST("union-job/user/userInfo")
    Object getUserInfo(Continuation<? super ApiResult<UserInfoBean>> continuation);
}
