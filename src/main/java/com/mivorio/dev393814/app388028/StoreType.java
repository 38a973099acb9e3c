/*
 * Lists three app stores with codes 0 to 2; detectStore returns the first constant whose code is
 * 0, which here is always GOOGLE_PLAY.
 */
package com.mivorio.dev393814.app388028;

public enum StoreType {

	GOOGLE_PLAY(0),

	AMAZON_APP_STORE(1),

	SAMSUNG_APP_STORE(2);
	
	private final int code;
	
	private StoreType(final int code) {
		this.code = code;
	}
	
	public static StoreType detectStore() {
		if (GOOGLE_PLAY.code == 0)
			return GOOGLE_PLAY;
		if (AMAZON_APP_STORE.code == 0)
			return AMAZON_APP_STORE;
		if (SAMSUNG_APP_STORE.code == 0)
			return SAMSUNG_APP_STORE;
		return GOOGLE_PLAY; // default to Google store
	}

}
