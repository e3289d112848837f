/*
 * A lazily created singleton over the greenDAO MusicModel DAO. Each call fetches the DAO from the
 * application's DaoSession, and the class itself keeps no state. It offers insert, update, delete
 * by entity or by id, delete all, lookup by id and load all.
 */
package com.dalrania.lightinquiry.utils;

import com.dalrania.lightinquiry.gen.MusicModelDao;
import com.dalrania.lightinquiry.netbean.model.MusicModel;
import com.dalrania.lightinquiry.ui.App;

import java.util.List;

public class GreenDaoUtils {
    public static GreenDaoUtils mGreenDaoUtils;

    public static GreenDaoUtils getIntance() {
        if (mGreenDaoUtils == null) mGreenDaoUtils = new GreenDaoUtils();
        return mGreenDaoUtils;
    }

    /**
     * insert is a plain insert, so an entity whose primary key already exists makes the database
     * reject it.
     */
    public void add(MusicModel mMusicModel) {
        App.getAppInstance().getDaoSession().getMusicModelDao().insert(mMusicModel);
    }

    public void update(MusicModel mMusicModel) {
        App.getAppInstance().getDaoSession().getMusicModelDao().update(mMusicModel);
    }

    public void delete(MusicModel mMusicModel) {
        App.getAppInstance().getDaoSession().getMusicModelDao().delete(mMusicModel);
    }

    /**
     * The delete runs directly in the database, and cached MusicModel instances stay attached to
     * the session's identity scope.
     */
    public void deleteId(long id) {
        App.getAppInstance().getDaoSession().getMusicModelDao().queryBuilder()
                .where(MusicModelDao.Properties.Id.eq(id))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

    public void dellAll() {
        App.getAppInstance().getDaoSession().getMusicModelDao().deleteAll();
    }

    /**
     * unique() returns null when no row has this id and throws when more than one matches.
     */
    public MusicModel select(long id) {
        return App.getAppInstance().getDaoSession().getMusicModelDao().queryBuilder()
                .where(MusicModelDao.Properties.Id.eq(id))
                .build()
                .unique();
    }

    public List<MusicModel> loadAll() {
        return App.getAppInstance().getDaoSession().getMusicModelDao().loadAll();
    }


}
