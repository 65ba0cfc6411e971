package com.amazon.device.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for the Amazon ad SDK: the banner view. No ad server can be reached here, so each
 * load reports an error to the listener on the main thread, as the SDK's callbacks arrive.
 */
public class p extends View implements e {
	private volatile bo listener;

	public p(Context context) {
		super(context);
		y.a().a(context);
	}

	public void setListener(bo listener) {
		this.listener = listener;
	}

	public void e() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				bo l = listener;
				if (l != null)
					l.a(p.this, new m());
			}
		});
	}

	public void s() {
		listener = null;
	}
}
