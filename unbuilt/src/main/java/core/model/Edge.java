/*
 * Makes edges a kind of GraphItem; both edge subtypes extend it.
 */
package core.model;

public interface Edge extends GraphItem {
}
