/*
 * Runs onCreate once per process before any activity starts, passing the application context to
 * the shared-preference helper and to T.
 */
package com.galredex.goldminer;

import android.app.Application;
import android.content.Context;

import mylibsutil.util.L;
import mylibsutil.util.SharePrefUtils;
import mylibsutil.util.T;

public class GlobalApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();

		T.init(getApplicationContext());
		SharePrefUtils.init(getApplicationContext());
		L.setDEBUG(false);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);

	}
}
