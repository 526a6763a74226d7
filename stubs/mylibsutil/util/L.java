package mylibsutil.util;

/** Replacement for the maker's mylibsutil L: the library's debug-log switch. */
public class L {
	public static boolean DEBUG;

	public static void setDEBUG(boolean debug) {
		DEBUG = debug;
	}
}
