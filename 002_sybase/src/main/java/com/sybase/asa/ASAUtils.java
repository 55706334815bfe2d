/*
 * Static helpers shared across the program: operating system checks read from system properties,
 * path and file name handling built on java.io.File, quoting and unquoting with doubled quote and
 * escape characters, building and parsing integer and quoted string lists for profile and SQL
 * text, display name formatting, hex literals, equality checks that treat null and empty as equal,
 * Y/N boolean preferences, and image loading from resources. The list builders and parsers are
 * meant to be used in pairs. buildProfileStringList quotes each entry and doubles any inner
 * quotes. parseProfileStringList finds each quoted token with a regex and passes it to unquote,
 * which reverses the quoting. Every field is a static final constant, so the methods share no
 * mutable state.
 */
package com.sybase.asa;

import com.sybase.central.SCProfile;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.UIManager;

/**
 * Every member is static and the class holds no instance state.
 */
public class ASAUtils {

    //-------------------------------------------------------------------------
    // Fields
    //-------------------------------------------------------------------------

    private static final String STR_EMPTY = "";

    /**
     * These are the standard Java system property keys, and every OS check below tests substrings
     * of their values.
     */
    private static final String STR_OS_DOT_NAME = "os.name";
    private static final String STR_OS_DOT_VERSION = "os.version";

    private static final String STR_WINDOWS = "Windows";
    private static final String STR_WINDOWS_95 = "Windows 95";
    private static final String STR_WINDOWS_98 = "Windows 98";
    private static final String STR_WINDOWS_ME = "Windows Me";
    private static final String STR_WINDOWS_NT = "Windows NT";
    private static final String STR_WINDOWS_2000 = "Windows 2000";
    private static final String STR_WINDOWS_XP = "Windows XP";
    /**
     * isWindowsXP and isWindows2003 both require "Windows XP" in the OS name and tell the two
     * apart only by these version substrings.
     */
    private static final String STR_5_DOT_1 = "5.1";
    private static final String STR_5_DOT_2 = "5.2";

    /**
     * isSolaris accepts either of these two names, so a name containing only "SunOS" still counts
     * as Solaris.
     */
    private static final String STR_SOLARIS = "Solaris";
    private static final String STR_SUNOS = "SunOS";
    private static final String STR_LINUX = "Linux";

    /**
     * These are the stored forms of boolean preferences, and reading compares them ignoring case.
     */
    private static final String STR_Y = "Y";
    private static final String STR_N = "N";

    private static final String STR_COMMA = ",";
    private static final String STR_COMMA_SPACE = ", ";

    /**
     * Separators used by the display name builders, which produce forms such as "name (owner) -
     * user".
     */
    private static final String STR_SPACE_DASH_SPACE = " - ";
    private static final String STR_SPACE_OPEN_PAREN = " (";
    private static final String STR_CLOSE_PAREN_SPACE_DASH_SPACE = ") - ";

    /**
     * Used in place of a token that matches the parse regex but fails Integer.valueOf, for example
     * a digit run too large for an int.
     */
    private static final Integer INT_ZERO = new Integer(0);

    /**
     * Matches each maximal run of digits, so a minus sign is never captured: "3,-4" parses as 3
     * and 4.
     */
    private static final String REGEXP_NON_NEGATIVE_INT = "[0-9]+";
    /**
     * Matches one double-quoted token whose body mixes runs of non-quote characters with doubled
     * quotes, so "a""b" is a single token; text between tokens, such as commas, is skipped by
     * Matcher.find.
     */
    private static final String REGEXP_PROFILE_STRING = "\"([^\"]+|(\"\"))*\"";

    /**
     * Chunk size for reading image resources and the initial capacity of the byte buffer in
     * loadImage.
     */
    private static final int BUFFER_SIZE = 1024;

    //-------------------------------------------------------------------------
    // Class Methods
    //-------------------------------------------------------------------------

    // OS

    public static String getOSName() {
        return System.getProperty(STR_OS_DOT_NAME);
    }

    public static String getOSVersion() {
        return System.getProperty(STR_OS_DOT_VERSION);
    }

    public static boolean isWindows() {
        // This is a substring test, so any OS name containing "Windows" counts, including the 95,
        // 98 and Me names.
        return getOSName().indexOf(STR_WINDOWS) != -1;
    }

