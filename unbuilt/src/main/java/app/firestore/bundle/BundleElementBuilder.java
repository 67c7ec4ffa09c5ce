/*
 * Builds BundleElement messages, starting from BundleElement.DEFAULT_INSTANCE passed to the
 * inherited base constructor.
 */
package app.firestore.bundle;

import com.google.firestore.bundle.BundleElement;
import com.google.protobuf.c6_2;
import com.google.protobuf.n8_2;

public final class BundleElementBuilder extends c6_2 implements n8_2 {
    public BundleElementBuilder() {
        super(BundleElement.DEFAULT_INSTANCE);
    }
}
