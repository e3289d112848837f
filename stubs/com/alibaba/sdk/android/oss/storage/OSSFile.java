// Stand-in for the Aliyun OSS v1 SDK (the served SDK has another API): one object (key) in a bucket. uploadInBackground PUTs the local file to
// BASE_URL + "oss/<bucket>/<key>" (the replacement server's upload route) on a background thread
// and answers with the key once the server has stored it.
package com.alibaba.sdk.android.oss.storage;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class OSSFile {
    /**
     * Root URL of the upload server, ending in "/". By default the scheme and host of the app's
     * Config.HOST; set it to point uploads elsewhere.
     */
    public static String BASE_URL = defaultBaseUrl();

    private final OSSBucket bucket;
    private final String key;
    private String path;
    private String contentType;

    public OSSFile(OSSBucket bucket, String key) {
        this.bucket = bucket;
        this.key = key;
    }

    public void setUploadFilePath(String path, String contentType) throws FileNotFoundException {
        if (!new File(path).isFile()) throw new FileNotFoundException(path);
        this.path = path;
        this.contentType = contentType;
    }

    public void uploadInBackground(final SaveCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    upload(callback);
                    callback.onSuccess(key);
                } catch (Exception e) {
                    callback.onFailure(key, new OSSException("upload of " + key + " failed: " + e, e));
                }
            }
        }, "oss-upload").start();
    }

    private void upload(SaveCallback callback) throws Exception {
        if (path == null) throw new IllegalStateException("no upload file set");
        File file = new File(path);
        int total = (int) file.length();
        StringBuilder p = new StringBuilder(BASE_URL).append("oss/").append(enc(bucket.name));
        for (String part : key.split("/")) p.append('/').append(enc(part));
        HttpURLConnection c = (HttpURLConnection) new URL(p.toString()).openConnection();
        try {
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            c.setFixedLengthStreamingMode(total);
            c.setRequestProperty("Content-Type", contentType);
            try (InputStream in = new FileInputStream(file); OutputStream out = c.getOutputStream()) {
                byte[] buf = new byte[8192];
                int n, sent = 0;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                    sent += n;
                    callback.onProgress(key, sent, total);
                }
            }
            int code = c.getResponseCode();
            if (code / 100 != 2) throw new IllegalStateException("HTTP " + code);
        } finally {
            c.disconnect();
        }
    }

    private static String enc(String s) throws Exception {
        return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
    }

    private static String defaultBaseUrl() {
        try {
            String host = (String) Class.forName("com.dalrania.lightinquiry.global.Config").getField("HOST").get(null);
            URL u = new URL(host);
            return u.getProtocol() + "://" + u.getAuthority() + "/";
        } catch (Throwable t) {
            return "http://127.0.0.1/";
        }
    }
}
