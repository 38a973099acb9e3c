/*
 * Declares one method returning an array of class names for a Context.
 */
package com.mivorio.dev393814.app388028;

import android.content.Context;

public interface ClassNameProvider {

    String[] getClassNamesArray(Context context);

}
