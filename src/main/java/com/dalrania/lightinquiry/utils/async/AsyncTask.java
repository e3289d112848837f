package com.dalrania.lightinquiry.utils.async;

/**
 * 异步任务基类：平台的 AsyncTask（状态 Status、execute、cancel、getStatus 均来自它）
 */
public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
