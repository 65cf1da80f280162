/*
 * Shared lock-state constants: four status names wrapped as TypeParameterName, plus two prebuilt
 * LockStateResult instances for the locked and unlocked statuses.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class LockStatuses {

    @NotNull
    public static final TypeParameterName LOCK_FAIL = new TypeParameterName("LOCK_FAIL");

    @NotNull
    public static final TypeParameterName UNLOCK_FAIL = new TypeParameterName("UNLOCK_FAIL");

    @NotNull
    public static final TypeParameterName LOCKED = new TypeParameterName("LOCKED");

    @NotNull
    public static final TypeParameterName UNLOCKED = new TypeParameterName("UNLOCKED");

    /**
     * Static fields initialize in textual order. These two must stay below LOCKED and UNLOCKED, or
     * they would wrap null.
     */
    @NotNull
    public static final LockStateResult EMPTY_LOCKED = new LockStateResult(LockStatuses.LOCKED);

    @NotNull
    public static final LockStateResult EMPTY_UNLOCKED = new LockStateResult(LockStatuses.UNLOCKED);
}
