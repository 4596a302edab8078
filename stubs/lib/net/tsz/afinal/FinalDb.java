/*
 * Unlike Afinal, whose FinalDb keeps one shared instance per database name, each create call here
 * builds a new helper and connection, and each instance has its own cache of known tables.
 */
package net.tsz.afinal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.ManyToOne;
import net.tsz.afinal.annotation.sqlite.Table;
import net.tsz.afinal.annotation.sqlite.Transient;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for Afinal's FinalDb (the Afinal library is not served by any registry): a small ORM
 * over Android's SQLite. Each class is one table, named by its {@link Table} or else by its class
 * name with '.' turned into '_'; each field that is not {@link Transient} is one column. The
 * {@link Id} field, or else a field named id or _id, is the key; an int or long key with no value
 * yet is given one by SQLite on save. A {@link ManyToOne} field stores the referenced row's key.
 * Values always reach SQLite as bound parameters.
 */
public class FinalDb {

    /**
     * Called when the database is opened with a higher version than the one stored.
     */
    public interface DbUpdateListener {
        void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
    }

    private static final String TAG = "FinalDb";
    private static final List<Class<?>> STORABLE = Arrays.<Class<?>>asList(String.class, Integer.class,
            Long.class, Short.class, Float.class, Double.class, Boolean.class, Date.class);

    private final SQLiteDatabase db;
    private final boolean debug;
    private final Map<Class<?>, TableInfo> tables = new HashMap<>();

    private FinalDb(SQLiteDatabase db, boolean debug) {
        this.db = db;
        this.debug = debug;
    }

    public static FinalDb create(Context context, String dbName, boolean isDebug) {
        return create(context, dbName, isDebug, 1, null);
    }

