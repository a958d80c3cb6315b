/*
 * Shared string literals: separators for building keys or paths, and "x"/"y" coordinate key names.
 */
package com.peldanor.core.constants;

public final class StringConstants
{
 private StringConstants()
 {
 }

 // Strings
 public static final String UNDERSCORE = "_";
 public static final String FORWARD_SLASH = "/";

 // Coordinate keys.
 public static final String KEY_X = "x";
 public static final String KEY_Y = "y";
}
