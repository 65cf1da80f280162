/*
 * Lists the device's phone contacts so the user can pick a recipient for a money transfer, filters
 * them from a search box, and looks up photos and ModoStatus values for the rows on screen.
 * onResume checks the READ_CONTACTS permission, reads the phone rows into the activity-scoped
 * SendMoneyViewModel and publishes a filtered list. showContacts observes that list and calls
 * scheduleContactsUpdate, which fills the photo and status maps that the adapter observers watch.
 * Each edit restarts a short timer that runs ContactSearchTask. onContactSelected resets the
 * transfer state and, based on the contact's status, either opens the not-registered screen or
 * loads debit accounts, sometimes after verifying the number first.
 */
package ar.bramevan.virtualWallet.p2p.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ar.bramevan.virtualWallet.R;
import ar.bramevan.virtualWallet.common.Token;
import ar.bramevan.virtualWallet.common.ui.widget.CustomFontTextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import unnamed.ActionBusquedaContactoFragmentDirections;
import unnamed.ActionBusquedaContactoToInputAmount;
import unnamed.AppUtils;
import unnamed.ContactPhoneSuggestedService;
import unnamed.ContactAvatarItem;
import unnamed.ContactFilter;
import unnamed.ContactInfo2;
import unnamed.ContactListener;
import unnamed.VirtualWalletCallback;
import unnamed.ContactSearchCallback;
import unnamed.ContactSearchTask;
import unnamed.ValueStoreCallback;
import unnamed.ContactsAdapter;
import unnamed.ContactsScrollListener;
import unnamed.FlowNavigator;
import unnamed.MessageFragment;
import unnamed.ModoStatus;
import unnamed.ContactPhonesCallback;
import unnamed.ContactModoObserver;
import unnamed.PhoneInputFilters;
import unnamed.PhoneNumberListRequest;
import unnamed.PhotosObserver;
import unnamed.ResponseCallback;
import unnamed.ResultCallback3;
import unnamed.SealedValue;
import unnamed.SearchContactCallbackWrapper;
import unnamed.DataRepository;
import unnamed.SendMoneyViewModel;
import unnamed.ServiceError;
import unnamed.ServiceFailure;
import unnamed.StatusMapObserver;
import unnamed.SuggestedContact;
import unnamed.SuggestedContactsAdapter;
import unnamed.SuggestedContactsCallback;
import unnamed.SuggestedContactsResponseHandler;
import unnamed.Utils;
import unnamed.VirtualWalletTransfer;

/**
 * Both contact adapters are built with this fragment as their ContactListener, and it also watches
 * its own search box as a TextWatcher.
 */
public class BusquedaContactoFragment extends MessageFragment implements ContactListener, TextWatcher {

    /**
     * Wait before a contacts-update task runs while the search is not idle; when idle the schedule
     * call uses 500 + (-500) = 0 ms.
     */
    public static final long DELAY = 500L;
    /**
     * Debounce in milliseconds between the last edit of the search text and the ContactSearchTask
     * run.
     */
    public static final long DELAY_SEARCH = 90L;
    /**
     * Request code sent with the READ_CONTACTS request and matched in onRequestPermissionsResult.
     */
    public static final int MY_PERMISSIONS_REQUEST_CONTACTS = 13;

    public MotionLayout motionLayout;
    public RecyclerView recyclerView;
    public TextView noResultTextView;

    /**
     * True while the rationale dialog or permission request is pending, so onResume skips the
     * whole loading block; a denied permission leaves it true.
     */
    public boolean validatingPermissions = false;

    public SendMoneyViewModel viewModel;

    /**
     * Chooses the delay in scheduleContactsUpdate; reset to true on every resume and by the clear
     * button, set to false once an update task runs, so later updates wait DELAY.
     */
    public boolean searchIdle = true;

    public EditText editSearch;
    /**
     * A new Timer is made for every edit; the previous one is cancelled on the next text change
     * and when the view is destroyed.
     */
    public Timer timerSearch;

