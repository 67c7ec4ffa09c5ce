/*
 * Returns transform applied to list[index]. Every caseIndex takes the same else branch, and an
 * out-of-range index throws IndexOutOfBoundsException.
 */
package com.ralvolio.naillibrary.ui.fragments.topnails

class IndexedItemMapper(
    private val transform: (Any?) -> Any?,
    private val list: List<Any?>,
    private val caseIndex: Int,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return when (caseIndex) {
            else -> {
                transform(list[index])
            }
        }
    }
}
