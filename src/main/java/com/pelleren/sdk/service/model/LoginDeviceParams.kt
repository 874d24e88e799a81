/*
 * A LoginParams with no fields of its own; only its class sets it apart.
 */
package com.pelleren.sdk.service.model

class LoginDeviceParams : LoginParams()
