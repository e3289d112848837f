package com.dalrania.lightinquiry.utils;

/**
 * 文件工具，实现见 com.dalrania.lightinquiry.frame.utils.FileUtils
 */
public class FileUtils extends com.dalrania.lightinquiry.frame.utils.FileUtils {
}
