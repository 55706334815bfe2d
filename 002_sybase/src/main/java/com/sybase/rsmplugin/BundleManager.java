package com.sybase.rsmplugin;

import com.sybase.rsmplugin.util.Dbg;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Class that handles the loading and maintenance of the resource bundles
 * used by the RSMPlugin.
 *
 */
public class BundleManager
{
    /**
     * Class reference to the BundleMgr instance.
     */
    private static BundleManager    _mgr = null;

    /**
     * Table for containing the currently loaded bundle instances.
     */
    private HashMap	     _bundleTable = new HashMap();

    /**
     * Resource bundle loading failure message
     */
    private static final String RES_NOT_FND = "Resource Bundle Error";

    /**
     * Indicates the package that the resource bundles reside in.
     */
    public static final String RES_DIR = "com.sybase.rsmplugin.resources";

    /**
     * BundleMgr Constructor
     */
    protected BundleManager()
    {
        // Protected so that getResource creates the single shared instance on first use.
        super();
    }

    /**
     * Called from Object when the object is about to be garbage collected.
     */
    protected void finalize() throws Throwable
    {
	try
	{
	    // Only the cache is emptied; the bundles themselves are not released here.
	    _bundleTable.clear();
	}
	finally
	{
	    super.finalize();
	}
    }

    /**
     * Returns the ExtensibleListResource bundle referenced with the given name.
     *
     * @param name
     *	the bundle name to return
     *
     * @return the bundle referenced if found, null if the bundle could not be found
     */
    public ExtensibleListResource get(String name)
    {
	// assert if name is null
	Dbg.wassert(name != null && name.length() > 0, "Null or empty bundle name.");

	// assert if the bundle table is null
	Dbg.wassert(_bundleTable != null, "Null resource bundle hash table.");

	// Only looks in the cache and never loads; getResource loads bundles that are missing.
	return((ExtensibleListResource)_bundleTable.get(name));
    }

    /**
     * Inserts a new bundle into the bundle list.
     *
     * @param name
     *	the bundle name that the bundle should be inserted under.
     * @param bundle
     *	the bundle to insert
     *
     * @throws IllegalArgumentException
     *  If the name or bundle parameters are null.
     * @throws IllegalStateException
     *	If the bundle table has not been initialized.
     */
    public void put(String name, ExtensibleListResource bundle)
    {
	// assert if parameters are null
	Dbg.wassert(name != null && name.length() > 0, "Null or empty bundle name.");
	// Putting under a name that already exists replaces the cached bundle.
	Dbg.wassert(bundle != null, "Null resource bundle parameter.");

	// assert if the bundle table is null
	Dbg.wassert(_bundleTable != null, "Null resource bundle hash table.");

	// Bundles are keyed by the short name, without the package.
	_bundleTable.put(name, bundle);
    }

    /**
     * Returns an ExtensibleListResource bundle, loading the requested bundle if necessary. Resource
     * bundles are stored and searched for by the bundle name. The name that identifies the bundle
     * should be qualified within the current package and not the root.
     *
     * @param name
     *	the name of the bundle to return.
     * <P>
     * @return the requested bundle if found, null otherwise
     */
    public static ExtensibleListResource getResource(String name)
    {
	// assert if parameters are null
	Dbg.wassert(name != null && name.length() > 0, "Null or empty bundle name.");
	// A dotted name would double the package prefix when RES_DIR is prepended below.
	Dbg.wassert(name.indexOf(".".charAt(0)) == -1, "Bundle must not include the package information.");

	// make an instance of the bundle manager
	if(_mgr == null)
	{
	    // The instance is created lazily without synchronization, so two threads calling at once
	    // could each create their own manager.
	    _mgr = new BundleManager();
	}

	// get the resource bundle from the table if it's there
	ExtensibleListResource rb = _mgr.get(name);

	// get the bundle, if it's not loaded, load it
	try
	{
	    if(rb == null)
	    {
		// The bundle must be an ExtensibleListResource, or this cast throws ClassCastException,
		// which the catch below does not handle.
		rb = (ExtensibleListResource)ResourceBundle.getBundle(RES_DIR + "." + name);

		// put it in the bundle table
		_mgr.put(name, rb);
	    }
	}
	catch(MissingResourceException mre)
	{
	    // log the message
	    PluginSupport.LogErrorMessage(RES_NOT_FND, mre.getMessage());

	    // return null - bundle was not found
	    rb = null;
	}

	// return the bundle or null if not found
	return rb;
    }

