/*
 * Stand-in for the Google Play market API's MarketSession (com.gc.android.market.api), which
 * talked to Google's market servers. It answers from a listing file instead: the file named by the
 * system property mykids.market.listing, else stubs/market-listing.properties. Sign-in is not
 * rebuilt: login takes any account.
 */
package com.gc.android.market.api;

import com.gc.android.market.api.model.Market;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class MarketSession {

	public interface Callback<T> {
		void onResult(Market.ResponseContext context, T response);
	}

	/** The device the request is made for; the listing answers every device alike. */
	public static class RequestContext {
		public void setAndroidId(String androidId) {
		}
	}

	private final RequestContext context = new RequestContext();
	private final List<Market.AppsRequest> requests = new ArrayList<Market.AppsRequest>();
	private final List<Callback<Market.AppsResponse>> callbacks = new ArrayList<Callback<Market.AppsResponse>>();
	/** Sign-in is not rebuilt: any account is taken. */
	public void login(String email, String password) {
	}

	public RequestContext getContext() {
		return context;
	}

	public void append(Market.AppsRequest request, Callback<Market.AppsResponse> callback) {
		requests.add(request);
		callbacks.add(callback);
	}

	/** Answers every appended request from the listing, then forgets them. */
	public void flush() throws IOException {
		Properties listing = new Properties();
		InputStream in = new FileInputStream(System.getProperty("mykids.market.listing", "stubs/market-listing.properties"));
		try {
			listing.load(new java.io.InputStreamReader(in, "UTF-8"));
		} finally {
			in.close();
		}
		for (int i = 0; i < requests.size(); i++) {
			callbacks.get(i).onResult(new Market.ResponseContext(), Market.AppsResponse.search(listing, requests.get(i)));
		}
		requests.clear();
		callbacks.clear();
	}
}
