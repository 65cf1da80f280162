/*
 * Builds a judicial payment request by mapping a user, an amount string, an optional selected
 * account item and an optional judicial account lookup response onto dotted keys through putValue,
 * inherited from JsonBuilderBase. All of the work happens in buildJson, which reads the four final
 * fields set by the constructor and never changes them. Each value is found by walking a chain of
 * nested objects with a null check at every link, so a missing object anywhere on the chain gives
 * null for that key instead of a NullPointerException. Keys under accountJudicial come only from
 * the lookup response. The account, customerOperation and top-level customerOperationPermission
 * keys come from the selected item. Customer identification and the system user id come from
 * userData.
 */
package unnamed;

import ar.bramevan.communication.services.common.entities.EnumJsonStructure;
import ar.bramevan.custom.common.AccountItem;
import ar.bramevan.custom.common.ProductItem;
import ar.bramevan.custom.depositsJudicial.data.model.Account;
import ar.bramevan.custom.depositsJudicial.data.model.AccountJudicial;
import ar.bramevan.custom.depositsJudicial.data.model.Bank;
import ar.bramevan.custom.depositsJudicial.data.model.Court;
import ar.bramevan.custom.depositsJudicial.data.model.Currency;
import ar.bramevan.custom.depositsJudicial.data.model.Customer;
import ar.bramevan.custom.depositsJudicial.data.model.CustomerOperation;
import ar.bramevan.custom.depositsJudicial.data.model.CustomerOperationPermission;
import ar.bramevan.custom.depositsJudicial.data.model.IdentificationType;
import ar.bramevan.custom.depositsJudicial.data.model.Institution;
import ar.bramevan.custom.depositsJudicial.data.model.InstitutionCourt;
import ar.bramevan.custom.depositsJudicial.data.model.InstitutionCustomer;
import ar.bramevan.custom.depositsJudicial.data.model.JudicialPaymentOrder;
import ar.bramevan.custom.depositsJudicial.data.model.Locality;
import ar.bramevan.custom.depositsJudicial.data.model.SelectAccoutJudicialPaymentResponse;
import ar.bramevan.custom.depositsJudicial.data.model.Subproduct;
import ar.bramevan.custom.depositsJudicial.data.model.Trial;
import ar.bramevan.custom.login.$AutoValue_UserData;
import ar.bramevan.custom.login.UserData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the request inputs as final fields. Output is written only when buildJson runs, so the
 * same instance gives the same putValue calls each time it is built.
 */
public final class JudicialPaymentRequest extends JsonBuilderBase {

    /**
     * Must not be null. buildJson reads idNumber and idTypeMnemonic through a cast to
     * $AutoValue_UserData, and reads the system user id through systemUserId(). The object
     * therefore has to be that concrete class, or the cast throws ClassCastException.
     */
    @NotNull
    public final UserData userData;
    /**
     * Passed unchanged to putValue as generic.amount. buildJson also gives the /generic/amount
     * node a type attribute of java.lang.Float, while the value itself stays the String held here.
     */
    @NotNull
    public final String amount;
    /**
     * The only source of the accountJudicial subtree. It may be null; every accountJudicial key is
     * then passed to putValue as null, yet the other keys are still filled.
     */
    @Nullable
    public final SelectAccoutJudicialPaymentResponse cuentaJudicialInfo;
    /**
     * May be null. When it is, every currency, operation and product key read from it is passed as
     * null. It feeds the account.* keys, customerOperation.customerOperationId and the top-level
     * customerOperationPermission product keys.
     */
    @Nullable
    public final AccountItem accountSelect;

    /**
     * Assigns the four references directly, with no validation. A null userData is not caught
     * here; it fails only when buildJson dereferences it.
     */
    public JudicialPaymentRequest(@NotNull UserData userData, @NotNull String amount, @Nullable SelectAccoutJudicialPaymentResponse cuentaJudicialInfo, @Nullable AccountItem accountSelect) {
        this.userData = userData;
        this.amount = amount;
        this.cuentaJudicialInfo = cuentaJudicialInfo;
        this.accountSelect = accountSelect;
    }

