/*
 * Wraps one MusicModel passed at construction. The getter returns the current reference, and the
 * setter can replace it, including with null.
 */
package com.dalrania.lightinquiry.eventbus;

import com.dalrania.lightinquiry.netbean.model.MusicModel;

public class UpdateMusicEvent {

    private MusicModel mMusicBean;


    public UpdateMusicEvent(MusicModel musicBean) {
        mMusicBean = musicBean;
    }

    public MusicModel getMusicBean() {
        return mMusicBean;
    }

    public void setMusicBean(MusicModel musicBean) {
        mMusicBean = musicBean;
    }
}
