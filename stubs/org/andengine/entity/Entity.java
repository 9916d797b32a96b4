// Stand-in for AndEngine's Entity: position, scale, rotation, alpha, visibility, children and
// modifiers, updated with the elapsed seconds; it draws nothing.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.Comparator;

import org.andengine.entity.modifier.EntityModifier;

public class Entity implements IEntity {
	private final ArrayList<Entity> mChildren = new ArrayList<>();
	private final ArrayList<EntityModifier> mModifiers = new ArrayList<>();
	/** The key sortChildren orders by; nothing here changes it from 0. */
	protected int mZIndex;
	private float mX, mY, mScale = 1, mRotation, mAlpha = 1;
	private boolean mVisible = true;

	public void setPosition(float pX, float pY) {
		mX = pX;
		mY = pY;
	}

	public float getX() {
		return mX;
	}

	public float getY() {
		return mY;
	}

	public void setScale(float pScale) {
		mScale = pScale;
	}

	/**
	 * A single scale stands for both axes here, whereas AndEngine keeps scaleX and scaleY apart.
	 */
	public float getScaleX() {
		return mScale;
	}

	public void setRotation(float pRotation) {
		mRotation = pRotation;
	}

	public float getRotation() {
		return mRotation;
	}

	public void setAlpha(float pAlpha) {
		mAlpha = pAlpha;
	}

	public float getAlpha() {
		return mAlpha;
	}

	public void setVisible(boolean pVisible) {
		mVisible = pVisible;
	}

	public boolean isVisible() {
		return mVisible;
	}

	public void attachChild(Entity pEntity) {
		// No parent is recorded or checked here, whereas AndEngine's attachChild throws
		// IllegalStateException for an entity that already has a parent.
		mChildren.add(pEntity);
	}

	public int getChildCount() {
		return mChildren.size();
	}

	public Entity getChildByIndex(int pIndex) {
		return mChildren.get(pIndex);
	}

	public void sortChildren() {
		mChildren.sort(Comparator.comparingInt(pChild -> pChild.mZIndex));
	}

	public void registerEntityModifier(EntityModifier pEntityModifier) {
		mModifiers.add(pEntityModifier);
	}

	public void onUpdate(float pSecondsElapsed) {
		for (EntityModifier modifier : new ArrayList<>(mModifiers)) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished()) {
				mModifiers.remove(modifier);
			}
		}
		for (Entity child : new ArrayList<>(mChildren)) {
			child.onUpdate(pSecondsElapsed);
		}
	}
}
