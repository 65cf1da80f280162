/*
 * Reporter output holding a label shared by all instances and a PrintWriter for each instance.
 */
package unnamed;

import java.io.PrintWriter;

public class ReportWriter implements Reporter.Output {

    public static String label;
    public PrintWriter writer;
}
