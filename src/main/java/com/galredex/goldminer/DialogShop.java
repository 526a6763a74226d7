/*
 * Builds the shop on a transparent full-screen rectangle in MainGame's scene; at construction the
 * rectangle is placed one screen width left of the origin, and showShop moves it to the origin.
 * loadResource must run before attachshop builds the sprites and texts, and attachshop before
 * showShop, which fills them. A purchase takes the price from PlayScene's money, saves the rest
 * under "score" and gives the item to ManagerArrow. Next parks the shop again, hands the level to
 * PlayScene.nextLevel and calls the optional hide callback.
 */
package com.galredex.goldminer;

import base.libs.andengine.ConfigScreen;
import base.libs.myinterface.IClose;

import com.galredex.goldminer.base.BaseSprite;
import com.galredex.goldminer.myinterface.IButtonSprite;
import com.galredex.goldminer.myinterface.ILoadUnLoadResource;
import com.galredex.goldminer.object.ObjecGoldMiner;
import com.galredex.goldminer.shop.BaseSpriteShop;

import java.util.ArrayList;

import mylibsutil.util.SharePrefUtils;

import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.color.Color;

/**
 * The shop between levels: dynamite (one more bomb) and the strength drink (faster pulls in the
 * next level), paid with the money. Next starts the next level. It is parked one screen width to
 * the left while hidden.
 */
public class DialogShop extends ObjecGoldMiner implements ILoadUnLoadResource, IButtonSprite {
	/**
	 * Stored in each BaseSpriteShop and read back through getType in onClick to choose what a
	 * purchase gives.
	 */
	static final int TYPE_DYNAMITE = 0, TYPE_STRENGTH = 1;

	ITextureRegion bg_shop, dynamite, strength, btnNext;
	BaseSpriteShop dynamite_SP, strength_SP;
	BaseSprite btnNext_SP;
	Text txtMoney, txtPriceDynamite, txtPriceStrength;

	Rectangle mRectangle;
	PlayScene mPlayScene;
	int level;
	IClose mIClose_hideshop;

	/**
	 * Every atlas the shop loads, so that unLoadResource can unload them all and empty the list
	 * for a later load.
	 */
	ArrayList<BitmapTextureAtlas> mListBitmapTextureAtlas;
	VertexBufferObjectManager mVertexBufferObjectManager;

	public DialogShop(MainGame mMainGame, PlayScene mPlayScene) {
		super(mMainGame);
		this.mPlayScene = mPlayScene;
		mListBitmapTextureAtlas = new ArrayList<BitmapTextureAtlas>();
		mVertexBufferObjectManager = mMainGame.getVertexBufferObjectManager();

		mRectangle = new Rectangle(-ConfigScreen.SCREENWIDTH, 0, ConfigScreen.SCREENWIDTH, ConfigScreen.SCREENHEIGHT, mVertexBufferObjectManager);
		mRectangle.setColor(Color.TRANSPARENT);
		mRectangle.setZIndex(80);
		mMainGame.mainScene.attachChild(mRectangle);
	}

	@Override
	public void loadResource() {
		bg_shop = mMainGame.loadTextureRegion("shop/", "bg_shop.png", 1280, 720, mListBitmapTextureAtlas);
		dynamite = mMainGame.loadTextureRegion("shop/", "dynamite.png", 150, 150, mListBitmapTextureAtlas);
		strength = mMainGame.loadTextureRegion("shop/", "strength.png", 150, 150, mListBitmapTextureAtlas);
		btnNext = mMainGame.loadTextureRegion("shop/", "btnNext.png", 229, 76, mListBitmapTextureAtlas);
	}

	@Override
	public void unLoadResource() {
		for (BitmapTextureAtlas mBAtlas : mListBitmapTextureAtlas) {
			mBAtlas.unload();
		}
		mListBitmapTextureAtlas.clear();
	}

