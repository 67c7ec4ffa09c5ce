/*
 * Value type for a pair of int bounds, checked when built and compared by value through equals and
 * hashCode.
 */
package app.core2;

import text.StringBuilders;

public final class Interval {
    public final int end;
    public final int start;

    public Interval(int start, int end) {
        this.start = start;
        this.end = end;
        // Rejects a negative start or an end below start: new Interval(2, 2) is allowed, but new
        // Interval(3, 2) and new Interval(-1, 0) throw IllegalArgumentException.
        if (!(start >= 0)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        if (!(end >= start)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Interval)) {
            return false;
        }
        Interval interval = (Interval) obj;
        return this.start == interval.start && this.end == interval.end;
    }

    @Override
    public final int hashCode() {
        // Combines the bounds as start * 31 + end, so Interval(1, 2) hashes to 33 and Interval(0,
        // 33) collides with it.
        return (this.start * 31) + this.end;
    }

    @Override
    public final String toString() {
        return StringBuilders.build(new StringBuilder("Interval(start=").append(this.start).append(", end="), this.end, ')');
    }
}