    public static FinalDb create(Context context, String dbName, boolean isDebug, int dbVersion,
                                 final DbUpdateListener listener) {
        SQLiteOpenHelper helper = new SQLiteOpenHelper(context.getApplicationContext(), dbName, null, dbVersion) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                // Afinal drops all tables on an upgrade when no listener is given; this stub then
                // leaves the old tables and their rows as they were.
                if (listener != null) {
                    listener.onUpgrade(db, oldVersion, newVersion);
                }
            }
        };
        return new FinalDb(helper.getWritableDatabase(), isDebug);
    }

    public void save(Object entity) {
        TableInfo table = table(entity.getClass());
        boolean generateId = table.autoId && isEmptyKey(get(table.id, entity));
        ContentValues values = values(entity, table, !generateId);
        log("insert into " + table.name + " " + values);
        long rowId = db.insertOrThrow(quote(table.name), null, values);
        // Afinal's save leaves the key field unset and offers saveBindId for that; here save
        // itself writes the generated rowid back into an int or long key.
        if (generateId) {
            boolean intKey = boxed(table.id.getType()) == Integer.class;
            set(table.id, entity, intKey ? (Object) (int) rowId : (Object) rowId);
        }
    }

    public void update(Object entity) {
        TableInfo table = table(entity.getClass());
        ContentValues values = values(entity, table, false);
        log("update " + table.name + " " + values);
        db.update(quote(table.name), values, keyWhere(table), keyArgs(get(table.id, entity)));
    }

    public void delete(Object entity) {
        TableInfo table = table(entity.getClass());
        deleteById(entity.getClass(), get(table.id, entity));
    }

    public void deleteById(Class<?> clazz, Object id) {
        TableInfo table = table(clazz);
        log("delete from " + table.name + " where key = " + id);
        db.delete(quote(table.name), keyWhere(table), keyArgs(id));
    }

    public void deleteAll(Class<?> clazz) {
        TableInfo table = table(clazz);
        log("delete from " + table.name);
        db.delete(quote(table.name), null, null);
    }

    public <T> T findById(Object id, Class<T> clazz) {
        TableInfo table = table(clazz);
        List<T> rows = query(clazz, keyWhere(table), keyArgs(id), null);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public <T> List<T> findAll(Class<T> clazz) {
        return query(clazz, null, null, null);
    }

    /**
     * orderBy is an SQL ORDER BY clause without the keywords, e.g. "name DESC".
     */
    public <T> List<T> findAll(Class<T> clazz, String orderBy) {
        return query(clazz, null, null, orderBy);
    }

    public <T> List<T> findAllByWhere(Class<T> clazz, String where) {
        return query(clazz, where, null, null);
    }

    private <T> List<T> query(Class<T> clazz, String where, String[] args, String orderBy) {
        TableInfo table = table(clazz);
        String sql = "SELECT * FROM " + quote(table.name) + (where == null ? "" : " WHERE " + where)
                + (orderBy == null ? "" : " ORDER BY " + orderBy);
        log(sql + (args == null ? "" : " " + Arrays.toString(args)));
        List<T> rows = new ArrayList<>();
        Cursor cursor = db.rawQuery(sql, args);
        try {
            while (cursor.moveToNext()) {
                rows.add(read(cursor, clazz, table));
            }
        } finally {
            cursor.close();
        }
        return rows;
    }

    private <T> T read(Cursor cursor, Class<T> clazz, TableInfo table) {
        T entity;
        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            entity = constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(clazz.getName() + " needs a no-argument constructor", e);
        }
        for (Field field : table.fields) {
            int index = cursor.getColumnIndex(column(field));
            if (index < 0 || cursor.isNull(index)) {
                continue;
            }
            if (field.isAnnotationPresent(ManyToOne.class)) {
                set(field, entity, findById(cursor.getString(index), field.getType()));
            } else {
                set(field, entity, fromCursor(cursor, index, boxed(field.getType())));
            }
        }
        return entity;
    }

    private static Object fromCursor(Cursor cursor, int index, Class<?> type) {
        if (type == String.class) return cursor.getString(index);
        if (type == Integer.class) return cursor.getInt(index);
        if (type == Long.class) return cursor.getLong(index);
        if (type == Short.class) return cursor.getShort(index);
        if (type == Float.class) return cursor.getFloat(index);
        if (type == Double.class) return cursor.getDouble(index);
        if (type == Boolean.class) return cursor.getInt(index) != 0;
        return new Date(cursor.getLong(index));
    }

    private ContentValues values(Object entity, TableInfo table, boolean withId) {
        ContentValues values = new ContentValues();
        for (Field field : table.fields) {
            if (field == table.id && !withId) {
                continue;
            }
            Object value = get(field, entity);
            if (value != null && field.isAnnotationPresent(ManyToOne.class)) {
                value = get(table(field.getType()).id, value);
            }
            put(values, column(field), toSql(value));
        }
        return values;
    }

    private static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof String) {
            values.put(column, (String) value);
        } else if (value instanceof Double || value instanceof Float) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, ((Number) value).longValue());
        }
    }

    private static Object toSql(Object value) {
        if (value instanceof Date) return ((Date) value).getTime();
        if (value instanceof Boolean) return (Boolean) value ? 1L : 0L;
        return value;
    }

    private static String[] keyArgs(Object id) {
        return new String[]{String.valueOf(toSql(id))};
    }

    private static String keyWhere(TableInfo table) {
        return quote(table.id.getName()) + " = ?";
    }

    private static boolean isEmptyKey(Object id) {
        return id == null || ((Number) id).longValue() == 0;
    }

    private synchronized TableInfo table(Class<?> clazz) {
        TableInfo table = tables.get(clazz);
        if (table == null) {
            table = new TableInfo(clazz);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(quote(table.name)).append(" (");
            for (Field field : table.fields) {
                Field typed = field.isAnnotationPresent(ManyToOne.class) ? table(field.getType()).id : field;
                sql.append(quote(column(field))).append(' ').append(sqlType(typed.getType()));
                if (field == table.id) {
                    sql.append(table.autoId ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
                sql.append(", ");
            }
            sql.setLength(sql.length() - 2);
            sql.append(')');
            log(sql.toString());
            db.execSQL(sql.toString());
            tables.put(clazz, table);
        }
        return table;
    }

    private static String sqlType(Class<?> type) {
        Class<?> boxed = boxed(type);
        if (boxed == String.class) return "TEXT";
        if (boxed == Float.class || boxed == Double.class) return "REAL";
        return "INTEGER";
    }

    private static String column(Field field) {
        ManyToOne manyToOne = field.getAnnotation(ManyToOne.class);
        return manyToOne != null ? manyToOne.column() : field.getName();
    }

    private static String quote(String name) {
        return '"' + name + '"';
    }

    private static Class<?> boxed(Class<?> type) {
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == short.class) return Short.class;
        if (type == float.class) return Float.class;
        if (type == double.class) return Double.class;
        if (type == boolean.class) return Boolean.class;
        return type;
    }

    private static Object get(Field field, Object entity) {
        try {
            return field.get(entity);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object entity, Object value) {
        try {
            field.set(entity, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }

    /**
     * The table name, stored fields and key of one class.
     */
    private static final class TableInfo {
        final String name;
        final List<Field> fields = new ArrayList<>();
        final Field id;
        final boolean autoId;

        TableInfo(Class<?> clazz) {
            Table table = clazz.getAnnotation(Table.class);
            name = table != null ? table.name() : clazz.getName().replace('.', '_');
            Field annotatedId = null;
            Field namedId = null;
            for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (Modifier.isStatic(modifiers) || field.isSynthetic()
                            || field.isAnnotationPresent(Transient.class)
                            || !field.isAnnotationPresent(ManyToOne.class) && !STORABLE.contains(boxed(field.getType()))) {
                        continue;
                    }
                    field.setAccessible(true);
                    fields.add(field);
                    if (field.isAnnotationPresent(Id.class)) {
                        annotatedId = field;
                    } else if (namedId == null && (field.getName().equals("id") || field.getName().equals("_id"))) {
                        namedId = field;
                    }
                }
            }
            id = annotatedId != null ? annotatedId : namedId;
            if (id == null) {
                throw new IllegalStateException(clazz.getName() + " has no @Id field and no field named id or _id");
            }
            Class<?> idType = boxed(id.getType());
            autoId = idType == Integer.class || idType == Long.class;
        }
    }
}
