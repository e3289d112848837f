/*
 * Base reply type whose code field CommonApiUtils compares against 200, 300 and 301.
 */
package com.dalrania.lightinquiry.net.retrofit.common;

/**
 * Description：Response基类，所有retrofit的返回直接或间接extend该类
 */
public class CommonResponse {
    public int code;  //返回码    成功为200


}
