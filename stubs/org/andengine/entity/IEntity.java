package org.andengine.entity;

/** Stand-in for AndEngine's IEntity: what the modifiers and the game do through this type. */
public interface IEntity {
	float getX();

	float getY();

	void setX(float pX);

	void setY(float pY);

	void setAlpha(float pAlpha);

	void setScale(float pScale);

	void setRotation(float pRotation);

	void detachChildren();

	void onUpdate(float pSecondsElapsed);
}
