/*
 * Maps MusicModel objects to rows of the MUSIC_MODEL table through greenDAO. Properties fixes each
 * field's ordinal and column name, and createTable and dropTable manage the table. bindValues
 * writes an entity into statement parameters 1 to 12, and readEntity and readKey read a cursor row
 * starting at a given offset. Every one of these relies on a single column order, with create_time
 * first and _id second, so any column that is added or moved must change in all of them together.
 */
package com.dalrania.lightinquiry.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalrania.lightinquiry.netbean.model.MusicModel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class MusicModelDao extends AbstractDao<MusicModel, Long>
{

	/**
	 * Unquoted name of the table; createTable and dropTable write it quoted in their SQL.
	 */
	public static final String TABLENAME = "MUSIC_MODEL";


	public static class Properties
	{
		public final static Property Create_time = new Property(0, String.class, "create_time", false, "CREATE_TIME");
		/**
		 * The only primary-key property. Its column is named _id, and its ordinal 1 is what
		 * readKey adds to the offset.
		 */
		public final static Property Id = new Property(1, long.class, "id", true, "_id");
		public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
		public final static Property Audio_url = new Property(3, String.class, "audio_url", false, "AUDIO_URL");
		public final static Property Part_num = new Property(4, String.class, "part_num", false, "PART_NUM");
		public final static Property Audio_tag = new Property(5, String.class, "audio_tag", false, "AUDIO_TAG");
		public final static Property Audio_time = new Property(6, int.class, "audio_time", false, "AUDIO_TIME");
		public final static Property Audio_size = new Property(7, int.class, "audio_size", false, "AUDIO_SIZE");
		/**
		 * Boolean properties are stored as INTEGER columns holding 1 or 0.
		 */
		public final static Property IsPlay = new Property(8, boolean.class, "isPlay", false, "IS_PLAY");
		public final static Property MNowProess = new Property(9, int.class, "mNowProess", false, "M_NOW_PROESS");
		public final static Property IsDowload = new Property(10, boolean.class, "isDowload", false, "IS_DOWLOAD");
		public final static Property IsSelect = new Property(11, boolean.class, "isSelect", false, "IS_SELECT");
	}


	/**
	 * Builds a DAO with no session attached; DaoSession uses the two-argument form.
	 */
	public MusicModelDao(DaoConfig config)
	{
		super(config);
	}

	public MusicModelDao(DaoConfig config, DaoSession daoSession)
	{
		super(config, daoSession);
	}

	/**
	 * Creates the underlying database table.
	 */
	public static void createTable(Database db, boolean ifNotExists)
	{
		// With ifNotExists true, running this on a database that already has the table does
		// nothing instead of failing.
		String constraint = ifNotExists ? "IF NOT EXISTS " : "";
		db.execSQL("CREATE TABLE " + constraint + "\"MUSIC_MODEL\" (" +
				"\"CREATE_TIME\" TEXT," + // 0: create_time
				"\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 1: id
				"\"TITLE\" TEXT," + // 2: title
				"\"AUDIO_URL\" TEXT," + // 3: audio_url
				"\"PART_NUM\" TEXT," + // 4: part_num
				"\"AUDIO_TAG\" TEXT," + // 5: audio_tag
				"\"AUDIO_TIME\" INTEGER NOT NULL ," + // 6: audio_time
				"\"AUDIO_SIZE\" INTEGER NOT NULL ," + // 7: audio_size
				"\"IS_PLAY\" INTEGER NOT NULL ," + // 8: isPlay
				"\"M_NOW_PROESS\" INTEGER NOT NULL ," + // 9: mNowProess
				"\"IS_DOWLOAD\" INTEGER NOT NULL ," + // 10: isDowload
				"\"IS_SELECT\" INTEGER NOT NULL );"); // 11: isSelect
	}

	/**
	 * Drops the underlying database table.
	 */
	public static void dropTable(Database db, boolean ifExists)
	{
		String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MUSIC_MODEL\"";
		db.execSQL(sql);
	}

	@Override
	protected final void bindValues(DatabaseStatement stmt, MusicModel entity)
	{
		// The statement can be reused across entities, so bindings are cleared first. A null
		// string below is then left unbound and stored as NULL rather than keeping the previous
		// entity's value.
		stmt.clearBindings();

		String create_time = entity.getCreate_time();
		if (create_time != null)
		{
			stmt.bindString(1, create_time);
		}
		// The parameter index is ordinal plus one because SQL parameters start at 1, so id, with
		// ordinal 1, goes to index 2. The id is a primitive long, so it is always bound.
		stmt.bindLong(2, entity.getId());

		String title = entity.getTitle();
		if (title != null)
		{
			stmt.bindString(3, title);
		}

		String audio_url = entity.getAudio_url();
		if (audio_url != null)
		{
			stmt.bindString(4, audio_url);
		}

		String part_num = entity.getPart_num();
		if (part_num != null)
		{
			stmt.bindString(5, part_num);
		}

		String audio_tag = entity.getAudio_tag();
		if (audio_tag != null)
		{
			stmt.bindString(6, audio_tag);
		}
		stmt.bindLong(7, entity.getAudio_time());
		stmt.bindLong(8, entity.getAudio_size());
		// Flags become 1L for true and 0L for false, matching the NOT NULL INTEGER columns.
		stmt.bindLong(9, entity.getIsPlay() ? 1L : 0L);
		stmt.bindLong(10, entity.getMNowProess());
		stmt.bindLong(11, entity.getIsDowload() ? 1L : 0L);
		stmt.bindLong(12, entity.getIsSelect() ? 1L : 0L);
	}

	/**
	 * Same binding as the DatabaseStatement version, but for a raw Android SQLiteStatement; the
	 * two must be kept in step.
	 */
	@Override
	protected final void bindValues(SQLiteStatement stmt, MusicModel entity)
	{
		stmt.clearBindings();

		String create_time = entity.getCreate_time();
		if (create_time != null)
		{
			stmt.bindString(1, create_time);
		}
		stmt.bindLong(2, entity.getId());

		String title = entity.getTitle();
		if (title != null)
		{
			stmt.bindString(3, title);
		}

		String audio_url = entity.getAudio_url();
		if (audio_url != null)
		{
			stmt.bindString(4, audio_url);
		}

		String part_num = entity.getPart_num();
		if (part_num != null)
		{
			stmt.bindString(5, part_num);
		}

		String audio_tag = entity.getAudio_tag();
		if (audio_tag != null)
		{
			stmt.bindString(6, audio_tag);
		}
		stmt.bindLong(7, entity.getAudio_time());
		stmt.bindLong(8, entity.getAudio_size());
		stmt.bindLong(9, entity.getIsPlay() ? 1L : 0L);
		stmt.bindLong(10, entity.getMNowProess());
		stmt.bindLong(11, entity.getIsDowload() ? 1L : 0L);
		stmt.bindLong(12, entity.getIsSelect() ? 1L : 0L);
	}

	@Override
	public Long readKey(Cursor cursor, int offset)
	{
		// The key sits one column after the row start, so with offset 0 it is read from column 1.
		return cursor.getLong(offset + 1);
	}

	@Override
	public MusicModel readEntity(Cursor cursor, int offset)
	{
		// Arguments follow the MusicModel constructor order. Text columns may be NULL and are
		// checked. Integer columns are NOT NULL and are read directly. A flag is true for any
		// nonzero value, so a stored 2 also reads as true.
		MusicModel entity = new MusicModel( //
				cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
				cursor.getLong(offset + 1),
				cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
				cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
				cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
				cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
				cursor.getInt(offset + 6),
				cursor.getInt(offset + 7),
				cursor.getShort(offset + 8) != 0,
				cursor.getInt(offset + 9),
				cursor.getShort(offset + 10) != 0,
				cursor.getShort(offset + 11) != 0
		);
		return entity;
	}

	@Override
	public void readEntity(Cursor cursor, MusicModel entity, int offset)
	{
		// Overwrites every field of an existing entity in place, from the same columns the other
		// readEntity uses.
		entity.setCreate_time(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
		entity.setId(cursor.getLong(offset + 1));
		entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
		entity.setAudio_url(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
		entity.setPart_num(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
		entity.setAudio_tag(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
		entity.setAudio_time(cursor.getInt(offset + 6));
		entity.setAudio_size(cursor.getInt(offset + 7));
		entity.setIsPlay(cursor.getShort(offset + 8) != 0);
		entity.setMNowProess(cursor.getInt(offset + 9));
		entity.setIsDowload(cursor.getShort(offset + 10) != 0);
		entity.setIsSelect(cursor.getShort(offset + 11) != 0);
	}

	@Override
	protected final Long updateKeyAfterInsert(MusicModel entity, long rowId)
	{
		// Copies the row id SQLite assigned into the entity, so the entity carries its stored key
		// after the insert.
		entity.setId(rowId);
		return rowId;
	}

	@Override
	public Long getKey(MusicModel entity)
	{
		// A null entity yields a null key instead of throwing.
		if (entity != null)
		{
			return entity.getId();
		}
		else
		{
			return null;
		}
	}

	@Override
	protected final boolean isEntityUpdateable()
	{
		// Reports to greenDAO that MusicModel rows may be updated through this DAO.
		return true;
	}


}