    /**
     * 95, 98 and Me are grouped here, and isWindowsReal32 is true for every other Windows name.
     */
    public static boolean isWindowsFake32() {
        return isWindows95() || isWindows98() || isWindowsMe();
    }

    public static boolean isWindowsReal32() {
        return isWindows() && !isWindowsFake32();
    }

    public static boolean isWindows95() {
        return getOSName().indexOf(STR_WINDOWS_95) != -1;
    }

    public static boolean isWindows98() {
        return getOSName().indexOf(STR_WINDOWS_98) != -1;
    }

    public static boolean isWindowsMe() {
        return getOSName().indexOf(STR_WINDOWS_ME) != -1;
    }

    public static boolean isWindowsNT() {
        return getOSName().indexOf(STR_WINDOWS_NT) != -1;
    }

    public static boolean isWindows2000() {
        return getOSName().indexOf(STR_WINDOWS_2000) != -1;
    }

    public static boolean isWindowsXP() {
        // Both the name and the version must match: the name "Windows XP" with version "5.1" is
        // XP, and with "5.2" it is 2003 instead.
        return (getOSName().indexOf(STR_WINDOWS_XP) != -1 && getOSVersion().indexOf(STR_5_DOT_1) != -1);
    }

    public static boolean isWindows2003() {
        return (getOSName().indexOf(STR_WINDOWS_XP) != -1 && getOSVersion().indexOf(STR_5_DOT_2) != -1);
    }

    public static boolean isUnix() {
        // Only Solaris/SunOS and Linux names count, so other Unix-like names return false.
        return isSolaris() || isLinux();
    }

    public static boolean isSolaris() {

        String os = getOSName();

        return os.indexOf(STR_SOLARIS) != -1 ||
                os.indexOf(STR_SUNOS) != -1;
    }

    public static boolean isLinux() {
        return getOSName().indexOf(STR_LINUX) != -1;
    }

    // File/directory handling

    public static boolean isExistingFile(String pathFile) {

        File fileHandle = new File(pathFile);

        // Returns true only for an existing regular file, so a path to a directory gives false.
        return fileHandle.exists() && fileHandle.isFile();
    }

    public static boolean isExistingDirectory(String pathDirectory) {

        // An empty path counts as an existing directory without any file system check.
        if (pathDirectory.length() == 0) {
            return true;
        }

        File fileHandle = new File(pathDirectory);

        return fileHandle.exists() && fileHandle.isDirectory();
    }

    public static String getDirectoryFromPath(String fullPathName) {

        File fileHandle = new File(fullPathName);

        String dir = fileHandle.getParent();

        // getParent returns null for a bare name such as "a.txt" or for a root, and that null is
        // mapped to "" so callers never receive null.
        if (dir == null) {
            dir = STR_EMPTY;
        }

        return dir;
    }

    /**
     * Walks up from the given path to the nearest part that exists as a directory. For example,
     * "/tmp/new/sub/f" returns "/tmp" when only /tmp exists. The result is "" when no ancestor
     * exists, and empty input is returned unchanged.
     */
    public static String getExistingDirectoryFromPath(String fullPathName) {

        if (fullPathName.length() == 0) {
            return fullPathName;
        }

        File fileHandle = new File(fullPathName);

        while (fileHandle != null) {
            if (fileHandle.exists() && fileHandle.isDirectory()) {
                return fileHandle.getPath();
            }
            // getParentFile works on the path text only, so a relative path ends at its first
            // segment and then yields null.
            fileHandle = fileHandle.getParentFile();
        }

        return STR_EMPTY;
    }

    public static String getFileFromPath(String fullPathName) {

        File fileHandle = new File(fullPathName);

        String file = fileHandle.getName();

        if (file == null) {
            file = STR_EMPTY;
        }

        return file;
    }

    public static String getFileWithoutExtensionFromPath(String fullPathName) {

        String file = getFileFromPath(fullPathName);

        if (file.length() > 0) {

            // Uses the last dot, and i > 0 keeps a leading-dot name whole: "archive.tar.gz" gives
            // "archive.tar", and ".profile" stays ".profile".
            int i = file.lastIndexOf('.');

            if (i > 0) {
                file = file.substring(0, i);
            }
        }

        return file;
    }

