/*
 * Reads nails rows through a prepared query and maps them to NailsEntity or NailsWithTags, with
 * the discriminator choosing the shape. Discriminator 0 returns the first row as a NailsEntity or
 * null, 1 and 2 return every row as a NailsEntity, 3 returns every row as a NailsWithTags, and any
 * other value returns the first row as a NailsWithTags or null. The tag variants make two passes
 * over the cursor: the first collects each distinct nailsId as a key with an empty list,
 * NailsDaoImpl.populateTags is handed that map, and the second pass builds results from it. Which
 * of call, queryNails or finalize releases the query depends on the discriminator.
 */
package app.nails.db;

import android.database.Cursor;

import e4.k0_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import app.entity.NailsEntity;
import app.elsalix.NailsWithTags;

public final class NailQueryCallable implements Callable {
    public final NailsDaoImpl database;
    public final k0_2 roomSQLiteQuery;
    public final int discriminator;

    public NailQueryCallable(NailsDaoImpl db, k0_2 roomSQLiteQuery, int discriminator) {
        this.discriminator = discriminator;
        this.database = db;
        this.roomSQLiteQuery = roomSQLiteQuery;
    }

    @Override
    public final Object call() {
        Object instance;
        String itemstring;
        long rawlong;
        Date date;
        switch (this.discriminator) {
            case 0: {
                // The third argument is false for the plain variants and true for the tag
                // variants.
                Cursor cursor2 = li.h_2.p(
                        this.database.database,
                        this.roomSQLiteQuery, false);
                try {
                    // Column positions for nailsId, filename and created are resolved once, before
                    // any row is read.
                    int n2 = rd.a_2.m(cursor2, "nailsId");
                    int n3 = rd.a_2.m(cursor2, "filename");
                    int n4 = rd.a_2.m(cursor2, "created");
                    instance = null;
                    // Only the first row is read, and an empty result leaves instance null.
                    if (cursor2.moveToFirst()) {
                        itemstring = cursor2.isNull(n2) ? null : cursor2.getString(n2);
                        Object itemObj = cursor2.isNull(n3) ? null : cursor2.getString(n3);
                        // created is read as a long and passed to Date as milliseconds since the
                        // epoch, so 1500 becomes 1.5 seconds after it.
                        rawlong = cursor2.getLong(n4);
                        date = new Date(rawlong);
                        instance = new NailsEntity((String) itemstring, (String) itemObj, date);
                    }
                    return instance;
                } finally {
                    cursor2.close();
                    // Close and release both run even when reading throws.
                    this.roomSQLiteQuery.release();
                }
            }
            case 1: {
                return this.queryNails();
            }
            case 2: {
                return this.queryNails();
            }
            case 3: {
                return this.queryNails();
            }
            // Values above 3 or below 0 fall through to the single NailsWithTags path below.
            default:
                break;
        }
        Cursor cursor3 = li.h_2.p(
                this.database.database,
                this.roomSQLiteQuery, true);
        firstRow:
        {
            try {
                int nailsIdcolumnIndex = rd.a_2.m(cursor3, "nailsId");
                int filenamecolumnIndex = rd.a_2.m(cursor3, "filename");
                int dateTimecolumnIndex = rd.a_2.m(cursor3, "created");
                s.b_2 tagMap = new s.b_2();
                // The first pass makes each row's nailsId a key with an empty list, so rows a, a,
                // b give two keys.
                while (cursor3.moveToNext()) {

                    String tmpString = cursor3.getString(nailsIdcolumnIndex);
                    ArrayList tagList = (ArrayList) tagMap.getOrDefault(tmpString, null);
                    if (tagList == null) {
                        tagMap
                                .put(tmpString, new ArrayList());
                    }
                }
                // Rewinds to before the first row so that moveToFirst below starts over after the
                // key pass.
                cursor3.moveToPosition(-1);
                // populateTags receives a map that holds only keys and empty lists, and those
                // lists are read from the map after this call returns.
                this.database.populateTags(tagMap);
                if (cursor3.moveToFirst()) {
                    String nm = cursor3.isNull(nailsIdcolumnIndex) ? null : cursor3.getString(nailsIdcolumnIndex);
                    String fn = cursor3.isNull(filenamecolumnIndex) ? null : cursor3.getString(filenamecolumnIndex);
                    long dDate = cursor3.getLong(dateTimecolumnIndex);
                    Date date2 = new Date(dDate);
                    NailsEntity nle2 = new NailsEntity(nm, fn, date2);
                    String tmpString = cursor3.getString(nailsIdcolumnIndex);
                    // A nailsId missing from the map gets a fresh empty list, so the result never
                    // carries a null list.
                    Object obj3 = tagMap.getOrDefault(tmpString, null);
                    if (obj3 == null) {
                        obj3 = new ArrayList();
                    }
                    {

                        instance = new NailsWithTags(nle2, (ArrayList) obj3);
                        // Breaking out of firstRow skips the null assignment below, so instance
                        // keeps the built object, and the finally still runs.
                        break firstRow;
                    }
                }
                // Reached only when the cursor has no rows.
                instance = null;
            } finally {
                cursor3.close();
                this.roomSQLiteQuery.release();
            }
        }
        return instance;
    }

