/*
 * Sizes the dialog window to its content and fills its progress image with an animated GIF that
 * starts again after each loop.
 */
package com.pelleren.burgerking.ui.dialog

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.pelleren.burgerking.R
import com.pelleren.burgerking.base.BaseDialogBinding
import com.pelleren.burgerking.databinding.DialogProgressAppBinding
import com.pelleren.sdk.utils.DelayUtils
import com.pelleren.sdk.utils.value
import pl.droidsonroids.gif.GifDrawable

class AppProgressDialog(mContext: Context) :
    BaseDialogBinding<DialogProgressAppBinding>(mContext, R.layout.dialog_progress_app,true, false) {

    init {
        dialog?.window?.attributes?.apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            // Assigning the attributes back to the window is what applies the new width and
            // height.
            dialog?.window?.attributes = this
        }
        val imageView = binding.progress
        try {
            val gifFromResource = GifDrawable(mContext.resources, R.drawable.bk_loading)
            // Restart the loading animation shortly after each loop ends
            gifFromResource.addAnimationListener {
                DelayUtils.handler(
                    {
                        // reset starts playback again from the first frame.
                        gifFromResource.reset()
                    },
                    0.5
                )
            }
            gifFromResource.setSpeed(1.0f)
            imageView.setImageDrawable(gifFromResource)
        }catch (e: Exception){
            Log.e("AppProgressDialog", e.message.value())
        }

    }
}
