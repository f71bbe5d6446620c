/*
 * Callbacks that LoadMoreAdapter uses to size its list and request the next page.
 */
package com.galtavan.realmmvp.ui.base.rerycleview

interface LoadMore {
    fun loadMore(isRetry:Boolean)
    fun getCount(): Int
    fun hasLoadMore(): Boolean

}
