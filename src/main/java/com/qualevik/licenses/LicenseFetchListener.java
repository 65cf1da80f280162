package com.qualevik.licenses;

import com.qualevik.licenses.model.FetchError;
import com.qualevik.licenses.model.LicenseData;

/** Told whether a licence fetch gave a valid, unexpired licence or why it failed. */
public interface LicenseFetchListener {
    void onFetchCompleted(LicenseData licenseData);

    void onFetchFailed(FetchError error);
}
