/* Stand-in for AgentWeb's DownLoadResultListener (old com.just.library API): told where a file the page
   asked to download was saved, or why the download failed. */
package com.just.library;

public interface DownLoadResultListener {
  void success(String path);

  void error(String path, String resUrl, String cause, Throwable e);
}
