package com.mivorio.dev393814.app388028;

/**
 * Callback interface to determine if sharing is currently available.
 */
public interface ShareAvailability {

	/**
	 * @return Returns if sharing data is currently available.
	 */
	public boolean isAvailable();
}
