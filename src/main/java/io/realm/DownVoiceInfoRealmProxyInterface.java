/*
 * Accessor contract for a downloaded voice record. Each field has a realmGet$ and realmSet$ pair.
 * playTime and audio_size are ints, and the other eight fields are strings.
 */
package io.realm;

public interface DownVoiceInfoRealmProxyInterface {
    public String realmGet$voiceId();
    public void realmSet$voiceId(String value);
    public int realmGet$playTime();
    public void realmSet$playTime(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
    public String realmGet$userUrl();
    public void realmSet$userUrl(String value);
    public int realmGet$audio_size();
    public void realmSet$audio_size(int value);
    public String realmGet$audio_url();
    public void realmSet$audio_url(String value);
    public String realmGet$locahostUrl();
    public void realmSet$locahostUrl(String value);
    public String realmGet$locahostName();
    public void realmSet$locahostName(String value);
    public String realmGet$time();
    public void realmSet$time(String value);
}
