/*
 * Base for model managers; each subclass must supply its own init step.
 */
package com.peldanor.managers.model;

public abstract class AbstractLapisLazuliModelManager implements ILapisLazuliModelManager {
	protected AbstractLapisLazuliModelManager() {
	}

	@Override
	public abstract void init();
}
