/*
 * Small SQLite helpers: one adds a TEXT column to an existing table, after checking sqlite_master
 * through a private lookup. The other empties three fixed tables in a database file at a fixed
 * path, if that file exists. Every failure in the lookup and in the clearing step is logged rather
 * than thrown.
 */
package com.jalleto.dianbo.module.common.utils;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.orhanobut.logger.Logger;

import java.io.File;

public class SqliteUtils {
    private static final String UM_DB_PATH = "data/data/com.huanshou.dianbo/databases/ua.db";

    /**
     * The table and column names are joined directly into the SQL. If the table is missing,
     * nothing happens. If a column with that name already exists, execSQL throws, and that
     * exception is not caught here.
     */
    public static void addNewColumn(SQLiteDatabase db,String tableName, String columnName) {
        //检查此表是否存在
        boolean isTableExist = isTableExist(db,tableName);
        //表存在  添加新的列
        if (isTableExist) {
            db.execSQL(
                    "ALTER TABLE " + tableName + " ADD " + columnName + " TEXT");
        }

    }

    /**
     * 判断表是否存在
     */
    private static boolean isTableExist(SQLiteDatabase db, String dbName) {
        if (dbName == null) {
            return false;
        }
        Cursor cursor = null;
        try {
            // count(*) always returns one row, so the result depends on the count rather than on
            // whether a row is present. The table name is trimmed before it is bound.
            String mSql="select count(*) as c from Sqlite_master  where type ='table' and name = ?";
            cursor = db.rawQuery(
                    mSql,
                    new String[]{dbName.trim()});

            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    return true;
                }
            }

        } catch (Exception e) {
            // A query failure is logged and treated as "table does not exist".
            Logger.e(e.toString());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }


        return false;
    }

    /**
     * delete um statistic data from db
     */
    public static void clearAllUMData() {
        try {
            // The file is opened only if it already exists, so a missing database is not created.
            File file =new File(UM_DB_PATH);
            if (file.exists()){
                SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
                // A null where clause deletes every row while keeping each table. A failure on one
                // delete skips the ones after it and is logged.
                db.delete("__er",null,null);
                db.delete("__is",null,null);
                db.delete("__sd",null,null);
            }

        } catch (Exception e) {
            Logger.e("==== delete table exception:"+e.getMessage());
        }
    }

}
