package com.sybase.rsmplugin;

import com.sybase.central.SCDialogSupport2;
import com.sybase.central.SCLogEntry;
import com.sybase.central.SCProfile;
import com.sybase.central.SCProviderLoader;
import com.sybase.central.SCViewerSupport4;
import com.sybase.rsmplugin.bkgnd.BkgndThread;
import com.sybase.rsmplugin.components.BaseController;
import com.sybase.rsmplugin.components.BaseItem;
import com.sybase.rsmplugin.components.SemanticFactory;
import com.sybase.rsmplugin.components.toplevel.TopContainer;
import com.sybase.rsmplugin.sql.Domain;
import com.sybase.rsmplugin.status.StatusSO;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.awt.Container;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.ListIterator;
import java.util.StringTokenizer;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * This class defines the static methods and constants that are available
 * to allow plugin entities access to the CS Plugin and the SC Viewer.
 *
 */
public class PluginSupport
{

    /**
     * A string used as a delimiter when writing a string list to the profile. This
     * character should not be part of any string.
     */
    public static final String PROFILE_LIST_DELIMITER = ",";

    /**
     * String representation of the boolean true literal.
     */
    private static final String BOOLEAN_TRUE_STR = "true";

    /**
     * String representation of the boolean false literal.
     */
    private static final String BOOLEAN_FALSE_STR = "false";

    /**
     * Set by each PluginSupport construction; every static helper below dereferences it, so
     * calling them before the provider has made one throws NullPointerException.
     */
    private static RSMProvider _plugin;               // static reference to the plug-in if it has been instantiated

    /**
     * Constructor
     *
     * @param plugin the static reference of the plug-in/provider class
     */
    public PluginSupport(RSMProvider plugin)
    {
        // initialize the static reference
        _plugin = plugin;
    }

    /**
     * Returns the Plugin class that has been initialized by the framework.
     * <p>
     * @return the plug-in class
     */
    public static RSMProvider getPlugin() { return _plugin; }

    /**
     * Returns the provider loader interface
     *
     * @return the provider loader
     */
    public static SCProviderLoader getLoader()
    {
	// This and the accessors below go through the provider, so they return null until the
	// provider's initialize or startup has run.
	return getPlugin().getLoader();
    }

    /**
     * Returns the viewer support interface
     *
     * @return the viewer support
     */
    public static SCViewerSupport4 getViewerSupport()
    {
        return getPlugin().getViewerSupport();
    }

    /**
     * Return the viewer frame interface
     *
     * @return viewer frame as a JFrame
     */
    public static JFrame getViewerFrame()
    {
        return getPlugin().getViewerFrame();
    }

    /**
     * Returns the dialog support interface
     *
     * @param frame
     *	the parent frame for the dialog
     * <P>
     * @return dialog support
     */
    public static SCDialogSupport2 getDialogSupport(JFrame frame)
    {
        // The cast requires the Viewer's dialog support to implement SCDialogSupport2; otherwise
        // it throws ClassCastException.
        return (SCDialogSupport2)getViewerSupport().getDialogSupport(frame);
    }

    /**
     * Returns the dialog support interface
     *
     * @param frame
     *	the parent dialog for the dialog
     * <P>
     * @return dialog support
     */
    public static SCDialogSupport2 getDialogSupport(JDialog frame)
    {
        return (SCDialogSupport2)getViewerSupport().getDialogSupport(frame);
    }

    /**
     * Returns the plug-in profile persistence interface
     *
     * @return the plug-in profile
     */
    public static SCProfile getProfile()
    {
        return getPlugin().getProfile();
    }

    /**
     * Return the value of a key that is a string in the profile
     *
     * @param key the key in the profile to look for
     * <p>
     * @return the value of the key as a String
     */
    public static String readProfileString(String key)
    {
        // Null or empty when the key is absent, depending on the profile.
        return getProfile().readString(key);
    }

    /**
     * Returns an encrypted string for a key in the profile
     *
     * @param key the key in the profile to return
     * <p>
     * @return the encrypted string
     */
    public static String readProfileStringEncrypted(String key)
    {
        return getProfile().readEncryptedString(key);
    }

