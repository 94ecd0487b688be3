/*
 * Singleton wrapper over TimeBeanDao, backed by a database file separate from the SaveBean one.
 * initDbHelp must run before the other methods; rows are looked up and deleted by their unique
 * time string, and add and delByID both call MyApp.getInstance().checkTime() after changing the
 * table.
 */
package com.alvenor.mlautoread.Bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.alvenor.mlautoread.AD.MyApp;

import java.util.ArrayList;
import java.util.List;

public class TimeBeanSqlUtil {

    private TimeBeanDao mTimeBeanDao;

    private TimeBeanSqlUtil() {

    }

    private static final TimeBeanSqlUtil ourInstance = new TimeBeanSqlUtil();

    public static TimeBeanSqlUtil getInstance() {
        return ourInstance;
    }

    public void initDbHelp(Context context) {
        //建立和数据库的连接,如果不存在，将会创建表
        DaoMaster.DevOpenHelper mHelper = new DaoMaster.DevOpenHelper(context, "TimeBean_app-db", null);
        // 获取读写数据库
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // 获取 DaoMaster 的对象
        DaoMaster mDaoMaster = new DaoMaster(db);
        // 获取DaoSession的对象操作
        DaoSession mDaoSession = mDaoMaster.newSession();
        // 获取指定Bean的操作
        mTimeBeanDao = mDaoSession.getTimeBeanDao();
    }

    // 增
    public void add(TimeBean bean) {
        // insertOrReplace issues INSERT OR REPLACE, so a bean whose time matches an existing row
        // replaces that row instead of failing on the UNIQUE constraint.
        mTimeBeanDao.insertOrReplace(bean);
        MyApp.getInstance().checkTime();
    }

    // 删，按时间删
    public void delByID(String timeID) {
        // Null becomes "" so the query looks for an empty time string; because TIME is unique, at
        // most one row can match.
        timeID = timeID == null ? "" : timeID;
        List<TimeBean> beanList = mTimeBeanDao.queryBuilder()
                .where(TimeBeanDao.Properties.Time.eq(timeID)).list();
        if(beanList.size()>0){
            mTimeBeanDao.delete(beanList.get(0));
        }
        // checkTime runs even when nothing was deleted.
        MyApp.getInstance().checkTime();
    }

    // 删除实体数据
    public void delAll() {
        // Unlike add and delByID, this does not call checkTime afterwards, and any exception is
        // printed and swallowed.
        try {
            List<TimeBean> beanList = mTimeBeanDao.queryBuilder().build().list();
            mTimeBeanDao.deleteInTx(beanList);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    // 查，按时间查
    public TimeBean searchByID(String timeId) {
        if (timeId == null)
            return null;
        if (mTimeBeanDao == null) {
            return null;
        }
        List<TimeBean> beanList = mTimeBeanDao.queryBuilder()
                .where(TimeBeanDao.Properties.Time.eq(timeId)).list();
        if(beanList.size()>0){
            return beanList.get(0);
        }
        return null;
    }

    // 查全部
    public List<TimeBean> searchAll() {
        List<TimeBean> beanList = mTimeBeanDao.queryBuilder()
                .orderAsc(TimeBeanDao.Properties.Id).build().list();
        return beanList == null ? new ArrayList<TimeBean>() : beanList;
    }
}
