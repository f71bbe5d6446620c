package vn.galrinex.android.ui.base.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import vn.galrinex.android.ui.base.IGetPosition

abstract class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    protected fun setOnClickView(onClick: View.OnClickListener, vararg vs: View) {
        // Tag each view with a lookup of the current adapter position for the click handler
        val holder = object : IGetPosition {
            // Read when clicked, not when bound, so it follows moves; can be
            // RecyclerView.NO_POSITION.
            override fun getPosition(): Int = adapterPosition
        }
        vs.forEach {
            // Replaces any existing tag on the view.
            it.tag = holder
            it.setOnClickListener(onClick)
        }
    }
}
