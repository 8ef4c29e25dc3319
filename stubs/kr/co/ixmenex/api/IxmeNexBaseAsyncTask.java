/*
 * Stand-in for the ad SDK's IxmeNexBaseAsyncTask (kr.co.ixmenex.api): runs onPreExecute and call()
 * on a worker thread, then hands the parsed reply to onSuccessfulResult when the ad server
 * accepted the request, else to onUnsuccessfulResult. A task that throws has already reported its
 * failure through the SDK callback, so it just ends.
 */
package kr.co.ixmenex.api;

import java.util.Map;
import java.util.concurrent.Callable;

public abstract class IxmeNexBaseAsyncTask<T extends Map<String, String>> implements Callable<T> {

	public void onPreExecute() throws Exception {
	}

	public abstract void onSuccessfulResult(T result);

	public abstract void onUnsuccessfulResult(T result);

	public Runnable future() {
		return new Runnable() {
			@Override
			public void run() {
				try {
					onPreExecute();
					T result = call();
					if (NetworkResult.a(result).a() == NetworkResult.SUCCESS)
						onSuccessfulResult(result);
					else
						onUnsuccessfulResult(result);
				} catch (Exception e) {
				}
			}
		};
	}

	public void execute() {
		new Thread(future()).start();
	}
}
