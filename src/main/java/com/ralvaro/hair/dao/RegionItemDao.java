/*
 * Maps RegionItem objects to and from the REGION_ITEM SQLite table for greenDAO's AbstractDao,
 * which calls these hooks to insert, update and query. Properties, createTable, bindValues and
 * both readEntity methods share one column order: region id, province, city, district. The key is
 * an INTEGER PRIMARY KEY, so a row inserted with a null id gets one from SQLite, and
 * updateKeyAfterInsert copies it onto the entity.
 */
package com.ralvaro.hair.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table REGION_ITEM.
*/
public class RegionItemDao extends AbstractDao<RegionItem, Long> {

    public static final String TABLENAME = "REGION_ITEM";

    /**
     * Properties of entity RegionItem.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name; the ordinal is the column's place in createTable.
         */
        public final static Property RegionId = new Property(0, Long.class, "regionId", true, "REGION_ID");
        public final static Property ProvinceName = new Property(1, String.class, "provinceName", false, "PROVINCE_NAME");
        public final static Property CityName = new Property(2, String.class, "cityName", false, "CITY_NAME");
        public final static Property DistrictName = new Property(3, String.class, "districtName", false, "DISTRICT_NAME");
    };


    public RegionItemDao(DaoConfig config) {
        super(config);
    }
    
    public RegionItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // REGION_ID has no NOT NULL, so it can be left out on insert and SQLite picks the next row
        // id.
        db.execSQL("CREATE TABLE " + constraint + "'REGION_ITEM' (" + //
                "'REGION_ID' INTEGER PRIMARY KEY ," + // 0: regionId
                "'PROVINCE_NAME' TEXT," + // 1: provinceName
                "'CITY_NAME' TEXT," + // 2: cityName
                "'DISTRICT_NAME' TEXT);"); // 3: districtName
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'REGION_ITEM'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, RegionItem entity) {
        // Clears old bindings on the reused statement, so a null name skipped below goes in as
        // NULL rather than as a value from an earlier entity.
        stmt.clearBindings();
 
        Long regionId = entity.getRegionId();
        if (regionId != null) {
            // Bind indices start at 1, one above the Property ordinal.
            stmt.bindLong(1, regionId);
        }
 
        String provinceName = entity.getProvinceName();
        if (provinceName != null) {
            stmt.bindString(2, provinceName);
        }
 
        String cityName = entity.getCityName();
        if (cityName != null) {
            stmt.bindString(3, cityName);
        }
 
        String districtName = entity.getDistrictName();
        if (districtName != null) {
            stmt.bindString(4, districtName);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor; the key is the first of them,
        // and NULL gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RegionItem readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first, as getLong and getString would otherwise not
        // keep NULL as null.
        RegionItem entity = new RegionItem( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // regionId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // provinceName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cityName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // districtName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RegionItem entity, int offset) {
        // Same mapping as the method above but written into an existing object, so the two must
        // change together.
        entity.setRegionId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setProvinceName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDistrictName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(RegionItem entity, long rowId) {
        // For an INTEGER PRIMARY KEY the SQLite row id is the key: an insert with a null regionId
        // that gets row id 42 leaves regionId set to 42.
        entity.setRegionId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RegionItem entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getRegionId();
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
