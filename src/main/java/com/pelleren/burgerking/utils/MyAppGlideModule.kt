/*
 * Declares the app-level Glide module that Glide's annotation processing discovers and builds on.
 */
package com.pelleren.burgerking.utils

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule()
