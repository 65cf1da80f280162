/*
 * Immutable value type for a virtual-wallet transfer with eleven fields, filled only through the
 * nested Builder. Builder.build checks every field except amount for null before calling the
 * private constructor. equals, hashCode and toString all cover the same eleven fields in the same
 * order, and toBuilder copies an instance back into a Builder so a changed copy can be built. The
 * Builder's setter names come from VirtualWalletAccountState and differ from the fields they fill;
 * each setter rejects null with a NullPointerException naming the field.
 */
package unnamed;

import ar.bramevan.virtualWallet.common.AccountsModel;

public final class VirtualWalletTransfer extends VirtualWalletAccountState {

    public final AccountsModel sourceAccount;
    public final String phoneNumber;
    /**
     * amount is the one optional field: build does not require it, and equals and hashCode treat
     * null as a value of its own.
     */
    public final Double amount;
    public final String conceptMnemonic;
    public final TransferDetails targetData;
    public final String sTransferId;
    public final Boolean authRequired;
    public final Boolean informOwnership;
    public final String transferStatus;
    public final String coreReferenceNumber;
    public final String generationDate;

    /**
     * Does no checks itself; build is the only caller in this class and has already rejected nulls
     * in every field but amount.
     */
    private VirtualWalletTransfer(AccountsModel sourceAccount, String phoneNumber, Double amount, String conceptMnemonic, TransferDetails targetData, String sTransferId, Boolean authRequired, Boolean informOwnership, String transferStatus, String coreReferenceNumber, String generationDate) {
        this.sourceAccount = sourceAccount;
        this.phoneNumber = phoneNumber;
        this.amount = amount;
        this.conceptMnemonic = conceptMnemonic;
        this.targetData = targetData;
        this.sTransferId = sTransferId;
        this.authRequired = authRequired;
        this.informOwnership = informOwnership;
        this.transferStatus = transferStatus;
        this.coreReferenceNumber = coreReferenceNumber;
        this.generationDate = generationDate;
    }

