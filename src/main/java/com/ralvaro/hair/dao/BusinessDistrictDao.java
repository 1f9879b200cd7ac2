/*
 * Maps BusinessDistrict objects to the BUSINESS_DISTRICT SQLite table on top of greenDAO's
 * AbstractDao. The static createTable and dropTable handle the schema, and bindValues fills the
 * base class's insert and update statements. Both readEntity forms and readKey turn a cursor row
 * back into an entity or its key. Every method relies on the same column order, key first and then
 * the five fields, with 1-based statement indexes and 0-based cursor offsets.
 */
package com.ralvaro.hair.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table BUSINESS_DISTRICT.
*/
public class BusinessDistrictDao extends AbstractDao<BusinessDistrict, Long> {

    public static final String TABLENAME = "BUSINESS_DISTRICT";

    public BusinessDistrictDao(DaoConfig config) {
        super(config);
    }
    
    public BusinessDistrictDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true, an existing table leaves the call without effect instead of
        // raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because DISTRICT_ID is declared INTEGER PRIMARY KEY it is the table's rowid, so
        // inserting a null id lets SQLite assign one.
        db.execSQL("CREATE TABLE " + constraint + "'BUSINESS_DISTRICT' (" +
                "'DISTRICT_ID' INTEGER PRIMARY KEY ," + // 0: districtId
                "'DISTRICT_NAME' TEXT," + // 1: districtName
                "'CITY_ID' INTEGER," + // 2: cityId
                "'WORKS_NUM' INTEGER," + // 3: worksNum
                "'HAIR_STYLIST_NUM' INTEGER," + // 4: hairStylistNum
                "'SALON_NUM' INTEGER);"); // 5: salonNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BUSINESS_DISTRICT'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BusinessDistrict entity) {
        // Bindings are cleared first so that a field skipped for being null goes in as NULL, not
        // as whatever an earlier entity left bound.
        stmt.clearBindings();
 
        Long districtId = entity.getDistrictId();
        if (districtId != null) {
            stmt.bindLong(1, districtId);
        }
 
        String districtName = entity.getDistrictName();
        if (districtName != null) {
            stmt.bindString(2, districtName);
        }
 
        Long cityId = entity.getCityId();
        if (cityId != null) {
            stmt.bindLong(3, cityId);
        }
 
        Integer worksNum = entity.getWorksNum();
        if (worksNum != null) {
            // Integer fields go through bindLong, the statement's only integer binder.
            stmt.bindLong(4, worksNum);
        }
 
        Integer hairStylistNum = entity.getHairStylistNum();
        if (hairStylistNum != null) {
            stmt.bindLong(5, hairStylistNum);
        }
 
        Integer salonNum = entity.getSalonNum();
        if (salonNum != null) {
            stmt.bindLong(6, salonNum);
        }
    }

    /** @inheritdoc */
    @Override
    public Long getKey(BusinessDistrict entity) {
        if(entity != null) {
            return entity.getDistrictId();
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
    public BusinessDistrict readEntity(Cursor cursor, int offset) {
        // The offset shifts all six reads, which lets this mapping read an entity that starts
        // partway through a joined row; at offset 2, salonNum is column 7.
        BusinessDistrict entity = new BusinessDistrict(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // districtId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // districtName
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // cityId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // worksNum
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // hairStylistNum
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // salonNum
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BusinessDistrict entity, int offset) {
        entity.setDistrictId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDistrictName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setWorksNum(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setHairStylistNum(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSalonNum(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BusinessDistrict entity, long rowId) {
        // Stores the rowid SQLite returned on the entity, so a district inserted with a null id
        // has its key afterwards.
        entity.setDistrictId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
}
