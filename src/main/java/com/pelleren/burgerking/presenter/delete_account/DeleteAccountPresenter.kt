/*
 * Requests account deletion; the outcome is reported through DeleteAccountView.
 */
package com.pelleren.burgerking.presenter.delete_account

interface DeleteAccountPresenter {
    fun deleteAccount()
}
