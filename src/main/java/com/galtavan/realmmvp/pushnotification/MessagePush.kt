package com.galtavan.realmmvp.pushnotification

import android.content.Intent
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * One notification to post: its id, the activity the intent opens, texts, icons, whether a tap
 * dismisses it, its channel, a fallback icon for systems before Lollipop and the accent colour.
 */
class MessagePush(
    val id: Int,
    val activityClass: Class<*>,
    val title: String,
    val message: String,
    val intent: Intent,
    @DrawableRes val largeIcon: Int,
    @DrawableRes val smallIcon: Int,
    val isAutoCancel: Boolean,
    val channelId: String,
    @DrawableRes val smallIconPreLollipop: Int,
    @ColorRes val color: Int
)
