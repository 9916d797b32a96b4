// Stand-in for AndEngine's IEntity: what the stand-in modifiers set on the entity they run on.
package org.andengine.entity;

public interface IEntity {
	void setPosition(float pX, float pY);

	void setScale(float pScale);

	void setAlpha(float pAlpha);
}
