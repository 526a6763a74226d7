/*
 * Loads a part's textures, and unloads them later.
 */
package com.galredex.goldminer.myinterface;

public interface ILoadUnLoadResource {
	void loadResource();

	void unLoadResource();
}