    public static String getFileExtensionFromPath(String fullPathName) {

        String file = getFileFromPath(fullPathName);

        String ext = STR_EMPTY;

        int i = file.length();

        if (i > 0) {

            i = file.lastIndexOf('.');

            // The dot must be neither the first nor the last character: "a.txt" gives "txt", while
            // ".profile" and "name." give "".
            if (i > 0 && i < file.length() - 1) {
                ext = file.substring(i + 1);
            }
        }

        return ext;
    }

    public static String getCanonicalPath(String pathFile) {

        File fileHandle = new File(pathFile);

        String r = null;

        try {
            // The canonical form resolves "." and ".." segments. If that query fails with an
            // IOException, the absolute path is returned instead, and it is not normalized.
            r = fileHandle.getCanonicalPath();
        } catch (java.io.IOException ioe) {
            r = fileHandle.getAbsolutePath();
        }

        return r;
    }

    public static String buildFullPathName(
            String pathDirectory,
            String pathFile) {

        String result;

        // A null on either side returns the other side unchanged, and both null gives null.
        if (pathDirectory == null) {
            result = pathFile;
        } else if (pathFile == null) {
            result = pathDirectory;
        } else {

            int stop = pathDirectory.length();

            // A separator is inserted only when the directory is nonempty and does not already end
            // with File.separatorChar. On Unix, "/d" + "f" gives "/d/f", "/d/" + "f" gives "/d/f",
            // and "" + "f" gives "f".
            if ((stop > 0) &&
                    (pathDirectory.charAt(stop - 1) != File.separatorChar)) {

                result = pathDirectory +
                        File.separatorChar +
                        pathFile;

            } else {
                result = pathDirectory + pathFile;
            }
        }

        return result;
    }

    public static boolean createDirectory(String pathDirectory) {

        File fileHandle = new File(pathDirectory);

        // mkdirs also creates missing parents, and it returns false when the directory already
        // exists or cannot be created.
        return fileHandle.mkdirs();
    }

    public static boolean deleteFile(String pathFile) {

        File fileHandle = new File(pathFile);

        // Returns false when nothing was deleted.
        return fileHandle.delete();
    }

    // Escaping

    public static String quote(
            String stringToQuote,
            char quote,
            char escape,
            boolean alwaysQuote,
            boolean escapeQuotes) {

        // Without alwaysQuote, a string containing neither the quote nor the escape character is
        // returned as is, and null is returned as null. With alwaysQuote, null becomes just a pair
        // of quotes.
        if (!alwaysQuote &&
                (stringToQuote == null ||
                        (stringToQuote.indexOf(quote) == -1 &&
                                stringToQuote.indexOf(escape) == -1))) {

            return stringToQuote;
        }

        // A NUL escape character turns escape doubling off entirely.
        boolean escapeEscapes = (escape != (char) 0x0000);

        int sLen = (stringToQuote != null) ? stringToQuote.length() : 0;

        // The array is sized for every character doubled plus the two surrounding quotes.
        char[] result = new char[sLen * 2 + 2];

        int r = 0;

        if (alwaysQuote) {
            result[r++] = quote;
        }

        char c;

        // Example with quote '"', escape '\\', alwaysQuote and escapeQuotes set: a"b\c becomes
        // "a""b\\c". Without alwaysQuote, the same doubling happens but no surrounding quotes are
        // added.
        for (int i = 0; i < sLen; ++i) {

            c = stringToQuote.charAt(i);

            result[r++] = c;

            if (escapeQuotes && c == quote) {
                result[r++] = quote;
            }

            if (escapeEscapes && c == escape) {
                result[r++] = escape;
            }
        }

        if (alwaysQuote) {
            result[r++] = quote;
        }

        return new String(result, 0, r);
    }

