/*
 * Stand-in for the Google Play market API's model classes (com.gc.android.market.api.model.Market):
 * just the request, response and app entry members MainActivity uses. Apps come from a listing
 * (java.util.Properties) whose keys are "<package>.<field>": title, version, rating, ratingsCount,
 * price, priceCurrency, priceMicros, downloadsCountText.
 */
package com.gc.android.market.api.model;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.TreeSet;

public final class Market {

	public static class ResponseContext {
	}

	public static class AppsRequest {
		public enum OrderType { NEWEST }

		private String query;
		private int startIndex;
		private int entriesCount;

		public static Builder newBuilder() {
			return new Builder();
		}

		public static class Builder {
			private final AppsRequest request = new AppsRequest();

			public Builder setQuery(String query) {
				request.query = query;
				return this;
			}

			public Builder setStartIndex(int startIndex) {
				request.startIndex = startIndex;
				return this;
			}

			public Builder setEntriesCount(int entriesCount) {
				request.entriesCount = entriesCount;
				return this;
			}

			/**
			 * The order type is ignored here, so results always come in package-name order; the
			 * real builder records it in the request.
			 */
			public Builder setOrderType(OrderType orderType) {
				return this;
			}

			/**
			 * Ignored here as well, unlike the real builder, which stores it; getExtendedInfo
			 * answers either way.
			 */
			public Builder setWithExtendedInfo(boolean withExtendedInfo) {
				return this;
			}

			public AppsRequest build() {
				return request;
			}
		}
	}

	public static class AppsResponse {
		private final List<App> apps = new ArrayList<App>();

		/** The listed apps whose package name or title contains the query, in the page asked for. */
		public static AppsResponse search(Properties listing, AppsRequest request) {
			TreeSet<String> packages = new TreeSet<String>();
			for (String key : listing.stringPropertyNames()) {
				packages.add(key.substring(0, key.lastIndexOf('.')));
			}
			AppsResponse response = new AppsResponse();
			int index = 0;
			for (String packageName : packages) {
				App app = new App(listing, packageName);
				if (!packageName.contains(request.query) && !app.getTitle().contains(request.query))
					continue;
				if (index++ >= request.startIndex && response.apps.size() < request.entriesCount)
					response.apps.add(app);
			}
			return response;
		}

		public App getApp(int index) {
			return apps.get(index);
		}
	}

	public static class App {
		private final Properties listing;
		private final String packageName;

		App(Properties listing, String packageName) {
			this.listing = listing;
			this.packageName = packageName;
		}

		private String get(String field) {
			return listing.getProperty(packageName + "." + field, "");
		}

		public String getTitle() {
			return get("title");
		}

		public String getRating() {
			return get("rating");
		}

		public int getRatingsCount() {
			return Integer.parseInt(get("ratingsCount"));
		}

		public String getPrice() {
			return get("price");
		}

		public String getPriceCurrency() {
			return get("priceCurrency");
		}

		public long getPriceMicros() {
			return Long.parseLong(get("priceMicros"));
		}

		/** The length of this app's entries in the listing. */
		public int getSerializedSize() {
			int size = 0;
			for (String key : listing.stringPropertyNames()) {
				if (key.startsWith(packageName + "."))
					size += key.length() + 1 + listing.getProperty(key).length();
			}
			return size;
		}

		public String getVersion() {
			return get("version");
		}

		public String getPackageName() {
			return packageName;
		}

		public ExtendedInfo getExtendedInfo() {
			return new ExtendedInfo(get("downloadsCountText"));
		}
	}

	public static class ExtendedInfo {
		private final String downloadsCountText;

		ExtendedInfo(String downloadsCountText) {
			this.downloadsCountText = downloadsCountText;
		}

		public String getDownloadsCountText() {
			return downloadsCountText;
		}
	}
}
