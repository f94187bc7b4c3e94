package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.template.commonlibrary.entity.UserInfoBean
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.http.dataOrNull
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// TEMP (earn helper's clone only): the real one is in held.
class MineViewModel : ViewModel() {
    val userInfoLiveData by lazy { MutableLiveData<UserInfoBean>() }
    fun getUserInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            userInfoLiveData.postValue(ApiRequest.request(JobApiService::class.java) { getUserInfo() }.dataOrNull())
        }
    }
}
