package com.galtavan.realmmvp.utils.action

/**
 *  To be able to use this interface we want to keep the functions's name of Action0, Action1, Action2
 *  as call
 */
interface BaseAction
