/*
 * Makes skip advance the full n bytes unless the stream ends first.
 */
package com.mivorio.dev393814.app388028;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

final class SkipFullyFilterStream extends FilterInputStream {
	public SkipFullyFilterStream(InputStream in) {
		super(in);
	}
	@Override
	public final long skip(long n) throws IOException {
		long m = 0L;
		while (m < n) {
			long _m = in.skip(n-m);
			// When the inner skip makes no progress, one byte is read instead; the returned count
			// is below n only at end of stream.
			if (_m == 0L) {
				if (read() < 0) //at end of stream
					break;
				++m;
			} else m += _m;
		}
		return m;
	}
}
