/*
 * Holds the state of a suspended runTagOperation call. invokeSuspend stores the resumed result,
 * sets the top bit of stateBits and re-enters runTagOperation with itself as the continuation.
 */
package app.nails.db;

import app.dao.DaoFunctions;
import app.entity.TagEntity;
import ni.c_2;

public final class TagContinuation extends c_2 {
    public TagDao dao;
    public TagEntity tag;
    public Object result;
    public int stateBits;

    protected TagContinuation() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the other bits of stateBits
        // unchanged.
        this.stateBits |= Integer.MIN_VALUE;
        return DaoFunctions.runTagOperation(null, null, this);
    }
}
