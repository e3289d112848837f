// Stand-in for the Baidu location SDK: one position fix (coordinates, accuracy radius, city, address).
package com.baidu.location;

public class BDLocation {
    private double latitude;
    private double longitude;
    private float radius;
    private String city;
    private String addrStr;

    public BDLocation(double latitude, double longitude, float radius, String city, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.city = city;
        this.addrStr = addrStr;
    }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    public float getRadius() { return radius; }

    public String getCity() { return city; }

    public String getAddrStr() { return addrStr; }
}
