/*
 * Wraps a ProviderAction in one of three Backend holders. The holder is picked once per instance,
 * when it is built, from a global switch and the JVM vendor property.
 */
package app.diagnostics;

import androidx.appcompat.app.a1_2;
import androidx.work.u_2;

import app.config.BackendSwitch;
import app.network.TaggedHolder;
import app.nails2.NailHelper;
import app.support.DispatchHolder;

public final class CipherBackend {
    public final Backend backend;

    public static final CipherBackend DefaultFactory;

    static {
        // These six instances are built and not kept, so only their constructors run, each reading
        // BackendSwitch and the vendor property.
        new CipherBackend(new u_2(6));
        new CipherBackend(new u_2(8));
        new CipherBackend(new u_2(9));
        // DefaultFactory is the only instance kept, and it wraps NailHelper(9).
        DefaultFactory = new CipherBackend(new NailHelper(9));
        new CipherBackend(new NailHelper(7));
        new CipherBackend(new NailHelper(8));
        new CipherBackend(new u_2(7));
    }

    public CipherBackend(ProviderAction action) {
        // The switch takes priority over the vendor check. Because backend is final, later changes
        // to the switch do not affect instances already built.
        if (BackendSwitch.enabled.get()) {
            this.backend = new TaggedHolder(action);
            return;
        }
        // Android runtimes get their own backend
        if ("The Android Project".equals(System.getProperty("java.vendor"))) {
            this.backend = new DispatchHolder(action);
        } else {
            this.backend = new a1_2(action);
        }
    }
}
