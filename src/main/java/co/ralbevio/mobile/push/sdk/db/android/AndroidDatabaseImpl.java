package co.ralbevio.mobile.push.sdk.db.android;

/**
 * The default SDK database implementation: the platform's SQLite. The configuration stores this
 * class's name, and DbAdapter checks that the configured implementation loads.
 */
public class AndroidDatabaseImpl {
}
