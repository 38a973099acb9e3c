/*
 * One-method interface that answers, each time it is asked, whether its item shows.
 */
package com.mivorio.dev393814.app388028;

/**
 * Tells whether a menu item is to be shown.
 */
public interface VisibilityCallback {
	boolean isVisible();
}
