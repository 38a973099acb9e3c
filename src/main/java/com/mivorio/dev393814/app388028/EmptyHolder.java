/*
 * Public final class with no fields or methods, so its instances carry no data.
 */
package com.mivorio.dev393814.app388028;

public final class EmptyHolder {
}
