/*
 * Maps HairStylePackageItem objects to and from the HAIR_STYLE_PACKAGE_ITEM SQLite table for
 * greenDAO's AbstractDao, which calls these hooks when it inserts, updates and queries. One column
 * order holds in Properties, createTable, bindValues (1-based indices) and both readEntity methods
 * (0-based from offset), so a column change must be made in all of them. The key column is an
 * INTEGER PRIMARY KEY, so SQLite fills it when it is left null on insert, and updateKeyAfterInsert
 * copies that value back onto the entity.
 */
package com.ralvaro.hair.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table HAIR_STYLE_PACKAGE_ITEM.
*/
public class HairStylePackageItemDao extends AbstractDao<HairStylePackageItem, Long> {

    public static final String TABLENAME = "HAIR_STYLE_PACKAGE_ITEM";

    /**
     * Properties of entity HairStylePackageItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, whether it is the primary
         * key, and column name; the ordinal must equal the column's place in createTable.
         */
        public final static Property PackageId = new Property(0, Long.class, "packageId", true, "PACKAGE_ID");
        public final static Property ZipDownloadURL = new Property(1, String.class, "zipDownloadURL", false, "ZIP_DOWNLOAD_URL");
        public final static Property Cached = new Property(2, Boolean.class, "cached", false, "CACHED");
        public final static Property Name = new Property(3, String.class, "name", false, "NAME");
        public final static Property PackageSize = new Property(4, Float.class, "packageSize", false, "PACKAGE_SIZE");
        public final static Property Icon = new Property(5, String.class, "icon", false, "ICON");
    };


    public HairStylePackageItemDao(DaoConfig config) {
        super(config);
    }
    
    public HairStylePackageItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists the call can run on a database that already has the table without
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SQLite has no boolean or float type, so cached is kept as INTEGER and packageSize as
        // REAL; PACKAGE_ID has no NOT NULL, so it can be left for SQLite to assign.
        db.execSQL("CREATE TABLE " + constraint + "'HAIR_STYLE_PACKAGE_ITEM' (" + //
                "'PACKAGE_ID' INTEGER PRIMARY KEY ," + // 0: packageId
                "'ZIP_DOWNLOAD_URL' TEXT," + // 1: zipDownloadURL
                "'CACHED' INTEGER," + // 2: cached
                "'NAME' TEXT," + // 3: name
                "'PACKAGE_SIZE' REAL," + // 4: packageSize
                "'ICON' TEXT);"); // 5: icon
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'HAIR_STYLE_PACKAGE_ITEM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, HairStylePackageItem entity) {
        // The statement may have been bound before, so this clears old values; a null field left
        // unbound below then goes in as NULL rather than as a value from an earlier entity.
        stmt.clearBindings();
 
        Long packageId = entity.getPackageId();
        if (packageId != null) {
            // Bind indices are 1-based, one above the Property ordinal.
            stmt.bindLong(1, packageId);
        }
 
        String zipDownloadURL = entity.getZipDownloadURL();
        if (zipDownloadURL != null) {
            stmt.bindString(2, zipDownloadURL);
        }
 
        Boolean cached = entity.getCached();
        if (cached != null) {
            // true is stored as 1 and false as 0; a null cached is not bound and stays NULL.
            stmt.bindLong(3, cached ? 1l: 0l);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(4, name);
        }
 
        Float packageSize = entity.getPackageSize();
        if (packageSize != null) {
            // The float is widened to double for bindDouble; readEntity narrows it back with
            // getFloat.
            stmt.bindDouble(5, packageSize);
        }
 
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(6, icon);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin, so the key is read at
        // offset + 0; a NULL key gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HairStylePackageItem readEntity(Cursor cursor, int offset) {
        // Each argument tests isNull first, because the primitive getters would turn NULL into 0
        // or false.
        HairStylePackageItem entity = new HairStylePackageItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // packageId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // zipDownloadURL
            cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0, // cached
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // name
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // packageSize
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // icon
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HairStylePackageItem entity, int offset) {
        // Fills an existing object in place with the same column mapping as the method above, so
        // both must change together.
        entity.setPackageId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setZipDownloadURL(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCached(cursor.isNull(offset + 2) ? null : cursor.getShort(offset + 2) != 0);
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPackageSize(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setIcon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(HairStylePackageItem entity, long rowId) {
        // rowId is the SQLite row id, which for an INTEGER PRIMARY KEY is the key itself; an
        // insert with a null packageId into an empty table gives rowId 1, and packageId becomes 1.
        entity.setPackageId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HairStylePackageItem entity) {
        // A null entity gives a null key rather than throwing.
        if(entity != null) {
            return entity.getPackageId();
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
