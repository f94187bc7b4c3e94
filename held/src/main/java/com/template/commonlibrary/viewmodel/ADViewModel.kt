/*
 * Fetches the ad configuration in the background and passes the response to handle; nothing is
 * stored here or returned to the caller.
 */
package com.template.commonlibrary.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.ApiService
import com.template.commonlibrary.http.handle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ADViewModel : ViewModel() {

    fun getADConfig() {
        // The request runs on the IO dispatcher within viewModelScope, so it is cancelled when
        // this view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            ApiRequest.request(ApiService::class.java) {
                fetchAdConfig()
            }.handle()
        }
    }

}
