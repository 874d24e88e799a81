/*
 * A LoginParams subclass with no own fields; only its type differs.
 */
package com.pelleren.sdk.service.model

class LoginGoogleParams : LoginParams()