    /**
     * Returns an integer value for a key in the profile. If there is a problem reading the integer,
     * 0 is returned.
     *
     * @param key the key in the profile to return
     * <p>
     * @return the integer value
     */
    public static int readProfileInt(String key)
    {
        int value;


        // try to read the profile key as an integer
        try
        {
            // A missing key gives a null string, so Integer.valueOf throws NumberFormatException
            // and the value becomes 0, the same as for text that is not a number.
            value = Integer.valueOf(readProfileString(key)).intValue();
        }
        catch(NumberFormatException nfe)
        {
            // zero is returned if we can't read it as an integer
            value = 0;
        }

        return value;
    }

    /**
     * Returns a string list from the profile for a key. The list is made up of quoted strings
     * delimited by the comma character.
     *
     * @param key the key in the profile to return
     * <p>
     * @return the string List, or null if the key is missing or empty
     */
    public static List readProfileStringList(String key)
    {
        // declare the list token, and performance local variables
        List    stringList;

        // the profile value may be null or empty (0 pair quotation marks length)
        String str = getProfile().readString(key);

        // A missing or empty value gives null rather than an empty list, so callers must check for
        // null.
        if(str == null || str.length() == 0)
        {
            stringList = null;

        }
        else
        {
            // get a tokenizer for the string
            StringTokenizer stringTokenizer = new StringTokenizer(str, PROFILE_LIST_DELIMITER);
            // Splitting ignores quoting, so an element that itself contains a comma is split in
            // two. For example, "a,b","c" reads as three tokens.
            stringList = new ArrayList(stringTokenizer.countTokens());

            // read one token at a time
            while(stringTokenizer.hasMoreTokens())
            {
                // read the next token and add it to the list without its quotes
                stringList.add(MessageText.removeDoubleQuotes(stringTokenizer.nextToken()));
            }
        }

        // Empty tokens are skipped by StringTokenizer, so ,, produces no entries.
        return stringList;
    }

    /**
     * Returns an encrypted string list from the profile for a key. The list is made up of quoted
     * strings delimited by the comma character.
     *
     * @param key the key in the profile to return
     * <p>
     * @return the string List, or null if the key is missing or empty
     */
    public static List readProfileStringListEncrypted(String key)
    {
        // declare the list token, and performance local variables
        List    stringList;

        // the profile value may be null or empty (0 pair quotation marks length)
        String str = getProfile().readEncryptedString(key);

        // A missing or empty value gives null rather than an empty list.
        if(str == null || str.length() == 0)
        {
            stringList = null;

        }
        else
        {
            // get a tokenizer for the string
            StringTokenizer stringTokenizer = new StringTokenizer(str, PROFILE_LIST_DELIMITER);
            // The decrypted text is split on commas in the same way as the plain list, so the same
            // splitting limits apply.
            stringList = new ArrayList(stringTokenizer.countTokens());

            // read one token at a time
            while(stringTokenizer.hasMoreTokens())
            {
                // read the next token and add it to the list without its quotes
                stringList.add(MessageText.removeDoubleQuotes(stringTokenizer.nextToken()));
            }
        }

        // Null when the key is missing or empty.
        return stringList;
    }

    /**
     * Reads an integer array from the profile with the given key. Entries that are not valid
     * integers are read as 100.
     *
     * @param key the key in the profile to return
     * @return an integer array. Null is returned if the key is not found in the profile.
     */
    public static int[] readProfileIntArray(String key)
    {
        int[]	array;
        // j is one-based, and the writes below use j - 1 as the index.
        int	j = 1;

        // the profile value may be null or empty (0 pair quotation marks length)
        String str = getProfile().readString(key);

        // A missing or empty value gives null, not an empty array.
        if(str == null || str.length() == 0)
        {
            array = null;
        }
        else
        {
            // get a tokenizer for the string
            StringTokenizer stringTokenizer = new StringTokenizer(str, PROFILE_LIST_DELIMITER);
            // The array is sized by token count, so empty fields are dropped: "1,,2" gives a
            // length of 2.
            array = new int[stringTokenizer.countTokens()];

            // read one token at a time
            while (stringTokenizer.hasMoreTokens())
            {
                try
                {
                    // Tokens are trimmed, so "10, 20" parses as 10 and 20.
                    array[j - 1] = Integer.valueOf(stringTokenizer.nextToken().trim()).intValue();
                }
                catch(NumberFormatException nfe)
                {
                    // An entry that is not a valid integer becomes 100 instead of failing the
                    // whole read.
                    array[j - 1] = 100;
                }

                j++;
            }
        }

        return array;
    }

