/*
 * Lazily builds one shared Moshi instance whose builder registers the listed custom factories
 * ahead of the default, HTTP and common adapters.
 */
package com.template.commonlibrary.json

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.template.commonlibrary.http.HttpJsonAdapter
import jsonadapter.CommonJsonAdapter

/**
 * Moshi 工具（懒加载）
 */
object JsonUtils {
    // 自定义 Adapter 工厂列表（按需添加）
    val adapterFactories: List<JsonAdapter.Factory> = mutableListOf()

    private val moshiBuilder by lazy {
        val builder = Moshi.Builder()
        // Added first, so Moshi consults these factories before the built-in adapters.
        adapterFactories.forEach { builder.add(it) }
        builder
            .add(DefaultAdapters.create())
            .add(HttpJsonAdapter())
            .add(CommonJsonAdapter())
    }

    /** 全局唯一的 Moshi 实例 */
    val moshi: Moshi by lazy {
        moshiBuilder.build()
    }
}
