package com.dalrania.lightinquiry.net.status;

/**
 * @类描述：网络改变观察者
 */
public class NetChangeObserver {
    /**
     * 网络连接连接时调用
     *
     * @param type
     */
    public void onNetConnected(NetUtils.NetType type) {

    }

    /**
     * 当前没有网络连接
     */
    public void onNetDisConnect() {

    }
}
