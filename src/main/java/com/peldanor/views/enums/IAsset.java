/*
 * Gives an asset its kind from AssetType and a name string.
 */
package com.peldanor.views.enums;

import com.peldanor.views.enums.impl.asset.AssetType;

public interface IAsset {
	
	public AssetType getType();
	
	public String getName();
}
