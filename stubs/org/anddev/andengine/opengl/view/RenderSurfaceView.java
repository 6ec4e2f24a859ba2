// Stand-in for the engine's render surface: a plain View (nothing drawn) measured at the resolution policy's size that passes its touches to the engine.
package org.anddev.andengine.opengl.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Unlike this plain View, the engine's view extends GLSurfaceView.
 */
public class RenderSurfaceView extends View {
	private org.anddev.andengine.c.a_2 engine;

	public RenderSurfaceView(Context pContext) { super(pContext); }

	public RenderSurfaceView(Context pContext, AttributeSet pAttrs) { super(pContext, pAttrs); }

	// the engine
	public void a(org.anddev.andengine.c.a_2 pEngine) { engine = pEngine; }

	@Override
	protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {
		if (engine == null) super.onMeasure(pWidthMeasureSpec, pHeightMeasureSpec);
		else setMeasuredDimension(engine.options.resolutionPolicy.width, engine.options.resolutionPolicy.height);
	}

	@Override
	public boolean onTouchEvent(MotionEvent pEvent) {
		if (engine != null) engine.a(pEvent);
		return true;
	}
}
