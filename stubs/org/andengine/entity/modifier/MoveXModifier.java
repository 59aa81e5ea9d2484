// Stand-in for AndEngine, which no registry here serves: moves its entity's x from one value to another over its duration.
package org.andengine.entity.modifier;

import org.andengine.entity.Entity;

public class MoveXModifier {
	private final float mDuration;
	private final float mFromX;
	private final float mToX;
	private float mSecondsElapsed;

	public MoveXModifier(final float pDuration, final float pFromX, final float pToX) {
		this.mDuration = pDuration;
		this.mFromX = pFromX;
		this.mToX = pToX;
	}

	public MoveXModifier deepCopy() {
		return new MoveXModifier(this.mDuration, this.mFromX, this.mToX);
	}

	/** Moves the entity on by the time elapsed; true once the duration is over. */
	public boolean onUpdate(final float pSecondsElapsed, final Entity pEntity) {
		this.mSecondsElapsed = Math.min(this.mDuration, this.mSecondsElapsed + pSecondsElapsed);
		pEntity.setX(this.mFromX + (this.mToX - this.mFromX) * this.mSecondsElapsed / this.mDuration);
		return this.mSecondsElapsed >= this.mDuration;
	}
}
