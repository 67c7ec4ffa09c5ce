// Stand-in for com.yuyakaido.android:card-stack-view (not served): how a card may be swiped.
package com.yuyakaido.android.cardstackview

enum class SwipeableMethod { AutomaticAndManual }
