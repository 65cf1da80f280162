/*
 * Empty interface with no members, limited to library-internal use.
 */
package com.salesforce.marketingcloud.storage.exceptions;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public interface b {
}
