/*
 * Declares a single callback that turns a security Provider into an object and may fail with a
 * missing algorithm or padding.
 */
package app.diagnostics;

import java.security.NoSuchAlgorithmException;
import java.security.Provider;

import javax.crypto.NoSuchPaddingException;

public interface ProviderAction {
    Object apply(Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException;
}
