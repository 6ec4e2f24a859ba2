// Stand-in for the engine's move modifier: sets the entity's position over time.
package org.anddev.andengine.d.a;

public class m extends org.anddev.andengine.h.a.e {
	private final float fromX, toX, fromY, toY;

	public m(float pDuration, float pFromX, float pToX, float pFromY, float pToY) { this(pDuration, pFromX, pToX, pFromY, pToY, null); }

	public m(float pDuration, float pFromX, float pToX, float pFromY, float pToY, h<org.anddev.andengine.d.c_2> pListener) {
		super(pDuration, pListener);
		fromX = pFromX; toX = pToX; fromY = pFromY; toY = pToY;
	}

	/**
	 * This is always linear; the engine's move modifier can also take an ease function.
	 */
	@Override
	protected void c(float pProgress, org.anddev.andengine.d.a_2 pEntity) { pEntity.a_(fromX + (toX - fromX) * pProgress, fromY + (toY - fromY) * pProgress); }

	@Override
	public org.anddev.andengine.h.a.e a() { return new m(duration, fromX, toX, fromY, toY, listener); }
}
