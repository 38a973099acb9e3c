package com.mivorio.dev393814.app388028;

import java.lang.ref.SoftReference;
import java.util.HashMap;

final class SoftMapThreadLocal extends ThreadLocal {

    @Override
    protected final Object initialValue() {
        // Each thread starts with its own empty map behind a SoftReference.
        return new SoftReference(new HashMap());
    }

}
