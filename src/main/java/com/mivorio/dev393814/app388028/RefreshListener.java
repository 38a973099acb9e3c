/*
 * Callback interface with one method, onRefresh, that takes no arguments and returns nothing.
 */
package com.mivorio.dev393814.app388028;

public interface RefreshListener {
    void onRefresh();
}
