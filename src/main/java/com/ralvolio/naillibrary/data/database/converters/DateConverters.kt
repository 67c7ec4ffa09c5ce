/*
 * Room type converters that store a Date as its millisecond Long and rebuild it when reading.
 */
package com.ralvolio.naillibrary.data.database.converters

import androidx.room.TypeConverter
import java.util.Date

class DateConverters
{

    companion object {
        @TypeConverter
        @JvmStatic
        fun toDate(dateLong: Long) = Date(dateLong)

        @TypeConverter
        @JvmStatic
        fun fromDate(date: Date) = date.time
    }

}
