/*
 * Holds one Provider, made by ProviderFactory.create() when this class initializes.
 */
package app.config;

import app.providers.Provider;
import app.providers.ProviderFactory;

public abstract class SharedDefaults {
    public static final Provider provider = ProviderFactory.create();
}
