// Stand-in for the afinal library's FinalDb (an ORM over SQLite, not served on Maven Central):
// only the members the app calls, written over Android's SQLite.
package net.tsz.afinal.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Rows of a class live in the table named after the class's simple name, one column per declared
 * field (not static, not transient), in the database file DB_NAME.
 */
public class FinalDb {
    public static final String DB_NAME = "afinal.db";

    private final Context context;

    private FinalDb(Context context) {
        this.context = context;
    }

    public static FinalDb create(Context context) {
        return new FinalDb(context.getApplicationContext());
    }

    /**
     * All rows of the class's table that match the SQL condition strWhere (all rows when it is
     * empty or null); the table is made when missing.
     */
    public <T> List<T> findAllByWhere(Class<T> clazz, String strWhere) {
        List<Field> fields = columns(clazz);
        StringBuilder create = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(clazz.getSimpleName()).append(" (");
        for (int i = 0; i < fields.size(); i++) {
            Class<?> type = fields.get(i).getType();
            create.append(i > 0 ? ", " : "").append(fields.get(i).getName())
                    .append(type == String.class ? " TEXT" : type == float.class || type == Float.class
                            || type == double.class || type == Double.class ? " REAL" : " INTEGER");
        }
        SQLiteDatabase db = context.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        List<T> list = new ArrayList<T>();
        try {
            db.execSQL(create.append(")").toString());
            Cursor cursor = db.rawQuery("SELECT * FROM " + clazz.getSimpleName()
                    + (TextUtils.isEmpty(strWhere) ? "" : " WHERE " + strWhere), null);
            try {
                while (cursor.moveToNext()) {
                    T row = clazz.getDeclaredConstructor().newInstance();
                    for (Field field : fields) {
                        int index = cursor.getColumnIndex(field.getName());
                        if (index >= 0 && !cursor.isNull(index)) {
                            field.set(row, value(cursor, index, field.getType()));
                        }
                    }
                    list.add(row);
                }
            } finally {
                cursor.close();
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            db.close();
        }
        return list;
    }

    private static List<Field> columns(Class<?> clazz) {
        List<Field> fields = new ArrayList<Field>();
        for (Field field : clazz.getDeclaredFields()) {
            int mod = field.getModifiers();
            if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Object value(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        return cursor.getString(index);
    }
}
