/*
 * Wraps greenDAO access to the SaveBean table behind an eagerly created singleton. initDbHelp must
 * run first: it opens the database, builds a session and stores the SaveBeanDao that every other
 * method uses. Lookups and deletes match on the Save_id column, while searchAll orders by the Id
 * key.
 */
package com.alvenor.mlautoread.Bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SaveBeanSqlUtil {

    /**
     * Null until initDbHelp runs; only searchByID checks for that, and the other methods use it
     * directly.
     */
    private SaveBeanDao mSaveBeanDao;

    private SaveBeanSqlUtil() {

    }

    private static final SaveBeanSqlUtil ourInstance = new SaveBeanSqlUtil();

    public static SaveBeanSqlUtil getInstance() {
        return ourInstance;
    }

    /**
     * Each call opens a new helper and session and replaces the stored DAO, so later calls use the
     * newest connection.
     */
    public void initDbHelp(Context context) {
        //建立和数据库的连接,如果不存在，将会创建表
        DaoMaster.DevOpenHelper mHelper = new DaoMaster.DevOpenHelper(context, "DNvoice_app-db", null);
        // 获取读写数据库
        SQLiteDatabase db = mHelper.getWritableDatabase();
        // 获取 DaoMaster 的对象
        DaoMaster mDaoMaster = new DaoMaster(db);
        // 获取DaoSession的对象操作
        DaoSession mDaoSession = mDaoMaster.newSession();
        // 获取指定Bean的操作
        mSaveBeanDao = mDaoSession.getSaveBeanDao();
    }

    // 增
    public void add(SaveBean bean) {
        mSaveBeanDao.insertOrReplace(bean);
    }

    // 增加多个到数据库中
    public void addList(List<SaveBean> addList) {
        mSaveBeanDao.insertOrReplaceInTx(addList);
    }

    // 删，按ID删
    public void delByID(String saveId) {
        // A null id becomes the empty string, so the query looks for rows whose Save_id is ""
        // rather than throwing here.
        saveId = saveId == null ? "" : saveId;
        List<SaveBean> saveBeanList = mSaveBeanDao.queryBuilder()
                .where(SaveBeanDao.Properties.Save_id.eq(saveId)).list();
        // Only the first matching row is deleted; any further rows with the same Save_id stay.
        if(saveBeanList.size()>0){
            mSaveBeanDao.delete(saveBeanList.get(0));
        }
    }

    // 删除实体数据
    public void delAll() {
        // Any exception, including one from a DAO that was never initialized, is printed and
        // swallowed, so callers get no signal of failure.
        try {
            List<SaveBean> saveBeanList = mSaveBeanDao.queryBuilder().build().list();
            mSaveBeanDao.deleteInTx(saveBeanList);
        } catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    // 查，按ID查
    public SaveBean searchByID(String saveId) {
        if (saveId == null)
            return null;
        if (mSaveBeanDao == null) {
            return null;
        }
        List<SaveBean> saveBeanList = mSaveBeanDao.queryBuilder()
                .where(SaveBeanDao.Properties.Save_id.eq(saveId)).list();
        if(saveBeanList.size()>0){
            return saveBeanList.get(0);
        }
        return null;
    }

    // 查全部
    public List<SaveBean> searchAll() {
        List<SaveBean> saveBeanList = mSaveBeanDao.queryBuilder()
                .orderAsc(SaveBeanDao.Properties.Id).build().list();
        return saveBeanList == null ? new ArrayList<SaveBean>() : saveBeanList;
    }
}
