/*
 * Launches LoginPinActivity for a result. The username is fixed at construction because the launch
 * input is Unit.
 */
package com.pelleren.burgerking.ui.login_pin

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

class LoginPinContract constructor(val username: String?): ActivityResultContract<Unit, Intent?>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return LoginPinActivity.newIntent(context, username)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
        // The result data is returned only for RESULT_OK. Cancel or any other code yields null, as
        // does RESULT_OK without data.
        return when (resultCode) {
            Activity.RESULT_OK -> intent
            else -> null
        }
    }

}
