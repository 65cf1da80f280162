/*
 * Shows the details of a Fund passed in the fragment arguments. loadContent checks a security item
 * and then a flow entry, and shows a warning and stops if either is missing. Otherwise it sends an
 * insert-statistic request, and on either reply bindFundViews fills the text views and swaps the
 * progress view for the main content. mFund is read at load and at bind time, so the arguments
 * must carry it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import ar.bramevan.communication.services.common.entities.CreditCard;
import ar.bramevan.communication.services.common.entities.Fund;
import ar.bramevan.custom.widget.CustomFontTextView;

import org.jetbrains.annotations.NotNull;

public class FundDetailFragment extends ContentStateFragment {
    public static final String FUND = "fund";

    public Fund mFund;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (getArguments() != null) {
        // Without arguments mFund stays null, and loadContent and bindFundViews later dereference
        // it.
        mFund = getArguments().getParcelable(FUND);
      }
    }

    @Nullable
    @Override
    public View onCreateView(@NotNull LayoutInflater inflater,
                                            ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_fund_detail, container, false);
    }

    @Override
    public void loadContent() {
      if (!BanelcoSessionHelper.hasSecurityItem(getString(R.string.FCI_KEY_FUND_DETAIL))) {
        showWarning(getString(R.string.no_fcis_fund));
        return;
      }
      if (!FciFlows.hasStringEntry("BVFCIC")) {
        AppUtils.logPairEvent(getString(R.string.page_summarize_fci), "");
        showWarning(getString(R.string.no_fci_flow));
        return;
      }
      // Reached only after both checks pass. The operationId travels to the server inside a
      // CreditCard object on the statistic entity.
      String operationId = mFund.mutualFund.operationId;
      // The fund views are shown whatever the statistic request returns
      ReceiptCallback callback = new ReceiptCallback() {
        @Override
        public void onError(JsonObject data) {
          bindFundViews(FundDetailFragment.this);
        }

        @Override
        public void onReceiptReady(JsonObject jsonData) {
          bindFundViews(FundDetailFragment.this);
        }
      };
      CreditCard creditCard = new CreditCard();
      creditCard.operationId = operationId;
      StatisticEntity statisticEntity = new StatisticEntity();
      statisticEntity.creditCard = creditCard;
      // The entity is filled with fixed codes and flags that are sent as they are.
      statisticEntity.currency = CommonHelpers.createCurrency("80");
      statisticEntity.error = "N";
      statisticEntity.lrtn = "17517";
      statisticEntity.product = CommonHelpers.createProduct("18");
      statisticEntity.statusExecution = "EJ";
      // The executing operator is the session user id, sent as request metadata.
      String operatorId = BanelcoSessionHelper.getUserId();
      BSRequestManager.sendRequestAsync(new InsertStatisticRequest(
              new ExecutingOperatorBody(operatorId), statisticEntity)
              .buildMessage("node57z@net.technisys.RF.81.00@PR.58@DB-MB-BI"), callback);
    }

    public static void bindFundViews(FundDetailFragment fragment) {
      // The reply can arrive when the fragment has no view, in which case nothing is bound.
      if (fragment.getView() == null) {
        return;
      }
      View view = fragment.getView();
      CustomFontTextView fundName = view.findViewById(R.id.fund_name);
      fundName.setText(fragment.mFund.fundName);

      CustomFontTextView entity = view.findViewById(R.id.fund_code_entity);
      entity.setText(fragment.mFund.shareValueType.description);
      CustomFontTextView code = view.findViewById(R.id.fund_code_number);
      code.setText(fragment.mFund.mutualFund.referenceNumber);
      CustomFontTextView shares = view.findViewById(R.id.shares_amount);
      shares.setText(FciFlows.formatShareValue(fragment.mFund.fairShareAmount));
      CustomFontTextView vcpValue = view.findViewById(R.id.fund_vcp_value);
      // The unit value is formatted with six decimals and prefixed with the fund currency's short
      // description.
      vcpValue.setText(String.format("%s%s", fragment.mFund.currency.shortDesc, MoneyFormat.formatStringAmountWithPattern(fragment.mFund.lastFairShareValuation, "0.000000")));
      CustomFontTextView vcpDate = view.findViewById(R.id.fund_vcp_date);
      vcpDate.setText(DateUtils.formatServiceDateToDisplay(fragment.mFund.lastFairShareValueDate));
      CustomFontTextView vcpTotal = view.findViewById(R.id.total_value);
      vcpTotal.setText(fragment.mFund.currency.shortDesc + MoneyFormat.formatStringAmount(fragment.mFund.fairShareValuation));
      // The progress view is hidden only after every text is set.
      view.findViewById(R.id.progress).setVisibility(View.GONE);
      view.findViewById(R.id.main_content).setVisibility(View.VISIBLE);
    }
}
