package vn.galrinex.android.ui.customview.sticker

/**
 * Informs listeners when the sticky header has changed. Change can be linked
 * (a progression from one row to the next) or alone.
 */
interface IStickyRecyclerAdapterListener<IDENTIFIER> {

    /**
     * Negative so it cannot clash with the non-negative view types adapters usually return for
     * ordinary rows.
     */
    companion object {

        /**
         * View type used for rows that stick on the sticky layout.
         */
        val TYPE_STICKER = -100
    }

    /**
     * Called when sticky view is changed.
     *
     * @param oldIdentifier
     * *            the identifier of the previous sticky row.
     * *
     * @param newIdentifier
     * *            the identifier of the new sticky row.
     * *
     * @param state
     * *            the linked state of both previous and new row.
     * *
     * @param direction
     * *            the direction of the scroll when the sticky changed.
     */
    fun onStickyChanged(oldIdentifier: IDENTIFIER,
                        newIdentifier: IDENTIFIER, state: StickyState,
                        direction: ScrollDirection)

    /**
     * This enum is used by [IStickyRecyclerAdapterListener.onStickyChanged] to
     * give the direction of the scroll at the moment the sticky is changed.
     */
    enum class ScrollDirection {
        // FORWARD and BACKWARD are the only directions reported; there is no value for a change
        // without scrolling.
        FORWARD,
        BACKWARD
    }

    /**
     * This enum is used by [IStickyRecyclerAdapterListener.onStickyChanged] to
     * tell the listener if the change on sticky is linked (= a real progression
     * from one to another) or alone.
     */
    enum class StickyState {
        /**
         * LINKED means the new sticky row directly follows the previous one, a real progression.
         */
        LINKED,
        /**
         * ALONE means the new sticky row was reached without passing from the previous one.
         */
        ALONE
    }
}
