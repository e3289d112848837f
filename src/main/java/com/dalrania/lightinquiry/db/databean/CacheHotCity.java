/*
 * Plain record of one hot city; all six fields are set once by the constructor and read directly,
 * and their names become the JSON keys when it is serialized.
 */
package com.dalrania.lightinquiry.db.databean;

/**
 * 缓存的热门城市（城市选择页的热门格子）。
 */
public class CacheHotCity {
    public int hotStatus;
    public int id;
    public String initial;
    public String level;
    public String name;
    public int superiorId;

    public CacheHotCity(int hotStatus, int id, String initial, String level, String name, int superiorId) {
        this.hotStatus = hotStatus;
        this.id = id;
        this.initial = initial;
        this.level = level;
        this.name = name;
        this.superiorId = superiorId;
    }
}
