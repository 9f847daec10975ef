// Stand-in for the AnyThink ad SDK's com.anythink.core.api.ATAdInfo (not served on Maven Central):
// the info object handed to ad listeners.
package com.anythink.core.api;

public class ATAdInfo {
}
