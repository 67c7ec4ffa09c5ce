/*
 * Builds BundleMetadata messages, starting from BundleMetadata.DEFAULT_INSTANCE passed to the
 * inherited base constructor.
 */
package app.firestore.bundle;

import com.google.firestore.bundle.BundleMetadata;
import com.google.protobuf.c6_2;
import com.google.protobuf.n8_2;

public final class BundleMetadataBuilder extends c6_2 implements n8_2 {
    public BundleMetadataBuilder() {
        super(BundleMetadata.DEFAULT_INSTANCE);
    }
}
