// Stand-in for the AdMob SDK's ad sizes: a is the 320x50 banner.
package com.google.ads;

public final class AdSize {

	public static final AdSize a = new AdSize();

	private AdSize() {
	}
}
