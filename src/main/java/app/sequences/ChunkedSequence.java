/*
 * Kotlin Sequence that adds window(int), which returns another Sequence for a given size.
 */
package app.sequences;

import kotlin.sequences.Sequence;

public interface ChunkedSequence extends Sequence {
    Sequence window(int size);
}
