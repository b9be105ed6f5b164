/* Stand-in for the AdMob SDK's ad request; it carries nothing, as Main sets nothing on it. */
package com.google.ads;

public class AdRequest {
	public enum ErrorCode {
	}
}
