/*
 * Builds the verifyVirtualWalletContactPhoneNumberList request, version 1.0, with no metadata or
 * security sections. Its body holds one contact entry per phone number under contactPhones. The
 * list is fixed at construction, and the body builder reads it each time buildJson runs.
 */
package unnamed;

import androidx.annotation.NonNull;

import ar.bramevan.communication.services.common.entities.ContactPhoneWallet;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class PhoneNumberListRequest extends MessageBuilder
{
    public final List<ContactPhoneWallet> phoneNumbers;

    public PhoneNumberListRequest(HashSet<String> phoneNumbers)
    {
        ArrayList<ContactPhoneWallet> contactList = new ArrayList<>();
        // The input is a set, so duplicates are already gone; HashSet iteration order is
        // unspecified, and so is the order of the contacts sent.
        for (String phone : phoneNumbers)
        {
            ContactPhoneWallet contact = new ContactPhoneWallet();
            contact.phoneNumber = phone;
            contactList.add(contact);
        }
        this.phoneNumbers = contactList;
    }

    @NonNull
    @Override
    public String getVersion()
    {
        return "1.0";
    }

    @NonNull
    @Override
    public String getServiceName()
    {
        return "verifyVirtualWalletContactPhoneNumberList";
    }

    @Override
    public JsonBuilderBase getBody()
    {
        return new JsonBuilderBase() {
            @Override
            public void buildJson()
            {
                ContactPhonesPayload body = new ContactPhonesPayload();
                body.contactPhones = PhoneNumberListRequest.this.phoneNumbers;
                body.buildJson();
                // The payload is built first so that its JSON exists before it is merged under the
                // contactPhones key.
                this.mergeFrom("contactPhones", body);
            }
        };
    }

    @Override
    public JsonBuilderBase getMetadata()
    {
        return null;
    }

    @Override
    public JsonBuilderBase getSecurity()
    {
        return null;
    }
}
