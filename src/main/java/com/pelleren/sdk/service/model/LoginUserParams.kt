/*
 * A LoginParams with no added fields; its class is its only difference.
 */
package com.pelleren.sdk.service.model

class LoginUserParams : LoginParams()
