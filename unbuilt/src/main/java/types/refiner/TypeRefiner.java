package types.refiner;

import core.model.Edge;
import core.model.GraphStore;
import types.MergeResult;

/**
 * Graph store that can also combine two edges into a MergeResult.
 */
public interface TypeRefiner extends GraphStore {
    MergeResult combine(Edge edge, Edge edge2);
}
