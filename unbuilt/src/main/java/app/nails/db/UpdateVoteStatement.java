/*
 * Supplies the SQL, and fills its parameters, for one of two statements chosen at construction.
 * Discriminator 0 deletes a tags_table row by the tagId of a TagEntity, and any other value
 * updates a votes_table row from a NailId.
 */
package app.nails.db;

import com.appodeal.ads.adapters.iab.mraid.unified.m_2;

import e4.e0_2;
import app.database.h_2;

import app.entity.TagEntity;
import app.nails5.NailId;

public final class UpdateVoteStatement extends m_2 {
    public final int discriminator;
    public final Object ctx;

    public UpdateVoteStatement(Object ctx, e0_2 database, int discriminator) {
        // Passes 0 to the superclass, whereas UpsertStatement passes 1.
        super(database, 0);
        this.discriminator = discriminator;
        this.ctx = ctx;
    }

    @Override
    public final String m() {
        switch (this.discriminator) {
            case 0:
                return "DELETE FROM `tags_table` WHERE `tagId` = ?";
            default:
                return "UPDATE OR ABORT `votes_table` SET `nailsId` = ?,`unable_to_download` = ? WHERE `nailsId` = ?";
        }
    }

    @Override
    public final void u(h_2 statement, Object entity) {
        boolean b2;
        switch (this.discriminator) {
            case 0:
                // Only position 1 is set, matching the single ? in the DELETE.
                statement.k(1, ((TagEntity) entity).tagId);
                return;
            default: {
                // The same nailsId fills positions 1 and 3, so the SET writes back the key it
                // matches on. valid becomes 1 or 0 at position 2, so true gives 1.
                NailId id = (NailId) entity;
                String nailsId = id.nailsId;
                // A null nailsId goes through n and a non-null one through i, and this check
                // repeats for position 3.
                if (nailsId == null) {
                    statement.n(1);
                } else {
                    statement.i(1, nailsId);
                }
                b2 = id.valid;
                statement.k(2, b2 ? 1 : 0);
                nailsId = id.nailsId;
                if (nailsId == null) {
                    statement.n(3);
                    return;
                }
                statement.i(3, nailsId);
                return;
            }
        }
    }
}
