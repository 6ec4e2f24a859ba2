// Stand-in for the engine's render surface: a plain View (nothing drawn) measured at the resolution policy's size that passes its touches to the engine.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RenderSurfaceView extends View {
	private org.anddev.andengine.c.a_2 e;

	public RenderSurfaceView(Context pContext) { super(pContext); }

	public RenderSurfaceView(Context pContext, AttributeSet pAttrs) { super(pContext, pAttrs); }

	// the engine
	public void a(org.anddev.andengine.c.a_2 pEngine) { e = pEngine; }

	@Override
	protected void onMeasure(int pW, int pH) {
		if (e == null) super.onMeasure(pW, pH);
		else setMeasuredDimension(e.o.c.a, e.o.c.b);
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		if (e != null) e.a(pEvent);
		return true;
	}
}
