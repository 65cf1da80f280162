package unnamed;

import android.app.Application;
import android.content.Context;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melvalor.android.internal.AppLifecycleManager;
import com.melvalor.android.internal.Config;
import com.melvalor.android.internal.Sender;

/**
 * Service locator of the Melvalor SDK: holds the host Application and creates each part of the
 * SDK once, on first use. getInstance() returns the MelvalorSdkCore.
 */
public final class ConfigManager {
    /** Marks a lazy slot whose value has not been created yet (null is a valid value). */
    public static final Object LAZY_NOT_SET = new Object();

    @Nullable
    public static volatile Application application;

    // Created by MelvalorSdkCore under the ConfigManager class lock.
    public static NetworkConnectivityMonitor connectivityManager;
    public static FirebasePushTokenUpdater pushTokenManager;

    /**
     * Value created once by create(), on the first get(); the value is kept in cached.
     */
    public abstract static class Lazy<T> {
        public volatile Object cached = LAZY_NOT_SET;

        public abstract T create();

        @SuppressWarnings("unchecked")
        public T get() {
            if (cached == LAZY_NOT_SET) {
                synchronized (this) {
                    if (cached == LAZY_NOT_SET) {
                        cached = create();
                    }
                }
            }
            return (T) cached;
        }
    }

    /** Lazy value held by a component that needs another SDK part only when it is first used. */
    public abstract static class LazyProvider<T> extends Lazy<T> {
    }

    /** Lazy value computed by a provider task (for example the token fetcher). */
    public abstract static class Provider<T> extends Lazy<T> {
    }

    /** Gives the SDK instance; a new provider asks the locator each time it is created. */
    public static class SdkProvider extends Lazy<EventLogger> {
        @Override
        public EventLogger create() {
            return getInstance();
        }
    }

    public static final Lazy<Config> config = new Lazy<Config>() {
        @Override
        public Config create() {
            return new Config();
        }
    };

    public static final Lazy<AppLifecycleManager> appLifecycleManager = new Lazy<AppLifecycleManager>() {
        @Override
        public AppLifecycleManager create() {
            return new AppLifecycleManager();
        }
    };

    public static final Lazy<Sender> sender = new Lazy<Sender>() {
        @Override
        public Sender create() {
            return new Sender();
        }
    };

    public static final Lazy<DefaultGlobalContext> globalContext = new Lazy<DefaultGlobalContext>() {
        @Override
        public DefaultGlobalContext create() {
            return new DefaultGlobalContext();
        }
    };

    public static final Lazy<CampaignDispatcher> campaignDispatcher = new Lazy<CampaignDispatcher>() {
        @Override
        public CampaignDispatcher create() {
            return new CampaignDispatcher();
        }
    };

    public static final Lazy<EventSender> eventSender = new Lazy<EventSender>() {
        @Override
        public EventSender create() {
            return new EventSender();
        }
    };

    public static final Lazy<QueuedEventSender> queuedEventSender = new Lazy<QueuedEventSender>() {
        @Override
        public QueuedEventSender create() {
            return new QueuedEventSender();
        }
    };

    public static final Lazy<MelvalorUiManager> uiManager = new Lazy<MelvalorUiManager>() {
        @Override
        public MelvalorUiManager create() {
            return new MelvalorUiManager();
        }
    };

    public static final Lazy<MelvalorSdkCore> melvalor = new Lazy<MelvalorSdkCore>() {
        @Override
        public MelvalorSdkCore create() {
            return new MelvalorSdkCore();
        }
    };

    private ConfigManager() {
    }

    /** Keeps the Application and runs the SDK's one-time initialization. */
    @MainThread
    public static void initialize(@NonNull Application app) {
        application = app;
        MelvalorSdkCore.initialize();
    }

    @NonNull
    public static EventLogger getInstance() {
        return melvalor.get();
    }

    @NonNull
    public static Lazy<MelvalorSdkCore> melvalorLazy() {
        return melvalor;
    }

    @NonNull
    public static Lazy<MelvalorSdkCore> getLazyMelvalor() {
        return melvalor;
    }

    @Nullable
    public static Application getApplication() {
        return application;
    }

    @Nullable
    public static Context getContext() {
        Application app = application;
        return app == null ? null : app.getApplicationContext();
    }

    @Nullable
    public static Context getAppContext() {
        return getContext();
    }

    @NonNull
    public static Config getConfig() {
        return config.get();
    }

    @NonNull
    public static Config e() {
        return getConfig();
    }

    @NonNull
    public static AppLifecycleManager getAppLifecycleManager() {
        return appLifecycleManager.get();
    }

    @NonNull
    public static Sender getSender() {
        return sender.get();
    }

    @NonNull
    public static DefaultGlobalContext getGlobalContext() {
        return globalContext.get();
    }

    @NonNull
    public static CampaignDispatcher getCampaignDispatcher() {
        return campaignDispatcher.get();
    }

    @NonNull
    public static EventSender getEventSender() {
        return eventSender.get();
    }

    @NonNull
    public static QueuedEventSender getQueuedEventSender() {
        return queuedEventSender.get();
    }

    @NonNull
    public static MelvalorUiManager getUiManager() {
        return uiManager.get();
    }
}
