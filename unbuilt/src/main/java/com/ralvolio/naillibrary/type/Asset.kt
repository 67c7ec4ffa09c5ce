/*
 * Describes the GraphQL object type Asset for Apollo, implementing Node.
 */
package com.ralvolio.naillibrary.type

import com.apollographql.apollo3.api.ObjectType

class Asset {
    companion object {
        val type = ObjectType(name = "Asset", implements = listOf(Node.type))
    }
}
