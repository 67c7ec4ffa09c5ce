/*
 * Builds BundledDocumentMetadata messages, starting from BundledDocumentMetadata.DEFAULT_INSTANCE,
 * which is passed to the inherited base constructor.
 */
package app.firestore.bundle;

import com.google.firestore.bundle.BundledDocumentMetadata;
import com.google.protobuf.c6_2;
import com.google.protobuf.n8_2;

public final class BundledDocumentMetadataBuilder extends c6_2 implements n8_2 {
    public BundledDocumentMetadataBuilder() {
        super(BundledDocumentMetadata.DEFAULT_INSTANCE);
    }
}
