/*
 * Named integer values (0, 1, 8, 100, 1000) shared as literals across the code.
 */
package com.peldanor.core.constants;

public final class IntegerConstants
{
 private IntegerConstants()
 {
 }

 // Integers
 public static final int ZERO = 0;
 public static final int ONE = 1;
 public static final int EIGHT = 8;
 public static final int ONE_HUNDRED = 100;
 public static final int ONE_THOUSAND = 1000;
}
