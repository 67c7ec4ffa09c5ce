/*
 * Matches when the composer's current frame node is an ElementNode whose container is a TextNode.
 */
package filters

import composing.ComposerState
import nodes.ElementNode
import textnodes.TextNode

object NestedTypeFilter : (ComposerState) -> Boolean {

    override fun invoke(composer: ComposerState): Boolean {
        val current = composer.frame().node()
        return current is ElementNode && current.container() is TextNode
    }
}
