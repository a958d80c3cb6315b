/*
 * An empty view type that adds nothing to AbstractView.
 */
package com.peldanor.views.impl;

import com.peldanor.views.AbstractView;

public class BattleView extends AbstractView {}
