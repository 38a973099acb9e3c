/*
 * Holds two package-visible static int counters that start at zero.
 */
package com.mivorio.dev393814.app388028;

public final class SharedCounters {

    static int primaryCount;

    static int secondaryCount;

}
