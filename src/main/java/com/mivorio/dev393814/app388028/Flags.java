/*
 * isEnabled always returns false; first and second are shared mutable statics that start at zero.
 */
package com.mivorio.dev393814.app388028;

public final class Flags {
	public static boolean isEnabled() {
		return false;
	}
	public static int first = 0;
	public static int second  = 0;
}
