package mylibsutil.util;

import android.content.Context;

/** Replacement for the maker's mylibsutil T: keeps the application context for its messages. */
public class T {
	static Context sContext;

	public static void init(Context context) {
		sContext = context;
	}
}
