/*
 * Bundles five reflected Method handles so they can be passed together as one value.
 */
package com.teltavel.rsmc.client

import java.lang.reflect.Method

internal data class Methods(
        val getPersistentData: Method,
        val getString: Method,
        val getItem: Method,
        val getTexture: Method,
        val getEntityTexture: Method
)
