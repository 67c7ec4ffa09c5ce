// Stand-in for com.yuyakaido.android:card-stack-view (not served): where the cards below the top
// one show (None: centred behind it, only scaled).
package com.yuyakaido.android.cardstackview

enum class StackFrom { None }
