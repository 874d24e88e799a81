/*
 * Adds nothing to LoginParams; the class alone tells it from the other login params.
 */
package com.pelleren.sdk.service.model

class LoginFbParams : LoginParams()
