package mylibsutil.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import mylibsutil.myinterface.IDoBackGround;

/** Replacement for the maker's mylibsutil UtilLib: background work, the network state and store links. */
public class UtilLib {
	static final UtilLib INSTANCE = new UtilLib();

	public static UtilLib getInstance() {
		return INSTANCE;
	}

	/** Runs onDoBackGround on a new thread, then onCompleted on the main thread. */
	public void doBackGround(final IDoBackGround mIDoBackGround) {
		final Handler mainHandler = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				mIDoBackGround.onDoBackGround(false);
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						mIDoBackGround.onCompleted();
					}
				});
			}
		}).start();
	}

	public boolean haveNetworkConnection(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public void showDetailApp(Context context, String packageName) {
		openStore(context, "market://details?id=" + packageName);
	}

	public void nextMyListAppOnGooglePlay(Context context, String publisherName) {
		openStore(context, "market://search?q=pub:" + publisherName);
	}

	void openStore(Context context, String link) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
	}
}
