/*
 * Launches SetupPinActivity through the Activity Result API with a view type fixed at construction
 * and no input, returning the result intent only for RESULT_OK and null otherwise.
 */
package com.pelleren.burgerking.ui.setup_pin

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class SetupPinContract(val viewType: String) : ActivityResultContract<Unit, Intent?>() {

    override fun createIntent(context: Context, input: Unit): Intent {
        return SetupPinActivity.newIntent(context, viewType)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
        return when (resultCode) {
            Activity.RESULT_OK -> {
                intent
            }
            else -> null
        }

    }

}
