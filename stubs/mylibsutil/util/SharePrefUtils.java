package mylibsutil.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Replacement for the maker's mylibsutil SharePrefUtils: the app's SharedPreferences. */
public class SharePrefUtils {
	static SharedPreferences sPreferences;

	public static void init(Context context) {
		sPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	public static int getInt(String key, int defValue) {
		return sPreferences.getInt(key, defValue);
	}

	public static void putInt(String key, int value) {
		sPreferences.edit().putInt(key, value).apply();
	}

	public static boolean getBoolean(String key, boolean defValue) {
		return sPreferences.getBoolean(key, defValue);
	}

	public static void putBoolean(String key, boolean value) {
		sPreferences.edit().putBoolean(key, value).apply();
	}

	public static void clearAll() {
		sPreferences.edit().clear().apply();
	}
}
