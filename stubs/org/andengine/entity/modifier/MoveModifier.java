// Stand-in for AndEngine's MoveModifier: value A is x, value B is y.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public class MoveModifier extends EntityModifier {
	private float mFromX, mToX, mFromY, mToY;

	public MoveModifier(float pDuration, float pFromX, float pToX, float pFromY,
			float pToY) {
		super(pDuration);
		setValues(pFromX, pToX, pFromY, pToY);
	}

	public void reset(float pDuration, float pFromX, float pToX, float pFromY,
			float pToY) {
		restart(pDuration);
		setValues(pFromX, pToX, pFromY, pToY);
	}

	private void setValues(float pFromX, float pToX, float pFromY, float pToY) {
		mFromX = pFromX;
		mToX = pToX;
		mFromY = pFromY;
		mToY = pToY;
	}

	public float getFromValueA() {
		return mFromX;
	}

	public float getToValueA() {
		return mToX;
	}

	public float getFromValueB() {
		return mFromY;
	}

	public float getToValueB() {
		return mToY;
	}

	/**
	 * Moves linearly only; AndEngine's MoveModifier can also take an ease function.
	 */
	@Override
	protected void onSetValues(IEntity pItem, float pPercentageDone) {
		pItem.setPosition(mFromX + (mToX - mFromX) * pPercentageDone, mFromY + (mToY - mFromY) * pPercentageDone);
	}
}
