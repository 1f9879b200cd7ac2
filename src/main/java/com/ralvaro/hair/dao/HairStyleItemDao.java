/*
 * Maps HairStyleItem objects to the fifteen-column HAIR_STYLE_ITEM table for the greenDAO base
 * class, which calls these hooks when it inserts, updates, loads and deletes. Properties,
 * createTable, bindValues and both readEntity forms share one column order, in which ordinal n is
 * cursor column offset+n and statement parameter n+1, so adding or moving a field means changing
 * each of them. The key styleId flows both ways: getKey reads it for updates and deletes, and
 * updateKeyAfterInsert writes back the row id SQLite assigned.
 */
package com.ralvaro.hair.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table HAIR_STYLE_ITEM.
*/
public class HairStyleItemDao extends AbstractDao<HairStyleItem, Long> {

    /**
     * greenDAO reads this by reflection, like Properties, when DaoMaster registers this class.
     */
    public static final String TABLENAME = "HAIR_STYLE_ITEM";

    /**
     * Properties of entity HairStyleItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only StyleId carries the primary-key flag.
         */
        public final static Property StyleId = new Property(0, Long.class, "styleId", true, "STYLE_ID");
        public final static Property PackageId = new Property(1, Long.class, "packageId", false, "PACKAGE_ID");
        public final static Property Length = new Property(2, String.class, "length", false, "LENGTH");
        public final static Property IsRecent = new Property(3, String.class, "isRecent", false, "IS_RECENT");
        public final static Property SortOrder = new Property(4, Integer.class, "sortOrder", false, "SORT_ORDER");
        public final static Property OrigPath = new Property(5, String.class, "origPath", false, "ORIG_PATH");
        public final static Property MaskPath = new Property(6, String.class, "maskPath", false, "MASK_PATH");
        public final static Property HairContour = new Property(7, String.class, "hairContour", false, "HAIR_CONTOUR");
        public final static Property HairPoint = new Property(8, String.class, "hairPoint", false, "HAIR_POINT");
        public final static Property ScreenRef = new Property(9, String.class, "screenRef", false, "SCREEN_REF");
        public final static Property RefPoints = new Property(10, String.class, "refPoints", false, "REF_POINTS");
        public final static Property ColorMode = new Property(11, Integer.class, "colorMode", false, "COLOR_MODE");
        /**
         * Declared Integer, so the column is written with bindLong and read with getInt.
         */
        public final static Property ColorId = new Property(12, Integer.class, "colorId", false, "COLOR_ID");
        public final static Property MapId = new Property(13, Integer.class, "mapId", false, "MAP_ID");
        /**
         * Read with getLong, unlike the Integer columns before it, so its full 64-bit value comes
         * back.
         */
        public final static Property Time = new Property(14, Long.class, "time", false, "TIME");
    };


    public HairStyleItemDao(DaoConfig config) {
        super(config);
    }
    
    public HairStyleItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // STYLE_ID as INTEGER PRIMARY KEY is the SQLite rowid, so inserting with a null styleId
        // gets a new id. The other columns have no NOT NULL or default, so any field may be
        // absent.
        db.execSQL("CREATE TABLE " + constraint + "'HAIR_STYLE_ITEM' (" + //
                "'STYLE_ID' INTEGER PRIMARY KEY ," + // 0: styleId
                "'PACKAGE_ID' INTEGER," + // 1: packageId
                "'LENGTH' TEXT," + // 2: length
                "'IS_RECENT' TEXT," + // 3: isRecent
                "'SORT_ORDER' INTEGER," + // 4: sortOrder
                "'ORIG_PATH' TEXT," + // 5: origPath
                "'MASK_PATH' TEXT," + // 6: maskPath
                "'HAIR_CONTOUR' TEXT," + // 7: hairContour
                "'HAIR_POINT' TEXT," + // 8: hairPoint
                "'SCREEN_REF' TEXT," + // 9: screenRef
                "'REF_POINTS' TEXT," + // 10: refPoints
                "'COLOR_MODE' INTEGER," + // 11: colorMode
                "'COLOR_ID' INTEGER," + // 12: colorId
                "'MAP_ID' INTEGER," + // 13: mapId
                "'TIME' INTEGER);"); // 14: time
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // The rows go with the table. The ifExists flag avoids an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HAIR_STYLE_ITEM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HairStyleItem entity) {
        // The statements are reused across entities. Clearing first means a null field leaves its
        // parameter unbound, which SQLite stores as NULL, instead of carrying over the previous
        // entity's value.
        stmt.clearBindings();
 
        Long styleId = entity.getStyleId();
        if (styleId != null) {
            // styleId may stay unbound on insert, which lets SQLite pick the id.
            stmt.bindLong(1, styleId);
        }
 
        Long packageId = entity.getPackageId();
        if (packageId != null) {
            stmt.bindLong(2, packageId);
        }
 
        String length = entity.getLength();
        if (length != null) {
            stmt.bindString(3, length);
        }
 
        String isRecent = entity.getIsRecent();
        if (isRecent != null) {
            stmt.bindString(4, isRecent);
        }
 
        Integer sortOrder = entity.getSortOrder();
        if (sortOrder != null) {
            // The Integer widens to long for bindLong; for example, sortOrder 3 is bound as 3L at
            // parameter 5, one past its ordinal 4.
            stmt.bindLong(5, sortOrder);
        }
 
        String origPath = entity.getOrigPath();
        if (origPath != null) {
            stmt.bindString(6, origPath);
        }
 
        String maskPath = entity.getMaskPath();
        if (maskPath != null) {
            stmt.bindString(7, maskPath);
        }
 
        String hairContour = entity.getHairContour();
        if (hairContour != null) {
            stmt.bindString(8, hairContour);
        }
 
        String hairPoint = entity.getHairPoint();
        if (hairPoint != null) {
            stmt.bindString(9, hairPoint);
        }
 
        String screenRef = entity.getScreenRef();
        if (screenRef != null) {
            stmt.bindString(10, screenRef);
        }
 
        String refPoints = entity.getRefPoints();
        if (refPoints != null) {
            stmt.bindString(11, refPoints);
        }
 
        Integer colorMode = entity.getColorMode();
        if (colorMode != null) {
            stmt.bindLong(12, colorMode);
        }
 
        Integer colorId = entity.getColorId();
        if (colorId != null) {
            stmt.bindLong(13, colorId);
        }
 
        Integer mapId = entity.getMapId();
        if (mapId != null) {
            stmt.bindLong(14, mapId);
        }
 
        Long time = entity.getTime();
        if (time != null) {
            // The last parameter is 15, matching the fifteen columns in createTable, so a new
            // column needs both to grow.
            stmt.bindLong(15, time);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which need not be 0 when
        // other columns come first. For example, offset 3 puts the key at column 3 and time at
        // column 17.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HairStyleItem readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL becomes null rather than whatever a
        // Cursor getter yields for it. sortOrder, colorMode, colorId and mapId use getInt to match
        // their Integer fields.
        HairStyleItem entity = new HairStyleItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // styleId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // packageId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // length
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // isRecent
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // sortOrder
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // origPath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // maskPath
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // hairContour
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // hairPoint
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // screenRef
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // refPoints
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // colorMode
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // colorId
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // mapId
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14) // time
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HairStyleItem entity, int offset) {
        // Refills an existing object from the row in the same column order. The base class uses
        // this for refresh.
        entity.setStyleId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPackageId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLength(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsRecent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSortOrder(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setOrigPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMaskPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setHairContour(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHairPoint(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setScreenRef(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRefPoints(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setColorMode(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setColorId(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setMapId(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setTime(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(HairStyleItem entity, long rowId) {
        // Called after an insert with the new row id, for example 42. Storing it keeps later
        // update and delete calls pointed at that row.
        entity.setStyleId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HairStyleItem entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getStyleId();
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
