/*
 * Empty AppGlideModule annotated so that Glide's annotation processor generates the app's Glide
 * API.
 */
package com.galtavan.realmmvp.ui.customview

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class MyAppGlideModule : AppGlideModule() {}
