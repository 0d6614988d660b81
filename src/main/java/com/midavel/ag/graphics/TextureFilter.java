/*
 * Two filter choices that TextureAtlas passes on to its page texture.
 */
package com.midavel.ag.graphics;

public enum TextureFilter {
	Nearest, Linear
}
