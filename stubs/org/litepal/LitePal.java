/*
 * Copies entity fields into ContentValues by reflection to save, and reads them back from a Cursor
 * to load; each call runs CREATE TABLE IF NOT EXISTS first, where LitePal takes its tables from
 * litepal.xml.
 */
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

/**
 * Stand-in for LitePal, the ORM (no registry serves it): keeps LitePalSupport entities in an
 * SQLite database of its own, litepal.db. Each class has a table of its simple name, created on
 * first use, with the key "id" and a column per int, long, double, float, boolean or String field.
 * initialize(Context) in Application.onCreate; order(String).find(Class) loads the rows in the
 * caller's order, find(Class, long) one row by id (null when there is none); LitePalSupport.save()
 * inserts or updates.
 */
public final class LitePal {
    private static SQLiteOpenHelper helper;

    private LitePal() {
    }

    public static void initialize(Context context) {
        helper = new SQLiteOpenHelper(context.getApplicationContext(), "litepal.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            // The version stays 1 and this body is empty, so an existing table never gains columns
            // for fields added later, unlike LitePal, which alters tables when the litepal.xml
            // version rises.
            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
    }

    public static FluentQuery order(String orderBy) {
        return new FluentQuery(orderBy);
    }

    public static <T> T find(Class<T> type, long id) {
        List<T> rows = query(type, "id = ?", new String[]{String.valueOf(id)}, null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** LitePalSupport.save(): a row without an id is inserted and gets one, else it is updated. */
    public static boolean save(LitePalSupport row) {
        Class<?> type = row.getClass();
        ContentValues values = new ContentValues();
        Field key = null;
        try {
            for (Field f : fields(type)) {
                Object v = f.get(row);
                String name = f.getName();
                if (name.equals("id")) key = f;
                else if (v instanceof Integer) values.put(name, (Integer) v);
                else if (v instanceof Long) values.put(name, (Long) v);
                else if (v instanceof Double) values.put(name, (Double) v);
                else if (v instanceof Float) values.put(name, (Float) v);
                else if (v instanceof Boolean) values.put(name, (Boolean) v);
                else values.put(name, (String) v);
            }
            if (row.getId() != 0) {
                return database(type).update(type.getSimpleName(), values, "id = ?",
                        new String[]{String.valueOf(row.getId())}) == 1;
            }
            long id = database(type).insert(type.getSimpleName(), null, values);
            if (id == -1) return false;
            key.set(row, id);
            return true;
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <T> List<T> query(Class<T> type, String selection, String[] args, String orderBy) {
        List<T> rows = new ArrayList<>();
        List<Field> fields = fields(type);
        try (Cursor c = database(type).query(type.getSimpleName(), null, selection, args, null, null, orderBy)) {
            Constructor<T> make = type.getDeclaredConstructor();
            make.setAccessible(true);
            while (c.moveToNext()) {
                T row = make.newInstance();
                for (Field f : fields) {
                    f.set(row, value(c, c.getColumnIndexOrThrow(f.getName()), f.getType()));
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    private static Object value(Cursor c, int i, Class<?> type) {
        if (type == int.class) return c.getInt(i);
        if (type == long.class) return c.getLong(i);
        if (type == double.class) return c.getDouble(i);
        if (type == float.class) return c.getFloat(i);
        if (type == boolean.class) return c.getInt(i) != 0;
        return c.getString(i);
    }

    private static String columnType(Class<?> type) {
        if (type == int.class || type == long.class || type == boolean.class) return "INTEGER";
        if (type == double.class || type == float.class) return "REAL";
        return type == String.class ? "TEXT" : null;
    }

    /** The stored fields, the class's own first, down to LitePalSupport's id. */
    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                // Fields of other types, such as Date or Integer, are skipped here, though LitePal
                // stores them.
                if (!Modifier.isStatic(f.getModifiers()) && columnType(f.getType()) != null) {
                    f.setAccessible(true);
                    fields.add(f);
                }
            }
        }
        return fields;
    }

    private static SQLiteDatabase database(Class<?> type) {
        StringBuilder columns = new StringBuilder();
        for (Field f : fields(type)) {
            columns.append(", ").append(f.getName()).append(' ')
                    .append(f.getName().equals("id") ? "INTEGER PRIMARY KEY AUTOINCREMENT" : columnType(f.getType()));
        }
        SQLiteDatabase db = helper.getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT EXISTS " + type.getSimpleName() + " (" + columns.substring(2) + ")");
        return db;
    }
}
