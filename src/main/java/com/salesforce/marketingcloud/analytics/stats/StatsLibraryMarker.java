/*
 * Declares an empty interface that the RestrictTo annotation limits to use inside this library.
 */
package com.salesforce.marketingcloud.analytics.stats;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface StatsLibraryMarker {}
