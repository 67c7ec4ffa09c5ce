/*
 * Owns the prepared statements for tags_table and nails_tag_table, all built on one database at
 * construction. It exposes a query flow of all tags and a suspending upsert of one tag.
 */
package app.nails.db;

import e4.e0_2;
import e4.k0_2;
import e4.m0_2;

import kotlin.coroutines.Continuation;

import app.entity.TagEntity;

public final class TagDao {
    public final e0_2 database;
    public final UpsertStatement tagInsert;
    public final UpsertStatement nailTagInsert;
    public final UpdateVoteStatement tagDelete;
    public final DeleteTagLinkStatement tagLinkDelete;

    public TagDao(e0_2 database) {
        this.database = database;
        this.tagInsert = new UpsertStatement(database, 0);
        this.nailTagInsert = new UpsertStatement(database, 1);
        // tagDelete is built with 0, so its SQL deletes one tags_table row by tagId.
        this.tagDelete = new UpdateVoteStatement(this, database, 0);
        // This instance with 0 is built and not kept, so only its constructor runs.
        new DeleteTagLinkStatement(database, 0);
        this.tagLinkDelete = new DeleteTagLinkStatement(database, 1);
    }

    public final m0_2 observeTags() {
        k0_2 query = k0_2.a(0, "SELECT * FROM tags_table ORDER BY title ASC");
        TagQueryCallable dbFlow = new TagQueryCallable(this, query, 0);
        // The callable is registered under the tags_table name, and TagQueryCallable with 0 builds
        // the full list ordered by title.
        return this.database.e.b(new String[]{"tags_table"}, dbFlow);
    }

    public final Object upsertTag(TagEntity tag, Continuation continuation) {
        // Discriminator 0 makes TagWriteCallable run tagInsert, the INSERT OR REPLACE into
        // tags_table.
        TagWriteCallable request = new TagWriteCallable(this, tag, 0);
        // The database, callable and continuation go to ac.a_2.O, and its result is returned
        // unchanged.
        return ac.a_2.O(this.database, request, continuation);
    }
}
