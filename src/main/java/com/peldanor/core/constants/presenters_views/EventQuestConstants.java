/*
 * Event image size of 612 by 256 scaled by BaseConstants.SCALE_FACTOR, fixed at class load.
 */
package com.peldanor.core.constants.presenters_views;

public final class EventQuestConstants
{
 private EventQuestConstants()
 {
 }

 public static final float SCALED_EVENT_IMAGE_WIDTH_VALUE_612 = BaseConstants.SCALE_FACTOR * 612;
 public static final float SCALED_EVENT_IMAGE_HEIGHT_VALUE_256 = BaseConstants.SCALE_FACTOR * 256;

}
