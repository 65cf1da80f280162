/*
 * Builds a SettingsController from an app settings request, combining the request's URLs and
 * organization ID with shared components from the container. The main and NDK settings requests
 * share one endpoint, HTTP request factory and version string, and go to the controller as one
 * pair.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

/** Default factory for creating a SettingsController. */
public class SettingsControllerFactory implements SettingsController.SettingsProvider {

    public final AppComponents container;

    public SettingsControllerFactory(AppComponents appComponents) {
        this.container = appComponents;
    }

    @Override
    public SettingsController createSettingsController(@NonNull AppSettingsRequest appSettingsRequest) {
        String settingsUrl = appSettingsRequest.reportsUrl;
        String ndkSettingsUrl = appSettingsRequest.ndkReportsUrl;
        String organizationId = appSettingsRequest.organizationId;
        AppComponents components = container;
        Context context = components.context;
        // An API endpoint may be overridden through a string resource; empty when absent.
        int resourceId = CommonUtils.getResourcesIdentifier(context, "com.crashlytics.ApiEndpoint", "string");
        String endpoint;
        // Only a positive ID counts as a found resource; zero or below leaves the endpoint empty.
        if (resourceId > 0) {
            endpoint = context.getString(resourceId);
        } else {
            endpoint = "";
        }
        CachedSettingsRequest settingsRequest = new CachedSettingsRequest(endpoint, settingsUrl, components.httpRequestFactory, "17.2.2");
        NdkSettingsRequest ndkSettingsRequest = new NdkSettingsRequest(endpoint, ndkSettingsUrl, components.httpRequestFactory, "17.2.2");
        SettingsRequestPair requestPair = new SettingsRequestPair(settingsRequest, ndkSettingsRequest);
        // The Google app ID, report manager and exception check come from the container, not from
        // the request.
        return new SettingsController(organizationId, container.appData.googleAppId, CrashReportScope.fromReport(appSettingsRequest), container.reportManager, requestPair, container.handlingExceptionCheck);
    }
}
