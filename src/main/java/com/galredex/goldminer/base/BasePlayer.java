/*
 * An AnimatedSprite under its own type that adds no behavior; its constructor passes a
 * TiledTextureRegion and the rest straight to AnimatedSprite.
 */
package com.galredex.goldminer.base;

import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/** The player's animated sprite. */
public class BasePlayer extends AnimatedSprite {
	public BasePlayer(float pX, float pY, TiledTextureRegion pTiledTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pTiledTextureRegion, pVertexBufferObjectManager);
	}
}
