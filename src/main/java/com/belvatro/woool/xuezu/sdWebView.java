/*
 * Shows web content in a WebView placed over the Cocos2d-x activity. create builds an object and
 * calls init, which adds one shared full-screen LinearLayout to the activity the first time only,
 * then puts a new WebView into it with JavaScript on, no caching, a zoom set from the screen width
 * and a "client" JavaScript interface. Every method does its view work through runOnUiThread; when
 * called from another thread, each call returns before the work is done, and the work runs in the
 * order it was posted. m_host, set by loadUrl or loadDataWithBaseURL, decides which links load
 * inside the view; links to other hosts go to XueZu.openURL.
 */
package com.belvatro.woool.xuezu;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import org.cocos2dx.lib.Cocos2dxActivity;

public class sdWebView {
	/**
	 * Created inside init's posted runnable, so it is null until that runnable has run; later
	 * calls posted from the same thread run after it.
	 */
	private WebView m_webView;
	private String m_host;
	
	/**
	 * Static, so every instance shares one activity and one layout, and each new WebView is added
	 * to that same layout.
	 */
	public static Activity s_activity;
	public static LinearLayout s_webLayout; 

	public static sdWebView create() {
		sdWebView ret = new sdWebView();
		ret.init();
		return ret;
	}
	
	/**
	 * Removes and destroys only this instance's WebView; the shared layout stays attached for
	 * later instances.
	 */
	public void destroy() {
		
		s_activity.runOnUiThread(new Runnable() {
		    public void run() {
		    	s_webLayout.removeView(m_webView);
		    	m_webView.destroy();
		    }
		});
		
	}
	
	public boolean init() {
		
		// The activity is taken from the Cocos2d-x context on the first init and reused after
		// that.
		if (null == s_activity) {
			s_activity = (Activity)Cocos2dxActivity.getContext();
		}
		
		s_activity.runOnUiThread(new Runnable() {
		    public void run() {
		    	if (null == s_webLayout) {
					s_webLayout = new LinearLayout(s_activity);
					
					
					
					// The layout fills the activity in both directions and is added on top of the
					// existing content.
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
					s_activity.addContentView(s_webLayout, params);
				}
				m_webView = new WebView(s_activity) {
					 @Override
					    public boolean onKeyUp(int keyCode, KeyEvent event)
					    {
					        // Returning true when the Back key is released keeps the base WebView
					        // handling from running; every other key goes to the base class.
					        if (keyCode == KeyEvent.KEYCODE_BACK)
					        {
					            return true;
					        }
				            return super.onKeyUp(keyCode, event);

					    }
				};
				m_webView.setVerticalScrollBarEnabled(false);
				m_webView.setHorizontalScrollBarEnabled(false);
				s_webLayout.addView(m_webView);
				
				
	            //设置WebView属性，能够执行Javascript脚本
	            WebSettings webSettings = m_webView.getSettings();
	            webSettings.setJavaScriptEnabled(true);
	            //不使用缓存
	            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
	            //缩放
	            webSettings.setUseWideViewPort(true);
	            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
	            webSettings.setSupportZoom(false);
	            
	            WindowManager wm = (WindowManager)s_activity.getSystemService(Context.WINDOW_SERVICE);
	            int width = wm.getDefaultDisplay().getWidth();

	            
	            Log.d("webview", "width " + width);
	            
	            // The zoom is in percent, relative to a 1080-pixel-wide layout: a 720-pixel screen
	            // gives (720/1080)×100 = 66 after truncation, and a 1080-pixel screen gives 100.
	            m_webView.setInitialScale((int)(((float)width/1080.0f)*100));
	            
	    		m_webView.setBackgroundColor(0xff000000); 
	            //在该类中处理网页的重定向
	            m_webView.setWebViewClient(new WebViewClient() {
	
	                // The host comparison ignores case. Returning false lets the WebView load the
	                // link itself. While m_host is null, or when a URL has no host, every link
	                // goes to XueZu.openURL.
	                @Override
	                public boolean shouldOverrideUrlLoading(WebView view, String url) {
	                    //本站的网页由WebView自行加载，外站的交给浏览器打开
	                    if (null != m_host && m_host.equalsIgnoreCase(Uri.parse(url).getHost()))
	                        return false;
	                    XueZu.openURL(url);
	                    return true;
	                }
	            });

	            // Exposes an sdClientInterface object to the page's scripts under the name
	            // "client".
	            m_webView.addJavascriptInterface(new sdClientInterface(), "client");
	          
		    }
		});
		
		return true;
	}

	
	public void loadData(final String data) {
		s_activity.runOnUiThread(new Runnable() {
		    public void run() {
		    	Log.d("webview", "loadData " + data);
		    	// With no base URL, m_host is left unchanged, so links keep being judged against
		    	// the host of the previous load.
		    	m_webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
		    }
		});
		
	}
	
	public void loadDataWithBaseURL(final String data, final String baseUrl) {
		s_activity.runOnUiThread(new Runnable() {
		    public void run() {
		    	Log.d("webview", "loadDataWithBaseURL " + baseUrl);
		    	// A null baseUrl keeps the previous m_host; otherwise links on this base URL's
		    	// host stay in the view.
		    	if (null != baseUrl) m_host = Uri.parse(baseUrl).getHost();
		    	m_webView.loadDataWithBaseURL(baseUrl, data, "text/html", null, null);
		    }
		});
		
	}
	
	public void loadUrl(final String url) {
		Log.d("webview", "loadUrl begin " + url);
		s_activity.runOnUiThread(new Runnable() {
		    public void run() {
		    	Log.d("webview", "UI loadUrl end" + url);
		    	// m_host is set before loading, so links on the same host as this URL stay inside
		    	// the view.
		    	m_host = Uri.parse(url).getHost();
		    	m_webView.loadUrl(url);
		    	Log.d("webview", "UI loadUrl end" + url);
		    }
		});
		Log.d("webview", "loadUrl end" + url);
	}

	public void run(final String js) {
		s_activity.runOnUiThread(new Runnable() {
		    public void run() {
		    	// Loading a javascript: URL runs the script in the page that is currently loaded.
		    	m_webView.loadUrl("javascript:" + js);
		    }
		});
	}
	
	public void setPosition(final int x, final int y) {
		s_activity.runOnUiThread(new Runnable() {
		    public void run() {
		    	// The cast holds because addView without parameters gives the WebView
		    	// LinearLayout.LayoutParams; the margins shift it from the layout's top-left
		    	// corner.
		    	LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)m_webView.getLayoutParams();
				lp.leftMargin = x;
				lp.topMargin = y;
				m_webView.setLayoutParams(lp);
		    }
		});
	}
	
	public void setSize(final int w, final int h) {
		s_activity.runOnUiThread(new Runnable() {
		    public void run() {
		    	LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)m_webView.getLayoutParams();
		    	lp.width = w;
		    	lp.height = h;
				m_webView.setLayoutParams(lp);
		    }
		});
	}
	
}
