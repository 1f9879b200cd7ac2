/*
 * Maps FavPost objects to the FAV_POST table, which holds nothing but a POST_ID primary key,
 * through greenDAO's AbstractDao. createTable and dropTable handle the schema, and bindValues
 * fills parameter 1 for the base class's inserts and updates. readEntity and readKey read the
 * column at offset back from a cursor, and updateKeyAfterInsert copies the new rowid onto the
 * entity.
 */
package com.ralvaro.hair.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table FAV_POST.
*/
public class FavPostDao extends AbstractDao<FavPost, Long> {

    public static final String TABLENAME = "FAV_POST";

    public FavPostDao(DaoConfig config) {
        super(config);
    }
    
    public FavPostDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // As an INTEGER PRIMARY KEY, POST_ID is the rowid, so each value can be stored only once
        // and a null id on insert is replaced by a key SQLite chooses.
        db.execSQL("CREATE TABLE " + constraint + "'FAV_POST' (" +
                "'POST_ID' INTEGER PRIMARY KEY );"); // 0: postId
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FAV_POST'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FavPost entity) {
        // With a single parameter, clearing first is what makes a null postId insert as NULL
        // rather than as a previously bound id.
        stmt.clearBindings();
 
        Long postId = entity.getPostId();
        if (postId != null) {
            stmt.bindLong(1, postId);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(FavPost entity) {
        if(entity != null) {
            return entity.getPostId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    protected boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public FavPost readEntity(Cursor cursor, int offset) {
        // The row's only column is the key, so the entity built here carries just postId.
        FavPost entity = new FavPost(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0) // postId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FavPost entity, int offset) {
        entity.setPostId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FavPost entity, long rowId) {
        entity.setPostId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
}
