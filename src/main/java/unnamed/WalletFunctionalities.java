/*
 * Immutable functionality state holding one wallet functionalities object, created through its
 * nested builder. The builder either collects walletFun or copies it from an existing state, and
 * build refuses to create an instance while walletFun is missing. equals compares walletFun with
 * that of any FunctionalitiesState.
 */
package unnamed;

public final class WalletFunctionalities extends FunctionalitiesState {
    public final WalletFunctionalitiesBase walletFun;

    private WalletFunctionalities(WalletFunctionalitiesBase walletFun) {
        this.walletFun = walletFun;
    }

    @Override
    public WalletFunctionalitiesBase getWalletFun() {
        return walletFun;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FunctionalitiesState) {
            FunctionalitiesState that = (FunctionalitiesState) o;
            return this.walletFun.equals(that.getWalletFun());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        // With a single field the result is (1 * 1000003) ^ walletFun.hashCode().
        h *= 1000003;
        h ^= this.walletFun.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "Functionalities{"
                + "walletFun=" + walletFun
                + "}";
    }

    public static final class WalletFunctionalitiesBuilder extends FunctionalitiesState.Builder {
        public WalletFunctionalitiesBase walletFun;
        public WalletFunctionalitiesBuilder() {
        }
        private WalletFunctionalitiesBuilder(FunctionalitiesState source) {
            this.walletFun = source.getWalletFun();
        }
        @Override
        public FunctionalitiesState build() {
            // Missing names are collected, each with a leading space, producing a message such as
            // "Missing required properties: walletFun".
            String missing = "";
            if (this.walletFun == null) {
                missing += " walletFun";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new WalletFunctionalities(
                    this.walletFun);
        }
    }

}
