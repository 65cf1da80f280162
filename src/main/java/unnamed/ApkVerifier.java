/*
 * Checks APK files on disk against this app's own installed package, by version code and by
 * signing certificates. Both checks start from getPackageInfo2, which looks up the package once
 * and caches the result in packageInfo. verifyManifestVersion reads each APK's AndroidManifest.xml
 * through an AssetManager created by reflection. verifySignatures compares the installed
 * signatures with the certificate chains read from each APK. Both walk the array from its last
 * element to its first and stop at the first mismatch.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.os.Build;

import androidx.annotation.Nullable;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class ApkVerifier {
    public final ApkSource apkSource;
    public final CertSource certSource;
    public final Context context;
    /**
     * verifyManifestVersion overwrites this holder's parser for each APK, so afterwards it points
     * at the parser of the file read last.
     */
    public final XmlParserHolder manifestParser;
    /**
     * Filled by getPackageInfo2 and left null until a lookup succeeds.
     */
    @Nullable public PackageInfo packageInfo;

    public ApkVerifier(Context context, ApkSource apkSource, CertSource certSource) {
        manifestParser = new XmlParserHolder(new XmlFactory(apkSource));
        this.apkSource = apkSource;
        this.certSource = certSource;
        this.context = context;
    }

    /**
     * Returns true only if every APK's manifest version equals the installed version code, and an
     * empty array gives true. Parse problems throw XmlPullParserException instead of returning
     * false.
     */
    public final boolean verifyManifestVersion(File[] apkFiles) throws IOException, XmlPullParserException {
        PackageInfo info = getPackageInfo2();
        long apkVersionCode = Build.VERSION.SDK_INT >= 28 ? info.getLongVersionCode() : info.versionCode;
        Object assetManager;
        try {
            // AssetManager's no-argument constructor is not public, so it is opened through
            // reflection. Any failure is rethrown as ReflectionException.
            Constructor<AssetManager> constructor = AssetManager.class.getDeclaredConstructor();
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            assetManager = constructor.newInstance();
        } catch (Exception e) {
            throw new ReflectionException(
                    String.format("Failed to invoke default constructor on class %s", AssetManager.class.getName()), e);
        }
        AssetManager manager = (AssetManager) assetManager;
        try {
        for (int i = apkFiles.length - 1; i >= 0; --i) {
            XmlResourceParser xmlParser =
                    manager.openXmlResourceParser(XmlFactory.addAssetPath(manager, apkFiles[i]), "AndroidManifest.xml");
            manifestParser.parser = xmlParser;
            if (manifestParser.parser == null) {
                throw new XmlPullParserException("Manifest file needs to be loaded before parsing.");
            }
            try {
            // The first start tag must be manifest. Any other start tag, or reaching END_DOCUMENT
            // first, falls through to the "Couldn't find manifest entry" exception; other events
            // are skipped.
            while (true) {
                int event = manifestParser.parser.next();
                if (event != XmlPullParser.START_TAG) {
                    if (event != XmlPullParser.END_DOCUMENT) {
                        continue;
                    }
                } else if (manifestParser.parser.getName().equals("manifest")) {
                    String manifestVersionCodeStr = manifestParser.parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android", "versionCode");
                    String manifestVersionMajorStr = manifestParser.parser.getAttributeValue(
                            "http://schemas.android.com/apk/res/android", "versionCodeMajor");
                    if (manifestVersionCodeStr != null) {
                        int manifestVersionCode;
                        long manifestVersion;
                        try {
                            manifestVersionCode = Integer.parseInt(manifestVersionCodeStr);
                        } catch (NumberFormatException x) {
                            throw new XmlPullParserException(
                                    String.format("Couldn't parse versionCode to int: %s", x.getMessage()));
                        }
                        try {
                            // versionCodeMajor fills the high 32 bits and versionCode the low 32,
                            // and the mask stops a negative versionCode from sign-extending.
                            // Example: major 1 and code 5 give (1 << 32) | 5 = 4294967301.
                            manifestVersion =
                                    manifestVersionMajorStr == null
                                            ? manifestVersionCode
                                            : manifestVersionCode & 0xffffffffL
                                            | (long) Integer.parseInt(manifestVersionMajorStr) << 32;
                        } catch (NumberFormatException x) {
                            throw new XmlPullParserException(
                                    String.format("Couldn't parse versionCodeMajor to int: %s", x.getMessage()));
                        }
                        if (apkVersionCode != manifestVersion) {
                            return false;
                        }
                    } else {
                        throw new XmlPullParserException(
                                "Manifest entry doesn't contain 'versionCode' attribute.");
                    }
                    break;
                }
                throw new XmlPullParserException("Couldn't find manifest entry at top-level.");
            }
            } finally {
                xmlParser.close();
            }
        }
        } finally {
            manager.close();
        }
        return true;
    }

    /**
     * Returns true only when at least one installed signature parses as an X.509 certificate and,
     * for every APK, each such certificate equals the first certificate of one of that APK's
     * chains. Missing package info, unreadable APKs, empty chain data or any exception give false.
     * An empty array with usable certificates gives true.
     */
    public final boolean verifySignatures(File[] apkFiles) {
        PackageInfo info = getPackageInfo2();
        List<X509Certificate> installedCertificates = null;
        if (info != null && info.signatures != null) {
            installedCertificates = new ArrayList<>();
            for (Signature s : info.signatures) {
                X509Certificate cert;
                try {
                    cert =
                            (X509Certificate)
                                    CertificateFactory.getInstance("X509")
                                            .generateCertificate(new ByteArrayInputStream(s.toByteArray()));
                } catch (CertificateException e) {
                    // A signature that fails to parse is dropped. If none parse, the list stays
                    // empty and the method returns false.
                    cert = null;
                }

                if (cert != null) {
                    installedCertificates.add(cert);
                }
            }
        }

        if (installedCertificates != null && !installedCertificates.isEmpty()) {
            for (int i = apkFiles.length - 1; i >= 0; --i) {
                try {
                    String path = apkFiles[i].getAbsolutePath();
                    X509Certificate[][] certInfo;
                    try {
                        certInfo = ApkCertificateReader.readCertificates(path);
                    } catch (Exception e) {
                        String.valueOf(path).length();
                        return false;
                    }
                    if (certInfo != null && certInfo.length != 0 && certInfo[0].length != 0) {
                        if (!installedCertificates.isEmpty()) {
                            // every installed certificate has to lead one of the APK's chains
                            for (X509Certificate installedCertificate : installedCertificates) {
                                boolean certFound = false;
                                for (X509Certificate[] chains : certInfo) {
                                    if (chains[0].equals(installedCertificate)) {
                                        certFound = true;
                                        break;
                                    }
                                }
                                if (!certFound) {
                                    return false;
                                }

                            }
                        }
                    } else {
                        String.valueOf(path).length();
                        return false;
                    }
                } catch (Exception e) {
                    return false;
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Requests flag 64 (GET_SIGNATURES), which verifySignatures needs. A NameNotFoundException
     * returns null without caching, so the next call tries again, while a success is reused by
     * every later call.
     */
    @Nullable
    public final PackageInfo getPackageInfo2() {
        if (packageInfo == null) {
            try {
                packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 64);
            } catch (PackageManager.NameNotFoundException x) {
                return null;
            }
        }

        return packageInfo;
    }
}
