/*
 * Holds one optional navigation argument, the selected account, in a map keyed by argument name.
 * fromBundle copies it only when it is present, and equals, hashCode and toString all read it back
 * through that map.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class KeepAccountInMgrFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @NonNull
    public static KeepAccountInMgrFragmentArgs fromBundle(@NonNull Bundle bundle) {
        KeepAccountInMgrFragmentArgs result = new KeepAccountInMgrFragmentArgs();
        // The argument is optional: a bundle without it yields an empty map, and
        // getSelectedAccount then returns null.
        if (CommonHelpers.bundleHasKey(KeepAccountInMgrFragmentArgs.class, bundle, "selectedAccount")) {
            String selectedAccount = bundle.getString("selectedAccount");
            result.arguments.put("selectedAccount", selectedAccount);
        }

        return result;
    }

    @Nullable
    public String getSelectedAccount() {
        return (String)this.arguments.get("selectedAccount");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else {
            if (object != null && KeepAccountInMgrFragmentArgs.class == object.getClass()) {
                KeepAccountInMgrFragmentArgs that = (KeepAccountInMgrFragmentArgs)object;
                // An absent key and a key mapped to null are unequal here, even though the getter
                // returns null for both.
                if (this.arguments.containsKey("selectedAccount") != that.arguments.containsKey("selectedAccount")) {
                    return false;
                } else {
                    if (this.getSelectedAccount() != null) {
                        if (!this.getSelectedAccount().equals(that.getSelectedAccount())) {
                            return false;
                        }
                    } else if (that.getSelectedAccount() != null) {
                        return false;
                    }

                    return true;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        int hash = 0;
        if (this.getSelectedAccount() != null) {
            hash = this.getSelectedAccount().hashCode();
        }

        // Absent and null both hash to 31, so equal instances still hash alike. For example,
        // selectedAccount "abc" gives 96354 + 31 = 96385.
        return 31 + hash;
    }

    @Override
    public String toString() {
        return CommonHelpers.newBuilderWithString("KeepAccountInMgrFragmentArgs{selectedAccount=").append(this.getSelectedAccount()).append("}").toString();
    }
}
