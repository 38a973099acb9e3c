/*
 * Marker interface that adds no methods beyond those inherited from ClassNameProvider.
 */
package com.mivorio.dev393814.app388028;

public interface ContentCallback extends ClassNameProvider {}
