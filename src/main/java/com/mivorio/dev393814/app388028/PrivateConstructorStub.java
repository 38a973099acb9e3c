/*
 * Instances are made only through the package-visible byte constructor, which ignores its
 * argument.
 */
package com.mivorio.dev393814.app388028;

public final class PrivateConstructorStub {

    /**
     * No-op.
     */
    private PrivateConstructorStub() {
        // nothing
    }

    PrivateConstructorStub(final byte ignored) {
        this();
    }
    
}
