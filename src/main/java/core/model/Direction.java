/*
 * Three directions, each holding a fixed label that toString returns unchanged.
 */
package core.model;

public enum Direction {

    IN("in"),
    OUT("out"),
    INV("");

    public final String label;

    Direction(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return label;
    }
}
