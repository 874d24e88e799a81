package com.pelleren.sdk.action.model.register

/** The answer of a registration; the app only passes it on. */
class RegisterModel
