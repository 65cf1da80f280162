/*
 * Declares an empty interface that the RestrictTo annotation limits to use inside this library.
 */
package com.salesforce.marketingcloud.config;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface ConfigLibraryMarker {}
