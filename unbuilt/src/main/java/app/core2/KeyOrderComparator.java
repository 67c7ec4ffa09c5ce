/*
 * Orders LazyMeasuredLine objects by the Integer that the LoadingState's keyIndexMap holds for
 * each contentType. Kind 0 compares in ascending order, and any other kind swaps the arguments.
 * The map is read afresh on every compare, so a map replaced on the state, such as the empty one
 * ResetStateAction installs, takes effect at once.
 */
package app.core2;

import java.util.Comparator;

import comparisons.Comparisons;

public final class KeyOrderComparator implements Comparator {
    public final int kind;
    public final LoadingState state;

    public KeyOrderComparator(LoadingState loadingState, int i) {
        this.kind = i;
        this.state = loadingState;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return Comparisons.compareValues((Integer) this.state.keyIndexMap.get(((LazyMeasuredLine) obj).contentType), (Integer) this.state.keyIndexMap.get(((LazyMeasuredLine) obj2).contentType));
            default:
                return Comparisons.compareValues((Integer) this.state.keyIndexMap.get(((LazyMeasuredLine) obj2).contentType), (Integer) this.state.keyIndexMap.get(((LazyMeasuredLine) obj).contentType));
        }
    }
}
