// Stand-in for the AdsMogo SDK's custom-event platform list; no caller names a platform, so it
// has none.
package com.adsmogo.adapters;

public enum AdsMogoCustomEventPlatformEnum {
}
