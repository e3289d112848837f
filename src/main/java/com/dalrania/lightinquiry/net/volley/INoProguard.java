package com.dalrania.lightinquiry.net.volley;

/**
 * 不混淆的对象
 */
public interface INoProguard {
}
