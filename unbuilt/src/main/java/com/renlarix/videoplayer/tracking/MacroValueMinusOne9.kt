/*
 * Returns the constant string "-1" for any VastError argument, including null, ignoring its
 * contents.
 */
package com.renlarix.videoplayer.tracking

import com.renlarix.videoplayer.model.VastError

internal object MacroValueMinusOne9 : (VastError?) -> String {
    override fun invoke(e: VastError?): String {
        return "-1"
    }
}
