/*
 * Moves one non-fatal Crashlytics event into report persistence on whichever executor runs it. The
 * constructor captures the coordinator, the event, its metadata and the keepPending flag. run()
 * logs a debug line, takes the persistence object from the coordinator, and hands it the event,
 * the metadata's log string and the flag.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.metadata.EventMetadata;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

public final class CrashlyticsLogRunnable implements Runnable {
  public final SessionReportingCoordinator coordinator;

  public final CrashlyticsReport.Session.Event event;

  public final EventMetadata metadata;

  /**
   * Passed unchanged as the last argument of the persistence call.
   */
  public final boolean keepPending;

  public CrashlyticsLogRunnable(SessionReportingCoordinator coordinator,
      CrashlyticsReport.Session.Event event,
      EventMetadata metadata,
      boolean keepPending) {
    this.coordinator = coordinator;
    this.event = event;
    this.metadata = metadata;
    this.keepPending = keepPending;
  }

  @Override
  public final void run() {
    Logger.a.b("disk worker: log non-fatal event to persistence", null);
    CrashlyticsReportPersistence persistence = this.coordinator.b;
    String logString = this.metadata.a;
    // All four fields are final, so running the same instance twice makes the same call again with
    // the same event.
    persistence.d(this.event, logString, this.keepPending);
  }
}
