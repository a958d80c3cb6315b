/*
 * Gives each wording-bundle constant a base file path.
 */
package com.peldanor.managers.assets.enums;

public interface IWordingBundlesEnum {

	String getFilePath();

}
