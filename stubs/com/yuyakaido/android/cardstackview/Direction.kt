// Stand-in for com.yuyakaido.android:card-stack-view (not served): the directions a card leaves in.
package com.yuyakaido.android.cardstackview

enum class Direction {
    Left, Right;

    companion object {
        @JvmField
        val HORIZONTAL: List<Direction> = listOf(Left, Right)
    }
}