    /**
     * Reads a rectangle from an integer array from the profile with the given key.
     *
     * @param key the key in the profile to read
     * <p>
     * @return Rectangle object. Null is returned if the key is not found in the profile and/or
     * rectangle dimensions are invalid.
     */
    public static Rectangle readProfileRectangle(String key)
    {
        int[]     array;
        Rectangle rect = null;

        array = readProfileIntArray(key);
        // Any count other than four entries gives null; for example "1,2,3" has no height, so no
        // rectangle is made.
        if(array != null && array.length == 4)
        {
            // The order is x, y, width, height, matching writeProfileRectangle.
            rect = new Rectangle(array[0], array[1], array[2], array[3]);
        }

        return rect;
    }

    /**
     * Returns a boolean value for a key in the profile
     *
     * @param key the key in the profile to return
     * @param defaultValue the value to return if the key did not exist
     * <p>
     * @return the boolean value
     *
     * @throws IllegalArgumentException
     *	If the key value is not a valid boolean value.
     */
    public static boolean readProfileBoolean(String key, boolean defaultValue)
    {
        // try to read the profile key as a boolean value - start with the key as a string
        String profileBooleanStr = getProfile().readString(key);

        // Both a missing key and an empty value fall back to the default.
        if(profileBooleanStr == null || profileBooleanStr.length() == 0)
        {
            // return the default - key not found in profile
            profileBooleanStr = null;

            return defaultValue;
        }
        else if (profileBooleanStr.equalsIgnoreCase(PluginSupport.BOOLEAN_TRUE_STR))
        {
            // Matching is case-insensitive, so "TRUE" also reads as true.
            return true;
        }
        else
        {
            // assert that the result was valid and return false if valid
            Dbg.wassert(profileBooleanStr.equalsIgnoreCase(PluginSupport.BOOLEAN_FALSE_STR),
                        "Invalid boolean flag for profile key: " + key);

            // Any value other than "true" reads as false once the assert has run.
            return false;
        }
    }

    /**
     * Writes a string to the profile
     *
     * @param key the key in the profile to write
     * @param str the string to write
     */
    public static void writeProfileString(String key, String str)
    {
        // write the string
        getProfile().writeString(key, str);
    }

    /**
     * Writes an encrypted string to the profile
     *
     * @param key the key in the profile to write
     * @param str the string to write
     */
    public static void writeProfileStringEncrypted(String key, String str)
    {
        // write the string
        getProfile().writeEncryptedString(key, str);
    }

    /**
     * Writes an integer value to the profile
     *
     * @param key the key in the profile to write
     * @param val the integer to write
     */
    public static void writeProfileInt(String key, int val)
    {
        // write the integer
        String str;
        // Written as decimal text, so readProfileInt can read it back.
        str = String.valueOf(val);
        getProfile().writeString(key, str);

        str = null;
    }

    /**
     * Writes a string list to the profile.
     *
     * @param key the key in the profile to write
     * @param list the string list to write
     */
    public static void writeProfileStringList(String key, List list)
    {
        // build the delimited string list
        String    str = new String();
        String    strEle;

        // A null list throws NullPointerException here; an empty list writes an empty string,
        // which reads back as null.
        for(ListIterator stringIterator = list.listIterator(); stringIterator.hasNext();)
        {
            // if the string is null, this will cause a problem so we'll replace it with an empty string
            strEle = (String)stringIterator.next();

            if(strEle == null)
            {
                // Null elements are stored as empty quoted strings, so they read back as "" and
                // not as null.
                strEle = "";
            }

            // wrap quotes around the current string element
            str += MessageText.addDoubleQuotes(strEle);

            // add the delimiter
            if(stringIterator.hasNext())
            {
                // Commas go only between elements, never after the last one.
                str += PROFILE_LIST_DELIMITER;
            }
        }

        // write the string to the profile
        getProfile().writeString(key, str);

        str = null;
    }

