/*
 * Holds a nail id and a flag initialised to true, mapped to a Room column name.
 */
package app.nails5

import androidx.room.ColumnInfo

class NailId(val nailsId: String) {
    @ColumnInfo(name = "unable_to_download")
    val isValid: Boolean = true
}
