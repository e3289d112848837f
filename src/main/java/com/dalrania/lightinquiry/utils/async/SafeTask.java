/*
 * Runs the three AsyncTask steps through overridable Safely hooks. Exceptions from the pre and
 * post hooks are logged and dropped. An exception from the background step is stored in mError and
 * passed to onPostExecuteSafely with a null result.
 */
package com.dalrania.lightinquiry.utils.async;

import android.util.Log;

/**
 * 安全的异步任务：各步骤的异常被捕获，后台步骤的异常交给 onPostExecuteSafely
 */
public abstract class SafeTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    private static final String TAG = "SafeTask";
    /**
     * Null means success; a task instance runs only once, so the field is never reset.
     */
    private Exception mError;

    protected void onPreExecuteSafely() throws Exception {
    }

    protected abstract Result doInBackgroundSafely(Params... params) throws Exception;

    protected void onPostExecuteSafely(Result result, Exception e) throws Exception {
    }

    @Override
    protected final void onPreExecute() {
        try {
            onPreExecuteSafely();
        } catch (Exception e) {
            Log.e(TAG, "onPreExecuteSafely", e);
        }
    }

    @Override
    protected final Result doInBackground(Params... params) {
        try {
            return doInBackgroundSafely(params);
        } catch (Exception e) {
            mError = e;
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Result result) {
        try {
            // On cancellation the platform calls onCancelled instead, so this hook and the stored
            // error are skipped.
            onPostExecuteSafely(result, mError);
        } catch (Exception e) {
            Log.e(TAG, "onPostExecuteSafely", e);
        }
    }
}
