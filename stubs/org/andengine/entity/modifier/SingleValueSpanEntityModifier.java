// Stand-in for AndEngine's SingleValueSpanEntityModifier: one value moved from one number to another.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;

public abstract class SingleValueSpanEntityModifier extends EntityModifier {
	private float mFromValue, mToValue;

	protected SingleValueSpanEntityModifier(float pDuration, float pFromValue, float pToValue) {
		super(pDuration);
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	public void reset(float pDuration, float pFromValue, float pToValue) {
		restart(pDuration);
		mFromValue = pFromValue;
		mToValue = pToValue;
	}

	/**
	 * Progress is always linear here; AndEngine's version also accepts an ease function.
	 */
	@Override
	protected void onSetValues(IEntity pItem, float pPercentageDone) {
		onSetValue(pItem, mFromValue + (mToValue - mFromValue) * pPercentageDone);
	}

	protected abstract void onSetValue(IEntity pItem, float pValue);
}
