/* Stand-in for AgentWeb (old com.just.library API): a WebView put into the given parent, with a thin
   progress bar over its top while a page loads, page titles passed to the title callback, files the
   page offers for download saved to the app's download folder (reported to the DownLoadResultListener),
   back key going back in the page history, and the WebView paused/resumed/destroyed with its screen.
   Built with with(activity|fragment).setAgentWebParent(..)...createAgentWeb().ready().go(url). */
package com.just.library;

import android.app.Activity;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AgentWeb {

  /** Gets the title of each page loaded. */
  public interface ReceivedTitleCallback {
    void onReceivedTitle(WebView view, String title);
  }

  private final WebView webView;
  private final WebLifeCycle lifeCycle;

  public static Builder with(Activity activity) {
    return new Builder(activity);
  }

  public static Builder with(Fragment fragment) {
    return new Builder(fragment.getActivity());
  }

  AgentWeb(final Builder builder) {
    final Activity activity = builder.activity;
    webView = new WebView(activity);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setDomStorageEnabled(true);
    webView.setWebViewClient(new WebViewClient());
    FrameLayout frame = new FrameLayout(activity);
    frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.MATCH_PARENT));
    final ProgressBar progress;
    if (builder.indicator) {
      progress = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
      progress.setMax(100);
      int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
      frame.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height,
          Gravity.TOP));
    } else {
      progress = null;
    }
    webView.setWebChromeClient(new WebChromeClient() {
      @Override public void onProgressChanged(WebView view, int newProgress) {
        if (progress != null) {
          progress.setProgress(newProgress);
          progress.setVisibility(newProgress >= 100 ? FrameLayout.GONE : FrameLayout.VISIBLE);
        }
      }

      @Override public void onReceivedTitle(WebView view, String title) {
        if (builder.titleCallback != null) {
          builder.titleCallback.onReceivedTitle(view, title);
        }
      }
    });
    // Downloads are handled only when a DownLoadResultListener is set, and then on a bare thread
    // with no notification; AgentWeb has a default downloader that works without one and shows
    // download progress.
    if (builder.downLoadResultListener != null) {
      final DownLoadResultListener listener = builder.downLoadResultListener;
      webView.setDownloadListener(new DownloadListener() {
        @Override public void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
          File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
          File file = new File(dir != null ? dir : activity.getFilesDir(),
              URLUtil.guessFileName(url, contentDisposition, mimetype));
          download(url, file, listener);
        }
      });
    }
    if (builder.parent != null) {
      builder.parent.addView(frame, builder.layoutParams);
    }
    lifeCycle = new WebLifeCycle(webView);
  }

  private static void download(final String url, final File file, final DownLoadResultListener listener) {
    final Handler main = new Handler(Looper.getMainLooper());
    new Thread(new Runnable() {
      @Override public void run() {
        try {
          HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
          try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
              out.write(buffer, 0, n);
            }
          } finally {
            connection.disconnect();
          }
          main.post(new Runnable() {
            @Override public void run() {
              listener.success(file.getAbsolutePath());
            }
          });
        } catch (final Exception e) {
          main.post(new Runnable() {
            @Override public void run() {
              listener.error(file.getAbsolutePath(), url, String.valueOf(e.getMessage()), e);
            }
          });
        }
      }
    }).start();
  }

  public AgentWeb ready() {
    return this;
  }

  public AgentWeb go(String url) {
    webView.loadUrl(url);
    return this;
  }

  public WebLifeCycle getWebLifeCycle() {
    return lifeCycle;
  }

  /** The back key goes back in the page history while there is one. */
  public boolean handleKeyEvent(int keyCode, KeyEvent keyEvent) {
    // Only the page history is checked here; AgentWeb first uses the back key to leave a
    // full-screen video.
    if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
      webView.goBack();
      return true;
    }
    return false;
  }

  /** Pauses, resumes and frees the WebView with its screen. */
  public static class WebLifeCycle {
    private final WebView webView;

    WebLifeCycle(WebView webView) {
      this.webView = webView;
    }

    /**
     * Only the WebView's own pause and resume are called; AgentWeb's life cycle also pauses and
     * resumes the WebView timers.
     */
    public void onPause() {
      webView.onPause();
    }

    public void onResume() {
      webView.onResume();
    }

    public void onDestroy() {
      if (webView.getParent() instanceof ViewGroup) {
        ((ViewGroup) webView.getParent()).removeView(webView);
      }
      webView.destroy();
    }
  }

  /** Collects the settings of an AgentWeb; createAgentWeb() builds it. */
  public static class Builder {
    final Activity activity;
    ViewGroup parent;
    ViewGroup.LayoutParams layoutParams;
    boolean indicator;
    ReceivedTitleCallback titleCallback;
    DownLoadResultListener downLoadResultListener;

    Builder(Activity activity) {
      this.activity = activity;
    }

    public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
      this.parent = parent;
      this.layoutParams = layoutParams;
      return this;
    }

    public Builder useDefaultIndicator() {
      indicator = true;
      return this;
    }

    /** The indicator keeps the platform's progress colour. */
    public Builder defaultProgressBarColor() {
      // AgentWeb sets its indicator to the library's own default colour instead.
      return this;
    }

    public Builder setReceivedTitleCallback(ReceivedTitleCallback callback) {
      titleCallback = callback;
      return this;
    }

    public Builder addDownLoadResultListener(DownLoadResultListener listener) {
      downLoadResultListener = listener;
      return this;
    }

    public AgentWeb createAgentWeb() {
      return new AgentWeb(this);
    }
  }
}
