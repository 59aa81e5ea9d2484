// Stand-in for AndEngine, which no registry here serves: position, size, scale about the centre, colour,
// alpha, children and entity modifiers, and the touch-area part that sprites and rectangles share.
package org.andengine.entity;

import java.util.ArrayList;

import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.input.touch.TouchEvent;

public class Entity {
	protected float mX;
	protected float mY;
	protected float mWidth;
	protected float mHeight;
	protected float mScale = 1;
	protected float mRed = 1;
	protected float mGreen = 1;
	protected float mBlue = 1;
	protected float mAlpha = 1;
	private Entity mParent;
	private final ArrayList<Entity> mChildren = new ArrayList<Entity>();
	private final ArrayList<MoveXModifier> mEntityModifiers = new ArrayList<MoveXModifier>();

	public Entity(final float pX, final float pY, final float pWidth, final float pHeight) {
		this.mX = pX;
		this.mY = pY;
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getX() {
		return this.mX;
	}

	public float getY() {
		return this.mY;
	}

	public void setX(final float pX) {
		this.mX = pX;
	}

	public float getWidth() {
		return this.mWidth;
	}

	public float getHeight() {
		return this.mHeight;
	}

	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	public void setScale(final float pScale) {
		this.mScale = pScale;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue) {
		this.mRed = pRed;
		this.mGreen = pGreen;
		this.mBlue = pBlue;
	}

	public void setColor(final float pRed, final float pGreen, final float pBlue, final float pAlpha) {
		this.setColor(pRed, pGreen, pBlue);
		this.mAlpha = pAlpha;
	}

	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public void attachChild(final Entity pEntity) {
		pEntity.mParent = this;
		this.mChildren.add(pEntity);
	}

	public boolean detachChild(final Entity pEntity) {
		if (!this.mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.mParent = null;
		return true;
	}

	/**
	 * Takes only a MoveXModifier, unlike AndEngine, which accepts any IEntityModifier.
	 */
	public void registerEntityModifier(final MoveXModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	public void onUpdate(final float pSecondsElapsed) {
		for (int i = this.mEntityModifiers.size() - 1; i >= 0; i--) {
			if (this.mEntityModifiers.get(i).onUpdate(pSecondsElapsed, this)) {
				this.mEntityModifiers.remove(i);
			}
		}
		for (int i = 0; i < this.mChildren.size(); i++) {
			this.mChildren.get(i).onUpdate(pSecondsElapsed);
		}
	}

	/** Whether the point, in the parent's coordinates, lies on the entity as scaled about its centre. */
	public boolean contains(final float pX, final float pY) {
		// Only this entity's own position and scale are used, so a child of a moved parent is
		// tested in its parent's coordinates, unlike AndEngine, which transforms the shape's
		// corners into scene coordinates first.
		final float halfWidth = this.mWidth * this.mScale / 2;
		final float halfHeight = this.mHeight * this.mScale / 2;
		return Math.abs(pX - (this.mX + this.mWidth / 2)) <= halfWidth
				&& Math.abs(pY - (this.mY + this.mHeight / 2)) <= halfHeight;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