	public void attachshop() {
		// The background is attached first, so the buttons and texts attached after it draw over
		// it.
		mRectangle.attachChild(new Sprite(0, 0, bg_shop, mVertexBufferObjectManager));

		dynamite_SP = new BaseSpriteShop(400, 250, dynamite, mVertexBufferObjectManager, TYPE_DYNAMITE, 0);
		strength_SP = new BaseSpriteShop(730, 250, strength, mVertexBufferObjectManager, TYPE_STRENGTH, 0);
		btnNext_SP = new BaseSprite(1000, 600, btnNext, mVertexBufferObjectManager);
		txtPriceDynamite = new Text(400, 410, mMainGame.getmFont(), "", 10, mVertexBufferObjectManager);
		txtPriceStrength = new Text(730, 410, mMainGame.getmFont(), "", 10, mVertexBufferObjectManager);
		txtMoney = new Text(40, 40, mMainGame.getmFont(), "", 20, mVertexBufferObjectManager);

		// Each button is a child of mRectangle and also a scene touch area, so its scene position
		// moves with the rectangle and follows it off screen when the shop is parked.
		for (Sprite button : new Sprite[] { dynamite_SP, strength_SP, btnNext_SP }) {
			mRectangle.attachChild(button);
			mMainGame.mainScene.registerTouchArea(button);
		}
		dynamite_SP.setmIButtonSprite(this);
		strength_SP.setmIButtonSprite(this);
		btnNext_SP.setmIButtonSprite(this);
		mRectangle.attachChild(txtPriceDynamite);
		mRectangle.attachChild(txtPriceStrength);
		mRectangle.attachChild(txtMoney);
	}

	// brings the shop in, its items on sale again at the level's prices
	public void showShop(int level) {
		this.level = level;
		// Prices rise with the level: at level 3 dynamite costs 50 + 45 = 95 and strength 100 + 75
		// = 175.
		setItem(dynamite_SP, txtPriceDynamite, 50 + 15 * level);
		setItem(strength_SP, txtPriceStrength, 100 + 25 * level);
		txtMoney.setText("$" + mPlayScene.getSCORE());
		mRectangle.setPosition(0, 0);
	}

	/**
	 * Puts an item back on sale: unmarked, at full size and opacity, with its price shown.
	 */
	void setItem(BaseSpriteShop item, Text txtPrice, int price) {
		item.setPrice(price);
		item.setClick(false);
		item.setScale(1);
		item.setAlpha(1);
		txtPrice.setText("$" + price);
	}

	@Override
	public Sprite onDown(Sprite mSprite) {
		// Every press on any shop button plays the click sound; each callback returns null.
		mMainGame.getmManagerSound().click_button_Play();
		return null;
	}

	@Override
	public Sprite onUp(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onMove(Sprite mSprite) {
		return null;
	}

	@Override
	public Sprite onClick(Sprite mSprite) {
		// The shop is parked off screen before PlayScene is told to go on.
		if (mSprite == btnNext_SP) {
			mRectangle.setPosition(-ConfigScreen.SCREENWIDTH, 0);
			mPlayScene.nextLevel(level);
			if (mIClose_hideshop != null)
				mIClose_hideshop.onClose();
		} else {
			BaseSpriteShop item = (BaseSpriteShop) mSprite;
			// With $120 and dynamite at $95 the balance is 25: it goes to PlayScene and the
			// "score" preference, and the item is dimmed to half alpha.
			int money = mPlayScene.getSCORE() - item.getPrice();
			// an item the player can't afford stays on sale
			if (money >= 0) {
				mPlayScene.setSCORE(money);
				SharePrefUtils.putInt("score", money);
				txtMoney.setText("$" + money);
				item.setClick(true);
				item.setAlpha(0.5f);
				// Dynamite adds one bomb through ManagerArrow; strength turns ManagerArrow's
				// strength flag on.
				if (item.getType() == TYPE_DYNAMITE)
					mPlayScene.getmManagerArrow().addBoom();
				else
					mPlayScene.getmManagerArrow().setStrength(true);
			}
		}
		return null;
	}

	@Override
	public Sprite onMoveOut(Sprite mSprite) {
		return null;
	}

	public Rectangle getmRectangle() {
		return mRectangle;
	}

	public void setmIClose_hideshop(IClose mIClose_hideshop) {
		this.mIClose_hideshop = mIClose_hideshop;
	}
}
