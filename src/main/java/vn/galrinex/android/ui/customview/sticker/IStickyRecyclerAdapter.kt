package vn.galrinex.android.ui.customview.sticker

/**
 * Maps sticky rows to their identifiers and back.
 */
interface IStickyRecyclerAdapter<IDENTIFIER> {

    /**
     * Give the identifier of a row in order to retrieve its 0-based position.
     *
     * @param identifier, the identifier used to determine which row you want
     * the position
     * *
     * @return the adapter position of the row.
     */
    fun findStickyPositionByIdentifier(identifier: IDENTIFIER): Int

    /**
     * Give the position of a row in order to retrieve its identifier.
     *
     * @param position, the 0-based position of the row.
     * *
     * @return the identifier used to identify the row among all the others.
     */
    fun getIdentifierByPosition(position: Int): IDENTIFIER
}
