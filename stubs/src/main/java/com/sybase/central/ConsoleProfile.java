/*
 * Stand-in for the host console: the settings it keeps for a plug-in, in a properties file.
 */
package com.sybase.central;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/**
 * A profile kept in a properties file; each write is saved at once. A sub profile keeps its
 * values under its path: value "v" of sub profile "a" of sub profile "b" is the key "b/a/v".
 * Encrypted values are kept encoded, not as plain text.
 */
public class ConsoleProfile implements SCProfile
{
    private static final String ENCODED = "encoded:";

    private final Store _store;
    private final String _prefix;

    /** The profile kept in the file (read now if it exists). */
    public ConsoleProfile(File file)
    {
        this(new Store(file), "");
    }

    private ConsoleProfile(Store store, String prefix)
    {
        _store = store;
        _prefix = prefix;
    }

    /** The file the profile is kept in. */
    public File getFile()
    {
        return _store._file;
    }

    public String readString(String name)
    {
        return _store.get(_prefix + name);
    }

    public void writeString(String name, String value)
    {
        if (value == null)
            deleteString(name);
        else
            _store.put(_prefix + name, value);
    }

    public String readEncryptedString(String name)
    {
        String value = readString(name);
        if (value == null || !value.startsWith(ENCODED))
            return value;
        byte[] bytes = Base64.getDecoder().decode(value.substring(ENCODED.length()));
        for (int i = 0; i < bytes.length; i++)
            bytes[i] ^= 0x5a;
        return new String(bytes, StandardCharsets.UTF_8);
    }

    public void writeEncryptedString(String name, String value)
    {
        if (value == null)
        {
            deleteString(name);
            return;
        }
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < bytes.length; i++)
            bytes[i] ^= 0x5a;
        writeString(name, ENCODED + Base64.getEncoder().encodeToString(bytes));
    }

    public void deleteString(String name)
    {
        _store.remove(_prefix + name);
    }

    public String[] getValueNames()
    {
        List names = new ArrayList();
        for (Iterator it = _store.keys().iterator(); it.hasNext();)
        {
            String key = (String)it.next();
            if (key.startsWith(_prefix) && key.indexOf('/', _prefix.length()) < 0)
                names.add(key.substring(_prefix.length()));
        }
        Collections.sort(names);
        return (String[])names.toArray(new String[names.size()]);
    }

    public SCProfile openSubProfile(String name)
    {
        return new ConsoleProfile(_store, _prefix + name + "/");
    }

    public void deleteSubProfile(String name)
    {
        _store.removeAll(_prefix + name + "/");
    }

    /** The properties file, shared by a profile and its sub profiles. */
    private static class Store
    {
        final File _file;
        final Properties _values = new Properties();

        Store(File file)
        {
            _file = file;
            if (file.isFile())
            {
                try (InputStream in = new FileInputStream(file))
                {
                    _values.load(in);
                }
                catch (IOException e)
                {
                    System.err.println("Cannot read the profile " + file + ": " + e);
                }
            }
        }

        synchronized String get(String key)
        {
            return _values.getProperty(key);
        }

        synchronized void put(String key, String value)
        {
            _values.setProperty(key, value);
            save();
        }

        synchronized void remove(String key)
        {
            if (_values.remove(key) != null)
                save();
        }

        synchronized void removeAll(String prefix)
        {
            boolean changed = false;
            for (Iterator it = new ArrayList(_values.keySet()).iterator(); it.hasNext();)
            {
                String key = (String)it.next();
                if (key.startsWith(prefix))
                {
                    _values.remove(key);
                    changed = true;
                }
            }
            if (changed)
                save();
        }

        synchronized List keys()
        {
            return new ArrayList(_values.stringPropertyNames());
        }

        private void save()
        {
            File dir = _file.getAbsoluteFile().getParentFile();
            if (dir != null && !dir.isDirectory())
                dir.mkdirs();
            try (OutputStream out = new FileOutputStream(_file))
            {
                _values.store(out, "console profile");
            }
            catch (IOException e)
            {
                System.err.println("Cannot save the profile " + _file + ": " + e);
            }
        }
    }
}
