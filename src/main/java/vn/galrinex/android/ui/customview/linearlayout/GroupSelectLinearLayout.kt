/*
 * A LinearLayout that tracks one selected descendant, like a single-choice group. The starting
 * choice is a child index read from attributes at construction and applied once inflation has
 * added the children. selectView then moves the choice by view id, clearing the old view's
 * selected flag before setting the new one.
 */
package vn.galrinex.android.ui.customview.linearlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import vn.galrinex.android.R

class GroupSelectLinearLayout : LinearLayout {

    var viewSelect: View? = null
        private set

    private var initialOrder = -1

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        // attrs must not be null, because the !! throws when the view is built without an
        // attribute set.
        inits(attrs!!, 0)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inits(attrs!!, defStyleAttr)
    }

    private fun inits(attibuites: AttributeSet, defStyleAttr: Int) {
        val array = context.obtainStyledAttributes(attibuites, R.styleable.GroupSelectLinearLayout, defStyleAttr, 0)
        // index of the child selected initially, -1 for none
        val order = array.getInt(0, -1)
        initialOrder = order
        array.recycle()
    }

    /**
     * The index is applied here rather than in the constructor because the children exist only
     * after inflation. An index past the last child gives null, and nothing is selected.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        when {
            initialOrder != -1 -> {
                viewSelect = getChildAt(initialOrder)
                viewSelect?.isSelected = true
            }
        }
    }

    /**
     * Returns false only when viewId is already selected. Otherwise it returns true, even when
     * findViewById finds nothing and no view is left selected.
     */
    fun selectView(viewId: Int): Boolean {
        when {
            viewSelect != null -> when {
                viewSelect!!.id == viewId -> return false
                else -> viewSelect!!.isSelected = false
            }
        }
        viewSelect = findViewById(viewId)
        when {
            viewSelect != null -> viewSelect!!.isSelected = true
        }
        return true
    }
}
