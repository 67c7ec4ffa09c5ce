/*
 * Declares queries over edges, vertices, ports, element collections and ranges that return links,
 * projections, shapes, directions, flags and counts. Four methods return void, and each of those
 * takes an edge or an item. Only signatures are fixed here, so all behaviour comes from the
 * implementing class.
 */
package core.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import extras.Source;
import extras.Tag;
import graph.Element;
import graph.Group;
import graph.Handle;
import graph.Label;
import graph.Link;
import graph.Projection;
import graph.Shape;
import graph.Span;
import keys.Key;

/**
 * Operations on graph items, edges, vertices and their ports.
 */
public interface GraphStore {

    ElementCollection elementsOf(Edge edge);

    boolean isMarked(Edge edge);

    void checkEdge(Edge edge);

    /**
     * Returns a raw List, so callers must cast each element themselves.
     */
    List partsOf(GraphItem item);

    boolean isFixed(Vertex vertex);

    Projection projectionOf(Element element);

    Direction directionOf(Element element);

    void checkItem(GraphItem item);

    Link lowerBound(Range range);

    /**
     * The returned edge stays within the same hierarchy, since DirectedEdge and UndirectedEdge
     * both extend Edge.
     */
    DirectedEdge asDirected(Edge edge);

    Group groupOf(GraphItem item);

    Link withFlag(Edge edge, boolean flag);

    boolean isOptional(GraphItem item);

    EdgeStatus statusOf(DirectedEdge edge);

    boolean isOpen(Vertex vertex);

    boolean isPlain(GraphItem item);

    Span spanOf(Range range);

    Label labelOf(Edge edge);

    boolean isResolved(DirectedEdge edge);

    Edge normalize(Edge edge);

    boolean isPending(DirectedEdge edge);

    Port portAt(Vertex vertex, int index);

    Element elementAt(ElementCollection elements, int index);

    boolean areLinked(Edge first, Edge second);

    boolean isFinal(Vertex vertex);

    Link upperBound(Range range);

    boolean isNested(GraphItem item);

    Shape shapeOf(Edge edge);

    Link lowerLinkOf(GraphItem item);

    Link upperLinkOf(GraphItem item);

    /**
     * Returns a raw Collection, as linksOf does, so its elements arrive untyped.
     */
    Collection neighborsOf(Edge edge);

    Projection projectItem(GraphItem item);

    Handle handleOf(GraphItem item);

    boolean isStored(Edge edge);

    boolean portBelongsTo(Port port, Vertex vertex);

    boolean isTerminal(Edge edge);

    int portCount(Vertex vertex);

    Element elementOf(GraphItem item, int index);

    Collection linksOf(Vertex vertex);

    Element edgeElementAt(Edge edge, int index);

    boolean isShared(Vertex vertex);

    Projection directedProjection(DirectedEdge edge);

    boolean isInner(Vertex vertex);

    boolean isWildcard(Element element);

    int sizeOf(ElementCollection elements);

    boolean sameVertex(Vertex first, Vertex second);

    /**
     * Uses the same Direction type as directionOf, whose constants print as their labels.
     */
    Direction portDirection(Port port);

    Link originalOf(UndirectedEdge edge);

    boolean isLoop(Edge edge);

    GraphItem simplify(GraphItem item);

    boolean isAbstract(Vertex vertex);

    List portsOf(Vertex vertex);

    Link linkOf(Edge edge);

    void register(Edge edge);

    Link baseLinkOf(GraphItem item);

    boolean isProjected(Projection projection);

    /**
     * Takes a raw ArrayList, so nothing about the list's contents is type-checked.
     */
    Projection combine(ArrayList items);

    Element elementFor(Key key);

    Tag tagOf(Edge edge);

    boolean isLocked(Vertex vertex);

    boolean isDirected(Edge edge);

    void attachTo(Edge edge, Vertex vertex);

    Shape itemShape(GraphItem item);

    int countLinks(GraphItem item);

    Source sourceOf(DirectedEdge edge);
}
