/*
 * Defers delivery of one Intent. run passes the stored intent and the owner's handlerTarget to the
 * owner's intentHandler, reading both owner fields when it runs rather than when it is built.
 */
package unnamed;

import android.content.Intent;

    public final class IntentDispatchTask implements Runnable {
        public final Intent intent;
        public final IntentTaskOwner owner;

        public IntentDispatchTask(IntentTaskOwner owner, Intent intent) {
            this.owner = owner;
            this.intent = intent;
        }

        @Override
        public final void run() {
           IntentTaskOwner owner = this.owner;
           Intent intent = this.intent;
           owner.intentHandler.handleIntent(owner.handlerTarget, intent);
        }
    }
