package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

/**
 * Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: regions the size of the image
 * read from the app's assets; a missing image fails.
 */
public class BitmapTextureAtlasTextureRegionFactory {
	/**
	 * The atlas and the pX, pY position are ignored here; AndEngine places the image at that
	 * position in the atlas's texture.
	 */
	public static TextureRegion createFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pX, int pY) {
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		bounds.inJustDecodeBounds = true;
		try (InputStream in = pContext.getAssets().open(pAssetPath)) {
			BitmapFactory.decodeStream(in, null, bounds);
		} catch (IOException e) {
			throw new IllegalArgumentException("Missing image " + pAssetPath, e);
		}
		return new TextureRegion(bounds.outWidth, bounds.outHeight);
	}

	public static TiledTextureRegion createTiledFromAsset(BitmapTextureAtlas pAtlas, Context pContext, String pAssetPath, int pTileColumns, int pTileRows) {
		TextureRegion image = createFromAsset(pAtlas, pContext, pAssetPath, 0, 0);
		return new TiledTextureRegion(image.getWidth() / pTileColumns, image.getHeight() / pTileRows, pTileColumns * pTileRows);
	}
}
