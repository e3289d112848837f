/*
 * Adapts SafeTask to work that needs no inputs: the varargs background call is final and forwards
 * to a parameterless abstract method.
 */
package com.dalrania.lightinquiry.utils.async;

/**
 * 简化的异步任务
 * 
 * @param <T>
 */
public abstract class SimpleSafeTask<T> extends SafeTask<Object, Object, T> {

	@Override
	protected final T doInBackgroundSafely(Object... params)
			throws Exception {
		return doInBackgroundSafely();
	}

	protected abstract T doInBackgroundSafely() throws Exception;

}
