/*
 * Declares an empty interface; implementing it adds no methods or behaviour.
 */
package com.mivorio.dev393814.app388028;

public interface Marker {
}