    /**
     * Single Timer for contact updates, created on first use and cancelled in onDetach; timerTask
     * holds the pending task so a newer call can cancel it.
     */
    public Timer timer = null;
    public TimerTask timerTask = null;

    /**
     * Receives the result of loading debit accounts: TRUE goes to the amount input, anything else
     * to account onboarding with the send-money title and flowResumeFromOB as the resume target;
     * an error is reported to the host and then shown before finishing.
     */
    public final ResponseCallback<Boolean> listenerAccountLoaded = new ResponseCallback<Boolean>() {
        @Override
        public void onSuccess(Boolean result) {
            if (Boolean.TRUE.equals(result)) {
                viewModel.postSendMoneyNavigation(new ActionBusquedaContactoToInputAmount(null));
            } else {
                viewModel.postSendMoneyNavigation(ActionBusquedaContactoFragmentDirections.actionBusquedaContactoFragmentToAccountOnboarding(getString(R.string.send_money_title), R.id.flowResumeFromOB));
            }
        }

        @Override
        public void onError(ServiceError error) {
            reportLoadError(BusquedaContactoFragment.this, error);
            showErrorAndFinish(new Error(error.getSafeErrorMessage()), true);
        }
    };

    public final ContactsAdapter contactsAdapter = new ContactsAdapter(this);
    public final SuggestedContactsAdapter adapterSuggestedContacts = new SuggestedContactsAdapter(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is scoped to the activity, so the other fragments of the flow share its
        // state; clearing selectedContact stops an earlier pick from carrying into a new search.
        viewModel = new ViewModelProvider(requireActivity()).get(SendMoneyViewModel.class);
        viewModel.selectedContact = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_busqueda_contacto, container, false);

        setupToolbar(view.findViewById(R.id.toolbar));

        LinearLayoutManager manager = new LinearLayoutManager(view.getContext());

        motionLayout = view.findViewById(R.id.search_box);
        motionLayout.enableTransition(R.id.initialExpandedTransition, false);
        motionLayout.enableTransition(R.id.collapseTransition, false);
        RecyclerView recyclerViewSuggestedContacts = view.findViewById(R.id.recyclerView);

        recyclerView = view.findViewById(R.id.recyclerContacts);
        noResultTextView = view.findViewById(R.id.no_results);

        ImageView imgSearchButton = view.findViewById(R.id.imgSearchButton);
        // The tag works as a Boolean flag and starts false; a click clears the field only while
        // the tag holds TRUE.
        imgSearchButton.setTag(false);
        imgSearchButton.setOnClickListener(v -> {
            if ((Boolean) imgSearchButton.getTag()) {
                searchIdle = true;
                // Setting empty text fires the TextWatcher, which schedules a fresh search with an
                // empty filter.
                editSearch.setText("");
            }
        });

        recyclerView.setAdapter(contactsAdapter);
        recyclerView.setLayoutManager(manager);
        recyclerView.getId();

        // Needs recyclerView already assigned, since the scroll listener is added to it.
        setupScrollListener(manager);

        recyclerViewSuggestedContacts.setAdapter(adapterSuggestedContacts);

        view.findViewById(R.id.cmdAgregarContacto).setOnClickListener(v -> createNewContact());

        //filtro
        editSearch = view.findViewById(R.id.filterContacto);
        editSearch.addTextChangedListener(this);
        // Typed characters are limited to letters, digits, dot, hyphen, space and parentheses.
        editSearch.setFilters(PhoneInputFilters.Companion.createPatternFilters(Pattern.compile("[a-zA-Z\\d.\\- ()]")));

