/*
 * Provides the SQL for removing tag links: one nailsId and tagId pair for discriminator 0, or
 * every link of a tagId for any other value.
 */
package app.nails.db;

import e4.e0_2;
import app.core.d_2;

public final class DeleteTagLinkStatement extends d_2 {
    public final int discriminator;

    public DeleteTagLinkStatement(e0_2 database, int discriminator) {
        super(database);
        this.discriminator = discriminator;
    }

    @Override
    public final String m() {
        switch (this.discriminator) {
            case 0: {
                return "DELETE FROM nails_tag_table WHERE nailsId == ? AND tagId == ?";
            }
            // TagDao builds this with 1, and ClearTagCallable runs it to drop all links of a tag.
            default: {
                return "DELETE FROM nails_tag_table WHERE tagId == ?";
            }
        }
    }
}
