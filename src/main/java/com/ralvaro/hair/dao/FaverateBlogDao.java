/*
 * Maps FaverateBlog objects to the three-column FAVERATE_BLOG table on greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, bindValues supplies the base class's insert and
 * update statements, and the readEntity overloads and readKey read rows back. All of them use the
 * order key, visitorsNum, commentsNum, at statement indexes 1 to 3 and cursor offsets offset to
 * offset + 2.
 */
package com.ralvaro.hair.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table FAVERATE_BLOG.
*/
public class FaverateBlogDao extends AbstractDao<FaverateBlog, Long> {

    public static final String TABLENAME = "FAVERATE_BLOG";

    public FaverateBlogDao(DaoConfig config) {
        super(config);
    }
    
    public FaverateBlogDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // BLOG_ID as INTEGER PRIMARY KEY aliases the rowid, which lets SQLite fill in a null id on
        // insert.
        db.execSQL("CREATE TABLE " + constraint + "'FAVERATE_BLOG' (" +
                "'BLOG_ID' INTEGER PRIMARY KEY ," + // 0: blogId
                "'VISITORS_NUM' INTEGER," + // 1: visitorsNum
                "'COMMENTS_NUM' INTEGER);"); // 2: commentsNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'FAVERATE_BLOG'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, FaverateBlog entity) {
        // Clearing first leaves any null field bound as NULL, so counts from a previously bound
        // entity are not carried over.
        stmt.clearBindings();
 
        Long blogId = entity.getBlogId();
        if (blogId != null) {
            stmt.bindLong(1, blogId);
        }
 
        Integer visitorsNum = entity.getVisitorsNum();
        if (visitorsNum != null) {
            // Integer counts are widened to long for bindLong.
            stmt.bindLong(2, visitorsNum);
        }
 
        Integer commentsNum = entity.getCommentsNum();
        if (commentsNum != null) {
            stmt.bindLong(3, commentsNum);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(FaverateBlog entity) {
        if(entity != null) {
            return entity.getBlogId();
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
    public FaverateBlog readEntity(Cursor cursor, int offset) {
        // With offset 4 the reads come from columns 4, 5 and 6, so the entity can be read out of a
        // wider joined row.
        FaverateBlog entity = new FaverateBlog(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // blogId
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // visitorsNum
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2) // commentsNum
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FaverateBlog entity, int offset) {
        entity.setBlogId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setVisitorsNum(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setCommentsNum(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(FaverateBlog entity, long rowId) {
        // Writes the rowid SQLite produced back to blogId, giving an entity inserted with a null
        // id its key.
        entity.setBlogId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Only the key column is read, at the same offset the full reads use.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
}
