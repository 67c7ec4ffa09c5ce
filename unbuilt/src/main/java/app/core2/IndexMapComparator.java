/*
 * Orders MeasuredLineResult objects by the Integer that indexMap holds for each one's contentType.
 * Kind 0 compares in ascending order; any other kind swaps the arguments to compare in descending
 * order. A content type absent from the map looks up as null before it reaches compareValues.
 */
package app.core2;

import java.util.Comparator;
import java.util.Map;

import comparisons.Comparisons;

public final class IndexMapComparator implements Comparator {
    public final int kind;
    public final Map indexMap;

    public IndexMapComparator(int i, Map map) {
        this.kind = i;
        this.indexMap = map;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return Comparisons.compareValues((Integer) this.indexMap.get(((MeasuredLineResult) obj).contentType), (Integer) this.indexMap.get(((MeasuredLineResult) obj2).contentType));
            default:
                return Comparisons.compareValues((Integer) this.indexMap.get(((MeasuredLineResult) obj2).contentType), (Integer) this.indexMap.get(((MeasuredLineResult) obj).contentType));
        }
    }
}
