/*
 * Receives login results from the presenter. Both callbacks have empty default bodies and default
 * arguments, so an implementer overrides only those it needs.
 */
package com.pelleren.burgerking.presenter.burgerking_login

import com.pelleren.sdk.action.model.login.LoginModel
import com.pelleren.sdk.service.model.BzbsResponse

interface BurgerKingLoginView {
  fun responseConnectFacebook(
    success: Boolean = false,
    response: BzbsResponse? = null,
    result: LoginModel? = null
  ) {
  }

  fun responseConnectGoogle(
    success: Boolean = false,
    response: BzbsResponse? = null,
    result: LoginModel? = null
  ) {
  }
}
