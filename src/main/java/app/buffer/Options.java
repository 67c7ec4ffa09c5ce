/*
 * Presents a fixed array of ByteString options as a read-only Kotlin list, kept beside an int
 * array named trie that travels with it into BufferedSource.select. Size and element access go
 * straight to the array. contains, indexOf and lastIndexOf answer false or -1 for anything that is
 * not a ByteString, and only then hand the search to AbstractList.
 */
package app.buffer;

import java.util.RandomAccess;

import kotlin.collections.AbstractList;
import okio.ByteString;

public final class Options extends AbstractList implements RandomAccess {
    public static final int INITIAL_INDEX = 0;
    public final ByteString[] byteStrings;
    public final int[] trie;

    public Options(ByteString[] byteStrings, int[] trie) {
        this.byteStrings = byteStrings;
        this.trie = trie;
    }

    @Override
    public final boolean contains(Object obj) {
        if (obj instanceof ByteString) {
            return super.contains((ByteString) obj);
        }
        return false;
    }

    @Override
    public final ByteString get(int i) {
        return this.byteStrings[i];
    }

    @Override
    public final int getSize() {
        return this.byteStrings.length;
    }

    @Override
    public final int indexOf(Object obj) {
        if (obj instanceof ByteString) {
            return super.indexOf((ByteString) obj);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (obj instanceof ByteString) {
            return super.lastIndexOf((ByteString) obj);
        }
        return -1;
    }
}
