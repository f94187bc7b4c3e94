/*
 * Uploads the file at imagePath as a multipart form part to the business-license endpoint and
 * hands the returned string to a callback on the main thread.
 */
package com.template.commonlibrary.viewmodel

import com.template.commonlibrary.http.ApiRequest
import com.template.commonlibrary.http.JobApiService
import com.template.commonlibrary.http.dataOrNull
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

internal suspend fun ToBViewModel.uploadFileRequest(
    imagePath: String,
    onCallBackListener: (String) -> Unit
){
    // A null from dataOrNull() becomes an empty string, so the callback always gets a non-null
    // String.
    val imageBean = ApiRequest.request(JobApiService::class.java){
        with(File(imagePath)){
            val requestFile = asRequestBody(
                "multipart/form-data".toMediaTypeOrNull()
            )
            uploadBusinessLicense(
                MultipartBody.Part.createFormData(
                    "file",
                    name,
                    requestFile
                )
            )
        }
    }.dataOrNull().orEmpty()
    // 回调切回主线程
    withContext(Dispatchers.Main) {
        onCallBackListener.invoke(imageBean)
    }
}