    /**
     * Returns one string from a specific bundle.
     *
     * @param name
     *	the name of the bundle to search.
     * @param property
     *	the name of the property to select within the bundle
     * <P>
     * @return the string contained from the specific bundle or null if the bundle or the property
     * could not be found.
     */
    public static String getString(String name, String property)
    {
	// asser if the parameters are null
	Dbg.wassert(name != null && name.length() > 0, "Null or empty bundle name.");
	// A missing bundle or missing key is logged and returns null rather than throwing.
	Dbg.wassert(property != null && property.length() > 0, "Null or empty resource key.");

	// get the resource bundle
	String bundleString = null;

	// This loads and caches the bundle on first use.
	ExtensibleListResource rb = getResource(name);

	// if we successfully open the file, get the value
	if(rb != null)
	{
	    // try to read the bundle string
	    try
	    {
		// get the string from the resources bundle
		bundleString = rb.getString(property);
	    }
	    catch(MissingResourceException mre)
	    {
		// log the message
		PluginSupport.LogErrorMessage(RES_NOT_FND, mre.getMessage());

		// return null - property was not found
		bundleString = null;
	    }
	}

	// return the value
	return bundleString;
    }

    /**
     * Returns one string from a specific bundle. This method allow an optional argument to be passed
     * in to the resource bundle.
     *
     * @param name
     *	the name of the bundle to search.
     * @param property
     *	the name of the property to select within the bundle
     * @param arg
     *	the single argument to be replaced into the resource string.
     * <P>
     * @return the string contained from the specific bundle or null if the bundle could not be
     * found.
     */
    public static String getString(String name, String property, String arg)
    {
	// A single argument fills the {0} placeholder in the bundle string.
	return getString(name, property, new String[]{ arg });
    }

    /**
     * Returns one string from a specific bundle. This method allow an array objects to be passed in
     * to the resource bundle.
     *
     * @param name
     *	the name of the bundle to search.
     * @param property
     *	the name of the property to select within the bundle
     * @param argArray
     *	array of arguments to be replaced into the resource string.
     * <P>
     * @return the string contained from the specific bundle or null if the bundle could not be
     * found.
     */
    public static String getString(String name, String property, Object[] argArray)
    {
	// the bundle string to return
	String bundleString = getString(name, property);

	// check that the bundle exists
	if(bundleString != null)
	{
	    // replace any argument strings with their respective substitute values
	    bundleString = MessageFormat.format(bundleString, argArray);
	}

	// Null when the bundle or key is missing; MessageFormat treats single quotes in the string as
	// escape characters.
	return bundleString;
    }

    /**
     * Returns one character from a specific bundle.
     *
     * @param name
     *	the name of the bundle to search.
     * @param property
     *	the name of the property to select within the bundle
     * <P>
     * @return the character contained from the specific bundle or (char)0 if the bundle could not
     * be found.
     *
     * @throws IllegalArgumentException
     *	If the value string is not a single character.
     */
    public static char getMnemonic(String name, String property)
    {
	// read the mnemonic from the resource bundle
	char mnemonic = (char)0;

	// A missing bundle or key gives (char)0, which means no mnemonic.
	String resString = getString(name,property);

	if (resString != null)
	{
	    // assert if the key is more than a single character
	    Dbg.wassert(resString.length() == 1, "Value string is not a single character");

	    // If the assert does not stop execution, only the first character of a longer value is
	    // used.
	    mnemonic = resString.charAt(0);
	}

	return mnemonic;
    }
}
