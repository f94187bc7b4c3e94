package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import com.template.commonlibrary.entity.ToBJobDetail

//获取企业职位详情LiveData
internal val toBJobDetailLiveDataFactory = { MutableLiveData<ToBJobDetail>() }
