/*
 * Holds a fetched licence string and the Date it expires; LicenseRestHelper fills it through the
 * setters and accepts it only while expiryDate lies in the future, and toString prints both fields
 * for logging.
 */
package com.qualevik.licenses.model;

import java.util.Date;

public class LicenseData {
    public String license;
    public Date expiryDate;

    public Date getExpiryDate() {
        return expiryDate;
    }

    public String getLicense() {
        return license;
    }

    public void setExpiryDate(Date expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    @Override
    public String toString() {
        return "LicenseData{" +
                "license='" + license + '\'' +
                ", expiryDate=" + expiryDate +
                '}';
    }
}