    /**
     * call passes only 1, 2 and 3 here. Discriminators 1 and 2 build plain NailsEntity lists, and
     * 3 reaches the default arm and the tag-aware code after the switch.
     */
    public final ArrayList queryNails() {
        Cursor cursor;
        ArrayList list;
        switch (this.discriminator) {
            case 1:
            case 2:
                cursor = li.h_2.p(
                        this.database.database,
                        this.roomSQLiteQuery, false);
                try {
                    int n2 = rd.a_2.m(cursor, "nailsId");
                    int n3 = rd.a_2.m(cursor, "filename");
                    int n4 = rd.a_2.m(cursor, "created");
                    // The list is presized to the cursor's row count, and an empty result gives an
                    // empty list.
                    list = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        Date date;
                        String itemstring = cursor.isNull(n2) ? null : cursor.getString(n2);
                        String itemstring2 = cursor.isNull(n3) ? null : cursor.getString(n3);
                        long rawlong = cursor.getLong(n4);
                        date = new Date(rawlong);
                        list.add(new NailsEntity(itemstring, itemstring2, date));
                    }
                } finally {
                    cursor.close();
                    // Only discriminator 2 releases the query here, while 1 leaves it for
                    // finalize.
                    if (this.discriminator == 2) {
                        this.roomSQLiteQuery.release();
                    }
                }
                return list;

            default:
                // Discriminator 3 opens the cursor here and continues after the switch to build a
                // NailsWithTags for every row.
                cursor = li.h_2.p(this.database.database,
                        this.roomSQLiteQuery, true);
        }
        try {
            int n2 = rd.a_2.m(cursor, "nailsId");
            int n3 = rd.a_2.m(cursor, "filename");
            int n4 = rd.a_2.m(cursor, "created");
            s.b_2 tagMap = new s.b_2();
            // This is the same key pass as the single-row variant: one empty list per distinct
            // nailsId.
            while (cursor.moveToNext()) {
                String tmpString = cursor.getString(n2);
                ArrayList tagList = (ArrayList) tagMap.getOrDefault(tmpString, null);
                if (tagList == null) {
                    tagMap.put(tmpString, new ArrayList());
                }
            }
            cursor.moveToPosition(-1);
            this.database.populateTags(tagMap);
            ArrayList list2 = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String nm = cursor.isNull(n2) ? null : cursor.getString(n2);
                String fn = cursor.isNull(n3) ? null : cursor.getString(n3);
                NailsEntity nle2 = new NailsEntity(nm, fn, new Date(cursor.getLong(n4)));
                String tmpString = cursor.getString(n2);
                // Rows that share a nailsId get the same list object from the map, so for rows a,
                // a, b the two a results hold one list.
                ArrayList tagList = (ArrayList) tagMap.getOrDefault(tmpString, null);
                if (tagList == null) {
                    tagList = new ArrayList();
                }
                list2.add(new NailsWithTags(nle2, tagList));
            }
            return list2;
        } finally {
            // Only the cursor is closed here, and for discriminator 3 the query is released in
            // finalize.
            cursor.close();
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Releases the query at collection time for 1 and 3, the two discriminators whose call
        // path never releases it. Other values defer to Object.finalize.
        switch (this.discriminator) {
            case 1:
            case 3:
                this.roomSQLiteQuery.release();
                return;
            default:
                super.finalize();
        }
    }
}
