package unnamed;

/**
 * Dialog state that carries the check detail JSON for the bank guard screen. A null detail is
 * rejected at construction.
 */
public final class CheckDetailResponse extends EmitCheckState.DialogState {
    public final String detailJSON;

    public CheckDetailResponse(String detailJSON) {
        if (detailJSON == null) {
            throw new NullPointerException("Null detailJSON");
        }
        this.detailJSON = detailJSON;
    }

    @Override
    public String getDialog() {
        return detailJSON;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EmitCheckState.DialogState) {
            return detailJSON.equals(((EmitCheckState.DialogState) o).getDialog());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return 1000003 ^ detailJSON.hashCode();
    }

    @Override
    public String toString() {
        return "BankGuard{" + "detailJSON=" + detailJSON + "}";
    }
}
