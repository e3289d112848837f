/*
 * Realm-persisted record for one downloaded audio item, combining the remote audio_url with a
 * local copy's path and name, size, play time and uploader details. Because it extends
 * RealmObject, Realm manages the fields, and on managed instances they are read and written
 * through the getters and setters. Changes to a managed instance must run inside a Realm write
 * transaction. No field carries a primary-key annotation, so Realm will not stop two records from
 * sharing a voiceId, and lookups by voiceId can match more than one.
 */
package com.dalrania.lightinquiry.frame.net.bean;

import io.realm.RealmObject;

public class DownVoiceInfo extends RealmObject{
    private String voiceId;
    private String title;
    private String audio_url;
    private String locahostUrl;
    private String locahostName;
    private int audio_size;
    private int  playTime;
    private String time;
    private String userName;
    private String userUrl;

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public int getAudio_size() {
        return audio_size;
    }

    public void setAudio_size(int audio_size) {
        this.audio_size = audio_size;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUserName() {
        return userName;
    }
    public void setUserName(String userName) {
        this.userName = userName;
    }


    public String getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public String getAudio_url() {
        return audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getLocahostUrl() {
        return locahostUrl;
    }

    public void setLocahostUrl(String locahostUrl) {
        this.locahostUrl = locahostUrl;
    }

    public String getLocahostName() {
        return locahostName;
    }

    public void setLocahostName(String locahostName) {
        this.locahostName = locahostName;
    }

    public String getUserUrl() {
        return userUrl;
    }

    public void setUserUrl(String userUrl) {
        this.userUrl = userUrl;
    }
}
