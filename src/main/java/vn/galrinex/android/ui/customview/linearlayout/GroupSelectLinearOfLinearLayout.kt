/*
 * A LinearLayout whose direct children are ViewGroups; it tracks one selected view found by id
 * inside them. selectView searches the children in order and stops at the first match.
 */
package vn.galrinex.android.ui.customview.linearlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

class GroupSelectLinearOfLinearLayout : LinearLayout {

    var viewSelect: View? = null
        private set


    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    }

    fun selectView(viewId: Int): Boolean {
        when {
            viewSelect != null -> when {
                viewSelect!!.id == viewId -> return false
                else -> viewSelect!!.isSelected = false
            }
        }
        for (i in 0 until childCount) {
            val child = getChildAt(i)
                // Each child is cast to ViewGroup, so a plain View child throws
                // ClassCastException. A miss in the last child leaves viewSelect null.
                viewSelect = (child as ViewGroup).findViewById(viewId)
            when {
                viewSelect != null -> {
                    viewSelect!!.isSelected = true
                    break
                }
            }
        }

        // true is returned even when no child contained the id.
        return true
    }
}
