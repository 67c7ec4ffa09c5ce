/*
 * Applies the sequence's transformer to each source element as it is pulled, with no buffering or
 * lookahead.
 */
package app.sequences;

import java.util.Iterator;

import app.markers.ReadOnlyMarker;

public final class MappingIterator implements Iterator, ReadOnlyMarker {
    public final Iterator iterator;
    public final MappedSequence sequence;

    public MappingIterator(MappedSequence sequence) {
        this.sequence = sequence;
        this.iterator = sequence.source.iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.iterator.hasNext();
    }

    @Override
    public final Object next() {
        // The transformer runs once per next call, so a caller that only calls hasNext never
        // triggers it.
        return this.sequence.transformer.invoke(this.iterator.next());
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