    public static String unquote(
            String stringToUnquote,
            char quote,
            char escape,
            boolean stripQuotes,
            boolean unescapeQuotes) {

        // Null input, strings shorter than two characters, and strings with neither the quote nor
        // the escape character are returned unchanged.
        if (stringToUnquote == null ||
                stringToUnquote.length() <= 1 ||
                (stringToUnquote.indexOf(quote) == -1 &&
                        stringToUnquote.indexOf(escape) == -1)) {

            return stringToUnquote;
        }

        boolean unescapeEscapes = (escape != (char) 0x0000);

        int stop = stringToUnquote.length();
        int ignoreFirst = 0;
        int ignoreLast = stop;

        // The outer quotes are removed only when the first and last characters are both the quote.
        // The earlier length check guarantees at least two characters, so the inner span is never
        // negative.
        if (stripQuotes) {
            if (stringToUnquote.indexOf(quote) == 0 &&
                    stringToUnquote.lastIndexOf(quote) == stop - 1) {

                ignoreFirst++;
                ignoreLast--;
            }
        }

        // The output never exceeds the inner span, because each recognized pair collapses to one
        // character.
        char result[] = new char[ignoreLast - ignoreFirst];

        int r = 0;

        for (int i = ignoreFirst; i < ignoreLast; ++i) {

            char c = stringToUnquote.charAt(i);

            // A doubled quote becomes one quote and the loop skips its second half, while a lone
            // quote is copied as is. For example, "a""b" with stripping and unescaping gives a"b.
            // The i < ignoreLast - 1 bound keeps a pair from reaching into the stripped closing
            // quote.
            if (unescapeQuotes && c == quote &&
                    i < ignoreLast - 1 &&
                    stringToUnquote.charAt(i + 1) == quote) {

                result[r++] = quote;
                ++i;

            } else if (unescapeEscapes && c == escape &&
                    i < ignoreLast - 1 &&
                    stringToUnquote.charAt(i + 1) == escape) {

                result[r++] = escape;
                ++i;

            } else {
                result[r++] = c;
            }
        }

        return new String(result, 0, r);
    }

    // Conversions to/from String lists

    public static String buildIntegerList(int[] ints, String separator) {

        // A separator is added before every number except the first. The buffer length is a
        // reliable test because each number adds at least one digit. For example, {1,2,3} with ","
        // gives "1,2,3", and an empty array gives "".
        StringBuffer result = new StringBuffer();

        for (int i : ints) {
            if (result.length() > 0) {
                result.append(separator);
            }
            result.append(String.valueOf(i));
        }

        return result.toString();
    }

    public static String buildProfileIntegerList(int[] ints) {
        return buildIntegerList(ints, STR_COMMA);
    }

    /**
     * The SQL form separates with a comma and a space, as in "1, 2, 3".
     */
    public static String buildSQLIntegerList(int[] ints) {
        return buildIntegerList(ints, STR_COMMA_SPACE);
    }

    public static int[] parseIntegerList(
            String intList,
            String parseRegExp) {

        ArrayList intArrayList = new ArrayList();

        final Pattern p = Pattern.compile(parseRegExp);
        final Matcher m = p.matcher(intList);

        String currentToken;
        Integer intToken;

        // Each regex match is one token, and text between matches is ignored, so "1, 2,x,3" gives
        // [1,2,3]. A token that fails Integer.valueOf becomes 0 rather than being dropped, which
        // keeps later positions in place.
        while (m.find()) {

            currentToken = m.group();

            try {
                intToken = Integer.valueOf(currentToken);
            } catch (NumberFormatException nfe) {
                intToken = INT_ZERO;
            }

            intArrayList.add(intToken);
        }

        int sz = intArrayList.size();

        int[] result = new int[sz];

        for (int i = 0; i < sz; ++i) {
            result[i] = ((Integer) intArrayList.get(i)).intValue();
        }

        return result;
    }

    public static int[] parseProfileIntegerList(String intList) {
        return parseIntegerList(intList, REGEXP_NON_NEGATIVE_INT);
    }

    public static String buildStringList(
            String[] stringArr,
            String separator,
            char quote,
            char escape,
            boolean alwaysQuote,
            boolean escapeQuotes) {

        StringBuffer result = new StringBuffer();

        for (String s : stringArr) {

            // Null and empty entries are skipped without leaving an empty separator, so ["a", "",
            // "b"] yields two items, and a later parse returns fewer entries than were passed in.
            if (s != null && s.length() != 0) {

                if (result.length() > 0) {
                    result.append(separator);
                }

                result.append(
                        ASAUtils.quote(
                                s,
                                quote,
                                escape,
                                alwaysQuote,
                                escapeQuotes));
            }
        }

        return result.toString();
    }

    public static String buildStringList(
            Collection stringCollection,
            String separator,
            char quote,
            char escape,
            boolean alwaysQuote,
            boolean escapeQuotes) {

        // The collection must hold only Strings, or toArray throws ArrayStoreException.
        return buildStringList(
                (String[]) stringCollection.toArray(new String[stringCollection.size()]),
                separator,
                quote,
                escape,
                alwaysQuote,
                escapeQuotes);
    }

