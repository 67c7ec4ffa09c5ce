/*
 * Holds two snapshot-backed mutable states, minIndex and maxIndex, both created with
 * Integer.MAX_VALUE as their starting value.
 */
package app.core2;

import androidx.compose.runtime.ParcelableSnapshotMutableState;

import snapshots.SnapshotStates;

public final class LazyLayoutAnchors {
    public final ParcelableSnapshotMutableState maxIndex;
    public final ParcelableSnapshotMutableState minIndex;

    public LazyLayoutAnchors() {
        Integer maxValue = Integer.MAX_VALUE;
        this.minIndex = SnapshotStates.mutableStateOf(maxValue);
        this.maxIndex = SnapshotStates.mutableStateOf(maxValue);
    }
}
