/*
 * Maps HistoryItem rows of the HISTORY_ITEM table for greenDAO, keyed by the text column URI
 * rather than by a row id. Unlike the other tables here, the key is second in column order, so
 * readKey and both readEntity methods read it at offset + 1. The key is NOT NULL, so it is bound
 * and read without null checks, and the row id that an insert returns is dropped because it is not
 * the key.
 */
package com.ralvaro.hair.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table HISTORY_ITEM.
*/
public class HistoryItemDao extends AbstractDao<HistoryItem, String> {

    public static final String TABLENAME = "HISTORY_ITEM";

    /**
     * Properties of entity HistoryItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        public final static Property SrcUri = new Property(0, String.class, "srcUri", false, "SRC_URI");
        /**
         * The primary-key flag sits on ordinal 1, not 0, so the key is not the first column.
         */
        public final static Property Uri = new Property(1, String.class, "uri", true, "URI");
        public final static Property Time = new Property(2, Long.class, "time", false, "TIME");
        public final static Property Type = new Property(3, Integer.class, "type", false, "TYPE");
        public final static Property ScreenRef = new Property(4, String.class, "screenRef", false, "SCREEN_REF");
    };


    public HistoryItemDao(DaoConfig config) {
        super(config);
    }
    
    public HistoryItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'HISTORY_ITEM' (" + //
                "'SRC_URI' TEXT," + // 0: srcUri
                "'URI' TEXT PRIMARY KEY NOT NULL ," + // 1: uri
                "'TIME' INTEGER," + // 2: time
                "'TYPE' INTEGER," + // 3: type
                "'SCREEN_REF' TEXT);"); // 4: screenRef
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HISTORY_ITEM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HistoryItem entity) {
        // Clears bindings left on the reused statement, so a null field that is skipped below is
        // stored as NULL and not as an older value.
        stmt.clearBindings();
 
        String srcUri = entity.getSrcUri();
        if (srcUri != null) {
            stmt.bindString(1, srcUri);
        }
        // Bound without a null check: uri must be set before any insert or update, as the column
        // rejects NULL.
        stmt.bindString(2, entity.getUri());
 
        Long time = entity.getTime();
        if (time != null) {
            stmt.bindLong(3, time);
        }
 
        Integer type = entity.getType();
        if (type != null) {
            // The Integer is widened to long, as SQLite binds every integer as 64-bit; readEntity
            // reads it back with getInt.
            stmt.bindLong(4, type);
        }
 
        String screenRef = entity.getScreenRef();
        if (screenRef != null) {
            stmt.bindString(5, screenRef);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the second column: with offset 0 it is read from column 1, and with offset 5
        // from column 6.
        return cursor.getString(offset + 1);
    }    

    /** @inheritdoc */
    @Override
    public HistoryItem readEntity(Cursor cursor, int offset) {
        HistoryItem entity = new HistoryItem( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // srcUri
            cursor.getString(offset + 1), // uri
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // time
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // screenRef
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HistoryItem entity, int offset) {
        entity.setSrcUri(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUri(cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setScreenRef(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected String updateKeyAfterInsert(HistoryItem entity, long rowId) {
        // The key is the uri already on the entity, so the SQLite row id is ignored and the entity
        // is left unchanged.
        return entity.getUri();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(HistoryItem entity) {
        if(entity != null) {
            return entity.getUri();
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
