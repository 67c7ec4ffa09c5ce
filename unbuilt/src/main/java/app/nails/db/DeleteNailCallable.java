/*
 * Runs NailsDaoImpl's deleteNailPreparedStatement for one nailsId and one int, inside the
 * database's c/o/k calls, and returns Unit.
 */
package app.nails.db;

import e4.e0_2;
import app.database.h_2;
import app.core.d_2;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteNailCallable implements Callable {
    public final NailsDaoImpl dao;
    public final int index2;
    public final String nailsId;

    public DeleteNailCallable(NailsDaoImpl nailsDao, String nailsId, int index) {
        this.dao = nailsDao;
        this.nailsId = nailsId;
        index2 = index;
    }

    @Override
    public final Object call() {
        d_2 statement2 = this.dao.deleteNailPreparedStatement;
        h_2 compileStatement2 = statement2.c();
        String nailsId = this.nailsId;
        // A null nailsId goes through n and a non-null one through i, so position 1 is set on both
        // paths.
        if (nailsId == null) {
            compileStatement2.n(1);
        } else {
            compileStatement2.i(1, nailsId);
        }
        // index2 fills position 2. The statement text comes from the NailsDaoImpl field rather
        // than from this class.
        compileStatement2.k(2, this.index2);
        e0_2 db = this.dao.database;
        db.c();
        try {
            compileStatement2.K();
            db.o();
            return Unit.INSTANCE;
        } finally {
            db.k();
            // r runs after k in the same finally, so the statement is handed back whether K
            // succeeds or throws.
            statement2.r(compileStatement2);
        }
    }
}
