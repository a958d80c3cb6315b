/*
 * Combines libGDX's application lifecycle with gdx-ai message receiving in one type.
 */
package com.peldanor.game;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.ai.msg.Telegraph;

public interface ILapisLazuli extends ApplicationListener, Telegraph {

}
