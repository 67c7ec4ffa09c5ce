/*
 * Performs one write per discriminator inside the database's c/o/k calls and returns Unit.
 * Discriminator 0 passes a NailsEntity to NailsDaoImpl.nailsDao.v, 1 passes a NailsTagCrossRef to
 * TagDao.nailTagInsert.v, and 2 passes a VoteEntity to ConfigManager.voteInsert.v. Any other value
 * runs ConfigManager.voteUpdate on a NailId. helper and payload are untyped, so each branch casts
 * them, and the caller must pair them with the matching discriminator.
 */
package app.nails.db;

import com.appodeal.ads.adapters.iab.mraid.unified.m_2;

import e4.e0_2;
import app.database.h_2;

import java.util.concurrent.Callable;

import app.entity.NailsEntity;
import app.entity.VoteEntity;
import app.elsalix.NailsTagCrossRef;
import app.nails5.NailId;
import kotlin.Unit;

public final class InsertCallable implements Callable {
    public final int discriminator;
    public final Object payload;
    public final Object helper;

    public InsertCallable(int discriminator, Object helper, Object payload) {
        this.discriminator = discriminator;
        this.helper = helper;
        this.payload = payload;
    }

    @Override
    public final Object call() {
        // All four arms call runWrite, which switches on the same value again.
        switch (this.discriminator) {
            case 0:
                return this.runWrite();
            case 1:
                return this.runWrite();
            case 2:
                return this.runWrite();
            default:
                return this.runWrite();
        }
    }

    public final Unit runWrite() {
        switch (this.discriminator) {
            case 0: {
                NailsDaoImpl database = (NailsDaoImpl) this.helper;
                e0_2 db = database.database;
                e0_2 db2 = database.database;
                // o follows v only when v returns normally, while k in the finally runs either
                // way.
                db2.c();
                try {
                    ((NailsDaoImpl) this.helper).nailsDao.v((NailsEntity) this.payload);
                    ((NailsDaoImpl) this.helper).database.o();
                    return Unit.INSTANCE;
                } finally {
                    db2.k();
                }
            }
            case 1: {
                TagDao tagDao = (TagDao) this.helper;
                e0_2 db = tagDao.database;
                e0_2 db2 = tagDao.database;
                db2.c();
                try {
                    ((TagDao) this.helper).nailTagInsert.v((NailsTagCrossRef) this.payload);
                    ((TagDao) this.helper).database.o();
                    return Unit.INSTANCE;
                } finally {
                    db2.k();
                }
            }
            case 2: {
                // ConfigManager's database field is cast to e0_2 on every use, so it must hold
                // that type.
                ConfigManager config = (ConfigManager) this.helper;
                ((e0_2) config.database).c();
                try {
                    ((m_2) ((ConfigManager) this.helper).voteInsert).v((VoteEntity) this.payload);
                    ((e0_2) ((ConfigManager) this.helper).database).o();
                    return Unit.INSTANCE;
                } finally {
                    ((e0_2) config.database).k();
                }
            }
            // The default arm is empty and falls out of the switch to the voteUpdate path below.
            // Cases 0 to 2 never reach that path, because each one returns or throws.
            default:

        }
        ConfigManager config = (ConfigManager) this.helper;
        ((e0_2) config.database).c();
        try {
            // Unlike the other paths, this one gets a statement with c, fills it through u, runs
            // K, and hands it back with r before o is called.
            m_2 executor = (m_2) ((ConfigManager) this.helper).voteUpdate;
            // payload must be a NailId, or this cast throws ClassCastException.
            Object entity = (NailId) this.payload;
            h_2 dbStatement = executor.c();
            try {
                executor.u(dbStatement, entity);
                dbStatement.K();
            } finally {
                // This inner finally returns the statement before the outer finally calls k.
                executor.r(dbStatement);
            }
            ((e0_2) ((ConfigManager) this.helper).database).o();
            return Unit.INSTANCE;
        } finally {
            ((e0_2) config.database).k();
        }
    }
}
