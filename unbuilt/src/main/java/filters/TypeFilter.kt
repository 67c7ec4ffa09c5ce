/*
 * Matches when the composer's current frame node is either a TextNode or an ElementNode.
 */
package filters

import composing.ComposerState
import nodes.ElementNode
import textnodes.TextNode

object TypeFilter : (ComposerState) -> Boolean {
    override fun invoke(composer: ComposerState): Boolean {
        val dest = composer.frame().node()
        return dest is TextNode || dest is ElementNode
    }
}
