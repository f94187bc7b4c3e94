/*
 * Backs a job-listing home screen by sending network calls through ApiRequest and JobApiService,
 * then publishing each result into a LiveData field for the UI to observe. Every public method
 * starts one coroutine in viewModelScope on Dispatchers.IO and posts its outcome to its own
 * LiveData. Two request beans hold paging state that persists between calls. pageRequest serves
 * the home tab list and applyRequest serves the apply-status list; each is reset on refresh and
 * advanced only after a non-empty page. The profile edit calls report success as a Boolean and
 * show a toast on error. The function items are filtered, then ordered with AreaCodeComparator.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.template.commonlibrary.entity.AllTabBean
import com.template.commonlibrary.entity.ApplyStatusPageBean
import com.template.commonlibrary.entity.FuncItem
import com.template.commonlibrary.entity.HomeTabBean
import com.template.commonlibrary.entity.HomeTabPageBean
import com.template.commonlibrary.entity.HomeTabPageItemBean
import com.template.commonlibrary.entity.HomeTabPageRequestBean
import com.template.commonlibrary.entity.HomeTabSelectBean
import com.template.commonlibrary.entity.UserInfoBean
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.ApiResult
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.http.dataOrNull
import com.template.commonlibrary.utils.AppHelper
import com.template.commonlibrary.utils.JsonXmlUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class HomeViewModel : ViewModel() {
    private val tabLiveData = MutableLiveData<List<HomeTabBean>>()

    /**
     * Paging state for getHomeTabPageData: its pageSize and currentPage go into every request, and
     * it persists across calls until a refresh resets it.
     */
    val pageRequest = HomeTabPageRequestBean()
    /**
     * Separate paging state for getApplyData, so the apply-status list and the home tab list
     * advance independently.
     */
    val applyRequest = HomeTabPageRequestBean()

    /**
     * The first value is the refresh flag of the call that produced the page, so an observer can
     * replace its list on true and append on false. The second is the dataOrNull() result and may
     * be null.
     */
    val homeTabPageLiveData by lazy { MutableLiveData<Pair<Boolean, HomeTabPageBean?>>() }
    val recommendLiveData = MutableLiveData<List<HomeTabPageItemBean>?>()
    val tabSelectLiveData = MutableLiveData<HomeTabSelectBean?>()
    val allTabLiveData = MutableLiveData<List<AllTabBean>?>()
    val areaLiveData = MutableLiveData<List<String>?>()
    /**
     * Set by editJd: true only on ApiResult.Success, false on both Error and Empty.
     */
    val jdSaveStatus = MutableLiveData<Boolean>()
    val mobileSaveStatus = MutableLiveData<Boolean>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    val applyLiveData = MutableLiveData<Pair<Boolean, ApplyStatusPageBean?>>()
    val funcLiveData = MutableLiveData<List<FuncItem>?>()


    /**
     * isVerifyMobile only affects the toast shown on Error: when true, a fixed message replaces
     * the server's resp.message.
     */
    fun editJd(jdInfoBean: UserInfoBean, isVerifyMobile: Boolean = false) {
        // This work runs off the main thread, which is why this method and the others publish
        // through postValue rather than setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val map = mapOf(
                "userName" to jdInfoBean.userName,
                "sex" to jdInfoBean.sex,
                "birthday" to jdInfoBean.birthday,
                "mobile" to jdInfoBean.mobile,
                "education" to jdInfoBean.education,
                "school" to jdInfoBean.school,
                "graduate" to jdInfoBean.graduate,
                "wx" to jdInfoBean.wx,
            )
            val resp = ApiRequest.request(JobApiService::class.java) {
                editUser(JsonXmlUtils.mapToJsonRequestBody(map))
            }
            if (resp is ApiResult.Success) {
                jdSaveStatus.postValue(true)
            } else if (resp is ApiResult.Error) {
                jdSaveStatus.postValue(false)
                if (isVerifyMobile) {
                    ToastUtils.showShort("手机号填写失败，请稍后重试")
                } else {
                    ToastUtils.showShort(resp.message)
                }
            } else if (resp is ApiResult.Empty) {
                // Empty counts as a failure but shows no toast.
                jdSaveStatus.postValue(false)
            }
        }
    }

    fun editMobile(jdInfoBean: UserInfoBean) {
        viewModelScope.launch(Dispatchers.IO) {
            val map = mapOf("mobile" to jdInfoBean.mobile)
            val resp = ApiRequest.request(JobApiService::class.java) {
                editUserMobile(JsonXmlUtils.mapToJsonRequestBody(map))
            }
            if (resp is ApiResult.Success) {
                mobileSaveStatus.postValue(true)
            } else if (resp is ApiResult.Error) {
                mobileSaveStatus.postValue(false)
                ToastUtils.showShort(resp.message)
            } else if (resp is ApiResult.Empty) {
                // As in editJd, Empty posts false with no toast.
                mobileSaveStatus.postValue(false)
            }
        }
    }

    fun getAllTab() {
        viewModelScope.launch(Dispatchers.IO) {
            val resp = ApiRequest.request(JobApiService::class.java) {
                getAllJobTabs()
            }
            val data = resp.dataOrNull()
            // Posted unchanged, so observers must handle a null list.
            allTabLiveData.postValue(data)
        }
    }

    fun getApplyData(
        refresh: Boolean,
        status: Int?,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The reset happens before currentPage is read, so a refresh requests whatever page
            // reset() sets.
            if (refresh) {
                applyRequest.reset()
            }
            val paramsMap = mutableMapOf<String, Any>().apply {
                put("limit", applyRequest.pageSize)
                put("page", applyRequest.currentPage)
                // A null status is left out of the body entirely rather than sent as null.
                if (status != null) {
                    put("status", status)
                }
            }
            val resp = ApiRequest.request(JobApiService::class.java) {
                getApplyStatusPage(JsonXmlUtils.mapToJsonRequestBody(paramsMap))
            }
            val data = resp.dataOrNull()
            // The page advances only when records came back. For example, currentPage 2 with 10
            // records becomes 3, while an empty or failed load leaves it at 2, so the next call
            // asks for the same page again.
            if (!data?.records.isNullOrEmpty()) {
                applyRequest.currentPage++
            }
            applyLiveData.postValue(Pair(refresh, data))

        }
    }

    fun getAreaByCity(city: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val resp = ApiRequest.request(JobApiService::class.java) {
                getCityAreas(city)
            }
            val data = resp.dataOrNull()
            areaLiveData.postValue(data)
        }
    }

    fun getFuncData() {
        viewModelScope.launch(Dispatchers.IO) {
            val resp = ApiRequest.request(JobApiService::class.java) {
                getRecommendFuncItems()
            }
            val data = resp.dataOrNull()

            // When no data comes back, null is posted and sorting is skipped.
            if (data == null) {
                funcLiveData.postValue(null)
                return@launch
            }

            // If toInt() throws in the filter or inside the comparator, the catch below posts the
            // server's unfiltered, unsorted list instead.
            try {
                // A null areaCode counts as 1 and is kept, while zero or negative codes are
                // dropped; the comparator then puts nulls first. For example, codes 3, null, 0, 1
                // become null, 1, 3.
                val sortedList = data
                    .filter {
                        (it.areaCode?.toInt() ?: 1) > 0
                    }
                    .sortedWith(AreaCodeComparator())

                // 更新数据
                val mutableSortedList = mutableListOf<FuncItem>().apply {
                    addAll(sortedList)
                }
                funcLiveData.postValue(mutableSortedList)

            } catch (e: Exception) {
                // 过滤或排序失败时使用原始数据
                funcLiveData.postValue(data)
            }
        }
    }

    /**
     * searchKey defaults to the text "null", which is sent unchanged when the caller supplies
     * none.
     */
    fun getHomeTabPageData(
        refresh: Boolean, area: List<String>, settleType: List<String>,
        city: String, jobTag: List<String>, orderBy: Array<Any>, searchKey: String = "null"
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            if (refresh) {
                pageRequest.reset()
            }
            val paramsMap = mutableMapOf<String, Any>().apply {
                put("limit", pageRequest.pageSize)
                put("page", pageRequest.currentPage)
                // jobTag is sent under the key secondTagName, and orderBy goes into the body as
                // the given array.
                put("area", area)
                put("settleType", settleType)
                put("city", city)
                put("secondTagName", jobTag)
                put("searchKey", searchKey)
                put("orderBy", orderBy)
            }
            val resp = ApiRequest.request(JobApiService::class.java) {
                getHomeTabPage(JsonXmlUtils.mapToJsonRequestBody(paramsMap))
            }
            val data = resp.dataOrNull()
            // Same advance-only-on-non-empty rule as getApplyData, applied to pageRequest.
            if (!data?.records.isNullOrEmpty()) {
                pageRequest.currentPage++
            }
            // refresh is passed along so the observer knows whether this page starts a new list.
            homeTabPageLiveData.postValue(Pair(refresh, data))

        }
    }

    /**
     * The dataOrNull() result, including null, goes straight to tabSelectLiveData.
     */
    fun getHomeTabSelectData(city: String, jobTabId: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val bodyMap = mapOf(
                "city" to city,
                "jobTabId" to jobTabId,
            )
            val resp = ApiRequest.request(JobApiService::class.java) {
                queryHomeTabSelect(JsonXmlUtils.mapToJsonRequestBody(bodyMap))
            }
            val data = resp.dataOrNull()
            tabSelectLiveData.postValue(data)

        }
    }

    /**
     * Always requests page 1 with limit 10 for the location returned by
     * AppHelper.getSavedLocation(), and never touches either paging bean.
     */
    fun getRecommendData(jobId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val paramsMap = mapOf(
                "city" to AppHelper.getSavedLocation(),
                "jobId" to jobId,
                "page" to 1,
                "limit" to 10
            )
            val resp = ApiRequest.request(JobApiService::class.java) {
                getRecommendJobs(JsonXmlUtils.mapToJsonRequestBody(paramsMap))
            }
            recommendLiveData.postValue(resp.dataOrNull())
        }
    }

}
