/*
 * Supplies one of four DELETE statements for the nails and nails-tag tables, chosen by the
 * discriminator fixed at construction.
 */
package app.nails.db;

import e4.e0_2;
import app.core.d_2;

public final class DeleteNailStatement extends d_2 {
    public final int discriminator;

    public DeleteNailStatement(e0_2 database, int discriminator) {
        super(database);
        this.discriminator = discriminator;
    }

    @Override
    public final String m() {
        // Any value other than 0, 1 or 2, such as 3 or -1, falls to the default, which deletes
        // every tag link of one nailsId.
        switch (this.discriminator) {
            case 0:
                return "DELETE FROM nails_table WHERE nailsId == ?";
            case 1:
                // Case 1 has no WHERE clause and empties nails_table.
                return "DELETE FROM nails_table";
            case 2:
                return "DELETE FROM nails_tag_table WHERE nailsId == ? AND tagId == ?";
            default:
                return "DELETE FROM nails_tag_table WHERE nailsId == ?";
        }
    }
}