    public static String buildProfileStringList(String[] strings) {
        // Profile lists are always double-quoted, with inner quotes doubled and no escape
        // character: {a"b, c} gives "a""b","c". parseProfileStringList reverses this.
        return buildStringList(strings, STR_COMMA, '\"', (char) 0x0, true, true);
    }

    public static String buildSQLIdentifierList(String[] strings) {
        // SQL identifiers go in double quotes and SQL strings in single quotes, both with
        // backslashes doubled.
        return buildStringList(strings, STR_COMMA_SPACE, '\"', '\\', true, true);
    }

    public static String buildSQLStringList(String[] strings) {
        return buildStringList(strings, STR_COMMA_SPACE, '\'', '\\', true, true);
    }

    public static String buildSQLKeywordList(String[] strings) {
        // With NUL quote and escape characters and no forced quoting, quote() returns each entry
        // unchanged, so keyword and display lists are only joined.
        return buildStringList(strings, STR_COMMA_SPACE, (char) 0x0, (char) 0x0, false, false);
    }

    public static String buildDisplayStringList(String[] strings) {
        return buildStringList(strings, STR_COMMA_SPACE, (char) 0x0, (char) 0x0, false, false);
    }

    public static String buildProfileStringList(Collection stringCollection) {
        return buildProfileStringList(
                (String[]) stringCollection.toArray(new String[stringCollection.size()]));
    }

    public static String buildSQLIdentifierList(Collection stringCollection) {
        return buildSQLIdentifierList(
                (String[]) stringCollection.toArray(new String[stringCollection.size()]));
    }

    public static String buildSQLStringList(Collection stringCollection) {
        return buildSQLStringList(
                (String[]) stringCollection.toArray(new String[stringCollection.size()]));
    }

    public static String buildSQLKeywordList(Collection stringCollection) {
        return buildSQLKeywordList(
                (String[]) stringCollection.toArray(new String[stringCollection.size()]));
    }

    public static String buildDisplayStringList(Collection stringCollection) {
        return buildDisplayStringList(
                (String[]) stringCollection.toArray(new String[stringCollection.size()]));
    }

    public static String[] parseStringList(
            String stringList,
            String parseRegExp,
            char quote,
            char escape,
            boolean stripQuotes,
            boolean unescapeQuotes) {

        ArrayList stringArrayList = parseStringListIntoArrayList(
                stringList,
                parseRegExp,
                quote,
                escape,
                stripQuotes,
                unescapeQuotes);

        String[] result = new String[stringArrayList.size()];

        // Delegates the matching and unquoting, then copies the list into a String array.
        return (String[]) stringArrayList.toArray(result);
    }

    public static ArrayList parseStringListIntoArrayList(
            String stringList,
            String parseRegExp,
            char quote,
            char escape,
            boolean stripQuotes,
            boolean unescapeQuotes) {

        ArrayList stringArrayList = new ArrayList();

        final Pattern p = Pattern.compile(parseRegExp);
        final Matcher m = p.matcher(stringList);

        // Each match is unquoted on its own, and anything outside a match is dropped. For example,
        // "a""b","c" in the profile form parses to [a"b, c].
        while (m.find()) {
            stringArrayList.add(
                    ASAUtils.unquote(
                            m.group(),
                            quote,
                            escape,
                            stripQuotes,
                            unescapeQuotes));
        }

        return stringArrayList;
    }

    public static String[] parseProfileStringList(String stringList) {
        // Profile parsing passes NUL as the escape character, so only doubled quotes are undone.
        return parseStringList(stringList, REGEXP_PROFILE_STRING, '\"', (char) 0x0, true, true);
    }

    public static ArrayList parseProfileStringListIntoArrayList(String stringList) {
        return parseStringListIntoArrayList(
                stringList,
                REGEXP_PROFILE_STRING,
                '\"',
                (char) 0x0,
                true,
                true);
    }

    public static String buildNameWithOwner(String name, String ownedBy) {

        // Produces "name (owner)", for example "T1 (dba)". The computed length is only a capacity
        // hint for the buffer.
        int l = name.length() + ownedBy.length() + 3;

        StringBuffer appendString = new StringBuffer(l);

        appendString.append(name);
        appendString.append(STR_SPACE_OPEN_PAREN);
        appendString.append(ownedBy);
        appendString.append(')');

        return appendString.toString();
    }

