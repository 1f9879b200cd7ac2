/*
 * Creates one instance of each of the eleven DAOs for a single database, each with its own copy of
 * the DaoConfig built by DaoMaster and an identity scope of the requested type. The constructor
 * finishes every config before building the DAOs, since each DAO is made from its config. It then
 * registers every DAO under its entity class so the base session can route entity-level calls. The
 * getters return these same DAO objects for the life of the session, and clear empties the entity
 * caches the session holds.
 */
package com.ralvaro.hair.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies. Their identity scopes are the entity caches that clear empties.
     */
    private final DaoConfig businessAreaDaoConfig;
    private final DaoConfig businessDistrictDaoConfig;
    private final DaoConfig faverateBlogDaoConfig;
    private final DaoConfig favPostDaoConfig;
    private final DaoConfig taskItemDaoConfig;
    private final DaoConfig colorItemDaoConfig;
    private final DaoConfig hairStyleItemDaoConfig;
    private final DaoConfig hairStylePackageItemDaoConfig;
    private final DaoConfig regionItemDaoConfig;
    private final DaoConfig workLoveStatusDaoConfig;
    private final DaoConfig historyItemDaoConfig;

    /**
     * One DAO per table, created once in the constructor and never replaced.
     */
    private final BusinessAreaDao businessAreaDao;
    private final BusinessDistrictDao businessDistrictDao;
    private final FaverateBlogDao faverateBlogDao;
    private final FavPostDao favPostDao;
    private final TaskItemDao taskItemDao;
    private final ColorItemDao colorItemDao;
    private final HairStyleItemDao hairStyleItemDao;
    private final HairStylePackageItemDao hairStylePackageItemDao;
    private final RegionItemDao regionItemDao;
    private final WorkLoveStatusDao workLoveStatusDao;
    private final HistoryItemDao historyItemDao;

    /**
     * type applies to all eleven DAOs. DaoMaster.newSession() passes IdentityScopeType.Session.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // clone gives this session its own config, so its cache is not shared with other sessions
        // from the same DaoMaster. get returns null, and this line throws, if the DAO class was
        // never registered there.
        businessAreaDaoConfig = daoConfigMap.get(BusinessAreaDao.class).clone();
        // For IdentityScopeType.Session this sets up a cache from key to loaded entity, which
        // later loads of the same key return.
        businessAreaDaoConfig.initIdentityScope(type);

        businessDistrictDaoConfig = daoConfigMap.get(BusinessDistrictDao.class).clone();
        businessDistrictDaoConfig.initIdentityScope(type);

        faverateBlogDaoConfig = daoConfigMap.get(FaverateBlogDao.class).clone();
        faverateBlogDaoConfig.initIdentityScope(type);

        favPostDaoConfig = daoConfigMap.get(FavPostDao.class).clone();
        favPostDaoConfig.initIdentityScope(type);

        taskItemDaoConfig = daoConfigMap.get(TaskItemDao.class).clone();
        taskItemDaoConfig.initIdentityScope(type);

        colorItemDaoConfig = daoConfigMap.get(ColorItemDao.class).clone();
        colorItemDaoConfig.initIdentityScope(type);

        hairStyleItemDaoConfig = daoConfigMap.get(HairStyleItemDao.class).clone();
        hairStyleItemDaoConfig.initIdentityScope(type);

        hairStylePackageItemDaoConfig = daoConfigMap.get(HairStylePackageItemDao.class).clone();
        hairStylePackageItemDaoConfig.initIdentityScope(type);

        regionItemDaoConfig = daoConfigMap.get(RegionItemDao.class).clone();
        regionItemDaoConfig.initIdentityScope(type);

        workLoveStatusDaoConfig = daoConfigMap.get(WorkLoveStatusDao.class).clone();
        workLoveStatusDaoConfig.initIdentityScope(type);

        historyItemDaoConfig = daoConfigMap.get(HistoryItemDao.class).clone();
        historyItemDaoConfig.initIdentityScope(type);

        // Passing this lets each DAO reach back to its session.
        businessAreaDao = new BusinessAreaDao(businessAreaDaoConfig, this);
        businessDistrictDao = new BusinessDistrictDao(businessDistrictDaoConfig, this);
        faverateBlogDao = new FaverateBlogDao(faverateBlogDaoConfig, this);
        favPostDao = new FavPostDao(favPostDaoConfig, this);
        taskItemDao = new TaskItemDao(taskItemDaoConfig, this);
        colorItemDao = new ColorItemDao(colorItemDaoConfig, this);
        hairStyleItemDao = new HairStyleItemDao(hairStyleItemDaoConfig, this);
        hairStylePackageItemDao = new HairStylePackageItemDao(hairStylePackageItemDaoConfig, this);
        regionItemDao = new RegionItemDao(regionItemDaoConfig, this);
        workLoveStatusDao = new WorkLoveStatusDao(workLoveStatusDaoConfig, this);
        historyItemDao = new HistoryItemDao(historyItemDaoConfig, this);

        // Registering by entity class lets session-level calls such as insert(entity) find the
        // right DAO. An entity class missing here cannot be used that way.
        registerDao(BusinessArea.class, businessAreaDao);
        registerDao(BusinessDistrict.class, businessDistrictDao);
        registerDao(FaverateBlog.class, faverateBlogDao);
        registerDao(FavPost.class, favPostDao);
        registerDao(TaskItem.class, taskItemDao);
        registerDao(ColorItem.class, colorItemDao);
        registerDao(HairStyleItem.class, hairStyleItemDao);
        registerDao(HairStylePackageItem.class, hairStylePackageItemDao);
        registerDao(RegionItem.class, regionItemDao);
        registerDao(WorkLoveStatus.class, workLoveStatusDao);
        registerDao(HistoryItem.class, historyItemDao);
    }

    public void clear() {
        // After clearing, the next load of any key reads the row again instead of returning the
        // cached object. Objects already handed out are left as they are.
        businessAreaDaoConfig.getIdentityScope().clear();
        businessDistrictDaoConfig.getIdentityScope().clear();
        faverateBlogDaoConfig.getIdentityScope().clear();
        favPostDaoConfig.getIdentityScope().clear();
        taskItemDaoConfig.getIdentityScope().clear();
        colorItemDaoConfig.getIdentityScope().clear();
        hairStyleItemDaoConfig.getIdentityScope().clear();
        hairStylePackageItemDaoConfig.getIdentityScope().clear();
        regionItemDaoConfig.getIdentityScope().clear();
        workLoveStatusDaoConfig.getIdentityScope().clear();
        historyItemDaoConfig.getIdentityScope().clear();
    }

    /**
     * Returns the same instance on every call for this session.
     */
    public BusinessAreaDao getBusinessAreaDao() {
        return businessAreaDao;
    }

    public BusinessDistrictDao getBusinessDistrictDao() {
        return businessDistrictDao;
    }

    public FaverateBlogDao getFaverateBlogDao() {
        return faverateBlogDao;
    }

    public FavPostDao getFavPostDao() {
        return favPostDao;
    }

    public TaskItemDao getTaskItemDao() {
        return taskItemDao;
    }

    public ColorItemDao getColorItemDao() {
        return colorItemDao;
    }

    public HairStyleItemDao getHairStyleItemDao() {
        return hairStyleItemDao;
    }

    public HairStylePackageItemDao getHairStylePackageItemDao() {
        return hairStylePackageItemDao;
    }

    public RegionItemDao getRegionItemDao() {
        return regionItemDao;
    }

    public WorkLoveStatusDao getWorkLoveStatusDao() {
        return workLoveStatusDao;
    }

    public HistoryItemDao getHistoryItemDao() {
        return historyItemDao;
    }

}
