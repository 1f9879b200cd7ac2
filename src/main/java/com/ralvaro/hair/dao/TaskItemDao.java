/*
 * greenDAO data access object mapping TaskItem to the TASK_ITEM table: one INTEGER primary key
 * column and two TEXT columns. The AbstractDao base class calls bindValues to write an entity into
 * a prepared statement, readEntity and readKey to build entities from cursor rows, and
 * updateKeyAfterInsert to store the row id SQLite assigns. Column order must agree across
 * Properties, createTable, bindValues (1-based indexes) and the cursor readers (0-based from
 * offset); reordering one without the others swaps values between fields.
 */
package com.ralvaro.hair.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table TASK_ITEM.
 */
public class TaskItemDao extends AbstractDao<TaskItem, Long> {

    public static final String TABLENAME = "TASK_ITEM";

    /**
     * Properties of entity TaskItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; each ordinal matches the cursor position the
         * readers below use for that column.
         */
        public final static Property TaskId = new Property(0, Long.class, "taskId", true, "TASK_ID");
        public final static Property Username = new Property(1, String.class, "paramPairsJson", false, "PARAMPAIRSJSON");
        public final static Property UploadItems = new Property(2, String.class, "uploadItemsJson", false, "UPLOADITEMSJSON");
    }


    public TaskItemDao(DaoConfig config) {
        super(config);
    }
    
    public TaskItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // Example: ifNotExists true yields CREATE TABLE IF NOT EXISTS 'TASK_ITEM' (...), so a
        // repeated call does nothing instead of failing on the existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'TASK_ITEM' (" + //
                "'TASK_ID' INTEGER PRIMARY KEY ," + // 0: taskId
                "'PARAMPAIRSJSON' TEXT," + // 1: paramPairsJson
                "'UPLOADITEMSJSON' TEXT);"); // 2: uploadItemsJson
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'TASK_ITEM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, TaskItem entity) {
        // The statement is reused across entities, so clearing first makes every null field below
        // bind as NULL rather than keep the previous entity's value.
        stmt.clearBindings();

        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(1, taskId);
        }
 
        String paramPairsJson = entity.getParamPairsJson();
        if (paramPairsJson != null) {
            stmt.bindString(2, paramPairsJson);
        }
 
        String uploadItemsJson = entity.getUploadItemsJson();
        if (uploadItemsJson != null) {
            stmt.bindString(3, uploadItemsJson);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset is where this entity's columns start in the cursor, so the key is read from the
        // first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TaskItem readEntity(Cursor cursor, int offset) {
        TaskItem entity = new TaskItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // taskId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // paramPairsJson
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // uploadItemsJson
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TaskItem entity, int offset) {
        entity.setTaskId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParamPairsJson(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUploadItemsJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(TaskItem entity, long rowId) {
        // TASK_ID is declared INTEGER PRIMARY KEY, so SQLite uses it as the row id; writing rowId
        // back gives an entity inserted with a null id its generated key.
        entity.setTaskId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TaskItem entity) {
        // A null entity yields a null key rather than throwing.
        if(entity != null) {
            return entity.getTaskId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        // Returning true allows update calls on this DAO's entities.
        return true;
    }
    
}
