/*
 * Forwards a click on any view to About38807.openUrl with the URL fixed at construction, so each
 * listener opens one link.
 */
package com.mivorio.dev393814.app388028;

import android.view.View;

final class AboutLinkClickListener implements View.OnClickListener {

    final About38807 about;
    final String url;

    AboutLinkClickListener(final About38807 aAbout, final String aUrl) {
        super();
        this.about = aAbout;
        this.url = aUrl;
    }

    @Override
    public final void onClick(final View v) {
        about.openUrl(url);
    }

}
