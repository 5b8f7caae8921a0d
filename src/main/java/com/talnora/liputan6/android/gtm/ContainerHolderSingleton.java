/*
 * Shares one Tag Manager container holder app-wide through a static field.
 */
package com.talnora.liputan6.android.gtm;

import com.google.android.gms.tagmanager.ContainerHolder;

/**
 * Static holder for the Tag Manager container.
 */
public class ContainerHolderSingleton {

    private static ContainerHolder containerHolder;

    /**
     * The private constructor means the class is used only through its static setter.
     */
    private ContainerHolderSingleton() {
    }

    public static void setContainerHolder(ContainerHolder c) {
        containerHolder = c;
    }
}
