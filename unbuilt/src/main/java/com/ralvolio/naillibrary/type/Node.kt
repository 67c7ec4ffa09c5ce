/*
 * Describes the GraphQL interface Node that Asset and HolidayNail implement.
 */
package com.ralvolio.naillibrary.type

import com.apollographql.apollo3.api.InterfaceType

class Node {
    companion object {
        val type = InterfaceType(name = "Node")
    }
}
