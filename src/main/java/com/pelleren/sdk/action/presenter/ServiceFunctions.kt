package com.pelleren.sdk.action.presenter

import com.pelleren.sdk.service.listener.Response
import com.pelleren.sdk.service.listener.ResponseListener
import com.pelleren.sdk.service.service.BaseService

/*
 * BaseService's parse helpers, for presenters that build their requests without a service class.
 */

fun <T> parseObject(json: String, clazz: Class<T>): T = BaseService().parseObject(json, clazz)

fun <T> responseGenericListener(listenerParse: Response<T>? = null, service: Class<*>? = null): ResponseListener =
    BaseService().responseGenericListener(listenerParse, service)
