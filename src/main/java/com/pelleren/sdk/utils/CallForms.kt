/*
 * Java sees these as static methods of the class CallForms. Each one passes its first argument as
 * the receiver of the same-named receiver function and passes the other arguments unchanged, so
 * both forms give the same result.
 */
@file:JvmName("CallForms")

package com.pelleren.sdk.utils

import android.content.Context
import io.reactivex.Observable

// The plain-call forms of the receiver functions beside, for the callers that use them.

fun emptyOrNull(value: Any?): Boolean = value.emptyOrNull()

fun notEmptyOrNull(value: Any?): Boolean = value.notEmptyOrNull()

fun value(any: Any?, default: Any = "", isNumeric: Boolean = false, format: String = "#,###,##0.##"): String =
    any.value(default, isNumeric, format)

/** value() as a property. */
val Any?.value: String
    get() = value()

fun isJsonObject(json: Any?): Boolean = json.isJsonObject()

fun <T> safeFromJson(json: String?, clazz: Class<T>): T? = json.safeFromJson(clazz)

fun createTokenShuffle(token: String): String = token.createTokenShuffle()

fun subscribeThread(observable: Observable<Any>): Observable<Any> = observable.subscribeThread()

fun getAppVersionNumber(context: Context?): String = context.getAppVersionNumber()

fun getAndroidId(context: Context?): String = context.getAndroidId()

fun getUUID(context: Context?): String = context.getUUID()

fun getMacAddress(context: Context?): String = context.getMacAddress()

fun getKeyHash(context: Context?): String = context.getKeyHash()

/**
 * Unlike the other functions, a null context returns null here without calling getCarrier, which
 * is why the result type is nullable.
 */
fun getCarrier(context: Context?): String? = context?.getCarrier()
