/*
 * Marker subtype of Edge for directed edges that adds no methods.
 */
package core.model;

public interface DirectedEdge extends Edge {
}
