/*
 * Rebuilds a color int with the same red, green and blue channels but the given alpha, 0–255.
 */
package com.ralvolio.naillibrary.extensions

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.IntRange

@ColorInt
fun @receiver:ColorInt Int.addAlphaToColor(@IntRange(from = 0, to = 255) alpha: Int): Int {
  return Color.argb(alpha, Color.red(this), Color.green(this), Color.blue(this))
}
