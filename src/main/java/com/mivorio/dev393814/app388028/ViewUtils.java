/*
 * Holds one static lookup that delegates straight to findViewById on the given parent.
 */
package com.mivorio.dev393814.app388028;

import android.view.View;

final class ViewUtils {

    /**
     * The view with the given id inside parent (parent itself included), or null.
     */
    static View findChildView(View parent, int id) {
        return parent.findViewById(id);
    }
}