    public static String buildNameWithNameWithOwner(
            String name,
            String subName,
            String ownedBy) {

        // Produces "name - subName (owner)". The six extra characters cover " - ", " (" and ")".
        int l = name.length() + subName.length() + ownedBy.length() + 6;

        StringBuffer appendString = new StringBuffer(l);

        appendString.append(name);
        appendString.append(STR_SPACE_DASH_SPACE);
        appendString.append(subName);
        appendString.append(STR_SPACE_OPEN_PAREN);
        appendString.append(ownedBy);
        appendString.append(')').toString();

        return appendString.toString();
    }

    public static String buildNameWithUser(String name, String user) {

        // name - user
        int l = name.length() + user.length() + 3;

        StringBuffer appendString = new StringBuffer(l);

        appendString.append(name);
        appendString.append(STR_SPACE_DASH_SPACE);
        appendString.append(user);

        return appendString.toString();
    }

    public static String buildNameWithOwnerWithUser(
            String name,
            String ownedBy,
            String user) {
        // name (owner) - user
        int l = name.length() + ownedBy.length() + user.length() + 6;

        // The six extra characters cover " (" and ") - ".
        StringBuffer appendString = new StringBuffer(l);

        appendString.append(name);
        appendString.append(STR_SPACE_OPEN_PAREN);
        appendString.append(ownedBy);
        appendString.append(STR_CLOSE_PAREN_SPACE_DASH_SPACE);
        appendString.append(user);

        return appendString.toString();
    }

    public static String compressWhitespace(String sourceString) {

        int sLen;

        if (sourceString != null && (sLen = sourceString.length()) != 0) {

            // StringTokenizer's default delimiters are space, tab, newline, carriage return and
            // form feed. Tokens are rejoined with single spaces, so "  a \t b\n" becomes "a b".
            StringTokenizer st = new StringTokenizer(sourceString);

            StringBuffer result = new StringBuffer(sLen);

            while (st.hasMoreTokens()) {
                result.append(st.nextToken()).append(' ');
            }

            // Drops the space added after the last token. The guard covers whitespace-only input,
            // which produces no tokens and returns "".
            if (result.length() > 0) {
                result.setLength(result.length() - 1);
            }

            return result.toString();
        }

        return sourceString;
    }

    public static String removeCarriageReturns(String sourceString) {

        int sLen;

        if (sourceString != null && (sLen = sourceString.length()) != 0) {

            StringBuffer result = new StringBuffer(sLen);

            for (int i = 0, c; i < sLen; ++i) {

                // Removes every '\r' and keeps '\n', so CRLF line ends become LF. Null or empty
                // input is returned as is.
                if ((c = sourceString.charAt(i)) != '\r') {
                    result.append(sourceString.charAt(i));
                }
            }

            return result.toString();
        }

        return sourceString;
    }

    public static String buildHexString(byte[] byteData) {

        int byteDataLen = byteData.length;

        int d, a, b;

        // The result is a single-quoted literal in which each byte is \x followed by two lowercase
        // hex digits: {0x0A, -1} gives '\x0a\xff'.
        StringBuffer result =
                new StringBuffer(2 + 4 * byteDataLen);

        result.append('\'');

        for (int i = 0; i < byteDataLen; ++i) {

            d = byteData[i];

            // Java bytes are signed, so adding 256 maps -1 to 255 before the nibbles are split.
            if (d < 0) {
                d += 256;
            }

            a = (d >>> 4);
            b = (d & 0x0F);

            result.append("\\x");

            // 48 is the ASCII code of '0' and 97 is that of 'a', so a nibble of 11 becomes 'b'.
            if (a < 10) {
                result.append((char) (48 + a));
            } else {
                result.append((char) (97 + (a - 10)));
            }

            if (b < 10) {
                result.append((char) (48 + b));
            } else {
                result.append((char) (97 + (b - 10)));
            }
        }

        result.append('\'');

        return result.toString();
    }

    public static String buildScript(String[] sql) {

        StringBuffer script = new StringBuffer();

        for (String statement : sql) {

            // Each nonempty statement is followed by ";" and a newline, and null or empty
            // statements are skipped. A trailing semicolon already present in a statement is not
            // checked for.
            if (statement != null && statement.length() > 0) {
                script.append(statement);
                script.append(';');
                script.append('\n');
            }
        }

        return script.toString();
    }

