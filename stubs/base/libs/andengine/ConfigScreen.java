package base.libs.andengine;

import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.RatioResolutionPolicy;

/** Replacement for the maker's base.libs ConfigScreen: the screen that an activity's iniConfigScreen() sets. */
public class ConfigScreen {
	public static ScreenOrientation mScreenOrientation = ScreenOrientation.LANDSCAPE_FIXED;
	public static int SCREENWIDTH = 1280;
	public static int SCREENHEIGHT = 720;
	public static RatioResolutionPolicy mRatioResolutionPolicy;
}
