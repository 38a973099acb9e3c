/*
 * Declares a single callback method that receives one View.
 */
package com.mivorio.dev393814.app388028;

import android.view.View;

public interface ViewCallback {
    void onView(View view);
}
