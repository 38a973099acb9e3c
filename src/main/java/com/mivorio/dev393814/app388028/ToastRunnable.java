/*
 * Shows the message as a short toast with the service as its context; Toast needs a thread with a
 * Looper, such as the main thread.
 */
package com.mivorio.dev393814.app388028;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
	final RssService service;
	String message;
	
	public ToastRunnable(RssService service, String msg) {
		this.service = service;
		message = msg;
	}

	@Override
	public final void run() {
		Toast.makeText(service, message, Toast.LENGTH_SHORT).show();
	}
}
