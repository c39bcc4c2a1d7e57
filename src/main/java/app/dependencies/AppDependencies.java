package app.dependencies;

import android.content.Context;

import app.config.AppConfig;
import app.logging.AppLogger;

/**
 * Holds the context, configuration and logger handed to the SDK's components.
 */
public final class AppDependencies {
    public final AppLogger handler;
    public final AppConfig settings;
    public final Context context;

    /**
     * The logger is stored as handler and the config as settings, so the field names differ from
     * the constructor parameters.
     */
    public AppDependencies(Context context, AppConfig config, AppLogger handler) {
        this.context = context;
        this.settings = config;
        this.handler = handler;
    }
}
