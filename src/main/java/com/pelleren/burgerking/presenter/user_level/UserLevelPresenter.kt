/*
 * Declares the one request a user-level presenter must support: fetching one user's level.
 */
package com.pelleren.burgerking.presenter.user_level

interface UserLevelPresenter {
    fun callApiUserLevel(userId: String)
}
