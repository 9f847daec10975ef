// Stand-in for the AnyThink ad SDK's com.anythink.core.api.AdError (not served on Maven Central):
// the error type in listener signatures; the stand-in ads never fail.
package com.anythink.core.api;

public class AdError {
}
