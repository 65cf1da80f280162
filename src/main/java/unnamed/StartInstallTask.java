/*
 * Starts an install request on a bound remote service. execute turns the module names into bundles
 * and appends one bundle per language. It then passes them, with the package name and an options
 * bundle, to fetchLoansBatch. Results come back through a SessionResultReceiver tied to installer
 * and taskListener.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collection;

public final class StartInstallTask extends ExceptionForwardingTask {
    public final TaskCompleter taskListener;
    public final Collection moduleNames;
    public final Collection languages;
    public final PackageInfoHolder installer;

    public StartInstallTask(PackageInfoHolder installer, TaskCompleter task,
                     Collection moduleNames,
                     Collection languages,
                     TaskCompleter taskListener) {
        super(task);
        this.installer = installer;
        this.moduleNames = moduleNames;
        this.languages = languages;
        this.taskListener = taskListener;
    }

    @Override
    public final void execute() {
        // Module bundles come first and language bundles after; each language bundle holds only a
        // "language" key.
        ArrayList bundles = PackageInfoHolder.toModuleBundles(this.moduleNames);
        Collection languages = this.languages;
        ArrayList<Bundle> languageBundles = new ArrayList<>(languages.size());
        // Every element of languages must be a String, or the cast in this loop fails.
        for (final String str : (Collection<String>) languages) {
            Bundle bundle = new Bundle();
            bundle.putString("language", str);
            languageBundles.add(bundle);
        }
        bundles.addAll(languageBundles);
        try {
            Bundle options = new Bundle();
            options.putInt("playcore_version_code", 11003);
            ((LoanService2) this.installer.serviceConnection.service).fetchLoansBatch(
                    this.installer.packageName, bundles, options,
                    new SessionResultReceiver(this.installer, this.taskListener));
        } catch (final RemoteException e) {
            // A RemoteException is logged together with both collections and is reported to
            // taskListener wrapped in a RuntimeException, so the failure reaches the listener
            // instead of propagating.
            PackageInfoHolder.logger.error(e, "startInstall(%s,%s)", this.moduleNames, this.languages);
            this.taskListener.trySetException(new RuntimeException(e));
        }
    }
}
