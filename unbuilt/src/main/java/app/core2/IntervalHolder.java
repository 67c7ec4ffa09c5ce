/*
 * Keeps a growable vector of Interval objects, backed at first by a 16-slot array.
 */
package app.core2;

import vector.MutableVector;

public final class IntervalHolder {
    public final MutableVector intervals = new MutableVector(new Interval[16]);
}
