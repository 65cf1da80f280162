/*
 * Continues crash-report sending once app settings arrive. With null settings it returns a
 * completed null task and does nothing else. Otherwise it writes the organization id into each
 * Java report file, prepares the crash controller for upload, and starts at most one uploader
 * thread per settings controller object. It then passes the reports to the reporting coordinator
 * on the given executor and completes the controller's completion source.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.concurrent.Executor;

public class ReportUploadContinuation implements SuccessContinuation {
   public final ReportSendingTask controller;
   public final List reports;
   public final boolean sendImmediately;
   public final Executor executor;

   public ReportUploadContinuation(ReportSendingTask controller, List reports, boolean sendImmediately, Executor executor) {
      this.controller = controller;
      this.reports = reports;
      this.sendImmediately = sendImmediately;
      this.executor = executor;
   }

   @NonNull
   public Task then(@Nullable Object data) throws Exception {
      // The incoming value must be AppSettingsData or null; any other type throws
      // ClassCastException here.
      AppSettingsData settingsData = (AppSettingsData)data;
      AppSettingsRequest settings;
      Task result;
      if (settingsData == null) {
         result = Tasks.forResult((Object)null);
      } else {
         // Only JAVA reports get the organization id written into their file; reports of other
         // types are left as they are.
         for (NativeReport report : (List<NativeReport>)this.reports) {
            if (report.getType() == NativeReport.Type.JAVA) {
               CrashController.writeOrganizationId(settingsData.organizationId, report.getFile());
            }
         }

         CrashController.prepareForUpload(this.controller.reportingContext.crashController);
         settings = ((DefaultReportUploaderProvider)this.controller.reportingContext.crashController.reportUploaderProvider).createSettingsController(settingsData);
         // Start the upload thread only once per uploader
         synchronized (settings) {
            // Holding the settings controller's lock across the null check and the thread start
            // means concurrent calls that get the same controller object cannot start two uploader
            // threads.
            if (settings.uploadThread == null) {
               AppSettingsRequest.UploadTask task = settings.new UploadTask(this.reports, this.sendImmediately, this.controller.reportingContext.delay);
               settings.uploadThread = new Thread(task, "Crashlytics Report Uploader");
               settings.uploadThread.start();
            }
         }
         this.controller.reportingContext.crashController.reportingCoordinator.sendReports(this.executor, SettingsMapper.fromReport(settingsData));
         // trySetResult leaves an already completed source unchanged instead of throwing, so
         // running this continuation again does not fail at this step.
         this.controller.reportingContext.crashController.completionSource.trySetResult((Object)null);
         result = Tasks.forResult((Object)null);
      }

      return (Task)result;
   }
}
