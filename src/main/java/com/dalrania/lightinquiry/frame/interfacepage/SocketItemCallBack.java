/*
 * Single-method callback that hands an item position to the object that registered it.
 */
package com.dalrania.lightinquiry.frame.interfacepage;

public interface SocketItemCallBack {

    public void callBack(int position);

}
