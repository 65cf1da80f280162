/*
 * Holds the state of a send-money flow across screens: the chosen debit account, contact, concept
 * and transfer value, plus LiveData that the UI observes for contacts, photos, concepts and
 * navigation. Account lists and the soft-token check are fetched once through the repository and
 * then answered from the cached fields. The transfer is an immutable value that is replaced
 * through its builder. Contact photos are loaded off the main thread by the inner loader and
 * handed to a listener.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.ContactsContract;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.navigation.NavDirections;

import ar.bramevan.virtualWallet.common.$AutoValue_UserContext;
import ar.bramevan.virtualWallet.common.AccountsModel;
import ar.bramevan.virtualWallet.common.Token;
import ar.bramevan.virtualWallet.common.UserContext;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SendMoneyViewModel extends ViewModel {

    public final boolean fromWelcome;

    public final UserContext userContext;
    public final Token walletToken;
    /**
     * Captured at construction; getElapsedSeconds measures from this instant.
     */
    public final long startTime;

    public boolean reloadRequired;
    public AccountsModel selectedAccount;
    public DescriptionValue conceptSentSel;
    public String filter = "";
    /**
     * Null means the soft-token check has not yet succeeded; checkMustShowMessage fills it.
     */
    public Boolean mMustShowMessage;
    public ArrayList<SuggestedContact> suggestedContactList;
    public final DataRepository mRepository;
    public List<AccountsModel> banelcoDebitAccounts;
    public List<AccountsModel> accountsForSelector;

    public MutableLiveData<HashMap<Long, Bitmap>> contactsWithPhotos;
    public MutableLiveData<List<ContactInfo2>> filteredContacts;
    public MutableLiveData<NavDirections> navDirectionsSendMoney;
    public VirtualWalletAccountState virtualWalletTransfer;
    public ContactInfo2 selectedContact;
    public ArrayList<ContactInfo2> allContacts;
    public MutableLiveData<List<DescriptionValue>> concepts;
    public MutableLiveData<HashMap<Integer, ModoStatus>> contactInModo;
    public MutableLiveData<WalletActivityItem> ticketNavigation;

    /**
     * The token is read from the concrete $AutoValue_UserContext, so userContext must be that
     * implementation or the cast fails.
     */
    public SendMoneyViewModel(final UserContext userContext, final DataRepository repository, final boolean fromWelcome) {
        this.userContext = userContext;
        this.walletToken = (($AutoValue_UserContext) userContext).token;
        this.fromWelcome = fromWelcome;
        this.startTime = System.currentTimeMillis();
        this.suggestedContactList = null;
        this.allContacts = new ArrayList<>();
        mRepository = repository;
        banelcoDebitAccounts = new ArrayList<>();
        accountsForSelector = new ArrayList<>();
        this.mMustShowMessage = null;
    }

    /**
     * Orders favourites first, then by overdraft amount from largest to smallest, treating a null
     * amount as 0. Example: two non-favourites with "100" and "50" give compareTo = 1, negated to
     * -1, so the 100 account sorts first.
     */
    public static int compareAccounts(AccountsModel a1, AccountsModel a2) {
        boolean f1 = Boolean.TRUE.equals(a1.favourite);
        boolean f2 = Boolean.TRUE.equals(a2.favourite);
        if (f1 != f2) return f1 ? -1 : 1;
        Double a1Overdraft = 0.0;
        Double a2Overdraft = 0.0;
        if (a1.overdraftAmount != null) a1Overdraft = Double.parseDouble(a1.overdraftAmount);
        if (a2.overdraftAmount != null) a2Overdraft = Double.parseDouble(a2.overdraftAmount);
        return a1Overdraft.compareTo(a2Overdraft) * -1;
    }

    /**
     * Fetches only when the cached list is null or empty; otherwise it reports true at once
     * without calling the repository.
     */
    public void loadBanelcoDebitAccounts(ResponseCallback<Boolean> callback) {
        if (banelcoDebitAccounts == null || banelcoDebitAccounts.isEmpty()) {
            mRepository.fetchAccounts(PaymentContracts.PaymentType.SEND_MONEY, userContext, walletToken, new ResponseCallback<ArrayList<AccountsModel>>() {
                @Override
                public void onSuccess(ArrayList<AccountsModel> result) {
                    banelcoDebitAccounts = result;
                    // Clears the selector list after a fresh fetch, so code that reads it must
                    // handle null.
                    accountsForSelector = null;
                    // Reports whether at least one account came back; an empty result yields false
                    // and leaves the cache empty, so the next call fetches again.
                    callback.onSuccess(result.size() > 0);
                }

                @Override
                public void onError(ServiceError error) {
                    callback.onError(error);
                }
            });
        } else {
            callback.onSuccess(Boolean.TRUE);
        }
    }

    public Double getAmount() {
        return ((VirtualWalletTransfer) virtualWalletTransfer).amount;
    }

    public void setPhoneNumber(String phoneNumber){
        // The transfer is rebuilt instead of mutated; a null number throws before the builder is
        // changed, so the current transfer stays as it was.
        VirtualWalletTransfer.Builder builder = (VirtualWalletTransfer.Builder) virtualWalletTransfer.toBuilder();
        if (phoneNumber == null) {
            throw new NullPointerException("Null phoneNumber");
        }
        builder.phoneNumber = phoneNumber;
        virtualWalletTransfer = builder.build();
    }

    @Nullable
    public AccountType getAccountType() {
        if (selectedAccount == null) return null;
        if (selectedAccount.productType == null) return null;
        // Only "CC" maps to CORRIENTE; any other non-null product type is treated as AHORRO.
        return selectedAccount.productType.equals("CC") ? AccountType.CORRIENTE : AccountType.AHORRO;

    }


    /**
     * Builds "bankShortDesc\nTYPE$masked", using "C" when the product type is missing and an empty
     * number when the account number is missing. Any exception along the chain is printed and
     * yields "", even if the header line was already built.
     */
    public String getAccountDescription() {
        String description = "";
        try {
            String header = ((TargetData) ((VirtualWalletTransfer) virtualWalletTransfer).targetData).account.bankShortDesc + "\n";
            description = header + String.format("%s$%s",
                    ((TargetData) ((VirtualWalletTransfer) virtualWalletTransfer).targetData).account.productType != null ? ((TargetData) ((VirtualWalletTransfer) virtualWalletTransfer).targetData).account.productType : "C",
                    ((TargetData) ((VirtualWalletTransfer) virtualWalletTransfer).targetData).account.accountNumber != null ? MoneyFormatter.Companion.maskAccountNumber(((TargetData) ((VirtualWalletTransfer) virtualWalletTransfer).targetData).account.accountNumber) : "");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return description;
    }

    /** The selected contact's phone number as the confirmation shows it ("-" without one). */
    public String getContactToString() {
        return selectedContact == null ? "-" : selectedContact.getValueOrDash();
    }

    public Integer getElapsedSeconds() {
        // Rounds to the nearest second: 1499 ms gives 1.499, which rounds to 1, and 1500 ms gives
        // 2.
        return Math.round((System.currentTimeMillis() - this.startTime) / 1000f);
    }

    public void postContactsWithPhotos(HashMap<Long, Bitmap> photos) {
        // contactsWithPhotos is not created in the constructor, so it must be assigned before this
        // is called; postValue delivers on the main thread.
        contactsWithPhotos.postValue(photos);
    }

    public void postSendMoneyNavigation(NavDirections navDirection) {
        // The first call creates the LiveData already holding the value; later calls post it
        // asynchronously.
        if (navDirectionsSendMoney == null)
            navDirectionsSendMoney = new MutableLiveData<>(navDirection);
        else navDirectionsSendMoney.postValue(navDirection);
    }

    public void filterContacts(String filter) {
        // Remembers the query so it can be re-applied; the filtered result is published through
        // filteredContacts.
        this.filter = filter;
        ContactFilter.filterContacts(allContacts, filteredContacts, filter);
    }

    public void checkMustShowMessage(final ResultCallback3<Boolean> callback) {
        if (mMustShowMessage == null) {
            // Only a successful answer is cached; on error the caller gets false but the field
            // stays null, so the next call asks the repository again.
            mRepository.fetchHasSoftToken(new ResultCallback3<Boolean>() {
                @Override
                public void onSuccess(Boolean successResult) {
                    mMustShowMessage = successResult;
                    callback.onSuccess(successResult);
                }

                @Override
                public void onError(Error errorResult) {
                    callback.onSuccess(Boolean.FALSE);
                }
            });
        } else {
            callback.onSuccess(mMustShowMessage);
        }
    }

    /**
     * Inner, non-static class, so a running task keeps its enclosing ViewModel reachable.
     */
    @SuppressLint("StaticFieldLeak")
    public class ContactPhotoLoader extends AsyncTask<Void, Void, HashMap<Long, Bitmap>> {

        public final List<ContactInfo2> newContacts;
        public final Context context;
        public final HashMap<Long, Bitmap> longBitmapHashMap;
        public final BitmapCacheCallback listener;

        public ContactPhotoLoader(Context context, BitmapCacheCallback listener, HashMap<Long, Bitmap> longBitmapHashMap, List<ContactInfo2> newContacts, ConceptsCallback callback) {
            this.listener = listener;
            this.context = context;
            this.longBitmapHashMap = longBitmapHashMap;
            this.newContacts = newContacts;
        }

        @Override
        public HashMap<Long, Bitmap> doInBackground(Void... voids) {
            return loadPhotos();
        }

        /**
         * Fills and returns the map it was given rather than a copy. If either the contact list or
         * the map is null, nothing is queried.
         */
        public HashMap<Long, Bitmap> loadPhotos() {
            if (newContacts != null) {
                for (ContactInfo2 contact : newContacts) {
                    if (longBitmapHashMap != null) {
                        // getDuration() serves here both as the map key and as the
                        // contacts-provider id used to build the photo URI.
                        Long key = contact.getDuration();
                        Long contactId = contact.getDuration();
                        Bitmap bitmap = null;

                        Uri uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
                        Uri photoUri = Uri.withAppendedPath(uri, "photo");
                        Cursor cursor = context.getContentResolver()
                                .query(photoUri,
                                        new String[]{ContactsContract.Contacts.Photo.PHOTO}, null, null, null);
                        // A contact with no photo row or a null blob still gets an entry with a
                        // null bitmap, so every processed contact id appears in the map.
                        if (cursor != null) {
                            try {
                                if (cursor.moveToFirst()) {
                                    byte[] data = cursor.getBlob(0);
                                    if (data != null) {
                                        bitmap = ContactAvatarItem.maskBitmap(context, new ByteArrayInputStream(data));
                                    }
                                }
                            } finally {
                                // Closed in finally so the cursor is released even when decoding
                                // or masking throws.
                                cursor.close();
                            }
                        }
                        longBitmapHashMap.put(key, bitmap);
                    }
                }
            }
            return longBitmapHashMap;
        }

        @Override
        public void onPostExecute(HashMap<Long, Bitmap> loadedPhotos) {
            // Runs on the main thread after the background load and passes the filled map to the
            // listener.
            listener.onBitmapsLoaded(loadedPhotos);
        }
    }

}
