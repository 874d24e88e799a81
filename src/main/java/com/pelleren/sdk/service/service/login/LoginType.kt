/*
 * Names the five login kinds: username, device, Facebook, Google and Line.
 */
package com.pelleren.sdk.service.service.login

enum class LoginType { USERNAME, DEVICE, FACEBOOK, GOOGLE, LINE }
