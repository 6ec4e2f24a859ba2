// Stand-in for the engine's scale modifier: sets the entity's scale x/y over time.
package org.anddev.andengine.d.a;

public class q extends org.anddev.andengine.h.a.e {
	private final float fromX, toX, fromY, toY;
	private final org.anddev.andengine.h.a.a.b ease;

	public q(float pDuration, float pFrom, float pTo) { this(pDuration, pFrom, pTo, pFrom, pTo, null, null); }

	public q(float pDuration, float pFrom, float pTo, h<org.anddev.andengine.d.c_2> pListener) { this(pDuration, pFrom, pTo, pFrom, pTo, pListener, null); }

	public q(float pDuration, float pFromX, float pToX, float pFromY, float pToY) { this(pDuration, pFromX, pToX, pFromY, pToY, null, null); }

	public q(float pDuration, float pFromX, float pToX, float pFromY, float pToY, org.anddev.andengine.h.a.a.b pEase) { this(pDuration, pFromX, pToX, pFromY, pToY, null, pEase); }

	public q(float pDuration, float pFromX, float pToX, float pFromY, float pToY, h<org.anddev.andengine.d.c_2> pListener) { this(pDuration, pFromX, pToX, pFromY, pToY, pListener, null); }

	private q(float pDuration, float pFromX, float pToX, float pFromY, float pToY, h<org.anddev.andengine.d.c_2> pListener, org.anddev.andengine.h.a.a.b pEase) {
		super(pDuration, pListener);
		fromX = pFromX; toX = pToX; fromY = pFromY; toY = pToY; ease = pEase;
	}

	@Override
	protected void c(float pProgress, org.anddev.andengine.d.a_2 pEntity) {
		if (ease != null) pProgress = ease.a(pProgress);
		pEntity.b(fromX + (toX - fromX) * pProgress, fromY + (toY - fromY) * pProgress);
	}

	@Override
	public org.anddev.andengine.h.a.e a() { return new q(duration, fromX, toX, fromY, toY, listener, ease); }
}
