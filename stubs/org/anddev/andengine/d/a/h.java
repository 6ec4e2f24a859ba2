// Stand-in for the engine's modifier listener: b(..) when a modifier starts, a(..) when it finishes.
package org.anddev.andengine.d.a;

public interface h<T> {
	void a(org.anddev.andengine.h.a.e pModifier, T pItem);
	void b(org.anddev.andengine.h.a.e pModifier, T pItem);
}
