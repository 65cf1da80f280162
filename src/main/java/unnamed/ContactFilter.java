/*
 * Filters a cached contact list against typed text and posts the result to the given LiveData.
 * Empty text posts a copy of the whole cache. Otherwise a contact matches when its lowercased
 * getDefaultStatus value contains the lowercased text, or when Utils.isDialable accepts the text
 * and its number contains the text, both passed through Utils.stripLeadingZeros. If nothing
 * matches and the text passes both phone checks and has no ASCII letter, a single ContactInfo2
 * built from the raw text is posted. Nothing is posted when the cache is null.
 */
package unnamed;

import android.telephony.PhoneNumberUtils;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public class ContactFilter {

    public final MutableLiveData<List<ContactInfo2>> livedata;
    public final List<ContactInfo2> contacts;

    public ContactFilter(List<ContactInfo2> contacts, MutableLiveData<List<ContactInfo2>> livedata) {
        this.livedata = livedata;
        this.contacts = contacts;
    }

    public static void filterContacts(List<ContactInfo2> cachedContacts, MutableLiveData<List<ContactInfo2>> livedata, String filterText) {
        // filterText must not be null, because equals is called on it directly.
        if (filterText.equals("")) {
            if (cachedContacts != null) {
                // Posts a new ArrayList rather than the cached list itself, so observers never
                // hold the cache instance.
                livedata.postValue(new ArrayList<>(cachedContacts));
            }
        } else {
            ContactFilter contactFilter = new ContactFilter(cachedContacts, livedata);
            String filterString = filterText.toString().toLowerCase();
            ArrayList<ContactInfo2> filteredList = new ArrayList<>();
            if (contactFilter.contacts != null) {
                if (filterString.equals("")) {
                    filteredList.addAll(contactFilter.contacts);
                } else {
                    for (ContactInfo2 contact : contactFilter.contacts) {
                        String name = contact.getDefaultStatus();
                        String number = Utils.stripLeadingZeros(contact.getValueOrDash());

                        // Name matching ignores case on both sides, so "ana" matches "Mariana".
                        // Number matching applies only when the text itself is dialable.
                        if (name.toLowerCase().contains(filterString)
                                || (Utils.isDialable(filterString) && number.contains(Utils.stripLeadingZeros(filterString)))) {
                            filteredList.add(contact);
                        }
                    }
                }
                // Uses the original text rather than the lowercased copy for the phone-number
                // fallback.
                String validatedNumber = Utils.stripLeadingZeros(filterText.toString());
                if (filteredList.isEmpty() && PhoneNumberUtils.isGlobalPhoneNumber(validatedNumber) &&
                        Utils.isDialable(validatedNumber)) {
                    String text = filterText.toString();
                    boolean textContainsLetters = false;
                    for (int i = 0; i < text.length(); i++) {
                        char current = text.charAt(i);
                        // Compiles the pattern once per character and stops at the first ASCII
                        // letter. For "11a5", the scan stops at 'a' and no fallback contact is
                        // added.
                        if (Pattern.compile("[a-zA-Z]").matcher(String.valueOf(current)).matches()) {
                            textContainsLetters = true;
                            break;
                        }
                    }
                    if (!textContainsLetters) {
                        // The fallback entry wraps the raw text, so the user can pick a number
                        // that is not in the contact list.
                        filteredList.add(new ContactInfo2(filterText));
                    }
                }
                // May post an empty list when no name, number or fallback matched.
                contactFilter.livedata.postValue(filteredList);
            }
        }
    }

}
