/*
 * Removes every nails_tag_table link for one tagId by running TagDao's tagLinkDelete statement as
 * a Callable that returns Unit.
 */
package app.nails.db;

import e4.e0_2;
import app.database.h_2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ClearTagCallable implements Callable {
    public final TagDao dao;
    public final int tagId;

    public ClearTagCallable(TagDao tagDao, int tagId) {
        this.dao = tagDao;
        this.tagId = tagId;
    }

    @Override
    public final Object call() {
        TagDao d = this.dao;
        DeleteTagLinkStatement request = d.tagLinkDelete;
        // The statement from c is handed back with r in the finally, after k, so it is returned
        // even when K throws.
        h_2 dbStatement = request.c();
        dbStatement.k(1, this.tagId);
        e0_2 db = d.database;
        db.c();
        try {
            dbStatement.K();
            // o is reached only when K returns normally.
            db.o();
            return Unit.INSTANCE;
        } finally {
            db.k();
            request.r(dbStatement);
        }
    }
}
