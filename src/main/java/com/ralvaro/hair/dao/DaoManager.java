/*
 * Keeps one process-wide session of all eleven DAOs, built on the first getInstance call, and
 * returns those DAOs by class.
 */
package com.ralvaro.hair.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.dao.AbstractDao;

/**
 * Opens the app's database once and hands out the DAOs of its one session by their class.
 */
public class DaoManager {

    private static final String DB_NAME = "dbn-db";

    private static DaoManager instance = null;

    /**
     * Keyed by each DAO's runtime class, so getDao needs that exact class. The map is filled only
     * in the constructor.
     */
    private final Map<Class<?>, AbstractDao<?, ?>> daos = new HashMap<Class<?>, AbstractDao<?, ?>>();

    private DaoManager(Context context) {
        // getWritableDatabase opens or creates the file and runs DevOpenHelper's onCreate or
        // onUpgrade when needed, so the first getInstance call does disk work.
        SQLiteDatabase db = new DaoMaster.DevOpenHelper(context, DB_NAME, null).getWritableDatabase();
        DaoSession session = new DaoMaster(db).newSession();
        put(session.getBusinessAreaDao());
        put(session.getBusinessDistrictDao());
        put(session.getFaverateBlogDao());
        put(session.getFavPostDao());
        put(session.getTaskItemDao());
        put(session.getColorItemDao());
        put(session.getHairStyleItemDao());
        put(session.getHairStylePackageItemDao());
        put(session.getRegionItemDao());
        put(session.getWorkLoveStatusDao());
        put(session.getHistoryItemDao());
    }

    private void put(AbstractDao<?, ?> dao) {
        daos.put(dao.getClass(), dao);
    }

    public static synchronized DaoManager getInstance(Context context) {
        if (instance == null) {
            // Only the application context is kept, so the singleton holds no activity. The
            // context given to any later call is ignored.
            instance = new DaoManager(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Returns null for a class that is not one of the session's DAOs.
     */
    public <T> T getDao(Class<T> daoClass) {
        // The cast cannot fail, because each stored DAO is keyed by its own class.
        return daoClass.cast(daos.get(daoClass));
    }

}
