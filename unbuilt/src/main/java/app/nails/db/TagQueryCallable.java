/*
 * Maps query results to tag values by discriminator. Discriminator 0 returns every row as a
 * TagEntity list, 1 returns the first row as a TagEntity or null, and any other value returns the
 * first column of the first row as an Integer or null. Only 0 leaves the query unreleased in call,
 * and finalize releases it for that case alone.
 */
package app.nails.db;

import android.database.Cursor;

import e4.k0_2;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.entity.TagEntity;

public final class TagQueryCallable implements Callable {
    public final int discriminator;
    public final TagDao dao;
    public final k0_2 query;

    public TagQueryCallable(TagDao tagDao, k0_2 query, int discriminator) {
        this.discriminator = discriminator;
        this.dao = tagDao;
        this.query = query;
    }

    @Override
    public final Object call() {
        switch (this.discriminator) {
            case 0: {
                Cursor cursor = li.h_2.p(
                        this.dao.database,
                        this.query, false);
                try {
                    int tmpint;
                    String tmpStr;
                    TagEntity tn;
                    int tagIdIdx = rd.a_2.m(cursor, "tagId");
                    int columnIndex = rd.a_2.m(cursor, "title");
                    // The list is presized to the row count, so an empty result gives an empty
                    // list, not null.
                    ArrayList tagList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        tmpint = cursor.getInt(tagIdIdx);
                        // A NULL title stays null in the TagEntity instead of becoming text.
                        tmpStr = cursor.isNull(columnIndex) ? null : cursor.getString(columnIndex);
                        tn = new TagEntity(tmpint, tmpStr);
                        tagList.add(tn);
                    }
                    return tagList;
                } finally {
                    cursor.close();
                }
            }
            case 1: {
                Cursor cursor = li.h_2.p(
                        this.dao.database,
                        this.query, false);
                try {
                    int tmpInt;
                    int idxID = rd.a_2.m(cursor, "tagId");
                    int idxTitle = rd.a_2.m(cursor, "title");
                    TagEntity tn = null;
                    // Rows past the first are ignored, and no rows gives null.
                    if (cursor.moveToFirst()) {
                        tmpInt = cursor.getInt(idxID);
                        Object obj = cursor.isNull(idxTitle) ? null : cursor.getString(idxTitle);
                        tn = new TagEntity(tmpInt, (String) obj);
                    }
                    return tn;
                } finally {
                    cursor.close();
                    this.query.release();
                }
            } default:
        }
        // Any discriminator other than 0 or 1 reads column 0 by position rather than by name.
        Cursor cursor = li.h_2.p(
                this.dao.database,
                this.query, false);
        try {
            Integer i = null;
            if (cursor.moveToFirst()) {
                // A NULL in that column and an empty result both return null, while a stored 7
                // returns the Integer 7.
                if (cursor.isNull(0)) {
                    i = null;
                } else {
                    i = cursor.getInt(0);
                }
            }
            Integer ret = i;
            return ret;
        } finally {
            cursor.close();
            this.query.release();
        }
    }

    @Override
    public final void finalize() throws Throwable {
        // Only discriminator 0 releases here, since case 0 of call never does. Case 1 and the
        // default release inside call.
        switch (this.discriminator) {
            case 0:
                this.query.release();
                return;
            default:
                super.finalize();
        }
    }
}
