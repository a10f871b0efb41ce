// Stand-in for the ads SDK's CSI worker (R8-merged runnable): drains the reporter's queue, one line
// of the file per ping when writing to a file is on.
package app.core;

import java.io.FileWriter;
import java.io.IOException;
import java.util.Map;

public final class CsiTask implements Runnable {
    public final CsiReporter reporter;
    public final int kind;

    public CsiTask(CsiReporter reporter, int kind) {
        this.reporter = reporter;
        this.kind = kind;
    }

    @Override
    public void run() {
        Map<String, String> ping;
        while ((ping = reporter.queue.poll()) != null) {
            if (reporter.writeToFile.get() && reporter.dataFile != null) {
                try (FileWriter out = new FileWriter(reporter.dataFile, true)) {
                    out.write(ping + "\n");
                } catch (IOException e) {
                    AdLog.logException("CsiReporter: Cannot write to file: sdk_csi_data.txt.", e);
                }
            }
        }
    }
}
