// Stand-in for AndEngine's entity modifiers: runs over its duration on the entity it is registered on,
// with onModifierStarted on its first update and onModifierFinished at its end.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class EntityModifier {
	private float mDuration, mSecondsElapsed;
	private boolean mStarted, mFinished, mAutoUnregisterWhenFinished = true;

	protected EntityModifier(float pDuration) {
		mDuration = pDuration;
	}

	/** Starts over with a new duration; the subclass sets its new values. */
	protected void restart(float pDuration) {
		mDuration = pDuration;
		mSecondsElapsed = 0;
		mStarted = false;
		mFinished = false;
	}

	public float getDuration() {
		return mDuration;
	}

	public boolean isFinished() {
		return mFinished;
	}

	public boolean isAutoUnregisterWhenFinished() {
		return mAutoUnregisterWhenFinished;
	}

	public void setAutoUnregisterWhenFinished(boolean pAutoUnregisterWhenFinished) {
		mAutoUnregisterWhenFinished = pAutoUnregisterWhenFinished;
	}

	public void onUpdate(float pSecondsElapsed, IEntity pItem) {
		if (mFinished) {
			return;
		}
		if (!mStarted) {
			mStarted = true;
			onModifierStarted(pItem);
		}
		mSecondsElapsed = Math.min(mDuration, mSecondsElapsed + pSecondsElapsed);
		onSetValues(pItem, mDuration > 0 ? mSecondsElapsed / mDuration : 1);
		if (mSecondsElapsed >= mDuration) {
			mFinished = true;
			onModifierFinished(pItem);
		}
	}

	protected void onModifierStarted(IEntity pItem) {
	}

	protected void onModifierFinished(IEntity pItem) {
	}

	/** Sets the values at this share (0 to 1) of the duration on the entity. */
	protected abstract void onSetValues(IEntity pItem, float pPercentageDone);
}
