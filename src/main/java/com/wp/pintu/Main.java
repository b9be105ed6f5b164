/*
 * Shows a bottom-left banner ad in this Cocos2d-x activity, gated by online config values. Static
 * showBanner posts a message to the handler built in onCreate. On the main thread, that handler
 * reads the on/off flag, builds the banner once through create, then makes it visible. The
 * lifecycle overrides forward pause and resume to the analytics agent and destroy the banner.
 */
package com.wp.pintu;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;
import com.mobclick.android.MobclickAgent;

import org.cocos2dx.lib.Cocos2dxActivity;

public class Main extends Cocos2dxActivity {
	private static final int AD_BANNER_SHOW = 1;
	/**
	 * Set in onCreate so the static entry points and the handler can reach the activity instance.
	 */
	private static Main mainThis;
	private boolean isLoad = false;
	private static final String IsOpen = "open_mumayi";
	private static final String AdmobId = "AdmobId";
	private AdView adsAdView;
	private static Handler handler; 

	static {
		// Runs when the class loads, so the native library is ready before any activity code uses
		// it.
		System.loadLibrary("cocos2djs");
	}

	@Override
	@SuppressLint("HandlerLeak")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		mainThis = this;
		// Built inside onCreate, so it runs messages on the thread that created the activity;
		// showBanner needs onCreate to have run first.
		handler = new Handler(){
			@Override
		    public void handleMessage(Message msg) {
		        switch (msg.what) {
                
                case AD_BANNER_SHOW:
                	
        			String openAdv = MobclickAgent.getConfigParams(mainThis, IsOpen);
        			Log.w("INFO","是否显示广告"+IsOpen+"："+openAdv);  
                	
        			// Only the exact string "true" enables the banner, and the flag is read again
        			// on every show request.
        			if (openAdv.equals("true")) {
                		// isLoad becomes true only when create finds a non-empty ad id, so with an
                		// empty id each show request tries again.
                		if(false == isLoad){
                			//如果没有创建，则创建admob
                			create(Gravity.BOTTOM | Gravity.LEFT, FrameLayout.LayoutParams.WRAP_CONTENT);
        				}
                		//显示广告
                		if (adsAdView != null) {
        					adsAdView.setVisibility(View.VISIBLE);
                		}
					}
        			
                break;

                default:
		            break;
		        }

		        super.handleMessage(msg);
		    }
			};
		
		MobclickAgent.updateOnlineConfig(this);
		MobclickAgent.setDefaultReportPolicy(this, 2);


	}
	
	private void create(int gravity,int size)
	{
		// add Banner
		String admobId = MobclickAgent.getConfigParams(mainThis, AdmobId);
		Log.w("INFO", "admobId广告:"+admobId);
		
		// With an empty id no view is created and adsAdView stays null, so the visibility step is
		// skipped.
		if (!admobId.isEmpty()) {
			isLoad = true;
			// size is used for both width and height.
			final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size,
					size);
			lp.gravity = gravity;
			adsAdView = new AdView(mainThis, AdSize.BANNER, admobId);
			addContentView(adsAdView, lp);
			AdRequest adRequest = new AdRequest();
			adsAdView.loadAd(adRequest);

			adsAdView.setAdListener(new AdListener() {
				
				@Override
				public void onReceiveAd(Ad ad) {
					Log.w("广告", "获取广告成功");
				}
				
				@Override
				public void onPresentScreen(Ad ad) {
					
				}
				
				@Override
				public void onLeaveApplication(Ad ad) {
					
				}
				
				@Override
				public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode error) {
					Log.w("广告", "获取广告失败");
				}
				
				@Override
				public void onDismissScreen(Ad ad) {
					
				}
			});

			// Starts hidden; on the first show, the handler sets it visible right after create
			// returns.
			adsAdView.setVisibility(View.GONE);
		}
		
	}
	
	public static  void  share(){
		
	}
	
	public static  void  showInter(){
	}
	
	public static void showBanner(){
		// Safe to call from any thread, since the view work runs in handleMessage.
		Message msg = handler.obtainMessage();
        msg.what = AD_BANNER_SHOW;
        handler.sendMessage(msg);
	}

	public static void hideBanner(){
	}

	

	@Override
	protected void onDestroy() {
		if (adsAdView != null) {
			adsAdView.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {		
		super.onPause();
		//umeng
        MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		//umeng
		MobclickAgent.onResume(this);
	}
}
