/*
 * Writes one TagEntity inside the database's c/o/k calls and returns Unit. Discriminator 0 runs
 * TagDao.tagInsert's v on it, and any other value runs tagDelete, whose SQL removes the tags_table
 * row with that tagId.
 */
package app.nails.db;

import e4.e0_2;
import app.database.h_2;

import java.util.concurrent.Callable;

import app.entity.TagEntity;
import kotlin.Unit;

public final class TagWriteCallable implements Callable {
    public final int discriminator;
    public final TagDao dao;
    public final TagEntity tag;

    public TagWriteCallable(TagDao tagDao, TagEntity tag, int discriminator) {
        this.discriminator = discriminator;
        this.dao = tagDao;
        this.tag = tag;
    }

    @Override
    public final Object call() {
        // Both arms call runTagWrite, which reads the discriminator again.
        switch (this.discriminator) {
            case 0:
                return this.runTagWrite();
            default:
                return this.runTagWrite();
        }
    }

    public final Unit runTagWrite() {
        switch (this.discriminator) {
            case 0: {
                e0_2 db = this.dao.database;
                db.c();
                try {
                    this.dao.tagInsert.v(this.tag);
                    // o follows v only on a normal return, while k in the finally runs either way.
                    db.o();
                    return Unit.INSTANCE;
                } finally {
                    db.k();
                }
            }
            default: {
                e0_2 db = this.dao.database;
                db.c();
                try {
                    UpdateVoteStatement request = this.dao.tagDelete;
                    TagEntity entity = this.tag;
                    // The statement from c is filled by u with the tag's tagId, run with K, and
                    // handed back with r before o, so it is returned even if K throws.
                    h_2 dbStatement = request.c();
                    try {
                        request.u(dbStatement, (Object) entity);
                        dbStatement.K();
                    } finally {
                        request.r(dbStatement);
                    }
                    db.o();
                    return Unit.INSTANCE;
                } finally {
                    db.k();
                }
            }
        }
    }
}
