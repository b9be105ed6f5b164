/*
 * Stand-in for the AdMob SDK's banner view. No ad network is reachable: it shows a plain solid
 * placeholder of its size, and a load succeeds at once, told to the listener on the UI thread.
 */
package com.google.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View implements Ad {
	private final AdSize adSize;
	private AdListener listener;

	public AdView(Activity activity, AdSize adSize, String adUnitId) {
		super(activity);
		this.adSize = adSize;
		setBackgroundColor(0xFF2E7D32);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Answers after the current message, as the real load does, so a listener set just after is told. */
	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) {
				listener.onReceiveAd(this);
			}
		});
	}

	/** Stops the banner: a load still pending tells no listener. */
	public void destroy() {
		listener = null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize(Math.round(adSize.width * density), widthMeasureSpec),
				resolveSize(Math.round(adSize.height * density), heightMeasureSpec));
	}
}
