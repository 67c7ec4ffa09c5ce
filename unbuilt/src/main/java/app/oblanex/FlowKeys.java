/*
 * Creates two shared StateHolder constants once at class load, each from a fixed numeric key, a
 * UtilKt content value and false.
 */
package app.oblanex;

import motion.UtilKt;
import runtime.StateHolder;
import state.StateHolderFactory;

public abstract class FlowKeys {

    public static final StateHolder startupFlow;
    public static final StateHolder shutdownFlow;

    static {
        startupFlow = StateHolderFactory.create(-1451433713, UtilKt.startupContent, false);
        shutdownFlow = StateHolderFactory.create(594233236, UtilKt.shutdownContent, false);
    }
}
