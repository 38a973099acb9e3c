/*
 * Declares a final class with no fields or methods of its own.
 */
package com.mivorio.dev393814.app388028;

public final class Placeholder {

}
