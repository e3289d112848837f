/*
 * Deprecated empty marker interface with no members; implementing it only tags a type.
 */
package com.dalrania.lightinquiry.net.utils;

@Deprecated
/** 混淆白名单 */
public interface INoProguard {}
