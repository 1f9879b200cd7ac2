/*
 * Maps WorkLoveStatus objects to and from the WORK_LOVE_STATUS table for greenDAO's AbstractDao,
 * which calls these hooks when it inserts, updates and queries. There are two columns, the work id
 * key and the thumbnail URL, in the same order in Properties, createTable, bindValues and both
 * readEntity methods. The key is an INTEGER PRIMARY KEY, so each work id appears at most once, and
 * SQLite assigns one when it is null on insert.
 */
package com.ralvaro.hair.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table WORK_LOVE_STATUS.
*/
public class WorkLoveStatusDao extends AbstractDao<WorkLoveStatus, Long> {

    public static final String TABLENAME = "WORK_LOVE_STATUS";

    /**
     * Properties of entity WorkLoveStatus.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name.
         */
        public final static Property WorkId = new Property(0, Long.class, "workId", true, "WORK_ID");
        public final static Property ThumbUrl = new Property(1, String.class, "thumbUrl", false, "THUMB_URL");
    };


    public WorkLoveStatusDao(DaoConfig config) {
        super(config);
    }
    
    public WorkLoveStatusDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With WORK_ID as the primary key a work has at most one row, and a null id on insert lets
        // SQLite assign the next row id.
        db.execSQL("CREATE TABLE " + constraint + "'WORK_LOVE_STATUS' (" + //
                "'WORK_ID' INTEGER PRIMARY KEY ," + // 0: workId
                "'THUMB_URL' TEXT);"); // 1: thumbUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'WORK_LOVE_STATUS'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, WorkLoveStatus entity) {
        // Clears bindings left from an earlier use of the statement, so a null thumbUrl is stored
        // as NULL and not as the last one bound.
        stmt.clearBindings();
 
        Long workId = entity.getWorkId();
        if (workId != null) {
            // Index 1 is the first parameter; bind indices are one above the Property ordinals.
            stmt.bindLong(1, workId);
        }
 
        String thumbUrl = entity.getThumbUrl();
        if (thumbUrl != null) {
            stmt.bindString(2, thumbUrl);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, starting at offset; a NULL column
        // gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public WorkLoveStatus readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, so NULL stays null rather than becoming 0.
        WorkLoveStatus entity = new WorkLoveStatus( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // workId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // thumbUrl
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, WorkLoveStatus entity, int offset) {
        entity.setWorkId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setThumbUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(WorkLoveStatus entity, long rowId) {
        // The SQLite row id of an INTEGER PRIMARY KEY row is its key, so after an insert with a
        // null workId that gets row id 3, workId is 3.
        entity.setWorkId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(WorkLoveStatus entity) {
        if(entity != null) {
            return entity.getWorkId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
