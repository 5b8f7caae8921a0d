// Stand-in for Google Tag Manager's ContainerHolder: not served by the Maven registry here; the app only holds one
// (gtm/ContainerHolderSingleton), so it has no members.
package com.google.android.gms.tagmanager;

/**
 * Holds a loaded Tag Manager container.
 */
public interface ContainerHolder {
}
