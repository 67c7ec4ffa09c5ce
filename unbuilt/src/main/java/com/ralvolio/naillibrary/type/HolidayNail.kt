/*
 * Describes the GraphQL object type HolidayNail for Apollo, implementing Node.
 */
package com.ralvolio.naillibrary.type

import com.apollographql.apollo3.api.ObjectType

class HolidayNail {
    companion object {
        val type = ObjectType(name = "HolidayNail", implements = listOf(Node.type))
    }
}
