// Stand-in for com.yuyakaido.android:card-stack-view (not served): a RecyclerView that a
// CardStackLayoutManager lays out as a stack of cards.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class CardStackView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RecyclerView(context, attrs)
