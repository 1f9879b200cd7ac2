/*
 * Maps BusinessArea objects to the BUSINESS_AREA SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, and bindValues copies an entity into a compiled
 * statement for the base class's inserts and updates. The readEntity overloads and readKey rebuild
 * an entity or its key from a cursor row. All of them share one column order, key first and then
 * the five fields, with statement indexes one above cursor offsets.
 */
package com.ralvaro.hair.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.internal.DaoConfig;

/** 
 * DAO for table BUSINESS_AREA.
*/
public class BusinessAreaDao extends AbstractDao<BusinessArea, Long> {

    public static final String TABLENAME = "BUSINESS_AREA";

    public BusinessAreaDao(DaoConfig config) {
        super(config);
    }
    
    public BusinessAreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // IF NOT EXISTS turns the call into a no-op, rather than an error, when the table is
        // already there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes the key SQLite's rowid alias, so a row inserted with a null id
        // gets a key chosen by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "'BUSINESS_AREA' (" +
                "'BUSINESS_AREA_ID' INTEGER PRIMARY KEY ," + // 0: businessAreaId
                "'AREA_NAME' TEXT," + // 1: areaName
                "'DISTRICT_ID' INTEGER," + // 2: districtId
                "'WORKS_NUM' INTEGER," + // 3: worksNum
                "'HAIR_STYLIST_NUM' INTEGER," + // 4: hairStylistNum
                "'SALON_NUM' INTEGER);"); // 5: salonNum
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'BUSINESS_AREA'";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, BusinessArea entity) {
        // Clearing first means any parameter skipped below because its field is null is written as
        // NULL, rather than keeping a value bound for an earlier entity.
        stmt.clearBindings();
 
        Long businessAreaId = entity.getBusinessAreaId();
        if (businessAreaId != null) {
            stmt.bindLong(1, businessAreaId);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(2, areaName);
        }
 
        Long districtId = entity.getDistrictId();
        if (districtId != null) {
            stmt.bindLong(3, districtId);
        }
 
        Integer worksNum = entity.getWorksNum();
        if (worksNum != null) {
            // Integer counts are widened here, since SQLiteStatement binds integers only as long.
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
    public Long getKey(BusinessArea entity) {
        if(entity != null) {
            return entity.getBusinessAreaId();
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
    public BusinessArea readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so the mapping also works
        // inside a joined row; with offset 3, salonNum comes from column 8.
        BusinessArea entity = new BusinessArea(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // businessAreaId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // areaName
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // districtId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // worksNum
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // hairStylistNum
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5) // salonNum
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BusinessArea entity, int offset) {
        entity.setBusinessAreaId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAreaName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDistrictId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setWorksNum(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setHairStylistNum(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setSalonNum(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Long updateKeyAfterInsert(BusinessArea entity, long rowId) {
        // Copies the rowid SQLite assigned into the entity, so a key that was null before the
        // insert is set for later updates and deletes.
        entity.setBusinessAreaId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    
}
