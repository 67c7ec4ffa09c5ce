package app.firestore.bundle;

import com.google.firestore.bundle.NamedQuery;
import com.google.protobuf.c6_2;
import com.google.protobuf.n8_2;

/**
 * Builds NamedQuery messages, starting from NamedQuery.DEFAULT_INSTANCE passed to the inherited
 * base constructor.
 */
public final class NamedQueryBuilder extends c6_2 implements n8_2 {
    public NamedQueryBuilder() {
        super(NamedQuery.DEFAULT_INSTANCE);
    }
}
