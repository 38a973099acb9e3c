package com.mivorio.dev393814.app388028;

/**
 * Class that holds constants.
 */
final class ConstantsHolder {

    /**
     * A single shared instance, created once when ConstantsHolder is loaded.
     */
    public static final PrivateConstructorStub CONSTANT = new PrivateConstructorStub((byte) 0);

}
