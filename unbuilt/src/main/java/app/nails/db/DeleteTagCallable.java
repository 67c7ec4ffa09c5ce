/*
 * Runs one of two NailsDaoImpl delete statements keyed by a single nailsId. call forwards to
 * runDeleteNail for every discriminator, and the real choice is made there: 0 uses
 * deleteNailTagCrossRefPreparedStatement and any other value uses
 * deleteNailCrossRefPreparedStatement. Both branches follow the same steps: get a statement with
 * c, fill position 1, run K between the database's c and o, then call k and hand the statement
 * back with r.
 */
package app.nails.db;

import e4.e0_2;
import app.database.h_2;
import app.core.d_2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteTagCallable implements Callable {
    public final int discriminator;
    public final NailsDaoImpl dao;
    public final String nailsId;

    public DeleteTagCallable(NailsDaoImpl nailsDao, String nailsId, int discriminator) {
        this.discriminator = discriminator;
        this.dao = nailsDao;
        this.nailsId = nailsId;
    }

    @Override
    public final Object call() {
        // Both arms call the same method, which reads the discriminator again.
        switch (this.discriminator) {
            case 0:
                return this.runDeleteNail();
            default:
                return this.runDeleteNail();
        }
    }

    /**
     * Returns Unit.INSTANCE on success. An exception from K propagates only after the finally
     * block has run.
     */
    public final Unit runDeleteNail() {
        switch (this.discriminator) {
            case 0: {
                d_2 requestHandler = this.dao.deleteNailTagCrossRefPreparedStatement;
                h_2 requestPara = requestHandler.c();
                String nailsId = this.nailsId;
                // Position 1 is the only one set: a null nailsId through n, otherwise through i.
                if (nailsId == null) {
                    requestPara.n(1);
                } else {
                    requestPara.i(1, nailsId);
                }
                e0_2 db = this.dao.database;
                db.c();
                try {
                    requestPara.K();
                    db.o();
                    return Unit.INSTANCE;
                } finally {
                    db.k();
                    // r runs after k, so the statement is returned whether K succeeded or threw.
                    requestHandler.r(requestPara);
                }
            }
            default: {
                // Every discriminator other than 0 lands here, including negative values.
                d_2 requestHandler = this.dao.deleteNailCrossRefPreparedStatement;
                h_2 requestPara = requestHandler.c();
                String nailsId = this.nailsId;
                if (nailsId == null) {
                    requestPara.n(1);
                } else {
                    requestPara.i(1, nailsId);
                }
                e0_2 db = this.dao.database;
                db.c();
                try {
                    requestPara.K();
                    db.o();
                    return Unit.INSTANCE;
                } finally {
                    db.k();
                    requestHandler.r(requestPara);
                }
            }
        }
    }
}
