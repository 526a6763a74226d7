package org.andengine.opengl.texture.region;

/** Stand-in for AndEngine's TiledTextureRegion: equal tiles, counted row by row. */
public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {
	final int mTileCount;

	public TiledTextureRegion(float pTileWidth, float pTileHeight, int pTileCount) {
		super(pTileWidth, pTileHeight);
		mTileCount = pTileCount;
	}

	@Override
	public int getTileCount() {
		return mTileCount;
	}
}
