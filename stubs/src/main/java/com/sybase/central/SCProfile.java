/*
 * Stand-in for the host console's API: the settings the console keeps for a plug-in.
 */
package com.sybase.central;

/**
 * Named string values, with nested sub profiles.
 */
public interface SCProfile
{
    /** The value, or null when it is not set. */
    String readString(String name);

    void writeString(String name, String value);

    /** A value written with writeEncryptedString, decoded; null when not set. */
    String readEncryptedString(String name);

    /** Writes the value so that it is not kept as plain text. */
    void writeEncryptedString(String name, String value);

    void deleteString(String name);

    /** The names of the values of this profile (not of its sub profiles). */
    String[] getValueNames();

    /** The sub profile of that name, made when it does not exist. */
    SCProfile openSubProfile(String name);

    /** Deletes the sub profile and all it holds. */
    void deleteSubProfile(String name);
}
