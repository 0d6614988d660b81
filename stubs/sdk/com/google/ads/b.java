// Stand-in for the AdMob SDK's ad listener: a() is called when an ad arrives.
package com.google.ads;

public interface b {
	public void a();
}
