/*
 * Declares five phase constants, with no fields or methods of their own.
 */
package com.mivorio.dev393814.app388028;

public enum DisplayPhase {
	RUN_BEFORE_SHOWING,
	RUN_AFTER_SHOWING,
	RUN_ON_CLOSED,
	RUN_ON_CLOSED_OR_FAILED,
	HANDLED_BY_SUBCLASS
}
