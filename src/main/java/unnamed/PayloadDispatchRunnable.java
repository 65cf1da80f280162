/*
 * Runnable that, when run, passes packInfo's b, c and d to method b on cardData's zza field. Both
 * objects are captured at construction.
 */
package unnamed;

public final class PayloadDispatchRunnable implements Runnable {
    public final CardData cardData;
    public final PackInfo packInfo;

    public PayloadDispatchRunnable(CardData cardData, PackInfo packInfo) {
        this.cardData = cardData;
        this.packInfo = packInfo;
    }

    @Override
    public final void run() {
        CardData cardData = this.cardData;
        PackInfo packInfo = this.packInfo;
        cardData.zza.b(packInfo.b, packInfo.c, packInfo.d);
    }
}