    /**
     * Writes an encypted string list to the profile.
     *
     * @param key the key in the profile to write
     * @param list the string list to write
     */
    public static void writeProfileStringListEncrypted(String key, List list)
    {
        // build the delimited string list
        String    str = new String();
        String    strEle;

        // A null list throws NullPointerException; an empty list stores an empty value, which
        // reads back as null.
        for(ListIterator stringIterator = list.listIterator(); stringIterator.hasNext();)
        {
            // if the string is null, this will cause a problem so we'll replace it with an empty string
            strEle = (String)stringIterator.next();

            if(strEle == null)
            {
                // A null element is stored as an empty string, so it reads back as "".
                strEle = "";
            }

            // wrap quotes around the current string element
            str += MessageText.addDoubleQuotes(strEle);

            // add the delimiter
            if(stringIterator.hasNext())
            {
                str += PROFILE_LIST_DELIMITER;
            }
        }

        // write the string to the profile
        getProfile().writeEncryptedString(key, str);
        str = null;
    }

    /**
     * Writes the given integer array to the profile using the given key.
     *
     * @param key the key in the profile to write
     * @param array an integer array
     */
    public static void writeProfileIntArray(String key, int[] array)
    {
        // build the delimited string list
        String    array_str = new String();

        // An empty array writes an empty string, which readProfileIntArray returns as null.
        for(int i = 0; i < array.length; i++)
        {
            // convert the integer to a string and add it to the list
            array_str += String.valueOf(array[i]);

            // This avoids a trailing comma, which the reader would otherwise skip.
            if((i + 1) < array.length)
            {
                array_str += PROFILE_LIST_DELIMITER;
            }
        }

        // write the string to the profile
        getProfile().writeString(key, array_str);

        array_str = null;
    }

    /**
     * Writes the given rectangle ot the profile using the given key.
     *
     * @param key the key in the profile to write
     * @param r Rectangle to write
     */
    public static void writeProfileRectangle(String key, Rectangle r)
    {
        // build the delimited string list
        String    rectStr = new String();

        // The x, y, width, height order here must match readProfileRectangle; for example
        // (5,6,100,80) is written as "5,6,100,80".
        rectStr += String.valueOf(r.x);
        rectStr += PROFILE_LIST_DELIMITER;
        rectStr += String.valueOf(r.y);
        rectStr += PROFILE_LIST_DELIMITER;
        rectStr += String.valueOf(r.width);
        rectStr += PROFILE_LIST_DELIMITER;
        rectStr += String.valueOf(r.height);

        // write the string to the profile
        getProfile().writeString(key, rectStr);

        rectStr = null;
    }

    /**
     * Writes a boolean flag to the profile
     *
     * @param key the key in the profile to write
     * @param flag the boolean flag to write
     */
    public static void writeProfileBoolean(String key, boolean flag)
    {
        // write the string
        if(flag)
        {
            // write just the string representation to the string
            PluginSupport.writeProfileString(key, PluginSupport.BOOLEAN_TRUE_STR);
        }
        else
        {
            // write just the string representation to the string
            PluginSupport.writeProfileString(key, PluginSupport.BOOLEAN_FALSE_STR);
        }
    }

    /**
     * Deletes a string from the profile
     *
     * @param key the key in the profile to delete
     */
    public static void deleteProfileString(String key)
    {
        // delete the string
        getProfile().deleteString(key);
    }

