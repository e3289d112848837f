package com.dalrania.lightinquiry.utils;

/**
 * 下载工具，实现见 com.dalrania.lightinquiry.frame.utils.DownloadUtils
 */
public class DownloadUtils extends com.dalrania.lightinquiry.frame.utils.DownloadUtils {
}
