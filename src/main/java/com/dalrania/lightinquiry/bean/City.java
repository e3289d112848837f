/*
 * City record mapped to the "City" table through xUtils annotations, with db_id as the id column.
 * Identity follows the name alone: equals and hashCode ignore header, allHeader and pinying, so
 * two cities with the same name are equal. Sorting goes through compareTo, which looks only at
 * header.
 */
package com.dalrania.lightinquiry.bean;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "City")
public class City implements Comparable<City> {

    public City() {
    }

    @Column(column = "iconUrl")
    public String iconUrl;
    @Id(column = "db_id")
    public int db_id;
    @Column(column = "name")
    public String name;
    @Column(column = "header")
    public String header;
    @Column(column = "allHeader")
    public String allHeader;
    @Column(column = "pinying")
    public String pinying;

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setPinying(String pinying) {
        this.pinying = pinying;
    }

    public String getPinying() {
        return pinying;
    }

    public void setAllHeader(String allHeader) {
        this.allHeader = allHeader;
    }

    public String getAllHeader() {
        return allHeader;
    }

    /**
     * The shorter constructors leave the later fields null, and toString then prints them as
     * "null".
     */
    public City(String name, String header) {
        this.name = name;
        this.header = header;
    }


    public City(String name, String header, String allHeader) {
        this.name = name;
        this.header = header;
        this.allHeader = allHeader;
    }

    public City(String name, String header, String allHeader, String pinying) {
        this.name = name;
        this.header = header;
        this.allHeader = allHeader;
        this.pinying = pinying;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || !(o instanceof City)) {
            return false;
        }
        return this.getName().equals(((City) o).getName());
    }

    @Override
    public int hashCode() {
        // The hash depends on name alone, so cities that equals treats as the same also hash
        // alike, which hash-based collections rely on.
        return this.getName().hashCode() * 17;
    }

    @Override
    public String toString() {
        return "City{" +
                "name='" + name + '\'' +
                ", header='" + header + '\'' +
                ", allHeader='" + allHeader + '\'' +
                ", pinying='" + pinying + '\'' +
                '}';
    }

    @Override
    public int compareTo(City another) {
        // When headers differ, String.compareTo orders them by UTF-16 code units, so "A" sorts
        // before "B". Equal headers give 0 even when the names differ, so a 0 here does not mean
        // equals is true, and a stable sort keeps such cities in their input order.
        return (!getHeader().equals(another.getHeader())) ? getHeader().compareTo(another.getHeader()) : 0;
    }
}
