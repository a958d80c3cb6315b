/*
 * Package-private base contract for a message listener that also has an init step.
 */
package com.peldanor.managers.model;

import com.badlogic.gdx.ai.msg.Telegraph;

interface ILapisLazuliModelManager extends Telegraph {

	void init();
}
