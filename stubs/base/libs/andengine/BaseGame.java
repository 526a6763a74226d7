package base.libs.andengine;

import java.util.ArrayList;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.atlas.bitmap.BuildableBitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.ui.activity.SimpleBaseGameActivity;

/**
 * Replacement for the maker's base.libs BaseGame: the engine options from ConfigScreen, the main
 * scene with a HUD on the camera, and image loading from assets/gfx/.
 */
public abstract class BaseGame extends SimpleBaseGameActivity {
	public Scene mainScene;
	HUD mHud;
	Camera mCamera;

	public abstract Engine getEngie();

	public void iniConfigScreen() {
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		iniConfigScreen();
		mCamera = new Camera(0, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT);
		IResolutionPolicy policy = ConfigScreen.mRatioResolutionPolicy;
		if (policy == null)
			policy = new FillResolutionPolicy();
		return new EngineOptions(true, ConfigScreen.mScreenOrientation, policy, mCamera);
	}

	@Override
	protected void onCreateResources() {
	}

	@Override
	protected Scene onCreateScene() {
		mainScene = new Scene();
		mHud = new HUD();
		mCamera.setHUD(mHud);
		return mainScene;
	}

	public ITextureRegion loadTextureRegion(String folder, String file, int width, int height, ArrayList<BitmapTextureAtlas> list) {
		BitmapTextureAtlas atlas = new BitmapTextureAtlas(getTextureManager(), width, height, TextureOptions.BILINEAR);
		ITextureRegion region = BitmapTextureAtlasTextureRegionFactory.createFromAsset(atlas, this, "gfx/" + folder + file, 0, 0);
		atlas.load();
		list.add(atlas);
		return region;
	}

	public TiledTextureRegion loadTiledTextureRegion(String folder, String file, int width, int height, int columns, int rows, ArrayList<BuildableBitmapTextureAtlas> list) {
		BuildableBitmapTextureAtlas atlas = new BuildableBitmapTextureAtlas(getTextureManager(), width, height, TextureOptions.BILINEAR);
		TiledTextureRegion region = BitmapTextureAtlasTextureRegionFactory.createTiledFromAsset(atlas, this, "gfx/" + folder + file, columns, rows);
		atlas.load();
		list.add(atlas);
		return region;
	}

	public void deleteAllChild(IEntity entity) {
		entity.detachChildren();
	}

	public HUD getmHud() {
		return mHud;
	}

	public Camera getmCamera() {
		return mCamera;
	}
}
