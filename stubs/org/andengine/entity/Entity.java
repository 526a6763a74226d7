package org.andengine.entity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.entity.modifier.EntityModifier;
import org.andengine.util.color.Color;

/**
 * Stand-in for AndEngine's Entity: a node with children, position, look and modifiers. Nothing is
 * drawn. The lists may change from other threads while the engine ticks.
 */
public class Entity implements IEntity {
	protected float mX, mY;
	float mAlpha = 1, mScale = 1, mRotation, mRed = 1, mGreen = 1, mBlue = 1;
	boolean mVisible = true, mIgnoreUpdate;
	int mZIndex;
	Entity mParent;
	Object mUserData;
	final List<Entity> mChildren = new CopyOnWriteArrayList<Entity>();
	final List<EntityModifier> mEntityModifiers = new CopyOnWriteArrayList<EntityModifier>();

	public Entity(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	/**
	 * No check here that the child has no parent yet; AndEngine throws IllegalStateException when
	 * an entity that already has a parent is attached.
	 */
	public void attachChild(Entity pEntity) {
		pEntity.mParent = this;
		mChildren.add(pEntity);
	}

	public boolean detachChild(Entity pEntity) {
		pEntity.mParent = null;
		return mChildren.remove(pEntity);
	}

	public boolean detachSelf() {
		return mParent != null && mParent.detachChild(this);
	}

	/**
	 * Children are removed here but keep their parent reference, so a later detachSelf still
	 * reaches this entity; AndEngine sets each detached child's parent to null.
	 */
	@Override
	public void detachChildren() {
		mChildren.clear();
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getParent() {
		return mParent;
	}

	public void registerEntityModifier(EntityModifier pEntityModifier) {
		mEntityModifiers.add(pEntityModifier);
	}

	public void clearEntityModifiers() {
		mEntityModifiers.clear();
	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		if (!mIgnoreUpdate)
			onManagedUpdate(pSecondsElapsed);
	}

	protected void onManagedUpdate(float pSecondsElapsed) {
		for (EntityModifier modifier : mEntityModifiers) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished())
				mEntityModifiers.remove(modifier);
		}
		for (Entity child : mChildren)
			child.onUpdate(pSecondsElapsed);
	}

	/** Where this entity's top-left stands in its scene: its parents' positions added. */
	public float[] getSceneCoordinates() {
		float[] xy = mParent == null ? new float[2] : mParent.getSceneCoordinates();
		xy[0] += mX;
		xy[1] += mY;
		return xy;
	}

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	@Override
	public float getX() {
		return mX;
	}

	@Override
	public float getY() {
		return mY;
	}

	@Override
	public void setX(float pX) {
		mX = pX;
	}

	@Override
	public void setY(float pY) {
		mY = pY;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	@Override
	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	@Override
	public void setScale(float pScale) {
		mScale = pScale;
	}

	@Override
	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public void setColor(float pRed, float pGreen, float pBlue) {
		mRed = pRed;
		mGreen = pGreen;
		mBlue = pBlue;
	}

	/** Like AndEngine, a Color sets the alpha too. */
	public void setColor(Color pColor) {
		setColor(pColor.getRed(), pColor.getGreen(), pColor.getBlue());
		mAlpha = pColor.getAlpha();
	}

	public void setZIndex(int pZIndex) {
		mZIndex = pZIndex;
	}

	public void setIgnoreUpdate(boolean pIgnoreUpdate) {
		mIgnoreUpdate = pIgnoreUpdate;
	}

	public Object getUserData() {
		return mUserData;
	}

	public void setUserData(Object pUserData) {
		mUserData = pUserData;
	}
}
