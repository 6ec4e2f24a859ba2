// Stand-in for the engine's sound manager (the type g.a.c.B() returns); holds nothing.
package org.anddev.andengine.a.b;

public class c {}
