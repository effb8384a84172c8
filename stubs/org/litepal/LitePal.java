// Stand-in for LitePal (org.litepal), which no registry here serves: a small working replacement
// on Android's SQLite with only the members that this app calls.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Each model class is a table of its simple name, with an id column and a TEXT column for each of
 * its public String fields; the table is made when first needed.
 */
public class LitePal {

    /** A new model filled from the row with that id, or null when there is none. */
    public static <T> T find(Class<T> modelClass, long id) {
        try (SQLiteDatabase database = open(modelClass);
             Cursor cursor = database.query(table(modelClass), null, "id = ?",
                     new String[]{String.valueOf(id)}, null, null, null)) {
            if (!cursor.moveToFirst()) {
                return null;
            }
            T model = modelClass.getDeclaredConstructor().newInstance();
            for (Field field : columns(modelClass)) {
                field.set(model, cursor.getString(cursor.getColumnIndexOrThrow(field.getName())));
            }
            return model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens the app's database, with the model's table made if it is missing. */
    public static SQLiteDatabase open(Class<?> modelClass) {
        SQLiteDatabase database = LitePalApplication.getContext()
                .openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ")
                .append(table(modelClass)).append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            sql.append(", ").append(field.getName()).append(" TEXT");
        }
        database.execSQL(sql.append(')').toString());
        return database;
    }

    public static String table(Class<?> modelClass) {
        return modelClass.getSimpleName().toLowerCase();
    }

    public static List<Field> columns(Class<?> modelClass) {
        List<Field> columns = new ArrayList<>();
        // Only public String fields become columns here; LitePal also maps private fields and
        // types such as int, long and Date.
        for (Field field : modelClass.getFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                columns.add(field);
            }
        }
        return columns;
    }
}
