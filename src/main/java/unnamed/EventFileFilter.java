/*
 * Filename filter whose test depends on kind. Kind 0 accepts names starting with "aqs.", kind 1
 * accepts names starting with "event", and any other value accepts "event" names that do not end
 * in an underscore.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;
import java.nio.charset.Charset;

public final class EventFileFilter implements FilenameFilter {
    public final int kind;

    public EventFileFilter(int kind) {
        this.kind = kind;
    }

    @Override // java.io.FilenameFilter
    public final boolean accept(File file, String fileName) {
        switch (this.kind) {
            case 0:
                return fileName.startsWith("aqs.");
            case 1:
                Charset charset = CrashlyticsReportPersistence.e;
                return fileName.startsWith("event");
            default:
                Charset charset2 = CrashlyticsReportPersistence.e;
                // For example, "event12" passes but "event12_" is rejected.
                return fileName.startsWith("event") && !fileName.endsWith("_");
        }
    }
}
