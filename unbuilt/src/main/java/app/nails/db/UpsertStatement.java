/*
 * Provides INSERT OR REPLACE statements and fills their parameters. Discriminator 0 writes to
 * tags_table from a TagEntity, and any other value writes to nails_tag_table from a
 * NailsTagCrossRef.
 */
package app.nails.db;

import com.appodeal.ads.adapters.iab.mraid.unified.m_2;

import e4.e0_2;
import app.database.h_2;

import app.entity.TagEntity;
import app.elsalix.NailsTagCrossRef;

public final class UpsertStatement extends m_2 {
    public final int discriminator;

    public UpsertStatement(e0_2 database, int discriminator) {
        // The superclass receives 1, unlike UpdateVoteStatement's 0.
        super(database, 1);
        this.discriminator = discriminator;
    }

    @Override
    public final String m() {
        switch (this.discriminator) {
            case 0:
                // nullif(?, 0) turns a tagId of 0 into NULL in the insert, while a tagId of 5 is
                // written as 5.
                return "INSERT OR REPLACE INTO `tags_table` (`tagId`,`title`) VALUES (nullif(?, 0),?)";
            default:
                return "INSERT OR REPLACE INTO `nails_tag_table` (`nailsId`,`tagId`) VALUES (?,?)";
        }
    }

    @Override
    public final void u(h_2 statement, Object entity) {
        int i2;
        switch (this.discriminator) {
            case 0: {
                TagEntity tag = (TagEntity) entity;
                statement.k(1, tag.tagId);
                String title = tag.title;
                // A null title is set with n, so it is stored as NULL rather than as text.
                if (title == null) {
                    statement.n(2);
                    return;
                }
                statement.i(2, title);
                return;
            }
            default: {
                NailsTagCrossRef ticd = (NailsTagCrossRef) entity;
                String nailsId = ticd.nailsId;
                if (nailsId == null) {
                    statement.n(1);
                } else {
                    statement.i(1, nailsId);
                }
                // tagId is a primitive int and is always set with k, so only nailsId can take the
                // null path.
                i2 = ticd.tagId;
                statement.k(2, i2);
                return;
            }
        }
    }
}
