/*
 * Adds no fields to LoginParams; only its class distinguishes it.
 */
package com.pelleren.sdk.service.model

class LoginLineParams : LoginParams()