    /**
     * Writes a log information message. Messages are written to the log frame associated with the
     * RSM Plugin only.
     *
     * @param msg the information message to log
     * @param details the details of the message
     */
    public static void LogInfoMessage(final String msg, final String details)
    {
        // always logged, on the event dispatch thread
        SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
		    // Runs later on the event dispatch thread, so the plugin and viewer support must still
		    // exist when the runnable executes. Level 2 marks an information entry.
		    PluginSupport.getViewerSupport().addLogEntry(new SCLogEntry(2, Calendar.getInstance().getTime(),
                                                                PluginSupport.getPlugin().getDisplayName(),
                                                                msg, details, "plain"));

		    // The same message also goes to the debug trace at level 2.
		    Dbg.traceSystemMessage(2048, 2, msg, details);
                }
            });
    }

    /**
     * Writes a log warning message. Messages are written to the log frame associated with the
     * RSM Plugin only.
     *
     * @param msg the warning message to log
     * @param details the details of the message
     */
    public static void LogWarningMessage(final String msg, final String details)
    {
        // always logged, on the event dispatch thread
        SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
		    // Level 1 marks a warning entry.
		    PluginSupport.getViewerSupport().addLogEntry(new SCLogEntry(1, Calendar.getInstance().getTime(),
                                                                PluginSupport.getPlugin().getDisplayName(),
                                                                msg, details, "plain"));

		    // The trace level 1 matches the warning entry above.
		    Dbg.traceSystemMessage(2048, 1, msg, details);
                }
            });
    }

    /**
     * Writes a log error message. Messages are written to the log frame associated with the
     * RSM Plugin only.
     *
     * @param msg the error message to log
     * @param details the details of the message
     */
    public static void LogErrorMessage(final String msg, final String details)
    {
        // always logged, on the event dispatch thread
        SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
		    // Level 0 marks an error entry; the entry is added asynchronously, so it may appear
		    // after the caller's dialog has closed.
		    PluginSupport.getViewerSupport().addLogEntry(new SCLogEntry(0, Calendar.getInstance().getTime(),
                                                                PluginSupport.getPlugin().getDisplayName(),
                                                                msg, details, "plain"));

		    // The trace level 0 matches the error entry above.
		    Dbg.traceSystemMessage(2048, 0, msg, details);
                }
            });
    }

    /**
     * Shows an information dialog using content from the specified resource bundle
     *
     * @param summary the bundle string of the summary information. Null indicates there is no
     * summary.
     * @param details the bundle string of the detailed information
     */
    public static void showInfo(String summary, String details)
    {
        // show the message dialog
        showInfo(getViewerFrame(), summary, details);
    }

    /**
     * Shows an information dialog using content from the specified resource bundle
     *
     * @param container the parent container of the dialog
     * @param summary the bundle string of the summary information. Null indicates there is no
     * summary.
     * @param details the bundle string of the detailed information
     */
    public static void showInfo(Container container, String summary, String details)
    {
        // The message box appears before anything is logged; because the log entry is queued on
        // the event thread, it is written after the box.
        getViewerSupport().messageBoxString(container, summary, JOptionPane.INFORMATION_MESSAGE);

        // With no details, the summary is logged as its own details so the log entry is never
        // blank.
        if(details != null && details.length() > 0)
        {
            LogInfoMessage(summary, details);
        }
        else
        {
            LogInfoMessage(summary, summary);
        }
    }

    /**
     * Shows a warning dialog using content from the specified resource bundle Warnings are logged
     * and shown to the user.
     *
     * @param summary the bundle string of the summary information. Null indicates there is no
     * summary.
     * @param details the bundle string of the detailed information
     */
    public static void showWarning(String summary, String details)
    {
        // show the message dialog
        showWarning(getViewerFrame(), summary, details);
    }

    /**
     * Shows a warning dialog using content from the specified resource bundle Warnings are logged
     * and shown to the user.
     *
     * @param container the parent container of the dialog
     * @param summary the bundle string of the summary information. Null indicates there is no
     * summary.
     * @param details the bundle string of the detailed information
     */
    public static void showWarning(Container container, String summary, String details)
    {
        // Only the summary is shown to the user; the details go only to the log.
        getViewerSupport().messageBoxString(container, summary, JOptionPane.WARNING_MESSAGE);

        // Empty details fall back to the summary, as in showInfo.
        if (details != null && details.length() > 0)
        {
            LogWarningMessage(summary, details);
        }
        else
        {
            LogWarningMessage(summary, summary);
        }
    }

    /**
     * Shows an error dialog using content from the specified resource bundle Errors are logged and
     * shown to the user.
     *
     * @param summary the bundle string of the summary information. Null indicates there is no
     * summary.
     * @param details the bundle string of the detailed information
     */
    public static void showError(String summary, String details)
    {
        // show the message dialog
        showError(getViewerFrame(), summary, details);
    }

    /**
     * Shows an error dialog using content from the specified resource bundle Errors are logged and
     * shown to the user.
     *
     * @param container
     *	the parent container of the dialog
     * @param summary
     *	the bundle string of the summary information
     * @param details
     *	the bundle string of the detailed information.  NOTE: This dialog does not show
     *	 a stack trace.
     */
    public static void showError(Container container, String summary, String details)
    {
        // Only the summary is shown; the details are logged but not displayed.
        getViewerSupport().messageBoxString(container, summary, JOptionPane.ERROR_MESSAGE);

        // Empty details fall back to the summary, so the log entry still has text.
        if (details != null && details.length() > 0)
        {
            LogErrorMessage(summary, details);
        }
        else
        {
            LogErrorMessage(summary, summary);
        }
    }

    /**
     * Shows the validation error in the user interface. The error must have null or empty parent
     * string and a single string as the error body.
     *
     * @param body
     *	the error body that is accessed by the bundle string
     */
    public static void showValidationError(String body)
    {
        showValidationError(getViewerFrame(), body);
    }

    /**
     * Shows the validation error in the user interface. The error must have null or empty parent
     * string and a single string as the error body.
     *
     * @param container
     *	the parent container of the message
     * @param body
     *	the error body that is accessed by the bundle string
     */
    public static void showValidationError(Container container, String body)
    {
        // show message box
        getViewerSupport().messageBoxString(container, body, JOptionPane.ERROR_MESSAGE);
    }

    /**
     * Shows detailed error information dialog for the given throwable object.
     *
     * @param t
     *	the Throwable object to show and log
     */
    public static void showDetailedError(Throwable t)
    {
        // The Throwable's string is used as the summary and its message as the details; the
        // message may be null.
        getViewerSupport().showDetailsErrorDialog(getViewerFrame(), t.toString(), t.getMessage());
        // Also logged, so the error remains in the log after the dialog is dismissed.
        LogErrorMessage(t.toString(), t.getMessage());
    }

    /**
     * Asks the user a question using a summary string while providing a default yes or no answer.
     *
     * @param summary the Title of body of the question
     * @param yesNoDefault a flag indicating the default yes/no
     *
     * @return returns true if it's okay to continue, false if they don't want to
     */
    public static boolean askQuestion(String summary, boolean yesNoDefault)
    {
        return askQuestion(summary, getViewerFrame(), yesNoDefault);
    }

    /**
     * Asks the user a question using a summary string while providing a default yes or no answer.
     *
     * @param summary the Title of body of the question
     * @param container the parent container of the dialog
     * @param yesNoDefault a flag indicating the default yes/no
     *
     * @return returns true if it's okay to continue, false if they don't want to
     */
    public static boolean askQuestion(String summary, Container container, boolean yesNoDefault)
    {
        // Only an explicit Yes returns true; No or closing the box returns false.
        return getViewerSupport().messageBoxString(container, summary, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE, yesNoDefault? JOptionPane.YES_OPTION: JOptionPane.NO_OPTION)
                == JOptionPane.YES_OPTION;
    }

    /**
     * Asks the user a question using a summary string.
     *
     * @param summary the Title of body of the question
     *
     * @return returns true if it's okay to continue, false if they don't want to
     */
    public static boolean askQuestion(String summary)
    {
        return askQuestion(summary, getViewerFrame());
    }

    /**
     * Asks the user a question using a summary string.
     *
     * @param summary the Title of body of the question
     * @param container the parent container of the dialog
     *
     * @return returns true if it's okay to continue, false if they don't want to
     */
    public static boolean askQuestion(String summary, Container container)
    {
        // Closing the box without answering counts as No.
        return getViewerSupport().messageBoxString(container, summary, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE)
                == JOptionPane.YES_OPTION;
    }

    /**
     * Add an event to the system status
     *
     * @param icon
     *	the icon of the event
     * @param severity
     *	event severity - one of RSMPluginConstants.eventSeverity... values
     * @param component
     *	the component which fired the event - your module is a recommended starting point
     * @param eventClass
     *	the description of the event
     * @param description
     *	the details of the event
     */
    public static void addEvent(Image icon, String severity, String component, String eventClass, String description)
    {

        // check the parameters (logevent does this)
        Dbg.wassert(severity != null && severity.length() > 0, "Null or empty event object parameter.");
        // The description and component are not checked and may be null.
        Dbg.wassert(eventClass != null && eventClass.length() > 0, "Null or empty event source parameter.");

	// Events go to the provider's event list, not to the log.
	getPlugin().getEventList().add(icon, severity, component, eventClass, description);
    }

    /**
     * Add an event to the system status
     *
     * @param so
     *	The current status object to add.
     */
    public static void addEvent(StatusSO so)
    {
	Dbg.wassert(so != null, "Null status semantic object parameter.");

        getPlugin().getEventList().add(so);
    }

    /**
     * Returns the environment domain based on conn name string as found in the sc profile. If that
     * domain is found in the hash of connections then return that domain, otherwise return null.
     *
     * @param connName
     *	the conn name to search on
     * <P>
     * @return then Domain domain object found
     */
    public static Domain getDomain(String connName)
    {
        return getPlugin().getDomain(connName);
    }

    /**
     * Registers the domain with the plugin and as a connection with the viewer.
     *
     * @param domain
     *	the domain to register
     *
     * @throws IllegalArgumentException
     *	If the domain parameter is null.
     */
    public static void registerDomain(Domain domain)
    {
        // Dbg.wassert that the parameters are valid
        Dbg.wassert(domain != null, "Null EnvConnection parameter.");

        // register the domain with the plugin
        getPlugin().registerDomain(domain);
        // The domain is registered with the plugin first, then the same Domain object is
        // registered as the Viewer's connection handle, which unregisterDomain passes back to
        // unregisterConnection.
        getViewerSupport().registerConnection(getPlugin(), domain.getName(), domain.getDescription(), domain);
    }

    /**
     * Unregisters the domain from the plugin and as a connection from the viewer.
     *
     * @param domain
     *	the domain to unregister
     */
    public static void unregisterDomain(Domain domain)
    {
        // unregister the domain from the plugin
        getPlugin().unregisterDomain(domain.getName());
        // A null domain throws NullPointerException here, because there is no assert as in
        // registerDomain.
        getViewerSupport().unregisterConnection(domain);
    }

    /**
     * Get a list of all the registered servers available
     * <P>
     * @return List An unordered list of ServerConfig items registered with the plug-in
     */
    public static List getAllServers()
    {
        return getPlugin().getAllServers();
    }

    /**
     * Method to register a dialog.
     *
     * @param controller
     *	the controller to register
     */
    public static void registerDialog(BaseController controller)
    {
        // register the dialog with the plugin
        getPlugin().registerDialog(controller);
    }

    /**
     * Method to unregister a dialog.
     *
     * @param controller
     *	the controller to unregister
     */
    public static void unRegisterDialog(BaseController controller)
    {
        // unregister the dialog from the plugin
        getPlugin().unRegisterDialog(controller);
    }

    /**
     * Return a dialog controller if it exists
     *
     * @param dialogClass
     *	the dialog class to look for
     */
    public static BaseController getDialog(Class dialogClass)
    {
        return getPlugin().getDialog(dialogClass);
    }

    /**
     * Return a dialog controller if it exists
     *
     * @param dialogClass
     *	the dialog class to look for
     *
     * @param itemName
     *	the item name of the dialog to look for
     */
    public static BaseController getDialog(Class dialogClass, String itemName)
    {
        return getPlugin().getDialog(dialogClass, itemName);
    }

    /**
     * Method to return the semantic factory instance for an input domain name.  The semantic
     * look-up should always use a fully qualified name.  The objectName input is a fully qualified
     * name
     *
     * @param objectName
     *	the fully qualified name of the object to lookup.
     *
     * @return the associated semantic instance if found, null otherwise
     */
    public static SemanticFactory getSemanticFactory(String objectName)
    {
        return getPlugin().getSemanticFactory(objectName);
    }

    /**
     * Returns the plug-in logging flag for SQL statements
     *
     * @return the SQL logging flag
     */
    public static boolean logSQL()
    {
        return getPlugin().logSQL();
    }

    /**
     * Resets the plug-in logging flag for SQL statements
     *
     * @param logSQL
     *	the new flag for logging sql
     */
    public static void setLogSQL(boolean logSQL)
    {
        getPlugin().setLogSQL(logSQL);
    }

    /**
     * Call to refresh the entire RSM object tree, i.e. all domains and all servers
     */
    public static void refreshAll()
    {
	getPlugin().refreshAll();
    }

    /**
     * Call to refresh the domain for the specified object.
     *
     * @param baseItem
     *	the BaseItem object to refresh appropriate domain
     */
    public static void refreshDomain(BaseItem baseItem)
    {
        getPlugin().refreshDomain(baseItem);
    }

    /**
     * Register a background thread instance with the plug-in
     *
     * @param thread
     *	a background thread process to register
     */
    public static void registerBkgndThread(BkgndThread thread)
    {
        // register the thread
        getPlugin().registerBkgndThread(thread);
    }

    /**
     * Unregister a background thread instance with the plug-in
     *
     * @param thread
     *	a background thread process to unregister
     */
    public static void unregisterBkgndThread(BkgndThread thread)
    {
        // unregister the thread
        getPlugin().unregisterBkgndThread(thread);
    }

    /**
     * Accessor for the plug-in's top level container.
     *
     * @return the top level container structure
     */
    public static TopContainer getTopContainer()
    {
	return getPlugin().getTopContainer();
    }
}
