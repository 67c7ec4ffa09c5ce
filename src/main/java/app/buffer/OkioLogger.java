/*
 * Holds one shared java.util.logging Logger registered under the name okio.Okio.
 */
package app.buffer;

import java.util.logging.Logger;

public abstract class OkioLogger {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
