/*
 * Null-safe emptiness checks: a value is empty when it is null or its trimmed toString() is empty.
 */
@file:JvmName("HistoryActionPresenterImplKt")

package com.pelleren.sdk.action.presenter.history.action

private fun Any?.emptyOrNull(): Boolean = this == null || this.toString().trim().isEmpty()

internal fun Any?.notEmptyOrNull(): Boolean = !emptyOrNull()
