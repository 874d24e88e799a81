package com.pelleren.sdk.action.model

/**
 * The answer of a call whose body carries nothing the app reads (change password). A parsed body
 * counts as success.
 */
class SuccessModel
