/*
 * Runs pull-to-refresh and paged loading for a list fragment, keeping one in-flight Disposable
 * from loadMoreAction that a refresh replaces and view teardown disposes. Subclasses supply the
 * real count, the load action and item redraws. isLoadMore blocks overlapping page loads until it
 * is cleared.
 */
package com.galtavan.realmmvp.ui.base.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.galtavan.realmmvp.ui.base.rerycleview.LoadMore

import io.reactivex.disposables.Disposable

abstract class BaseLoadMoreFragment:BaseFragment(), SwipeRefreshLayout.OnRefreshListener, LoadMore {
    protected lateinit var refreshLoadMore:SwipeRefreshLayout
    protected var isLoadMore = false
    protected var mDispose :Disposable? = null
    override fun onRefresh() {
        // Cancels the pending load before the fresh one starts, so its result is dropped.
        mDispose?.run {
            dispose()
            isLoadMore = false
        }
        mDispose = loadMoreAction()
    }

    override fun getCount(): Int {
        // With 10 items and hasLoadMore true this gives 11. With no items it gives 0, so no lone
        // load-more row appears.
        return if (getCountNormal()==0){
            0
        } else {
            // One extra item for the load-more row
            if (hasLoadMore()) {
                getCountNormal() + 1
            } else {
                getCountNormal()
            }
        }
    }

    override fun loadMore(isRetry: Boolean) {
        if (refreshLoadMore.isRefreshing){
            return
        }
        if (isLoadMore){
            return
        }

        if (isRetry){
            // Redraws the last position, which is the load-more row. With a count of 11 that is
            // position 10.
            notifyItemChanged(getCount()-1)
        }
        isLoadMore = true
        mDispose = loadMoreAction()
    }

    abstract fun getCountNormal():Int

    abstract fun loadMoreAction():Disposable

    abstract fun notifyItemChanged(position: Int)

    override fun onDestroyViewControl() {
        mDispose?.run {
            dispose()
        }
        super.onDestroyViewControl()
    }
}
