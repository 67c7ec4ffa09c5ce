/*
 * Builds BundledQuery messages, starting from BundledQuery.DEFAULT_INSTANCE. Each setter calls the
 * inherited copyOnWrite first, then casts instance to BundledQuery and forwards its value to the
 * matching setter there, so that order must be kept.
 */
package app.firestore.bundle;

import com.google.firestore.bundle.BundledQuery;
import com.google.firestore.v1.StructuredQuery;
import com.google.protobuf.c6_2;
import com.google.protobuf.n8_2;

public final class BundledQueryBuilder extends c6_2 implements n8_2 {
    public BundledQueryBuilder() {
        super(BundledQuery.DEFAULT_INSTANCE);
    }

    public final void setStructuredQuery2(StructuredQuery value) {
        copyOnWrite();
        ((BundledQuery) instance).setStructuredQuery(value);
    }

    public final void setLimitType2(BundledQueryLimitType value) {
        copyOnWrite();
        ((BundledQuery) instance).setLimitType(value);
    }

    public final void setParent2(String value) {
        copyOnWrite();
        ((BundledQuery) instance).setParent(value);
    }
}
