// Stand-in for the engine's music manager (the type the engine's g() returns); holds nothing.
package org.anddev.andengine.a.a;

public class c {}
