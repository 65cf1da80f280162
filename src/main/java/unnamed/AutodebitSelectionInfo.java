/*
 * Flattens the autodebit record held by one selected accession history entry into dotted JSON keys
 * through the inherited putValue. buildJson reads autodebitsSelected.autodebit again before each
 * key and walks a chain of nullable references to the wanted field. A null at any link writes null
 * for that key instead of throwing. Every key begins with "eftAccessions." whatever path the value
 * comes from, and the twenty-three keys are written in a fixed order. The constructor only stores
 * the selection, so nothing is produced until buildJson runs.
 */
package unnamed;

import ar.bramevan.custom.autodebit.data.model.AccountReversa;
import ar.bramevan.custom.autodebit.data.model.AutodebitReversaHist;
import ar.bramevan.custom.autodebit.data.model.CurrencyReversa;
import ar.bramevan.custom.autodebit.data.model.CustomerOperationPermissionReversa;
import ar.bramevan.custom.autodebit.data.model.CustomerOperationReversa;
import ar.bramevan.custom.autodebit.data.model.CustomerOperationReversaHist;
import ar.bramevan.custom.autodebit.data.model.CustomerReversaHist;
import ar.bramevan.custom.autodebit.data.model.EftAccessionsReversaHist;
import ar.bramevan.custom.autodebit.data.model.EftOriginCompanyReversa;
import ar.bramevan.custom.autodebit.data.model.InvoiceReversa;
import ar.bramevan.custom.autodebit.data.model.ProductReversa;
import ar.bramevan.custom.autodebit.data.model.SubproductReversa;

import org.jetbrains.annotations.NotNull;

public final class AutodebitSelectionInfo extends JsonBuilderBase {

   /**
    * Dereferenced at the start of every key with no null check, so it must be set before buildJson
    * runs; only its autodebit member is ever read.
    */
   @NotNull
   public EftAccessionsReversaHist autodebitsSelected;

