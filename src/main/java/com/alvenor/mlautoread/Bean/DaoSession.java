package com.alvenor.mlautoread.Bean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one database, sharing its identity scope.
 */
public class DaoSession extends AbstractDaoSession {

    private final SaveBeanDao saveBeanDao;
    private final TimeBeanDao timeBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        DaoConfig saveBeanDaoConfig = daoConfigMap.get(SaveBeanDao.class).clone();
        saveBeanDaoConfig.initIdentityScope(type);
        DaoConfig timeBeanDaoConfig = daoConfigMap.get(TimeBeanDao.class).clone();
        timeBeanDaoConfig.initIdentityScope(type);

        saveBeanDao = new SaveBeanDao(saveBeanDaoConfig, this);
        timeBeanDao = new TimeBeanDao(timeBeanDaoConfig, this);

        registerDao(SaveBean.class, saveBeanDao);
        registerDao(TimeBean.class, timeBeanDao);
    }

    public SaveBeanDao getSaveBeanDao() {
        return saveBeanDao;
    }

    public TimeBeanDao getTimeBeanDao() {
        return timeBeanDao;
    }
}
