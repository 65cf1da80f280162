/*
 * Builds a JSON-backed report that holds three balance strings under fixed "generic." keys. The
 * nested factory, exposed as the static Companion, creates an empty report and stores each value
 * with putValue. buildJson adds nothing itself, so the report holds only what the factory puts in.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BalanceReport extends JsonBuilderBase {

  @NotNull
  public static final BalanceReportFactory Companion =
      new BalanceReportFactory((DefaultConstructorMarker) null);

  @Override
  public void buildJson() {}

  public static final class BalanceReportFactory {

    public BalanceReportFactory(DefaultConstructorMarker marker) {}

    @NotNull
    public final BalanceReport createBalanceReport(
        @NotNull String selectedBalance,
        @NotNull String balanceNotSelected,
        @NotNull String averageBalanceNotSelected) {
      // Each check throws if its argument is null, before any report is created, so a report never
      // holds a null balance.
      Intrinsics.checkNotNullParameter(selectedBalance, "selectedBalance");
      Intrinsics.checkNotNullParameter(balanceNotSelected, "balanceNotSelected");
      Intrinsics.checkNotNullParameter(averageBalanceNotSelected, "averageBalanceNotSelected");
      BalanceReport report = new BalanceReport();
      report.putValue("generic.selectedBalance", selectedBalance);
      report.putValue("generic.balanceNotSelected", balanceNotSelected);
      report.putValue("generic.averageBalanceNotSelected", averageBalanceNotSelected);

      return report;
    }
  }
}