    @Override
    public VirtualWalletAccountState.Builder toBuilder() {
        // The copy shares the same field objects, such as sourceAccount and targetData, with this
        // instance.
        return new Builder(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Fields are compared in declaration order and the first mismatch stops the chain. amount
        // is compared null-safely; the others call equals on this instance's value, which build
        // guarantees is non-null.
        if (o instanceof VirtualWalletAccountState) {
            VirtualWalletAccountState that = (VirtualWalletAccountState) o;
            return (this.sourceAccount.equals(((VirtualWalletTransfer) that).sourceAccount))
                    && (this.phoneNumber.equals(((VirtualWalletTransfer) that).phoneNumber))
                    && ((this.amount == null) ? (((VirtualWalletTransfer) that).amount == null) : this.amount.equals(((VirtualWalletTransfer) that).amount))
                    && (this.conceptMnemonic.equals(((VirtualWalletTransfer) that).conceptMnemonic))
                    && (this.targetData.equals(((VirtualWalletTransfer) that).targetData))
                    && (this.sTransferId.equals(((VirtualWalletTransfer) that).sTransferId))
                    && (this.authRequired.equals(((VirtualWalletTransfer) that).authRequired))
                    && (this.informOwnership.equals(((VirtualWalletTransfer) that).informOwnership))
                    && (this.transferStatus.equals(((VirtualWalletTransfer) that).transferStatus))
                    && (this.coreReferenceNumber.equals(((VirtualWalletTransfer) that).coreReferenceNumber))
                    && (this.generationDate.equals(((VirtualWalletTransfer) that).generationDate));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each step multiplies by 1000003 and XORs in the next field's hash, with int overflow
        // wrapping; for example, after sourceAccount, h is 1000003 ^ sourceAccount.hashCode().
        // Because each earlier result is multiplied again, swapping the values of two fields
        // changes the hash.
        int h = 1;
        h *= 1000003;
        h ^= sourceAccount.hashCode();
        h *= 1000003;
        h ^= phoneNumber.hashCode();
        h *= 1000003;
        // A null amount contributes 0, matching equals, which treats two null amounts as equal.
        h ^= (amount == null) ? 0 : amount.hashCode();
        h *= 1000003;
        h ^= conceptMnemonic.hashCode();
        h *= 1000003;
        h ^= targetData.hashCode();
        h *= 1000003;
        h ^= sTransferId.hashCode();
        h *= 1000003;
        h ^= authRequired.hashCode();
        h *= 1000003;
        h ^= informOwnership.hashCode();
        h *= 1000003;
        h ^= transferStatus.hashCode();
        h *= 1000003;
        h ^= coreReferenceNumber.hashCode();
        h *= 1000003;
        h ^= generationDate.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // Builds text of the form VirtualWalletTransfer{sourceAccount=..., phoneNumber=..., ...,
        // generationDate=...}, with fields in declaration order; appendAndBuild receives the
        // builder, the generationDate value and the closing brace.
        return CommonHelpers.appendAndBuild(CommonHelpers.newBuilderWithString("VirtualWalletTransfer{sourceAccount=")
                        .append(sourceAccount).append(", phoneNumber=")
                        .append(phoneNumber).append(", amount=")
                        .append(amount).append(", conceptMnemonic=")
                        .append(conceptMnemonic).append(", targetData=")
                        .append(targetData).append(", sTransferId=")
                        .append(sTransferId).append(", authRequired=")
                        .append(authRequired).append(", informOwnership=")
                        .append(informOwnership).append(", transferStatus=")
                        .append(transferStatus).append(", coreReferenceNumber=")
                        .append(coreReferenceNumber).append(", generationDate="),
                generationDate, "}");
    }

    /**
     * Mutable collector for the transfer fields. All fields are public and start null, so
     * phoneNumber and amount, which have no setter in this class, are filled by assigning the
     * fields directly.
     */
    public static final class Builder extends VirtualWalletAccountState.Builder {

        public AccountsModel sourceAccount;
        public String phoneNumber;
        public Double amount;
        public String conceptMnemonic;
        public TransferDetails targetData;
        public String sTransferId;
        public Boolean authRequired;
        public Boolean informOwnership;
        public String transferStatus;
        public String coreReferenceNumber;
        public String generationDate;

        /**
         * Starts with every field null; build fails until the required ones are set.
         */
        public Builder() {
        }

        private Builder(VirtualWalletAccountState source) {
            // Casts its argument to VirtualWalletTransfer; toBuilder is the only caller here and
            // always passes this.
            VirtualWalletTransfer transfer = (VirtualWalletTransfer) source;
            sourceAccount = transfer.sourceAccount;
            phoneNumber = transfer.phoneNumber;
            amount = transfer.amount;
            conceptMnemonic = transfer.conceptMnemonic;
            targetData = transfer.targetData;
            sTransferId = transfer.sTransferId;
            authRequired = transfer.authRequired;
            informOwnership = transfer.informOwnership;
            transferStatus = transfer.transferStatus;
            coreReferenceNumber = transfer.coreReferenceNumber;
            generationDate = transfer.generationDate;
        }

        /**
         * Despite its name, fills authRequired; null throws before the field changes, and the
         * builder is returned for chaining.
         */
        @Override
        public VirtualWalletAccountState.Builder setEnabled(Boolean authRequired) {
            if (authRequired == null) {
                throw new NullPointerException("Null authRequired");
            }
            this.authRequired = authRequired;
            return this;
        }

        @Override
        public VirtualWalletAccountState build() {
            // Each missing required field appends its name with a leading space, in declaration
            // order; for example, with only sourceAccount unset, missing ends as " sourceAccount".
            // amount is not checked, so it may stay null.
            String missing = "";
            if (sourceAccount == null) {
                missing += " sourceAccount";
            }
            if (phoneNumber == null) {
                missing = CommonHelpers.concatTwoStrings(missing, " phoneNumber");
            }
            if (conceptMnemonic == null) {
                missing = CommonHelpers.concatTwoStrings(missing, " conceptMnemonic");
            }
            if (targetData == null) {
                missing = CommonHelpers.concatTwoStrings(missing, " targetData");
            }
            if (sTransferId == null) {
                missing = CommonHelpers.concatTwoStrings(missing, " sTransferId");
            }
            if (authRequired == null) {
                missing = CommonHelpers.concatTwoStrings(missing, " authRequired");
            }
            if (informOwnership == null) {
                missing = CommonHelpers.concatTwoStrings(missing, " informOwnership");
            }
            if (transferStatus == null) {
                missing = CommonHelpers.concatTwoStrings(missing, " transferStatus");
            }
            if (coreReferenceNumber == null) {
                missing = CommonHelpers.concatTwoStrings(missing, " coreReferenceNumber");
            }
            if (generationDate == null) {
                missing = CommonHelpers.concatTwoStrings(missing, " generationDate");
            }
            // All gaps are reported together in one IllegalStateException rather than stopping at
            // the first missing field.
            if (!missing.isEmpty()) {
                throw new IllegalStateException(CommonHelpers.concatTwoStrings("Missing required properties:", missing));
            }
            return new VirtualWalletTransfer(
                    sourceAccount,
                    phoneNumber,
                    amount,
                    conceptMnemonic,
                    targetData,
                    sTransferId,
                    authRequired,
                    informOwnership,
                    transferStatus,
                    coreReferenceNumber,
                    generationDate
            );
        }

        /**
         * Despite its name, fills conceptMnemonic; null throws before the field changes.
         */
        @Override
        public VirtualWalletAccountState.Builder setCurrency(String conceptMnemonic) {
            if (conceptMnemonic == null) {
                throw new NullPointerException("Null conceptMnemonic");
            }
            this.conceptMnemonic = conceptMnemonic;
            return this;
        }

        /**
         * Despite its name, fills coreReferenceNumber; null throws before the field changes.
         */
        @Override
        public VirtualWalletAccountState.Builder setAlias(String coreReferenceNumber) {
            if (coreReferenceNumber == null) {
                throw new NullPointerException("Null coreReferenceNumber");
            }
            this.coreReferenceNumber = coreReferenceNumber;
            return this;
        }

        /**
         * Despite its name, fills generationDate; null throws before the field changes.
         */
        @Override
        public VirtualWalletAccountState.Builder setNumber(String generationDate) {
            if (generationDate == null) {
                throw new NullPointerException("Null generationDate");
            }
            this.generationDate = generationDate;
            return this;
        }

        /**
         * Despite its name, fills informOwnership; null throws before the field changes.
         */
        @Override
        public VirtualWalletAccountState.Builder setActive(Boolean informOwnership) {
            if (informOwnership == null) {
                throw new NullPointerException("Null informOwnership");
            }
            this.informOwnership = informOwnership;
            return this;
        }

        /**
         * Despite its name, fills sTransferId; null throws before the field changes.
         */
        @Override
        public VirtualWalletAccountState.Builder setDescription(String sTransferId) {
            if (sTransferId == null) {
                throw new NullPointerException("Null sTransferId");
            }
            this.sTransferId = sTransferId;
            return this;
        }

        /**
         * Fills sourceAccount; null throws before the field changes.
         */
        @Override
        public VirtualWalletAccountState.Builder setAccountsModel(AccountsModel sourceAccount) {
            if (sourceAccount == null) {
                throw new NullPointerException("Null sourceAccount");
            }
            this.sourceAccount = sourceAccount;
            return this;
        }

        /**
         * Despite its name, fills targetData; null throws before the field changes.
         */
        @Override
        public VirtualWalletAccountState.Builder setSettings(TransferDetails targetData) {
            if (targetData == null) {
                throw new NullPointerException("Null targetData");
            }
            this.targetData = targetData;
            return this;
        }

        /**
         * Despite its name, fills transferStatus; null throws before the field changes.
         */
        @Override
        public VirtualWalletAccountState.Builder setTitle(String transferStatus) {
            if (transferStatus == null) {
                throw new NullPointerException("Null transferStatus");
            }
            this.transferStatus = transferStatus;
            return this;
        }
    }
}
