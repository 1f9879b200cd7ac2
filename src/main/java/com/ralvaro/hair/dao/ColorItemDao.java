/*
 * Maps ColorItem objects to the five-column COLOR_ITEM table for the greenDAO base class, which
 * calls these hooks when it inserts, updates, loads and deletes. bindValues writes an entity into
 * a prepared statement, and readKey and the two readEntity forms read a cursor row back.
 * updateKeyAfterInsert and getKey keep the object's colorId in step with the row id. createTable,
 * bindValues and both readEntity forms share one column order, in which Properties ordinal n is
 * cursor column offset+n and statement parameter n+1.
 */
package com.ralvaro.hair.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table COLOR_ITEM.
*/
public class ColorItemDao extends AbstractDao<ColorItem, Long> {

    /**
     * greenDAO's DaoConfig reads this field and the nested Properties class by reflection, so
     * neither may be renamed.
     */
    public static final String TABLENAME = "COLOR_ITEM";

    /**
     * Properties of entity ColorItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag marks colorId as the primary key, and its ordinal 0 is its column
         * position.
         */
        public final static Property ColorId = new Property(0, Long.class, "colorId", true, "COLOR_ID");
        public final static Property MapId = new Property(1, Long.class, "mapId", false, "MAP_ID");
        public final static Property Thumbnail = new Property(2, String.class, "thumbnail", false, "THUMBNAIL");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property Color = new Property(4, String.class, "color", false, "COLOR");
    };


    public ColorItemDao(DaoConfig config) {
        super(config);
    }
    
    public ColorItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // COLOR_ID is an INTEGER PRIMARY KEY, so SQLite makes it an alias of the rowid and fills
        // it in when an insert leaves it NULL.
        db.execSQL("CREATE TABLE " + constraint + "'COLOR_ITEM' (" + //
                "'COLOR_ID' INTEGER PRIMARY KEY ," + // 0: colorId
                "'MAP_ID' INTEGER," + // 1: mapId
                "'THUMBNAIL' TEXT," + // 2: thumbnail
                "'NAME' TEXT," + // 3: name
                "'COLOR' TEXT);"); // 4: color
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'COLOR_ITEM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, ColorItem entity) {
        // The statement is reused across entities. Without clearing, a field that is null now
        // would keep the previous entity's value, while an unbound parameter is written as NULL.
        stmt.clearBindings();
 
        Long colorId = entity.getColorId();
        if (colorId != null) {
            // Parameters count from 1, so colorId (ordinal 0) is bound at 1 and color (ordinal 4)
            // at 5.
            stmt.bindLong(1, colorId);
        }
 
        Long mapId = entity.getMapId();
        if (mapId != null) {
            stmt.bindLong(2, mapId);
        }
 
        String thumbnail = entity.getThumbnail();
        if (thumbnail != null) {
            stmt.bindString(3, thumbnail);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        String color = entity.getColor();
        if (color != null) {
            stmt.bindString(5, color);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the first column of this entity in the cursor; with offset 2, for example, the
        // key is read from column 2.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ColorItem readEntity(Cursor cursor, int offset) {
        // Builds a new object from a loaded row. A NULL column stays null rather than becoming 0
        // or a string.
        ColorItem entity = new ColorItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // colorId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // mapId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // thumbnail
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // color
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ColorItem entity, int offset) {
        // Uses the same mapping as the other readEntity, but refills an existing object in place.
        entity.setColorId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMapId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setThumbnail(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setColor(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(ColorItem entity, long rowId) {
        // Stores the row id SQLite produced, for example 7, so that later updates and deletes find
        // the row by key.
        entity.setColorId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ColorItem entity) {
        if(entity != null) {
            return entity.getColorId();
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
