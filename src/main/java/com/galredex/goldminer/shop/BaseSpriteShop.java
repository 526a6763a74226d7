/*
 * Sprite used as a shop button that carries an item type and price and passes touch events to an
 * IButtonSprite listener. onAreaTouched uses isUp to track whether the finger stayed on the
 * sprite. A press sets it, and a move within 1 px of the edge or beyond clears it. On release,
 * onClick fires only if isUp is still set, isClick is false and a listener exists; a short
 * scale-up follows. Every touch returns true, so the event is consumed.
 */
package com.galredex.goldminer.shop;

import com.galredex.goldminer.myinterface.IButtonSprite;

import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BaseSpriteShop extends Sprite {
	IButtonSprite mIButtonSprite;
	boolean isClick=false;
	boolean isUp=true;
	
	int type;// type of item
	int price;

	public BaseSpriteShop(float pX, float pY, ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager,int type,int price) {
		super(pX, pY, pTextureRegion, pVertexBufferObjectManager);
		this.type=type;
		this.price=price;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
			float pTouchAreaLocalX, float pTouchAreaLocalY) {
		if(pSceneTouchEvent.isActionDown()){
			isUp=true;
			if(mIButtonSprite!=null)
			mIButtonSprite.onDown(this);
		}else if(pSceneTouchEvent.isActionUp()){
			
			if(mIButtonSprite!=null)
			mIButtonSprite.onUp(this);
			// setClick(true) blocks onClick and the scale-up, while onDown, onUp and onMove are
			// still reported.
			if(isUp&&!isClick&&mIButtonSprite!=null){
				mIButtonSprite.onClick(this);
				// Grows from 1 to 1.2 over 0.05 s and stays at 1.2. Only a move out of bounds sets
				// the scale back to 1.
				animation(1, 1.2f);
			}
		}else if(pSceneTouchEvent.isActionMove()){
			// A 1 px inner margin counts as outside. For a 100 px wide sprite, x must stay within
			// 1 to 99.
			if(pTouchAreaLocalX<1||pTouchAreaLocalX>getWidth()-1||pTouchAreaLocalY<1||pTouchAreaLocalY>getHeight()-1){
				this.setScale(1);
				if(mIButtonSprite!=null)
					mIButtonSprite.onMoveOut(this);
				isUp=false;
			}
			if(mIButtonSprite!=null)
				mIButtonSprite.onMove(this);
		}else if(pSceneTouchEvent.isActionOutside()){
			
		}
		return true;
	}
	
	public void animation(final float start,final float end){
		float pDuration=0.05f;
		ScaleModifier mScaleModifier=new ScaleModifier(pDuration, start, end);
		this.registerEntityModifier(mScaleModifier);
	}
	
	public IButtonSprite getmIButtonSprite() {
		return mIButtonSprite;
	}

	public void setmIButtonSprite(IButtonSprite mIButtonSprite) {
		this.mIButtonSprite = mIButtonSprite;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public int getPrice() {
		return price;
	}
	public void setPrice(int price) {
		this.price = price;
	}
	public boolean isClick() {
		return isClick;
	}
	public void setClick(boolean isClick) {
		this.isClick = isClick;
	}
	
}
