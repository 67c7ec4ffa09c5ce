/*
 * Walks a source iterator lazily, one element ahead, and serves two sequence kinds chosen by the
 * constructor. Mode 0 skips elements whose predicate result differs from keepWhen. Mode 1 yields
 * elements until the first one the predicate rejects, then ends for good. hasNext and next call
 * advance only when state is -1 and cache the found element in nextValue, and next resets state to
 * -1, so repeated hasNext calls never consume extra elements.
 */
package app.sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import app.markers.ReadOnlyMarker;
import kotlin.sequences.Sequence;

public final class FilteringIterator implements Iterator, ReadOnlyMarker {
    public Object nextValue;
    // -1: not yet computed, 0: no more elements, 1: nextValue is ready
    public int state;

    // 0: filter by the predicate, 1: stop at the first element that fails the predicate
    public final int mode;
    public final Sequence source;
    public final Iterator iterator;


    /**
     * Nothing is read from the source here, because state -1 defers the first advance until
     * hasNext or next is called.
     */
    public FilteringIterator(FilteredSequence sequence) {
        this.mode = 0;
        this.source = sequence;
        this.iterator = sequence.source.iterator();
        this.state = -1;
    }

    public FilteringIterator(WhileMatchingSequence sequence) {
        this.mode = 1;
        this.source = sequence;
        this.iterator = ((Sequence)sequence.source).iterator();
        this.state = -1;
    }

    public final void advance() {
        switch (mode) {
            case 0:
                while(this.iterator.hasNext()) {
                    Object e = this.iterator.next();
                    FilteredSequence filtered = (FilteredSequence) source;
                    // An element is kept when the predicate result matches keepWhen; for example,
                    // isEven with keepWhen false over [2,3] skips 2 and caches 3.
                    if ((Boolean)filtered.predicate.invoke(e) == filtered.keepWhen) {
                        this.nextValue = e;
                        this.state = 1;
                        return;
                    }
                }

                // This is reached only when the source is exhausted, and state 0 then stays, since
                // nothing resets it.
                this.state = 0;
                return;

            default:
                if (iterator.hasNext()) {
                    Object element = iterator.next();

                    // For source [2,4,5,6] with isEven, this yields 2 and then 4; at 5 the state
                    // becomes 0, and 6 is never read.
                    if ((Boolean) ((WhileMatchingSequence) source).predicate.invoke(element)) {
                        state = 1;
                        nextValue = element;
                        return;
                    }
                }
                state = 0;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                if (this.state == -1) {
                    this.advance();
                }

                if (this.state == 1) {
                    return true;
                } else {
                    return false;
                }
            default: {
                if (state == -1) {
                    advance();
                }
                return state == 1;
            }
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                if (this.state == -1) {
                    this.advance();
                }

                if (this.state == 0) {
                    throw new NoSuchElementException();
                } else {
                    Object result = this.nextValue;
                    // Clearing nextValue drops the reference to the element handed out, and state
                    // -1 makes the next call fetch a fresh one.
                    this.nextValue = null;
                    this.state = -1;
                    return result;
                }

            default: {
                if (state == -1) {
                    advance();
                }
                if (state == 0) {
                    throw new NoSuchElementException();
                }
                var result = nextValue;
                nextValue = null;
                state = -1;

                return result;
            }
        }
    }


    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }

    }

}
