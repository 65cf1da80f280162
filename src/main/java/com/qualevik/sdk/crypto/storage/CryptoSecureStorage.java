/*
 * Stores all named entries in one file, and every write or remove rewrites that whole file. load
 * reads the file, decrypts it with the Cryptography and key, and rebuilds a name-to-bytes map in
 * file order. write and remove change that map, and save serialises it again and encrypts the
 * whole of it. encrypt and decrypt apply the same Cryptography and key to data from the caller.
 */
package com.qualevik.sdk.crypto.storage;

import android.content.Context;

import com.qualevik.sdk.crypto.Cryptography;
import com.qualevik.sdk.crypto.SecureStorage;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Secure storage on a Cryptography and its key. Named entries are kept together in one private
 * file of the app (s1.dat unless given), encrypted as a whole: entry count, then each entry's
 * name and bytes.
 */
public class CryptoSecureStorage implements SecureStorage {

    public final Context context;
    public final Cryptography cryptography;
    public final Key key;
    /**
     * The name of the app's private file that holds every entry; separate names keep separate sets
     * of entries.
     */
    public final String fileName;

    public CryptoSecureStorage(Context context, Cryptography cryptography, Key key) {
        this(context, cryptography, key, "s1.dat");
    }

    public CryptoSecureStorage(Context context, Cryptography cryptography, Key key, String fileName) {
        this.context = context;
        this.cryptography = cryptography;
        this.key = key;
        this.fileName = fileName;
    }

    @Override
    public byte[] encrypt(byte[] data) throws Exception {
        return cryptography.encrypt(key, data);
    }

    @Override
    public byte[] decrypt(byte[] data) throws Exception {
        return cryptography.decrypt(key, data);
    }

    @Override
    public synchronized void write(String name, byte[] data) throws Exception {
        // A full read-modify-write of the file. synchronized keeps the calls of this one instance
        // from interleaving.
        Map<String, byte[]> entries = load();
        entries.put(name, data);
        save(entries);
    }

    @Override
    public synchronized void remove(String name) throws Exception {
        Map<String, byte[]> entries = load();
        // The file is saved only when the name was present, so removing an unknown name leaves the
        // file untouched.
        if (entries.remove(name) != null)
            save(entries);
    }

    private Map<String, byte[]> load() throws Exception {
        Map<String, byte[]> entries = new LinkedHashMap<>();
        File file = context.getFileStreamPath(fileName);
        // With no file there are no entries, and the first write creates the file.
        if (!file.exists())
            return entries;

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (InputStream in = new FileInputStream(file)) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; )
                bytes.write(buffer, 0, n);
        }
        // The whole file is decrypted at once; a wrong key or damaged data throws here, so neither
        // write nor remove can change anything.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(decrypt(bytes.toByteArray())));
        // The layout is count (int), then for each entry its name in writeUTF form (2-byte length,
        // modified UTF-8) and its byte length (int) followed by the bytes. For example, one entry
        // "a" with 3 bytes takes 4+2+1+4+3 = 14 bytes before encryption.
        int count = in.readInt();
        for (int i = 0; i < count; i++) {
            String name = in.readUTF();
            byte[] value = new byte[in.readInt()];
            in.readFully(value);
            entries.put(name, value);
        }
        return entries;
    }

    private void save(Map<String, byte[]> entries) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeInt(entries.size());
        for (Map.Entry<String, byte[]> entry : entries.entrySet()) {
            out.writeUTF(entry.getKey());
            out.writeInt(entry.getValue().length);
            out.write(entry.getValue());
        }
        out.flush();
        // FileOutputStream truncates the existing file and writes the new encrypted content in its
        // place.
        try (OutputStream file = new FileOutputStream(context.getFileStreamPath(fileName))) {
            file.write(encrypt(bytes.toByteArray()));
        }
    }
}
