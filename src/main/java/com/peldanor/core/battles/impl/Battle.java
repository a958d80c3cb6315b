/*
 * Immutable-by-interface holder for one battle's data. The constructor stores its four arguments
 * as given, with no null or empty checks, and each getter returns its field unchanged.
 */
package com.peldanor.core.battles.impl;

import com.peldanor.core.battles.IBattle;
import com.peldanor.pathfinding.enums.IEventTypeEnum;

public class Battle implements IBattle
{
 private String name;
 private IEventTypeEnum type;
 private String imageName;
 private String info;

 /**
  * Arguments are stored in the order name, type, imageName, info, so callers must pass them in
  * that order.
  */
 public Battle(String name, IEventTypeEnum type, String imageName, String info)
 {
  this.name = name;
  this.type = type;
  this.imageName = imageName;
  this.info = info;
 }

 public String getName()
 {
  return this.name;
 }

 public IEventTypeEnum getType()
 {
  return this.type;
 }

 public String getImageName()
 {
  return this.imageName;
 }

 public String getInfo()
 {
  return this.info;
 }
}
