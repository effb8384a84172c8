// Stand-in for LitePal (org.litepal), which no registry here serves: a small working replacement
// on Android's SQLite with only the members that this app calls.
package org.litepal.crud;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import org.litepal.LitePal;

import java.lang.reflect.Field;

/** Base class of a stored model. */
public class LitePalSupport {
    private long baseObjId;

    public long getBaseObjId() {
        return baseObjId;
    }

    /** Inserts this object's fields as a new row and keeps its id. */
    public boolean save() {
        ContentValues values = new ContentValues();
        try {
            for (Field field : LitePal.columns(getClass())) {
                // Each field is cast to String, which throws for any other type, unlike LitePal,
                // which also stores numbers and other types.
                values.put(field.getName(), (String) field.get(this));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        try (SQLiteDatabase database = LitePal.open(getClass())) {
            // This always inserts a new row, whereas LitePal updates an object that was already
            // saved.
            baseObjId = database.insert(LitePal.table(getClass()), null, values);
        }
        return baseObjId != -1;
    }
}