        // Both maps are created here if missing so the observers can attach on the first visit;
        // statuses are keyed by contact hashCode and photos by the getDuration value.
        if (viewModel.contactInModo == null) {
            viewModel.contactInModo = new MutableLiveData<>(new HashMap<>());
        }
        viewModel.contactInModo.observe(getViewLifecycleOwner(), new StatusMapObserver(contactsAdapter));
        if (viewModel.contactsWithPhotos == null) {
            viewModel.contactsWithPhotos = new MutableLiveData<>(new HashMap<>());
        }
        viewModel.contactsWithPhotos.observe(getViewLifecycleOwner(), new PhotosObserver(contactsAdapter));

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops a pending search so ContactSearchTask does not run after the view is gone.
        if (timerSearch != null) {
            timerSearch.cancel();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_CONTACTS) {
            // Walks the results from last to first; a denied entry shows a dialog whose button
            // closes the activity and skips clearing the flag, so with one denied READ_CONTACTS
            // the flag stays true and onResume will not prompt again.
            for (int i = permissions.length; --i >= 0; ) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    View view = View.inflate(requireActivity(), R.layout.modo_error_dialog, null);
                    ((CustomFontTextView) view.findViewById(R.id.error_description)).setText(R.string.sin_permiso_contactos_error);
                    ((ImageView) view.findViewById(R.id.error_icon)).setImageResource(R.drawable.ic_circular_warning);

                    new androidx.appcompat.app.AlertDialog.Builder(requireActivity())
                            .setTitle("Aviso")
                            .setView(view)
                            .setCancelable(false)
                            .setPositiveButton(R.string.accept_button, (dialog, which) -> {
                                dialog.dismiss();
                                requireActivity().finish();
                            })
                            .show();
                    continue;
                }
                validatingPermissions = false;
            }
        } else {
            // Results for any other request code just end the validation state.
            validatingPermissions = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        boolean permissionsOk = true;
        // Because this is set on every resume, the reload condition below holds each time and the
        // contact list is re-read from the provider.
        viewModel.reloadRequired = true;
        searchIdle = true;
        if (!validatingPermissions) {

            if (ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                permissionsOk = false;
                // Marked before the dialog is shown so a resume while it is open does not stack
                // another dialog.
                validatingPermissions = true;

                View view = View.inflate(requireActivity(), R.layout.modo_error_dialog, null);
                ((CustomFontTextView) view.findViewById(R.id.error_description)).setText(R.string.contact_permission_welcome);

                TextView textView = view.findViewById(R.id.link);
                textView.setVisibility(View.VISIBLE);
                textView.setText(R.string.privacy_polices_link);
                textView.setOnClickListener(v -> {
                    // Opens the privacy URL from the string resources in an external viewer.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.url_privacy)));
                    requireActivity().startActivity(browserIntent);
                });


                ((ImageView) view.findViewById(R.id.error_icon)).setImageResource(R.drawable.ic_info);

                new AlertDialog.Builder(requireActivity())
                        .setTitle(R.string.contact_permission_welcome_title)
                        .setView(view)
                        .setCancelable(false)
                        .setPositiveButton(R.string.accept_button, (dialog, which) -> {
                            dialog.dismiss();
                            // On API 23 and later the fragment's own requestPermissions delivers
                            // the result to this fragment's onRequestPermissionsResult; older
                            // versions go through the activity.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, MY_PERMISSIONS_REQUEST_CONTACTS);
                            } else {
                                ActivityCompat.requestPermissions(requireActivity(), new String[]{Manifest.permission.READ_CONTACTS}, MY_PERMISSIONS_REQUEST_CONTACTS);
                            }
                        })
                        .setNegativeButton(R.string.reject_button, (dialog, which) -> {
                            dialog.dismiss();
                            // Rejecting the rationale closes the whole activity.
                            requireActivity().finish();
                        })
                        .show();
            } else {
                validatingPermissions = false;
            }

            if (permissionsOk) {
                requireActivity().runOnUiThread(() -> showActivityMessage(getString(R.string.cargando_contactos)));
                Context context = getContext();
                // Snapshot of the current search text, used as the filter for the freshly loaded
                // list.
                viewModel.filter = editSearch.getText().toString();
                if (viewModel.filteredContacts == null || viewModel.reloadRequired) {
                    if (viewModel.filteredContacts == null) {
                        viewModel.filteredContacts = new MutableLiveData<>();
                    }
                    List allContacts = viewModel.allContacts;
                    MutableLiveData filteredContacts = viewModel.filteredContacts;
                    String filter = viewModel.filter;
                    // Emptied before refilling so a reload does not duplicate entries.
                    allContacts.clear();
                    // phone numbers already added, so each number is listed only once
                    HashSet<String> addedPhones = new HashSet<>();
                    // Each row is one phone number, so a contact with several numbers yields
                    // several rows; sorting by display_name means the first contact alphabetically
                    // keeps a number two contacts share.
                    Cursor cursor = context.getContentResolver()
                            .query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null, "display_name ASC");
                    if (cursor != null) {
                        // Column indexes are looked up once, before the loop, and reused for every
                        // row.
                        int nameIndex = cursor.getColumnIndex("display_name");
                        int alternativeNameIndex = cursor.getColumnIndex("display_name_alt");
                        int phoneIndex = cursor.getColumnIndex("data1");
                        int contactIdIndex = cursor.getColumnIndex("contact_id");
                        try {
                        while (cursor.moveToNext()) {
                            String name = cursor.getString(nameIndex);
                            String alternativeName = cursor.getString(alternativeNameIndex);
                            // The alternate name is split on a comma: "Last, First" gives last
                            // initial "L", first and avatar initial "F"; a single part like
                            // "First" gives initial "F" and empty last initial; null or three
                            // parts give empty initials.
                            String[] nameParts = (alternativeName != null ? alternativeName : "").split(",");
                            String firstNameInitial;
                            String lastNameInitial;
                            if (nameParts.length == 2) {
                                lastNameInitial = initialOf(nameParts[0]);
                                firstNameInitial = initialOf(nameParts[1]);
                            } else {
                                firstNameInitial = "";
                                lastNameInitial = "";
                            }
                            String initial = nameParts.length == 1 ? initialOf(nameParts[0]) : firstNameInitial;
                            // The raw number is kept for display; only the stripped copy is used
                            // for the length check and the duplicate check.
                            String phone = cursor.getString(phoneIndex);
                            Long contactId = cursor.getLong(contactIdIndex);
                            if (phone != null && !phone.equals("")) {
                                String strippedPhone = Utils.stripLeadingZeros(phone);
                                // Numbers whose stripped form is shorter than 10 characters are
                                // left out, and a stripped number already in addedPhones is
                                // skipped.
                                if (strippedPhone.length() >= 10 && !addedPhones.contains(strippedPhone)) {
                                    addedPhones.add(strippedPhone);
                                    // Boolean.FALSE fills the suggested flag, which
                                    // onContactSelected later reads from isSuggested.
                                    allContacts.add(new ContactAvatarItem(name, phone, contactId, initial, lastNameInitial, Boolean.FALSE));
                                }
                            }
                        }
                        } finally {
                            // Closing in finally releases the cursor even if reading a row throws.
                            cursor.close();
                        }
                    }
                    // ContactFilter publishes into filteredContacts the entries of allContacts
                    // that match the filter text.
                    ContactFilter.filterContacts(allContacts, filteredContacts, filter);
                    viewModel.filteredContacts = viewModel.filteredContacts;
                }
                // showContacts runs whenever the filtered list changes, only while the view
                // lifecycle is active.
                viewModel.filteredContacts.observe(getViewLifecycleOwner(), this::showContacts);

                // Suggested contacts are fetched once and cached in the ViewModel; while the cache
                // is null a request is built from the wallet token, otherwise the cached list goes
                // straight to the same callback.
                ContactSearchCallback suggestedCallback = new ContactSearchCallback(this);
                ArrayList<SuggestedContact> suggestedContactList = viewModel.suggestedContactList;
                if (suggestedContactList == null) {
                    Token walletToken = viewModel.walletToken;
                    SuggestedContactsCallback suggestedContactsCallback = new SuggestedContactsCallback(viewModel, suggestedCallback);
                    DataRepository repository = viewModel.mRepository;
                    // walletToken must be set here, since its accessToken is read to build the
                    // service.
                    SealedValue request = AppUtils.buildWalletRequest(walletToken, new ContactPhoneSuggestedService(walletToken.accessToken));
                    AppUtils.startAsyncLoad(repository.ctx, request, new SuggestedContactsResponseHandler(repository, suggestedContactsCallback));
                } else {
                    suggestedCallback.onSuccess(suggestedContactList);
                }
            }
        }
    }

    private void createNewContact() {
        // Clears the selection and hides the keyboard before opening the system screen to add a
        // contact, with the search text prefilled as the phone; the next onResume reloads the list
        // so the new contact can show up.
        getHostActivity().onNewContact();

        viewModel.selectedContact = null;
        hideKeyboard(requireContext(), editSearch);

        Intent intent = new Intent(Intent.ACTION_INSERT);
        intent.setType(ContactsContract.RawContacts.CONTENT_TYPE);
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, editSearch.getText());
        startActivity(intent);
    }

    /**
     * Static entry point that forwards a visible row range to the fragment's
     * scheduleContactsUpdate.
     */
    public static void requestContactsUpdate(BusquedaContactoFragment fragment, int firstChildPosition, int lastChildPosition) {
        fragment.scheduleContactsUpdate(firstChildPosition, lastChildPosition);
    }

    public void showContacts(List filteredContacts) {
        notifyActivity();
        contactsAdapter.datasetContacto = filteredContacts;
        contactsAdapter.notifyDataSetChanged();

        if (filteredContacts.size() > 0) {
            noResultTextView.setVisibility(View.GONE);
        } else {
            noResultTextView.setVisibility(View.VISIBLE);
        }

        // Queues photo and status lookups for the rows currently laid out; with 8 children the
        // range is 0 to 7, and with no children it is 0 to -1, so the loop does nothing.
        scheduleContactsUpdate(0, recyclerView.getChildCount() - 1);
    }

    public void onContactSelected(ContactInfo2 contact, ModoStatus modoStatus) {
        // A missing status is treated as NONE, which leads to the verification branch.
        if (modoStatus == null) {
            modoStatus = ModoStatus.NONE;
        }

        hideKeyboard(requireContext(), editSearch);

        String name = contact.getDefaultStatus();
        String value = contact.getValueOrDash();
        Long id = contact.getDuration();
        Boolean isSuggested = contact instanceof ContactAvatarItem && ((ContactAvatarItem) contact).isSuggested;
        // An entry with this exact name is stored as a bare ContactInfo2 holding only the value;
        // any other becomes a fresh ContactAvatarItem with initial "?", an empty last initial and
        // the suggested flag kept.
        if (name.equals("Contacto no agendado")) {
            viewModel.selectedContact = new ContactInfo2(value);
        } else {
            viewModel.selectedContact = new ContactAvatarItem(name, value, id, "?", "", isSuggested);
        }

        // Per-transfer choices are reset so an account, concept or amount from an earlier contact
        // does not carry over.
        viewModel.virtualWalletTransfer = VirtualWalletTransfer.createDefault();
        viewModel.selectedAccount = null;
        viewModel.accountsForSelector = null;
        viewModel.concepts = null;
        viewModel.conceptSentSel = null;

        // NO_MODO goes to the not-registered screen with no request, HAS_MODO loads debit accounts
        // straight away, and every other status first verifies the number with the server.
        if (modoStatus == ModoStatus.NO_MODO) {

            getHostActivity().onSelectUnavaliableContact();
            viewModel.postSendMoneyNavigation(new ActionOnlyNavDirections(R.id.action_busquedaContactoFragment_to_noRegistredContactFragment));

        } else if (modoStatus == ModoStatus.HAS_MODO) {

            getHostActivity().onContactSelected(contact);
            // The phone number is stored in international form before the accounts load, and the
            // result arrives in listenerAccountLoaded.
            viewModel.setPhoneNumber(Utils.toInternationalPhone(contact.value));

            showActivityMessage(getString(R.string.accounts_loading));
            viewModel.loadBanelcoDebitAccounts(new SearchContactCallbackWrapper(this, listenerAccountLoaded));

        } else {
            showActivityMessage(getString(R.string.send_money_verify_contact));

            // A TRUE result continues as for HAS_MODO; FALSE goes to the not-registered screen; an
            // error shows the message and finishes.
            ResultCallback3<Boolean> modoVerificationListener = new ResultCallback3<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    notifyActivity();
                    if (Boolean.TRUE.equals(result)) {
                        getHostActivity().onContactSelected(contact);

                        ResponseCallback<Boolean> listener = listenerAccountLoaded;
                        showActivityMessage(getString(R.string.accounts_loading));
                        viewModel.loadBanelcoDebitAccounts(new SearchContactCallbackWrapper(BusquedaContactoFragment.this, listener));
                    } else {
                        getHostActivity().onSelectUnavaliableContact();
                        viewModel.postSendMoneyNavigation(new ActionOnlyNavDirections(R.id.action_busquedaContactoFragment_to_noRegistredContactFragment));
                    }
                }

                @Override
                public void onError(Error error) {
                    notifyActivity();
                    showErrorAndFinish(error, true);
                }
            };

            // The number checked is the value copied into selectedContact, turned into
            // international form; the request set holds that one number with leading zeros
            // stripped.
            String phone = Utils.toInternationalPhone(viewModel.selectedContact.value);
            ValueStoreCallback verificationCallback = new ValueStoreCallback(viewModel, phone, modoVerificationListener);
            DataRepository repository = viewModel.mRepository;
            HashSet<String> phones = new HashSet<>();
            phones.add(Utils.stripLeadingZeros(phone));
            new PhoneNumberListRequest(phones).execute(new VirtualWalletCallback(repository, verificationCallback));
        }
    }

    public final void setupScrollListener(final RecyclerView.LayoutManager manager) {
        // The cast needs a LinearLayoutManager; any other manager type would throw
        // ClassCastException here.
        final LinearLayoutManager linearManager = (LinearLayoutManager) manager;

        recyclerView.addOnScrollListener(new ContactsScrollListener(this, linearManager));
    }

    public final void scheduleContactsUpdate(final int firstChildPosition, final int lastChildPosition) {
        if (timer == null) {
            timer = new Timer();
        }
        // Cancelling the pending task means only the latest range is processed; two calls within
        // 500 ms while not idle leave only the second to run.
        if (timerTask != null) {
            timerTask.cancel();
        }

        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread; flipping searchIdle makes later updates
                // wait DELAY.
                searchIdle = false;
                Collection<ContactInfo2> contactsToCheck = new HashSet<>();
                Collection<ContactInfo2> allContacts = new ArrayList<>();
                // The list is fetched again on each pass; if fetching or indexing throws, that
                // position is skipped and the rest of the range is still processed.
                for (int i = firstChildPosition; i <= contactsAdapter.getContactsOnly().size() && i <= lastChildPosition; i++) {

                    List<ContactAvatarItem> contacts;
                    try {
                        contacts = contactsAdapter.getContactsOnly();
                    } catch (Exception e) {
                        continue;
                    }

                    try {
                        ContactInfo2 contact = contacts.get(i);
                        allContacts.add(contact);
                        String phoneNumber = Utils.stripLeadingZeros(contact.getValueOrDash());
                        // Every visible row gets photo loading, but only numbers of at least 10
                        // characters after stripping are sent for a status check, matching the
                        // rule used when loading.
                        if (phoneNumber.length() >= 10)
                            contactsToCheck.add(contact);
                    } catch (Exception e) {
                        // positions outside the list are skipped
                    }

                }
                // Only contacts whose getDuration value has no entry in the photo map go to
                // ContactPhotoLoader, which runs on the AsyncTask thread pool and posts what it
                // loads through postContactsWithPhotos.
                if (!allContacts.isEmpty()) {
                    Context context = requireContext();
                    if (viewModel.contactsWithPhotos == null) {
                        viewModel.contactsWithPhotos = new MutableLiveData<>(new HashMap<>());
                    }
                    HashMap photos = viewModel.contactsWithPhotos.getValue();
                    ArrayList<ContactInfo2> contactsWithoutPhoto = new ArrayList<>();
                    for (ContactInfo2 contact : allContacts) {
                        if (!photos.containsKey(contact.getDuration())) {
                            contactsWithoutPhoto.add(contact);
                        }
                    }
                    SendMoneyViewModel photosViewModel = viewModel;
                    photosViewModel.new ContactPhotoLoader(context, loaded -> photosViewModel.postContactsWithPhotos(loaded), photos, contactsWithoutPhoto, null)
                            .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                }
                if (!contactsToCheck.isEmpty()) {
                    // The status map is read and changed on the UI thread rather than the Timer
                    // thread.
                    requireActivity().runOnUiThread(() -> {
                    HashSet<String> phonesToCheck = new HashSet<>();
                    if (viewModel.contactInModo == null) {
                        viewModel.contactInModo = new MutableLiveData<>();
                    }
                    HashMap<Integer, ModoStatus> statuses = viewModel.contactInModo.getValue();
                    for (ContactInfo2 contact : contactsToCheck) {
                        // Contacts with no entry are marked LOADING before the request, so later
                        // runs skip them and do not ask for the same number again; the set also
                        // drops duplicate numbers.
                        if (statuses != null && !statuses.containsKey(contact.hashCode())) {
                            phonesToCheck.add(Utils.stripLeadingZeros(contact.getValueOrDash()));
                            statuses.put(contact.hashCode(), ModoStatus.LOADING);
                        }
                    }
                    // postValue hands the updated map to the observers on the main thread.
                    viewModel.contactInModo.postValue(statuses);
                    // The network request is sent only when at least one new number needs a
                    // status.
                    if (!phonesToCheck.isEmpty()) {
                        DataRepository repository = viewModel.mRepository;
                        new PhoneNumberListRequest(phonesToCheck).execute(new ContactPhonesCallback(repository, new ContactModoObserver(viewModel)));
                    }
                    });
                }
            }
        };
        // runs at once while the search is idle, otherwise after DELAY
        timer.schedule(timerTask, DELAY + (searchIdle ? -DELAY : 0));
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(final CharSequence s, int start, int before, int count) {
        // Each keystroke cancels the pending search; afterTextChanged then schedules a new one, so
        // quickly typing "ab" runs a single search for "ab".
        Timer temporal = timerSearch;
        if (temporal != null)
            temporal.cancel();
    }

    @Override
    public void afterTextChanged(Editable s) {

        // requireView throws if the view is gone, so this relies on edits arriving only while the
        // view exists.
        ImageView imgSearchButton = requireView().findViewById(R.id.imgSearchButton);

        timerSearch = new Timer();
        // A fresh Timer is needed because the previous one may have been cancelled, and a
        // cancelled Timer cannot take new tasks.
        timerSearch.schedule(new ContactSearchTask(this, s.toString(), imgSearchButton), DELAY_SEARCH);

    }

    /**
     * Returns the first character after trimming, or an empty string when the part is blank; "
     * First" gives "F".
     */
    private static String initialOf(String part) {
        String trimmed = part.trim();
        return trimmed.isEmpty() ? "" : trimmed.substring(0, 1);
    }

    /**
     * Sends the host the amount, selected contact, account type, elapsed seconds and a
     * ServiceFailure wrapping the error; listenerAccountLoaded calls it before showing the error
     * and finishing.
     */
    public static void reportLoadError(BusquedaContactoFragment busquedaContactoFragment, ServiceError error) {
        FlowNavigator hostActivity = busquedaContactoFragment.getHostActivity();
        Double amount = busquedaContactoFragment.viewModel.getAmount();
        SendMoneyViewModel sendMoneyViewModel = busquedaContactoFragment.viewModel;
        hostActivity.onAmountSelectedError(amount, sendMoneyViewModel.selectedContact, sendMoneyViewModel.getAccountType(), busquedaContactoFragment.viewModel.getElapsedSeconds(), new ServiceFailure(error));
    }

}
