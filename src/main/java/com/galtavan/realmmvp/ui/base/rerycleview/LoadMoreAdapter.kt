/*
 * RecyclerView adapter that adds a footer row for paging. The item count comes from the LoadMore
 * host, and the last position becomes the footer while hasLoadMore is true. Binding the footer
 * either shows the retry button, once after the error flag is set, or shows progress and asks the
 * host for the next page. The retry button routes through onClick back to loadMore(true), and
 * subclasses handle every other position through the Normal methods.
 */
package com.galtavan.realmmvp.ui.base.rerycleview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galtavan.realmmvp.R

abstract class LoadMoreAdapter<Inter: LoadMore, Holder: RecyclerView.ViewHolder>
    (inter: Inter): RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {
    protected val mInter: Inter = inter
    var isVisibleErrorLoadMore=false
    abstract fun onBindViewHolderNormal(holder: Holder, position: Int)
    abstract fun onCreateViewHolderNormal(parent: ViewGroup, viewType: Int): Holder
    protected abstract fun getItemViewTypeNormal(position: Int): Int
    abstract fun onClickNormal(view: View)
    final override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position)== VIEW_TYPE_LOAD_MORE){
            val holderLoadMore=viewHolder as ViewHolderLoadMore
            // The error flag is used up on one bind, so the next rebind (for example after a
            // retry) shows progress and loads again.
            if (isVisibleErrorLoadMore){
                isVisibleErrorLoadMore=false
                holderLoadMore.progress.visibility= View.INVISIBLE
                holderLoadMore.btnLoadMore.visibility= View.VISIBLE
            }else{
                holderLoadMore.progress.visibility= View.VISIBLE
                holderLoadMore.btnLoadMore.visibility= View.INVISIBLE
                mInter.loadMore(false)
            }
        }else{
            onBindViewHolderNormal(viewHolder as Holder, position)
        }

    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType== VIEW_TYPE_LOAD_MORE -> {
                ViewHolderLoadMore(LayoutInflater.from(parent.context).inflate( R.layout.item_load_more, parent, false), this)
            }
            else -> onCreateViewHolderNormal(parent, viewType)
        }
    }

    final override fun getItemViewType(position: Int): Int {
        // For example, with a count of 21 and more pages available, position 20 is the footer and
        // positions 0 to 19 go to the subclass.
        if (position==itemCount-1 && mInter.hasLoadMore())
            return VIEW_TYPE_LOAD_MORE
        else
            return getItemViewTypeNormal(position)
    }

    final override fun getItemCount(): Int {
        return mInter.getCount()
    }

    final override fun onClick(view: View) {
        when(view.id){
            R.id.btn_click_retry ->{
                mInter.loadMore(true)
            }
            else-> onClickNormal(view)
        }
    }

    companion object {
        val VIEW_TYPE_LOAD_MORE =-1
    }
}
