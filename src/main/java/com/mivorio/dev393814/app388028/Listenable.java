/*
 * Marker interface that declares no methods and no constants.
 */
package com.mivorio.dev393814.app388028;

public interface Listenable {}
