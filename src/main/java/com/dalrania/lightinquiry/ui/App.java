package com.dalrania.lightinquiry.ui;

import com.dalrania.lightinquiry.gen.DaoSession;
import com.dalrania.lightinquiry.gen.MusicModelDao;
import com.dalrania.lightinquiry.globle.AppConfig;
import com.dalrania.lightinquiry.netbean.model.Usermodle;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The same application under the name the music/video screens use: the signed-in user and the
 * greenDAO session of the downloaded music.
 */
public class App extends com.dalrania.lightinquiry.global.App {

    public Usermodle mUserBean;
    private DaoSession mDaoSession;

    public static App getAppInstance() {
        return (App) getInstance();
    }

    /** The signed-in user, or an empty one (no id) for a guest: the screens test getId() for a login. */
    public Usermodle getUserBean() {
        if (mUserBean == null) {
            mUserBean = Hawk.get(AppConfig.USER_INFO, new Usermodle());
        }
        return mUserBean;
    }

    public DaoSession getDaoSession() {
        if (mDaoSession == null) {
            Database db = new StandardDatabase(openOrCreateDatabase("music.db", MODE_PRIVATE, null));
            MusicModelDao.createTable(db, true);
            Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
            configs.put(MusicModelDao.class, new DaoConfig(db, MusicModelDao.class));
            mDaoSession = new DaoSession(db, IdentityScopeType.Session, configs);
        }
        return mDaoSession;
    }
}
