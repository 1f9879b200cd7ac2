/*
 * Defines a schema of eleven tables at version 1. Static methods create or drop every table, and
 * the open helpers run them when Android creates or upgrades the database file. The constructor
 * builds a configuration for each DAO, and newSession hands these to a DaoSession. A DaoMaster is
 * built on a database the helper has already opened, so the tables exist before any DAO uses them.
 */
package com.ralvaro.hair.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/** 
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to SQLiteOpenHelper. Raising it makes Android call onUpgrade on existing files, and
     * in DevOpenHelper that drops every table and loses its rows.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        // Each DAO creates only its own table. A new entity needs a line here, in dropAllTables,
        // in the constructor and in DaoSession.
        BusinessAreaDao.createTable(db, ifNotExists);
        BusinessDistrictDao.createTable(db, ifNotExists);
        FaverateBlogDao.createTable(db, ifNotExists);
        FavPostDao.createTable(db, ifNotExists);
        TaskItemDao.createTable(db, ifNotExists);
        ColorItemDao.createTable(db, ifNotExists);
        HairStyleItemDao.createTable(db, ifNotExists);
        HairStylePackageItemDao.createTable(db, ifNotExists);
        RegionItemDao.createTable(db, ifNotExists);
        WorkLoveStatusDao.createTable(db, ifNotExists);
        HistoryItemDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(SQLiteDatabase db, boolean ifExists) {
        BusinessAreaDao.dropTable(db, ifExists);
        BusinessDistrictDao.dropTable(db, ifExists);
        FaverateBlogDao.dropTable(db, ifExists);
        FavPostDao.dropTable(db, ifExists);
        TaskItemDao.dropTable(db, ifExists);
        ColorItemDao.dropTable(db, ifExists);
        HairStyleItemDao.dropTable(db, ifExists);
        HairStylePackageItemDao.dropTable(db, ifExists);
        RegionItemDao.dropTable(db, ifExists);
        WorkLoveStatusDao.dropTable(db, ifExists);
        HistoryItemDao.dropTable(db, ifExists);
    }
    
    public static abstract class OpenHelper extends SQLiteOpenHelper {

        public OpenHelper(Context context, String name, CursorFactory factory) {
            // The version is fixed here, so subclasses cannot open the file at another version.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false is enough because onCreate runs only for a newly created database.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS keeps a drop from failing on a table the old schema lacks. onCreate then
            // rebuilds all tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        // Each call builds a DaoConfig by reading the DAO's TABLENAME and Properties. DaoSession
        // fails on any DAO not registered here.
        registerDaoClass(BusinessAreaDao.class);
        registerDaoClass(BusinessDistrictDao.class);
        registerDaoClass(FaverateBlogDao.class);
        registerDaoClass(FavPostDao.class);
        registerDaoClass(TaskItemDao.class);
        registerDaoClass(ColorItemDao.class);
        registerDaoClass(HairStyleItemDao.class);
        registerDaoClass(HairStylePackageItemDao.class);
        registerDaoClass(RegionItemDao.class);
        registerDaoClass(WorkLoveStatusDao.class);
        registerDaoClass(HistoryItemDao.class);
    }
    
    public DaoSession newSession() {
        // Session scope caches loaded entities by key, so loading one key twice in the same
        // session returns the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
