/*
 * Handles install requests for modules and languages by delegating to an install service and a
 * listener registry. register first checks the stored languages and modules. When everything
 * requested is already present and no requested module is pending uninstall, it posts an immediate
 * result on the main thread and returns a task holding 0. Otherwise it removes the requested
 * modules from the stored uninstall set and starts an install over the service connection.
 * requestDismissal sends a cancel by id over the same connection, and the listener methods change
 * the registry's listener set under its lock.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class LanguageInstallManager implements SessionManager
{
    public final PackageInfoHolder installService;
    public final BroadcastStateTracker listenerRegistry;
    public final StoreConfig languageStore;
    public final ModuleUninstallStore moduleStore;
    /**
     * Bound to the main looper, so the immediate result in register runs on the main thread
     * instead of the caller's.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public LanguageInstallManager(
            PackageInfoHolder installService,
            BroadcastStateTracker listenerRegistry,
            StoreConfig languageStore,
            ModuleUninstallStore moduleStore
    )
    {
        this.installService = installService;
        this.listenerRegistry = listenerRegistry;
        this.languageStore = languageStore;
        this.moduleStore = moduleStore;
    }

    /**
     * Each element must be a Locale, or the cast throws ClassCastException. Order is kept, and
     * each Locale becomes its BCP 47 tag, for example Locale("en","US") becomes "en-US".
     */
    public static List toLanguageTags(List list)
    {
        ArrayList names = new ArrayList(list.size());
        Iterator it = list.iterator();
        while (it.hasNext()) {
            names.add(((Locale) it.next()).toLanguageTag());
        }
        return names;
    }

    @Override
    public final Set<String> getAllowedKeys()
    {
        return languageStore.getModuleNames();
    }

    @Override
    public final Task3<Void> requestDismissal(int id)
    {
        PackageInfoHolder installService = this.installService;
        Task3 task;
        // Without a connection, nothing is sent and PackageInfoHolder.unavailableTask() is
        // returned. Otherwise the returned task comes from the TaskSource handed to the executed
        // CancelInstallTask.
        if (installService.connection == null) {
            task = PackageInfoHolder.unavailableTask();
        } else {
            PackageInfoHolder.logger.d("cancelInstall(%d)", id);
            TaskSource taskSource = new TaskSource();
            installService.connection.execute(new CancelInstallTask(installService, taskSource, id, taskSource), taskSource);
            task = taskSource.task;
        }
        return task;
    }

    @Override
    public final Task3<Integer> register(SplitInstallRequest request)
    {
        request.languages.isEmpty();
        List languages = request.languages;
        ModuleLanguageMap languageMap = languageStore.getLanguageMap();
        Set languageSplits;
        // A null language map leaves languageSplits null, so the language check below is skipped
        // and only modules decide the outcome.
        if (languageMap == null) {
            languageSplits = null;
        } else {
            languageSplits = new HashSet();
            Set allSplitsPossiblyIncludingEmpty = languageStore.getLanguages();
            // The empty string is added to both the language set and the module set, so an empty
            // key or value counts as present.
            allSplitsPossiblyIncludingEmpty.add("");
            Set modulesPossiblyIncludingEmpty = languageStore.getModuleNames();
            modulesPossiblyIncludingEmpty.add("");

            Collection languagesForModule;
            Iterator it;
            Map.Entry entry;

            for (it = languageMap.getLanguagesFor(modulesPossiblyIncludingEmpty).entrySet().iterator(); it.hasNext();
                 )
            {
                entry = (Map.Entry) it.next();
                languagesForModule = (Collection) entry.getValue();
                // A key is kept only when every string mapped to it is a stored language or "".
                // For example, "fr" mapped to {"", "fr"} is kept when "fr" is stored, but it is
                // dropped if "de" is also mapped and not stored.
                if (allSplitsPossiblyIncludingEmpty.containsAll(languagesForModule)) {
                    languageSplits.add((String) entry.getKey());
                }
            }
        }
        // Answers right away when every requested language and module is already present
        canSatisfyWithSplits:
        {
            if (languageSplits != null) {
                // Only the language part of each Locale is compared, so en-US and en-GB both just
                // need "en".
                Set requestedLanguages = new HashSet();
                Iterator it = languages.iterator();
                while (it.hasNext()) {
                    requestedLanguages.add(((Locale) it.next()).getLanguage());
                }
                if (!languageSplits.containsAll(requestedLanguages)) {
                    // Leaving the labelled block skips the immediate answer and falls through to
                    // the install path.
                    break canSatisfyWithSplits;
                }
            }
            // Every requested module must be installed and none may be scheduled for uninstall. An
            // empty modules list always passes the first test.
            if (languageStore.getModuleNames().containsAll(request.modules) && Collections.disjoint(request.modules, moduleStore.getModulesToUninstall())) {
                mainHandler.post(new ImmediateResultTask(this, request));
                // The caller gets 0 at once, while ImmediateResultTask runs later on the main
                // thread.
                return JsonUtils.forResult(0);
            }
        }
        ModuleUninstallStore moduleUninstallStore = moduleStore;
        Collection modules = request.modules;
        // Locking the class object makes this read-modify-write of the uninstall set exclusive
        // with other code that synchronizes on ModuleUninstallStore.class.
        synchronized (ModuleUninstallStore.class) {
            Collection modulesToUninstall = moduleUninstallStore.getModulesToUninstall();
            HashSet<String> uninstallModules2 = new HashSet<>();
            boolean matchedModule = false;
            for (String module : (Collection<String>) modulesToUninstall) {
                if (modules.contains(module)) {
                    matchedModule = true;
                } else {
                    uninstallModules2.add(module);
                }
            }
            // The preference is rewritten only when a requested module was pending uninstall. For
            // example, pending {a, b} with request {b} stores {a}. Any exception from the write is
            // ignored, and the install still goes ahead.
            if (matchedModule) {
                try {
                    SharedPreferences.Editor putStringSet = moduleUninstallStore.getPreferences().edit().putStringSet("modules_to_uninstall_if_emulated", uninstallModules2);
                    putStringSet.apply();
                } catch (Exception e) {
                }
            }
        }
        PackageInfoHolder installService = this.installService;
        List requestedModules = request.modules;
        List languageTags = toLanguageTags(request.languages);
        Task3 task;
        // Same connection check as requestDismissal. Here the requested module names and the
        // language tags go to StartInstallTask.
        if (installService.connection == null) {
            task = PackageInfoHolder.unavailableTask();
        } else {
            PackageInfoHolder.logger.d("startInstall(%s,%s)", requestedModules, languageTags);
            TaskSource taskSource = new TaskSource();
            installService.connection.execute(new StartInstallTask(installService, taskSource, requestedModules, languageTags, taskSource), taskSource);
            task = taskSource.task;
        }
        return task;
    }

    /**
     * Holds this manager's lock and the registry's lock together. updateRegistration follows every
     * change to the listener set.
     */
    @Override
    public final synchronized void removeListener(ValueCallback listener)
    {
        BroadcastStateTracker statusCheckTask = listenerRegistry;

        synchronized(statusCheckTask) {
            statusCheckTask.callback.d("unregisterListener");
            JsonUtils.checkNotNull(listener, "Unregistered Play Core listener should not be null.");
            statusCheckTask.listeners.remove(listener);
            statusCheckTask.updateRegistration();
        }
    }

    /**
     * Mirrors removeListener: it logs, adds the listener, then calls updateRegistration, all under
     * both locks.
     */
    @Override
    public final synchronized void addListener(ValueCallback listener)
    {
        BroadcastStateTracker statusCheckTask = listenerRegistry;

        synchronized(statusCheckTask) {
            statusCheckTask.callback.d("registerListener");
            JsonUtils.checkNotNull(listener, "Registered Play Core listener should not be null.");
            statusCheckTask.listeners.add(listener);
            statusCheckTask.updateRegistration();
        }
    }
}
