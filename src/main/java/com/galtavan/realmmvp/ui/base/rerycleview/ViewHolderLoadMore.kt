/*
 * Holds the footer row's progress bar and retry button, and wires the button to the given listener
 * so the adapter's onClick sees the retry id.
 */
package com.galtavan.realmmvp.ui.base.rerycleview

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.galtavan.realmmvp.R

class ViewHolderLoadMore(itemView: View, onClick: View.OnClickListener) :RecyclerView.ViewHolder(itemView){
    val progress: ProgressBar
    val btnLoadMore: Button

    init {
        progress= itemView.findViewById(R.id.progress)
        btnLoadMore= itemView.findViewById(R.id.btn_click_retry)
        btnLoadMore.setOnClickListener (onClick)
    }
}
