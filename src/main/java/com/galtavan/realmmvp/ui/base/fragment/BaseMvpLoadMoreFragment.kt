/*
 * Base fragment for paged lists: the adapter calls getCount and loadMore, and both pull-to-refresh
 * and load-more start a request through loadMoreAction. The returned Disposable is kept in
 * mDispose so a refresh can cancel it, and so can view teardown.
 */
package com.galtavan.realmmvp.ui.base.fragment

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.galtavan.realmmvp.remote.interact.source.IBasePresenter
import com.galtavan.realmmvp.ui.base.rerycleview.LoadMore
import io.reactivex.disposables.Disposable

abstract class BaseMvpLoadMoreFragment<Presenter : IBasePresenter>: BaseMvpFragment<Presenter>(),SwipeRefreshLayout.OnRefreshListener, LoadMore {
    /**
     * Set by loadMore so that binding the footer again does not start a duplicate request. It is
     * cleared here only when a refresh replaces the running request.
     */
    protected var isLoadMore =false
    protected var mDispose: Disposable? =null
    protected lateinit var refreshLoadMore: SwipeRefreshLayout
    override fun onRefresh() {
        if (mDispose!=null){
            mDispose!!.dispose()
            isLoadMore=false
        }
        mDispose= loadMoreAction()
    }
    abstract val countNormal: Int
    abstract fun loadMoreAction(): Disposable
    abstract fun notifyItemChanged(position: Int)

    final override fun getCount(): Int {
        if (countNormal==0)
            return 0
        // Adds one row for the footer when more pages exist. For example, 20 items with
        // hasLoadMore true gives 21, while an empty list gives 0 and shows no footer.
        return if (hasLoadMore()) countNormal+1 else countNormal
    }

    override fun loadMore(isRetry: Boolean) {
        if (refreshLoadMore.isRefreshing){
            return
        }
        if (isLoadMore){
            return
        }
        else if(isRetry){
            // On retry, the footer row (the last position) is rebound so it switches from the
            // error button back to the progress spinner.
            notifyItemChanged(getCount()-1)
        }
        isLoadMore=true
        mDispose= loadMoreAction()
    }

    override fun onDestroyViewControl() {
        mDispose?.dispose()
        super.onDestroyViewControl()
    }

}
