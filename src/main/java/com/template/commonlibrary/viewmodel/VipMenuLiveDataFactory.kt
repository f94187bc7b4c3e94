package com.template.commonlibrary.viewmodel

import androidx.lifecycle.MutableLiveData
import com.template.commonlibrary.entity.VipMenuBean

//获取VIP会员权益列表信息LiveData
internal val vipMenuLiveDataFactory = { MutableLiveData<List<VipMenuBean>>() }
