/*
 * Builds MainActivity through Robolectric's full setup, advances the main looper's clock by one
 * second, then prints two indented trees: the visible Android views under the window's decor view,
 * and the entities under the activity's private scene field. It ends with one line on
 * backgroundMusic and effectsOn. Both recursive printers add two spaces of indent per level.
 */
package com.dallania.melroza;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;

import org.anddev.andengine.d.a_2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part: starts the app as Android would (MainActivity through create, start and
 * resume), lets the engine run a second and prints what the screen shows. Run it with
 * `mvn -q test -Dtest=Launch`; surefire does not run it by default.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Moves the main looper's clock forward one second, so work posted with delays up to then
		// runs before anything is printed.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		System.out.println("Visible views:");
		views(activity.getWindow().getDecorView(), "  ");
		System.out.println("Main scene:");
		entities(ReflectionHelpers.getField(activity, "scene"), "  ");
		System.out.println("Music " + (MainActivity.backgroundMusic.e() ? "playing" : "paused")
				+ ", effects " + (MainActivity.effectsOn ? "on" : "off"));
	}

	private static void views(View view, String indent) {
		// The return comes before the recursion, so a view that is not VISIBLE hides its whole
		// subtree.
		if (view.getVisibility() != View.VISIBLE) return;
		// Only positive ids are looked up as resource entry names; a view without an id
		// (View.NO_ID is -1) prints with no suffix.
		String id = view.getId() > 0 ? " #" + view.getResources().getResourceEntryName(view.getId()) : "";
		System.out.println(indent + view.getClass().getSimpleName() + id + " " + view.getWidth() + "x" + view.getHeight());
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				views(((ViewGroup) view).getChildAt(i), indent + "  ");
	}

	private static void entities(a_2 entity, String indent) {
		for (a_2 child : entity.children) {
			String art = "";
			if (child instanceof org.anddev.andengine.d.e.d) {
				org.anddev.andengine.d.e.d sprite = (org.anddev.andengine.d.e.d) child;
				// Each String source overwrites art, so the last one in the atlas list is the one
				// printed.
				for (Object source : sprite.g().atlas.sources)
					if (source instanceof String) art = " " + source;
				art += " " + sprite.o() + "x" + sprite.E();
			}
			System.out.println(indent + child.getClass().getSimpleName() + art + " at " + child.c_() + "," + child.d_()
					+ (child.modifiers.isEmpty() ? "" : " (animating)"));
			// Recursion happens for every child, sprite or not.
			entities(child, indent + "  ");
		}
	}
}
