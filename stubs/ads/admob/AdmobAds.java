package ads.admob;

import android.app.Activity;

/**
 * Stand-in for the maker's AdMob wrapper (Google Mobile Ads is not served here). It shows and
 * fetches no ad: the banner layout stays empty, and an interstitial is loaded only by a test's own
 * call to interstitialAd.loadAd().
 */
public class AdmobAds {
	public interface MyInterstitialAdListener {
		void onAdOpened();

		void onAdLoaded();

		void onAdLeftApplication();

		void onAdFailedToLoad();

		void onAdClosed();
	}

	public static class InterstitialAd {
		boolean mLoaded;

		public boolean isLoaded() {
			return mLoaded;
		}

		public void loadAd() {
			mLoaded = true;
		}
	}

	static final AdmobAds INSTANCE = new AdmobAds();
	public InterstitialAd interstitialAd = new InterstitialAd();
	MyInterstitialAdListener mListener;

	public static AdmobAds getInstance() {
		return INSTANCE;
	}

	public void setIsShow(boolean isShow) {
	}

	public void addAdView_For_LayoutView(Activity activity, int layoutId, String adUnitId, boolean isTop) {
	}

	public void iniInterstitialAd(Activity activity, String adUnitId) {
		interstitialAd = new InterstitialAd();
	}

	public void setInterstitialAdListener(MyInterstitialAdListener listener) {
		mListener = listener;
	}

	/** A loaded interstitial is opened and closed at once, and is used up. */
	public void showInterstitialAd() {
		if (interstitialAd.isLoaded()) {
			interstitialAd = new InterstitialAd();
			mListener.onAdOpened();
			mListener.onAdClosed();
		}
	}

	public void showInterstitialAd(MyInterstitialAdListener listener) {
		setInterstitialAdListener(listener);
		showInterstitialAd();
	}
}
