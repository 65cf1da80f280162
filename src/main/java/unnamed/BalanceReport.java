package unnamed;

import org.jetbrains.annotations.NotNull;

public final class BalanceReport extends JsonBuilderBase {

  @NotNull
  public static final BalanceReportFactory Companion =
      new BalanceReportFactory((ts8) null);

  @Override
  public void buildJson() {}

  public static final class BalanceReportFactory {

    public BalanceReportFactory(ts8 marker) {}

    @NotNull
    public final BalanceReport createBalanceReport(
        @NotNull String selectedBalance,
        @NotNull String balanceNotSelected,
        @NotNull String averageBalanceNotSelected) {
      ys8.g(selectedBalance, "selectedBalance");
      ys8.g(balanceNotSelected, "balanceNotSelected");
      ys8.g(averageBalanceNotSelected, "averageBalanceNotSelected");
      BalanceReport report = new BalanceReport();
      report.addProperty("generic.selectedBalance", selectedBalance);
      report.addProperty("generic.balanceNotSelected", balanceNotSelected);
      report.addProperty("generic.averageBalanceNotSelected", averageBalanceNotSelected);

      return report;
    }
  }
}