   @Override
   public void buildJson() {
      // Each block starts from a fresh read of the same autodebit, so every key is computed on its
      // own and a missing branch affects only the keys beneath it.
      AutodebitReversaHist autodebit = this.autodebitsSelected.autodebit;
      // Stays null throughout; it is used only as the fallback for the final description key.
      String noDescription = null;
      AccountReversa account;
      CustomerOperationPermissionReversa permission;
      CustomerOperationReversa operation;
      String operationId;
      // The assignments inside the condition run left to right and stop at the first null, so each
      // local is set only when its parent exists. Example: with an account whose
      // customerOperationPermission is null, the third test fails and operationId becomes null.
      if (autodebit != null && (account = autodebit.account) != null && (permission = account.customerOperationPermission) != null && (operation = permission.customerOperation) != null) {
         operationId = operation.operationId;
      } else {
         operationId = null;
      }

      // The key names the account-side path; the customer operation reached directly from the
      // autodebit is written separately further down.
      this.putValue("eftAccessions.account.customerOperationPermission.customerOperation.operationId", operationId);
      AutodebitReversaHist autodebit2 = this.autodebitsSelected.autodebit;
      AccountReversa account2;
      CustomerOperationPermissionReversa permission2;
      CustomerOperationReversa operation2;
      SubproductReversa subproduct2;
      ProductReversa product2;
      String productMnemonic;
      // Six-link chain from autodebit to product. The next three blocks walk the same chain again
      // to read originalCodes, shortDesc and longDesc, so all four product keys are null together
      // whenever any link is missing.
      if (autodebit2 != null && (account2 = autodebit2.account) != null && (permission2 = account2.customerOperationPermission) != null && (operation2 = permission2.customerOperation) != null && (subproduct2 = operation2.subproduct) != null && (product2 = subproduct2.product) != null) {
         productMnemonic = product2.mnemonic;
      } else {
         productMnemonic = null;
      }

      this.putValue("eftAccessions.account.customerOperationPermission.customerOperation.subproduct.product.mnemonic", productMnemonic);
      AutodebitReversaHist autodebit3 = this.autodebitsSelected.autodebit;
      AccountReversa account3;
      CustomerOperationPermissionReversa permission3;
      CustomerOperationReversa operation3;
      SubproductReversa subproduct3;
      ProductReversa product3;
      String productCodes;
      // Same guard as the mnemonic block; only the final field read differs.
      if (autodebit3 != null && (account3 = autodebit3.account) != null && (permission3 = account3.customerOperationPermission) != null && (operation3 = permission3.customerOperation) != null && (subproduct3 = operation3.subproduct) != null && (product3 = subproduct3.product) != null) {
         productCodes = product3.originalCodes;
      } else {
         productCodes = null;
      }

      this.putValue("eftAccessions.account.customerOperationPermission.customerOperation.subproduct.product.originalCodes", productCodes);
      AutodebitReversaHist autodebit4 = this.autodebitsSelected.autodebit;
      AccountReversa account4;
      CustomerOperationPermissionReversa permission4;
      CustomerOperationReversa operation4;
      SubproductReversa subproduct4;
      ProductReversa product4;
      String productShortDesc;
      if (autodebit4 != null && (account4 = autodebit4.account) != null && (permission4 = account4.customerOperationPermission) != null && (operation4 = permission4.customerOperation) != null && (subproduct4 = operation4.subproduct) != null && (product4 = subproduct4.product) != null) {
         productShortDesc = product4.shortDesc;
      } else {
         productShortDesc = null;
      }

      this.putValue("eftAccessions.account.customerOperationPermission.customerOperation.subproduct.product.shortDesc", productShortDesc);
      AutodebitReversaHist autodebit5 = this.autodebitsSelected.autodebit;
      AccountReversa account5;
      CustomerOperationPermissionReversa permission5;
      CustomerOperationReversa operation5;
      SubproductReversa subproduct5;
      ProductReversa product5;
      String productLongDesc;
      if (autodebit5 != null && (account5 = autodebit5.account) != null && (permission5 = account5.customerOperationPermission) != null && (operation5 = permission5.customerOperation) != null && (subproduct5 = operation5.subproduct) != null && (product5 = subproduct5.product) != null) {
         productLongDesc = product5.longDesc;
      } else {
         productLongDesc = null;
      }

      this.putValue("eftAccessions.account.customerOperationPermission.customerOperation.subproduct.product.longDesc", productLongDesc);
      AutodebitReversaHist autodebit6 = this.autodebitsSelected.autodebit;
      InvoiceReversa invoice6;
      EftOriginCompanyReversa originCompany;
      String originCustomerName;
      // The origin customer name comes from the invoice's origin company, not from the account
      // chain; a missing invoice or company leaves it null.
      if (autodebit6 != null && (invoice6 = autodebit6.invoice) != null && (originCompany = invoice6.eftOriginCompany) != null) {
         originCustomerName = originCompany.originCustomerName;
      } else {
         originCustomerName = null;
      }

      this.putValue("eftAccessions.invoice.eftOriginCompany.originCustomerName", originCustomerName);
      AutodebitReversaHist autodebit7 = this.autodebitsSelected.autodebit;
      InvoiceReversa invoice7;
      String invoiceNumber;
      // Only two links are needed here, so an invoice without an origin company still yields its
      // number.
      if (autodebit7 != null && (invoice7 = autodebit7.invoice) != null) {
         invoiceNumber = invoice7.invoiceNumber;
      } else {
         invoiceNumber = null;
      }

      this.putValue("eftAccessions.invoice.invoiceNumber", invoiceNumber);
      AutodebitReversaHist autodebit8 = this.autodebitsSelected.autodebit;
      // Direct fields of the autodebit need a single null check; when the autodebit is absent,
      // each of these keys is written with null.
      this.putValue("eftAccessions.retryNumberNext", autodebit8 != null ? autodebit8.retryNumberNext : null);
      AutodebitReversaHist autodebit9 = this.autodebitsSelected.autodebit;
      this.putValue("eftAccessions.reverseNumber", autodebit9 != null ? autodebit9.reverseNumber : null);
      AutodebitReversaHist autodebit10 = this.autodebitsSelected.autodebit;
      this.putValue("eftAccessions.hasAgreementSd", autodebit10 != null ? autodebit10.hasAgreementSd : null);
      AutodebitReversaHist autodebit11 = this.autodebitsSelected.autodebit;
      this.putValue("eftAccessions.allowLowOverride", autodebit11 != null ? autodebit11.allowLowOverride : null);
      AutodebitReversaHist autodebit12 = this.autodebitsSelected.autodebit;
      this.putValue("eftAccessions.letsDown", autodebit12 != null ? autodebit12.letsDown : null);
      AutodebitReversaHist autodebit13 = this.autodebitsSelected.autodebit;
      this.putValue("eftAccessions.amount", autodebit13 != null ? autodebit13.amount : null);
      AutodebitReversaHist autodebit14 = this.autodebitsSelected.autodebit;
      this.putValue("eftAccessions.amountSd", autodebit14 != null ? autodebit14.amountSd : null);
      AutodebitReversaHist autodebit15 = this.autodebitsSelected.autodebit;
      this.putValue("eftAccessions.referenceNumber", autodebit15 != null ? autodebit15.referenceNumber : null);
      AutodebitReversaHist autodebit16 = this.autodebitsSelected.autodebit;
      CustomerOperationReversaHist customerOperation;
      CustomerReversaHist customer;
      String identificationNumber;
      // This customerOperation is a history-type member read straight from the autodebit. It is
      // distinct from the CustomerOperationReversa reached through account and permission above.
      if (autodebit16 != null && (customerOperation = autodebit16.customerOperation) != null && (customer = customerOperation.customer) != null) {
         identificationNumber = customer.identificationNumber;
      } else {
         identificationNumber = null;
      }

      this.putValue("eftAccessions.customerOperation.customer.identificationNumber", identificationNumber);
      AutodebitReversaHist autodebit17 = this.autodebitsSelected.autodebit;
      this.putValue("eftAccessions.dueDateSd", autodebit17 != null ? autodebit17.dueDateSd : null);
      AutodebitReversaHist autodebit18 = this.autodebitsSelected.autodebit;
      this.putValue("eftAccessions.date", autodebit18 != null ? autodebit18.date : null);
      AutodebitReversaHist autodebit19 = this.autodebitsSelected.autodebit;
      CurrencyReversa currency19;
      String currencyMnemonic;
      // The four currency keys share this two-link path, so they are null together when the
      // autodebit or its currency is missing.
      if (autodebit19 != null && (currency19 = autodebit19.currency) != null) {
         currencyMnemonic = currency19.mnemonic;
      } else {
         currencyMnemonic = null;
      }

      this.putValue("eftAccessions.currency.mnemonic", currencyMnemonic);
      AutodebitReversaHist autodebit20 = this.autodebitsSelected.autodebit;
      CurrencyReversa currency20;
      String currencyCodes;
      if (autodebit20 != null && (currency20 = autodebit20.currency) != null) {
         currencyCodes = currency20.originalCodes;
      } else {
         currencyCodes = null;
      }

      this.putValue("eftAccessions.currency.originalCodes", currencyCodes);
      AutodebitReversaHist autodebit21 = this.autodebitsSelected.autodebit;
      CurrencyReversa currency21;
      String currencyShortDesc;
      if (autodebit21 != null && (currency21 = autodebit21.currency) != null) {
         currencyShortDesc = currency21.shortDesc;
      } else {
         currencyShortDesc = null;
      }

      this.putValue("eftAccessions.currency.shortDesc", currencyShortDesc);
      AutodebitReversaHist autodebit22 = this.autodebitsSelected.autodebit;
      CurrencyReversa currency22;
      String currencyLongDesc;
      if (autodebit22 != null && (currency22 = autodebit22.currency) != null) {
         currencyLongDesc = currency22.longDesc;
      } else {
         currencyLongDesc = null;
      }

      this.putValue("eftAccessions.currency.longDesc", currencyLongDesc);
      AutodebitReversaHist autodebit23 = this.autodebitsSelected.autodebit;
      // Written last; falls back to noDescription, which is null, when there is no autodebit.
      this.putValue("eftAccessions.description", autodebit23 != null ? autodebit23.description : noDescription);
   }

   /**
    * Stores the reference only; fields are read later, so changes made to this selection object
    * before buildJson runs show up in the output.
    */
   public AutodebitSelectionInfo(@NotNull EftAccessionsReversaHist autodebitsSelected) {
      super();
      this.autodebitsSelected = autodebitsSelected;
   }
}
