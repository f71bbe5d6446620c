package com.galtavan.realmmvp.ui.base

import androidx.annotation.AnimRes

/**
 * The four animations of a fragment transaction, in FragmentTransaction.setCustomAnimations order.
 */
class AnimationScreen(
    @AnimRes val enter: Int,
    @AnimRes val exit: Int,
    @AnimRes val popEnter: Int,
    @AnimRes val popExit: Int
)
