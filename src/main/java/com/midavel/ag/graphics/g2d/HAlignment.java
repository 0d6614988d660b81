/*
 * Two horizontal alignment values: left and centre.
 */
package com.midavel.ag.graphics.g2d;

public enum HAlignment {
	LEFT, CENTER
}
