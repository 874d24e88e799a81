package com.pelleren.sdk.action.model.otp

/** The answer of a confirmed OTP; a parsed body counts as confirmed. */
class ConfirmOTPModel
