/*
 * Serializable holder for one audio item, with fields matching the MUSIC_MODEL columns that
 * MusicModelDao reads and writes. The play, progress and download values each have two accessor
 * pairs over the same field. For example, isPlay() and getIsPlay() both return isPlay, so a write
 * through either pair is seen by the other.
 */
package com.dalrania.lightinquiry.netbean.model;

import java.io.Serializable;

public class MusicModel implements Serializable
{
	/**
	 * Primary key; MusicModelDao sets it to the SQLite row id after an insert.
	 */
	private long id;
	private String create_time;
	private String title;
	private String audio_url;
	private String part_num;
	private String audio_tag;
	private int audio_time;
	private int audio_size;
	private boolean isPlay;
	private int mNowProess;
	private boolean isDowload;
	private boolean isSelect;

	/**
	 * Parameters come in table column order, with create_time before id, which is the order
	 * MusicModelDao.readEntity passes them in.
	 */
	public MusicModel(String create_time, long id, String title,
					  String audio_url, String part_num, String audio_tag,
					  int audio_time, int audio_size, boolean isPlay, int mNowProess,
					  boolean isDowload, boolean isSelect)
	{
		this.create_time = create_time;
		this.id = id;
		this.title = title;
		this.audio_url = audio_url;
		this.part_num = part_num;
		this.audio_tag = audio_tag;
		this.audio_time = audio_time;
		this.audio_size = audio_size;
		this.isPlay = isPlay;
		this.mNowProess = mNowProess;
		this.isDowload = isDowload;
		this.isSelect = isSelect;
	}

	/**
	 * Leaves every field at its Java default: null text, zero numbers and false flags.
	 */
	public MusicModel()
	{
	}

	public String getCreate_time()
	{
		return create_time;
	}

	public void setCreate_time(String create_time)
	{
		this.create_time = create_time;
	}

	public long getId()
	{
		return id;
	}

	public void setId(long id)
	{
		this.id = id;
	}

	public String getTitle()
	{
		return title;
	}

	public void setTitle(String title)
	{
		this.title = title;
	}

	public String getAudio_url()
	{
		return audio_url;
	}

	public void setAudio_url(String audio_url)
	{
		this.audio_url = audio_url;
	}

	public String getPart_num()
	{
		return part_num;
	}

	public void setPart_num(String part_num)
	{
		this.part_num = part_num;
	}

	public String getAudio_tag()
	{
		return audio_tag;
	}

	public void setAudio_tag(String audio_tag)
	{
		this.audio_tag = audio_tag;
	}

	public int getAudio_time()
	{
		return audio_time;
	}

	public void setAudio_time(int audio_time)
	{
		this.audio_time = audio_time;
	}

	public int getAudio_size()
	{
		return audio_size;
	}

	public void setAudio_size(int audio_size)
	{
		this.audio_size = audio_size;
	}

	/**
	 * Reads the same field as getIsPlay below.
	 */
	public boolean isPlay()
	{
		return isPlay;
	}

	public void setPlay(boolean play)
	{
		isPlay = play;
	}

	public int getNowProess()
	{
		return mNowProess;
	}

	public void setNowProess(int nowProess)
	{
		mNowProess = nowProess;
	}

	public boolean isDowload()
	{
		return isDowload;
	}

	public void setDowload(boolean dowload)
	{
		isDowload = dowload;
	}


	/**
	 * The getIs/setIs and MNowProess accessors from here down are the ones MusicModelDao calls
	 * when binding and reading rows.
	 */
	public boolean getIsSelect()
	{
		return this.isSelect;
	}

	public void setIsSelect(boolean isSelect)
	{
		this.isSelect = isSelect;
	}

	public boolean getIsDowload()
	{
		return this.isDowload;
	}

	public void setIsDowload(boolean isDowload)
	{
		this.isDowload = isDowload;
	}

	public int getMNowProess()
	{
		return this.mNowProess;
	}

	public void setMNowProess(int mNowProess)
	{
		this.mNowProess = mNowProess;
	}

	public boolean getIsPlay()
	{
		return this.isPlay;
	}

	public void setIsPlay(boolean isPlay)
	{
		this.isPlay = isPlay;
	}


}