    /**
     * Writes the keys in a fixed sequence: the amount, then the selected item's currency and
     * operation id, then the accountJudicial subtree, then customer identification and product
     * keys, and last the system user id. No branch skips a key, so putValue receives the same set
     * of keys on every call; a missing source only changes the value to null.
     */
    @Override
    public void buildJson() {
        // addAttribute takes a slash-separated path, while putValue below takes a dotted key. Both
        // name generic amount. The attribute is set before the value is stored.
        this.addAttribute("/generic/amount", new XmlNode.Attribute2("type", "java.lang.Float"));
        this.putValue("generic.amount", this.amount);
        // AccountItem is assignable to ProductItem, so the three currency description fields are
        // read through the ProductItem type. The local is reloaded from the field before each
        // read, which keeps each key's lookup independent of the one before it.
        ProductItem productItem = this.accountSelect;
        // Example: with accountSelect null, value is null and the mnemonic key gets null. With an
        // item whose currencyMnemonic holds a string, that string is passed through unchanged; the
        // same pattern holds for shortDesc and longDesc below.
        String value = productItem != null ? productItem.currencyMnemonic : null;
        this.putValue("account.customerOperationPermission.customerOperation.currency.mnemonic", value);
        productItem = this.accountSelect;
        value = productItem != null ? productItem.currencyShortDesc : null;
        this.putValue("account.customerOperationPermission.customerOperation.currency.shortDesc", value);
        productItem = this.accountSelect;
        value = productItem != null ? productItem.currencyLongDesc : null;
        this.putValue("account.customerOperationPermission.customerOperation.currency.longDesc",
                value);
        // A two-link walk from accountSelect to its currency enum structure. originalCodes stays
        // null if either link is missing, so an item without a currency gives a null key rather
        // than an exception.
        AccountItem accountItem = this.accountSelect;
        String originalCodes = null;
        if (accountItem != null) {
            EnumJsonStructure currency = accountItem.currency;
            if (currency != null) {
                originalCodes = currency.originalCodes;
            }
        }
        this.putValue("account.customerOperationPermission.customerOperation.currency.originalCodes",
                originalCodes);
        // The selected item's operationId goes under
        // account.customerOperationPermission.customerOperation, the same subtree as the currency
        // keys above. customerOperationId, read near the end, goes to a separate top-level
        // customerOperation key.
        accountItem = this.accountSelect;
        value = accountItem != null ? accountItem.operationId : null;
        this.putValue("account.customerOperationPermission.customerOperation.operationId",
                value);
        // A fixed literal that does not depend on any input, so this key is written the same way
        // on every build.
        this.putValue("account.branch.sBranchId", "");

        // Only a staging variable for the leaf that each block reads; value carries the result to
        // putValue.
        String fieldValue;
        // Every block below starts by setting value back to null. Without the reset, a block whose
        // chain breaks would resend the previous block's value under its own key.
        value = null;
        // Each accountJudicial block walks from cuentaJudicialInfo down to one leaf and checks
        // each link for null, and the first missing link leaves value null. For example, a
        // response whose accountJudicial has no account gives null here and for every account.*
        // key below. The trial.* keys are still filled from accountJudicial.trial in that case.
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Account account = accountJudicial.account;
                if (account != null) {
                    fieldValue = account.accountId;
                    value = fieldValue;
                }
            }
        }
        this.putValue("accountJudicial.account.accountId", value);

        //Todos los valores de CuentaJudicial Info
        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Account account = accountJudicial.account;
                if (account != null) {
                    Bank bank=account.bank;
                    if (bank!=null) {
                        fieldValue = bank.filialCode;
                        value = fieldValue;
                    }
                }
            }
        }
        // The bank is reached through the account, so a null bank makes only this filialCode key
        // null; the other account keys are unaffected.
        this.putValue("accountJudicial.account.bank.filialCode", value);



        // Reset again so that a missing account does not carry the filialCode into bukNumber.
        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Account account = accountJudicial.account;
                if (account != null) {
                    fieldValue = account.bukNumber;
                    value = fieldValue;
                }
            }

        }
        this.putValue("accountJudicial.account.bukNumber", value);

        // The next three blocks share the account.customer link. A null customer makes firstName1,
        // identificationNumber and lastName1 null together. The identification type keys after
        // them also need customer.identificationType.
        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Account account = accountJudicial.account;
                if (account != null) {
                    Customer customer = account.customer;
                    if (customer != null) {
                        fieldValue = customer.firstName1;
                        value = fieldValue;
                    }
                }
            }
        }
        // Written under the judicial account's customer. This is separate from
        // customer.identificationNumber near the end, which comes from userData.
        this.putValue("accountJudicial.account.customer.firstName1", value);

        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Account account = accountJudicial.account;
                if (account != null) {
                    Customer customer = account.customer;
                    if (customer != null) {
                        fieldValue = customer.identificationNumber;
                        value = fieldValue;
                    }
                }
            }
        }
        // Example: customer present with identificationNumber set gives that string here, even if
        // lastName1 or the identification type is missing.
        this.putValue("accountJudicial.account.customer.identificationNumber", value);

        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Account account = accountJudicial.account;
                if (account != null) {
                    Customer customer = account.customer;
                    if (customer != null) {
                        fieldValue = customer.lastName1;
                        value = fieldValue;
                    }
                }
            }
        }
        this.putValue("accountJudicial.account.customer.lastName1", value);

        // The four identification type keys (mnemonic, originalCodes, shortDesc and longDesc) each
        // repeat the full five-link walk instead of sharing a local. A null identificationType
        // makes all four null.
        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial != null) {
                Account account = accountJudicial.account;
                if (account != null) {
                    Customer customer = account.customer;
                    if (customer != null) {
                        IdentificationType identificationType = customer.identificationType;
                        if (identificationType != null) {
                            fieldValue = identificationType.mnemonic;
                            value = fieldValue;
                        }
                    }
                }
            }
        }
        this.putValue("accountJudicial.account.customer.identificationType.mnemonic", value);


        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Account account= accountJudicial.account;
                if (account!=null) {
                    Customer customer = account.customer;
                    if (customer != null) {
                        IdentificationType identificationType = customer.identificationType;
                        if (identificationType != null) {
                            fieldValue = identificationType.originalCodes;
                            value = fieldValue;
                        }
                    }
                }
            }
        }
        // Same chain as the mnemonic block above; only the leaf field and the key differ.
        this.putValue("accountJudicial.account.customer.identificationType.originalCodes", value);

        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Account account= accountJudicial.account;
                if (account!=null) {
                    Customer customer = account.customer;
                    if (customer != null) {
                        IdentificationType identificationType = customer.identificationType;
                        if (identificationType != null) {
                            fieldValue = identificationType.shortDesc;
                            value = fieldValue;
                        }
                    }
                }
            }
        }
        this.putValue("accountJudicial.account.customer.identificationType.shortDesc", value);

        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Account account= accountJudicial.account;
                if (account!=null) {
                    Customer customer = account.customer;
                    if (customer != null) {
                        IdentificationType identificationType = customer.identificationType;
                        if (identificationType!=null){
                            fieldValue = identificationType.longDesc;
                            value = fieldValue;
                        }

                    }
                }
            }
        }
        // The last identification type key. After it, the walk switches to
        // account.customerOperationPermission.
        this.putValue("accountJudicial.account.customer.identificationType.longDesc", value);

        // credit and debit are both read from account.customerOperationPermission. debit is
        // written later, after the currency and product keys of the same permission, so a null
        // permission makes all ten of these keys null.
        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Account account = accountJudicial.account;
                if (account != null) {
                    CustomerOperationPermission customerOperationPermission = account.customerOperationPermission;
                    if (customerOperationPermission!=null){
                        fieldValue = customerOperationPermission.credit;
                        value = fieldValue;
                    }

                }
            }
        }
        this.putValue("accountJudicial.account.customerOperationPermission.credit", value);

        // The currency of the judicial account's operation, six links deep. It is distinct from
        // the account.* currency keys written earlier, which come from accountSelect.
        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Account account = accountJudicial.account;
                if (account != null) {
                    CustomerOperationPermission customerOperationPermission = account.customerOperationPermission;
                    if (customerOperationPermission != null) {
                        CustomerOperation customerOperation = customerOperationPermission.customerOperation;
                        if (customerOperation != null) {
                            Currency currency = customerOperation.currency;
                            if (currency != null) {
                                fieldValue = currency.mnemonic;
                                value = fieldValue;
                            }
                        }
                    }
                }
            }
        }
        // Example: a permission with no customerOperation stops the walk at the fourth link. This
        // mnemonic and the three currency keys after it are then null, while credit above keeps
        // its value.
        this.putValue("accountJudicial.account.customerOperationPermission.customerOperation.currency.mnemonic", value);

        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Account account = accountJudicial.account;
                if (account != null) {
                    CustomerOperationPermission customerOperationPermission = account.customerOperationPermission;
                    if (customerOperationPermission != null) {
                        CustomerOperation customerOperation = customerOperationPermission.customerOperation;
                        if (customerOperation != null) {
                            Currency currency = customerOperation.currency;
                            if (currency != null) {
                                fieldValue = currency.originalCodes;
                                value = fieldValue;
                            }
                        }
                    }
                }
            }
        }
        // Same six-link chain as the mnemonic; only the leaf field and the key differ.
        this.putValue("accountJudicial.account.customerOperationPermission.customerOperation.currency.originalCodes", value);

        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Account account = accountJudicial.account;
                if (account != null) {
                    CustomerOperationPermission customerOperationPermission = account.customerOperationPermission;
                    if (customerOperationPermission != null) {
                        CustomerOperation customerOperation = customerOperationPermission.customerOperation;
                        if (customerOperation != null) {
                            Currency currency = customerOperation.currency;
                            if (currency != null) {
                                fieldValue = currency.shortDesc;
                                value = fieldValue;
                            }
                        }
                    }
                }
            }
        }
        this.putValue("accountJudicial.account.customerOperationPermission.customerOperation.currency.shortDesc", value);

        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Account account = accountJudicial.account;
                if (account != null) {
                    CustomerOperationPermission customerOperationPermission = account.customerOperationPermission;
                    if (customerOperationPermission != null) {
                        CustomerOperation customerOperation = customerOperationPermission.customerOperation;
                        if (customerOperation != null) {
                            Currency currency = customerOperation.currency;
                            if (currency != null) {
                                fieldValue = currency.longDesc;
                                value = fieldValue;
                            }
                        }
                    }
                }
            }
        }
        this.putValue("accountJudicial.account.customerOperationPermission.customerOperation.currency.longDesc", value);

        // The subproduct's product is typed Currency, so it exposes the same mnemonic,
        // originalCodes, shortDesc and longDesc fields as the operation currency. Each of these
        // four chains is seven links deep.
        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Account account = accountJudicial.account;
                if (account != null) {
                    CustomerOperationPermission customerOperationPermission = account.customerOperationPermission;
                    if (customerOperationPermission != null) {
                        CustomerOperation customerOperation = customerOperationPermission.customerOperation;
                        if (customerOperation != null) {
                            Subproduct subproduct = customerOperation.subproduct;
                            if (subproduct != null) {
                                Currency product = subproduct.product;
                                if (product != null) {
                                    fieldValue = product.mnemonic;
                                    value = fieldValue;
                                }
                            }
                        }
                    }
                }
            }
        }
        // A null subproduct or product makes only these four product keys null; the currency keys
        // of the same operation are unaffected.
        this.putValue("accountJudicial.account.customerOperationPermission.customerOperation.subproduct.product.mnemonic", value);

        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Account account = accountJudicial.account;
                if (account != null) {
                    CustomerOperationPermission customerOperationPermission = account.customerOperationPermission;
                    if (customerOperationPermission != null) {
                        CustomerOperation customerOperation = customerOperationPermission.customerOperation;
                        if (customerOperation != null) {
                            Subproduct subproduct = customerOperation.subproduct;
                            if (subproduct != null) {
                                Currency product = subproduct.product;
                                if (product != null) {
                                    fieldValue = product.originalCodes;
                                    value = fieldValue;
                                }
                            }
                        }
                    }
                }
            }
        }
        this.putValue("accountJudicial.account.customerOperationPermission.customerOperation.subproduct.product.originalCodes", value);

        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Account account = accountJudicial.account;
                if (account != null) {
                    CustomerOperationPermission customerOperationPermission = account.customerOperationPermission;
                    if (customerOperationPermission != null) {
                        CustomerOperation customerOperation = customerOperationPermission.customerOperation;
                        if (customerOperation != null) {
                            Subproduct subproduct = customerOperation.subproduct;
                            if (subproduct != null) {
                                Currency product = subproduct.product;
                                if (product != null) {
                                    fieldValue = product.shortDesc;
                                    value = fieldValue;
                                }
                            }
                        }
                    }
                }
            }
        }
        this.putValue("accountJudicial.account.customerOperationPermission.customerOperation.subproduct.product.shortDesc", value);

        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Account account = accountJudicial.account;
                if (account != null) {
                    CustomerOperationPermission customerOperationPermission = account.customerOperationPermission;
                    if (customerOperationPermission != null) {
                        CustomerOperation customerOperation = customerOperationPermission.customerOperation;
                        if (customerOperation != null) {
                            Subproduct subproduct = customerOperation.subproduct;
                            if (subproduct != null) {
                                Currency product = subproduct.product;
                                if (product != null) {
                                    fieldValue = product.longDesc;
                                    value = fieldValue;
                                }
                            }
                        }
                    }
                }
            }
        }
        this.putValue("accountJudicial.account.customerOperationPermission.customerOperation.subproduct.product.longDesc", value);

        // Completes the permission pair started with credit. It needs only three links below
        // accountJudicial, so it is filled even when customerOperation is null.
        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Account account = accountJudicial.account;
                if (account != null) {
                    CustomerOperationPermission customerOperationPermission = account.customerOperationPermission;
                    if (customerOperationPermission !=null) {
                        fieldValue = customerOperationPermission.debit;
                        value = fieldValue;
                    }
                }
            }
        }
        this.putValue("accountJudicial.account.customerOperationPermission.debit", value);

        // Only the dCuitBanco field of the judicial payment order is sent. A null order makes this
        // key alone null.
        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Account account = accountJudicial.account;
                if (account != null) {
                    JudicialPaymentOrder judicialPaymentOrder = account.judicialPaymentOrder;
                    if (judicialPaymentOrder != null) {
                        fieldValue = judicialPaymentOrder.dCuitBanco;
                        value = fieldValue;
                    }
                }
            }
        }
        this.putValue("accountJudicial.account.judicialPaymentOrder.dCuitBanco", value);

        // The operation id of the judicial account itself. It is separate from the selected item's
        // operationId written under account.* at the top.
        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Account account = accountJudicial.account;
                if (account != null) {
                    fieldValue = account.operationId;
                    value = fieldValue;
                }
            }
        }
        this.putValue("accountJudicial.account.operationId", value);

        // The trial keys need only accountJudicial and trial, so they are filled even when
        // accountJudicial.account is null.
        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Trial trial = accountJudicial.trial;
                if (trial != null) {
                    fieldValue = trial.bis;
                    value = fieldValue;
                }
            }
        }
        this.putValue("accountJudicial.trial.bis", value);

        // The court number needs trial.court. The institution keys that follow go two to four
        // links further down.
        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Trial trial = accountJudicial.trial;
                if (trial != null) {
                    Court court = trial.court;
                    if (court!=null) {
                        fieldValue = court.courtNumber;
                        value = fieldValue;
                    }
                }
            }
        }
        this.putValue("accountJudicial.trial.court.courtNumber", value);

        // Two children of the institution are read: its court (description and locality) and its
        // customer (entityMIS and name). A null institution makes all four of those keys null.
        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Trial trial = accountJudicial.trial;
                if (trial != null) {
                    Court court = trial.court;
                    if (court != null) {
                        Institution institution = court.institution;
                        if (institution != null) {
                            InstitutionCourt institutionCourt = institution.court;
                            if (institutionCourt != null) {
                                fieldValue = institutionCourt.courtDescription;
                                value = fieldValue;
                            }
                        }
                    }
                }
            }
        }
        this.putValue("accountJudicial.trial.court.institution.court.courtDescription", value);

        // The deepest trial chain, eight links from cuentaJudicialInfo to locality.shortDesc. A
        // court without a locality still keeps courtDescription from the block above.
        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Trial trial = accountJudicial.trial;
                if (trial != null) {
                    Court court = trial.court;
                    if (court != null) {
                        Institution institution = court.institution;
                        if (institution != null) {
                            InstitutionCourt institutionCourt = institution.court;
                            if (institutionCourt != null) {
                                Locality locality = institutionCourt.locality;
                                if (locality != null) {
                                    fieldValue = locality.shortDesc;
                                    value = fieldValue;
                                }
                            }
                        }
                    }
                }
            }
        }
        this.putValue("accountJudicial.trial.court.institution.court.locality.shortDesc", value);

        // InstitutionCustomer is a different type from the Customer read under account.customer,
        // and its keys go under institution.customer.
        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Trial trial = accountJudicial.trial;
                if (trial != null) {
                    Court court = trial.court;
                    if (court != null) {
                        Institution institution = court.institution;
                        if (institution != null) {
                            InstitutionCustomer customer = institution.customer;
                            if (customer != null) {
                                fieldValue = customer.entityMIS;
                                value = fieldValue;
                            }
                        }
                    }
                }
            }
        }
        this.putValue("accountJudicial.trial.court.institution.customer.entityMIS", value);

        // Same chain as entityMIS; a null institution customer makes both keys null.
        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Trial trial = accountJudicial.trial;
                if (trial != null) {
                    Court court = trial.court;
                    if (court != null) {
                        Institution institution = court.institution;
                        if (institution != null) {
                            InstitutionCustomer customer = institution.customer;
                            if (customer != null) {
                                fieldValue = customer.name;
                                value = fieldValue;
                            }
                        }
                    }
                }
            }
        }
        this.putValue("accountJudicial.trial.court.institution.customer.name", value);

        // The remaining trial scalars follow: coverSheet, defendant, fileId, plaintiff,
        // trialNumber and year. Each is null when accountJudicial or trial is missing.
        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Trial trial = accountJudicial.trial;
                if (trial != null) {
                    fieldValue = trial.coverSheet;
                    value = fieldValue;
                }
            }
        }
        this.putValue("accountJudicial.trial.coverSheet", value);

        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Trial trial = accountJudicial.trial;
                if (trial != null) {
                    fieldValue = trial.defendant;
                    value = fieldValue;
                }
            }
        }
        this.putValue("accountJudicial.trial.defendant", value);

        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Trial trial = accountJudicial.trial;
                if (trial != null) {
                    fieldValue = trial.fileId;
                    value = fieldValue;
                }
            }
        }
        this.putValue("accountJudicial.trial.fileId", value);

        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Trial trial = accountJudicial.trial;
                if (trial != null) {
                    fieldValue = trial.plaintiff;
                    value = fieldValue;
                }
            }
        }
        this.putValue("accountJudicial.trial.plaintiff", value);

        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Trial trial = accountJudicial.trial;
                if (trial != null) {
                    fieldValue = trial.trialNumber;
                    value = fieldValue;
                }
            }
        }
        // Example: a trial whose trialNumber is set but year is not sends the number here and null
        // under accountJudicial.trial.year.
        this.putValue("accountJudicial.trial.trialNumber", value);

        value = null;
        if (this.cuentaJudicialInfo != null) {
            AccountJudicial accountJudicial=this.cuentaJudicialInfo.accountJudicial;
            if (accountJudicial!=null) {
                Trial trial = accountJudicial.trial;
                if (trial != null) {
                    fieldValue = trial.year;
                    value = fieldValue;
                }
            }
        }
        // The last accountJudicial key. Every key after it comes from userData or accountSelect.
        this.putValue("accountJudicial.trial.year", value);
        //CierrreCuentaJudicialInfo
        this.putValue("customer.identificationNumber", (($AutoValue_UserData) this.userData).idNumber);
        this.putValue("customer.identificationType.mnemonic", (($AutoValue_UserData) this.userData).idTypeMnemonic);
        // customerOperationId goes under a top-level customerOperation key. It is separate from
        // the operationId written under account.* earlier.
        accountItem = this.accountSelect;
        value = accountItem != null ? accountItem.customerOperationId : null;
        this.putValue("customerOperation.customerOperationId", value);
        // The product keys under the top-level customerOperationPermission take their values from
        // fields with other names: productTypeMnemonic feeds product.mnemonic, while
        // subProductShortDesc and subProductLongDesc feed product.shortDesc and product.longDesc.
        accountItem = this.accountSelect;
        value = accountItem != null ? accountItem.productTypeMnemonic : null;
        this.putValue("customerOperationPermission.customerOperation.subproduct.product.mnemonic",
                value);
        accountItem = this.accountSelect;
        value = accountItem != null ? accountItem.subProductShortDesc : null;
        this.putValue("customerOperationPermission.customerOperation.subproduct.product.shortDesc",
                value);
        accountItem = this.accountSelect;
        value = accountItem != null ? accountItem.subProductLongDesc : null;
        this.putValue("customerOperationPermission.customerOperation.subproduct.product.longDesc",
                value);
        // Unlike the currency originalCodes at the top, which comes from accountSelect.currency,
        // this reads originalCodes directly on the item.
        accountItem = this.accountSelect;
        value = accountItem != null ? accountItem.originalCodes : null;
        this.putValue("customerOperationPermission.customerOperation.subproduct.product.originalCodes",
                value);
        // Reads through the UserData accessor systemUserId() rather than through the cast, and it
        // is the last key written. userData must still be non-null here.
        this.putValue("singularTransaction.systemUser.userId", this.userData.systemUserId());
    }
}