    public static boolean isValid24HourTime(String time) {

        try {
            // Requires four characters whose first two parse to at most 23 and last two to at most
            // 59. "0930" passes, "2400" fails, and "9:30" fails because "9:" does not parse.
            return (time.length() == 4) &&
                    (Integer.parseInt(time.substring(0, 2)) <= 23) &&
                    (Integer.parseInt(time.substring(2)) <= 59);

        } catch (NumberFormatException nfe) {
        }

        return false;
    }

    public static boolean equals(String str1, String str2) {
        return ASAUtils.equals(str1, str2, true);
    }

    public static boolean equals(String str1, String str2, boolean checkCase) {

        // Null and empty count as equal, so equals(null, "") is true. Without checkCase, "A" and
        // "a" are also equal.
        boolean equal =
                (str1 != null && str1.length() != 0) ?
                        ((checkCase) ? str1.equals(str2) : str1.equalsIgnoreCase(str2)) :
                        (str2 == null || str2.length() == 0);

        return equal;
    }

    public static boolean equals(int arr1[], int arr2[]) {

        // Applies the same rule to arrays: null and empty match each other, and otherwise
        // Arrays.equals compares element by element.
        boolean equal = (arr1 != null && arr1.length != 0) ?
                Arrays.equals(arr1, arr2) :
                arr2 == null || arr2.length == 0;

        return equal;
    }

    public static boolean equals(Collection coll1, Collection coll2) {

        // Null and empty collections match each other. A nonempty one is compared with
        // coll1.equals, so order matters for lists but not for sets.
        boolean equal =
                (coll1 != null && coll1.size() != 0) ?
                        coll1.equals(coll2) :
                        (coll2 == null || coll2.size() == 0);

        return equal;
    }

    public static boolean equals(
            java.sql.Date date1,
            java.sql.Date date2) {

        // Two nulls are equal, and there is no empty case for dates or times.
        return (date1 == null) ? date2 == null : date1.equals(date2);
    }

    public static boolean equals(
            java.sql.Time time1,
            java.sql.Time time2) {

        return (time1 == null) ? time2 == null : time1.equals(time2);
    }

    public static boolean equals(
            java.sql.Timestamp timestamp1,
            java.sql.Timestamp timestamp2) {

        return (timestamp1 == null) ? timestamp2 == null : timestamp1.equals(timestamp2);
    }

    public static boolean getBooleanPreference(
            SCProfile profile,
            String key,
            boolean defaultValue) {

        // A missing key, or any value other than Y or N in either case, returns the default; for
        // example, "yes" gives defaultValue.
        String s = profile.readString(key);

        if (s == null) {
            return defaultValue;
        }

        if (s.equalsIgnoreCase(STR_Y)) {
            return true;
        }

        if (s.equalsIgnoreCase(STR_N)) {
            return false;
        }

        return defaultValue;
    }

    public static void setBooleanPreference(
            SCProfile profile,
            String key,
            boolean value) {

        // Writes Y or N, which getBooleanPreference reads back.
        profile.writeString(key, (value) ? STR_Y : STR_N);
    }

    public static Image loadImage(String resourceName) {

        try {

            // The resource is resolved against the current look and feel's class, which means
            // relative to that class's package unless the name starts with '/'. A missing resource
            // returns null.
            InputStream is = UIManager.getLookAndFeel().getClass().
                    getResourceAsStream(resourceName);

            if (is == null) {
                return null;
            }

            BufferedInputStream bin = new BufferedInputStream(is);

            ByteArrayOutputStream baos = new ByteArrayOutputStream(BUFFER_SIZE);

            byte[] buffer = new byte[BUFFER_SIZE];

            int ret;

            // The whole resource is read into memory before decoding, because createImage takes
            // the complete byte array.
            while ((ret = bin.read(buffer)) > 0) {
                baos.write(buffer, 0, ret);
            }

            bin.close();

            baos.flush();

            byte[] imageArray = baos.toByteArray();

            // An empty resource returns null, and so does a read failure through the IOException
            // path.
            if (imageArray == null || imageArray.length == 0) {
                return null;
            }

            return Toolkit.getDefaultToolkit().createImage(imageArray);

        } catch (java.io.IOException ioe) {
        }

        return null;
    }

}
