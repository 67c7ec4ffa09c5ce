/*
 * Holds the state of a suspended runNailsOperation call. invokeSuspend stores the resumed result,
 * sets the top bit of stateBits and re-enters runNailsOperation with itself as the continuation.
 */
package app.nails.db;

import app.dao.DaoFunctions;
import ni.c_2;

public final class RequestContinuation extends c_2 {
    public NailsDao tagDao;
    public String tagName;
    public Object result;
    public int stateBits;

    protected RequestContinuation() {
        super(null);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // OR with Integer.MIN_VALUE sets only the sign bit and leaves the other bits of stateBits
        // as they were.
        this.stateBits |= Integer.MIN_VALUE;
        return DaoFunctions.runNailsOperation(null, null, this);
    }
}
