/*
 * Builds one greenDAO session over a database for the MusicModel table. It holds a MusicModelDao
 * whose config and identity scope belong to this session alone.
 */
package com.dalrania.lightinquiry.gen;

import com.dalrania.lightinquiry.netbean.model.MusicModel;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession
{

	private final MusicModelDao musicModelDao;

	private final DaoConfig musicModelDaoConfig;

	public DaoSession(Database db, IdentityScopeType type,
					  Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap)
	{
		super(db);
		// Cloning leaves the shared config in the map unchanged when this session sets up its own
		// identity scope.
		musicModelDaoConfig = daoConfigMap.get(MusicModelDao.class).clone();
		musicModelDaoConfig.initIdentityScope(type);
		musicModelDao = new MusicModelDao(musicModelDaoConfig, this);

		registerDao(MusicModel.class, musicModelDao);
	}

	public void clear()
	{
		// Empties this session's cached MusicModel objects.
		musicModelDaoConfig.getIdentityScope().clear();
	}

	public MusicModelDao getMusicModelDao()
	{
		return musicModelDao;
	}

}
