/*
 * load tags the view with its url and at once shows the cached bitmap or nothing, so a recycled
 * row never keeps a previous row's image. An uncached url is fetched on a two-thread pool and
 * decoded through SkipFullyInputStream. The result is stored and applied from the main handler,
 * and only if the view's tag still equals the url. A failed download caches null, so that url is
 * not fetched again and its rows stay empty.
 */
package com.mivorio.dev393814.app388028;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads row thumbnails off the main thread and shows each in the row that still asks for it.
 */
final class ThumbnailLoader {
	private final ExecutorService executor = Executors.newFixedThreadPool(2);
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private final HashMap<String, Bitmap> cache = new HashMap<String, Bitmap>();

	final void load(final ImageView view, final String url) {
		view.setTag(url);
		view.setImageBitmap(cache.get(url));
		// A null or empty url just leaves the view cleared; a cached url, even one cached as null,
		// needs no download.
		if (url == null || url.equals("") || cache.containsKey(url)) {
			return;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					InputStream in = new URL(url).openStream();
					try {
						bitmap = BitmapFactory.decodeStream(new SkipFullyInputStream(in));
					} finally {
						in.close();
					}
				} catch (Exception e) {
					// no thumbnail for this row
				}
				final Bitmap result = bitmap;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						cache.put(url, result);
						if (url.equals(view.getTag())) {
							view.setImageBitmap(result);
						}
					}
				});
			}
		});
	}

	final void shutdown() {
		executor.shutdownNow();
	}
}
