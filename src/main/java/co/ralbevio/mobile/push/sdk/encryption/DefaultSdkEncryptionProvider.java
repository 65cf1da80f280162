package co.ralbevio.mobile.push.sdk.encryption;

/**
 * The default encryption provider named by the database configuration for encrypted SDK
 * databases (encryption is off by default). The configuration stores this class's name.
 */
public class DefaultSdkEncryptionProvider {
}
