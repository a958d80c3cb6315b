/*
 * Declares a single operation that switches the wording bundles to a given Locale.
 */
package com.peldanor.managers.assets;

import java.util.Locale;

public interface ILapisLazuliWordingManager {

	void setWordingBundles(Locale language);

}
