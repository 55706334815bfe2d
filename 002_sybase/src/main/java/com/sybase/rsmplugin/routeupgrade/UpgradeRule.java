package com.sybase.rsmplugin.routeupgrade;

import com.sybase.rsmplugin.BundleManager;
import com.sybase.rsmplugin.util.Dbg;
import com.sybase.rsmplugin.util.MessageText;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents a rule for generating a query
 */
public class UpgradeRule {

	/**
	 * This is a regular expression for split, so it matches a literal '?'.
	 */
	private static final String PARAM_DELIMITER = "\\?";

	/**
	 * The name of this rule
	 */
	private String _name;

	/**
	 * The SQL rule with parameters replaced with {x} format
	 */
	private String _rule;

	/**
	 * The list of parameters (in the order they appear in the SQL query)
	 */
	private List _paramList;

	/**
	 * Constructor
	 * 
	 * @param name
	 *            String
	 * @param rule
	 *            String
	 */
	protected UpgradeRule(String name, String rule) throws Exception {
		Dbg.wassert(name != null && name.length() > 0, "Null or empty name parameter.");
		Dbg.wassert(rule != null && rule.length() > 0, "Null or empty rule parameter.");
		_name = name;

		_paramList = new ArrayList();

		// parse the rule
		_rule = "";

		// the param list is delimited by '?'s
		int place = 0;
		// see if we start with the delimiter
		boolean parameters = rule.startsWith(PARAM_DELIMITER);
		// and parse out the parameters
		String[] token = rule.split(PARAM_DELIMITER);
		// The split tokens alternate between literal text and parameter names. For example, "a =
		// ?x? and b = ?y?" becomes "a = {0} and b = {1}" with the parameters [x, y].
		for (int i = 0; i < token.length; i++) {
			if (parameters) {
				_paramList.add(token[i]);
				_rule = _rule + "{" + String.valueOf(place++) + "}";
			} else
				_rule = _rule + token[i];

			// The token after each delimiter switches between text and parameter, so a rule must
			// wrap every name in a pair of '?'.
			parameters = !parameters;
		} // end of parsing of parameters

		// Be very careful with single quotes, since many of these appear
		// in the rule definitions and they need to be doubled up so that
		// they don't confuse the MessageFormat class.
		if (_paramList.size() > 0)
			_rule = MessageText.doubleUpSingleQuotes(_rule);

		Dbg.trace(32768, "Upgrade Rule: " + getName() + " = " + _rule);

	} // end of constructor

	/**
	 * Returns the name of this rule
	 * 
	 * @return String
	 */
	public String getName() {
		return _name;
	}

	/**
	 * Generate the query to run by applying the parameters in this rule
	 * 
	 * @param fields
	 *            String[] The array of field names that these parameters are
	 *            generated from
	 * @param values
	 *            String[] The array of values corresponding to the array of
	 *            fields
	 * @return String
	 */
	public String generateQuery(String[] fields, String[] values)
	throws Exception {
		Object[] params = null;
		String query;
		// A rule with no parameters is returned unchanged and never passes through MessageFormat.
		if (this._paramList.size() > 0) {
			// we have parameters

			// check we have the same number of parameters provided as we have
			// required
			if (fields.length != values.length) {
				// errors! give up.
				// Upgrade Rule '{0}' has different number of query fields vs values
				throw new Exception(BundleManager.getString(
						"RouteUpgradeRes", "MISMATCH_QUERY_VALUES", getName()));
			}

			// parse the fields and values
			params = new String[_paramList.size()];
			// initialize the values we are substituting
			for (int i = 0; i < params.length; i++)
				params[i] = null;

			// put in the values passed in for the parameters we are looking for
			for (int i = 0; i < fields.length; i++) {
				String field = fields[i];
				String value = values[i];
				// A null value counts as supplied, so it becomes an empty string and is not
				// reported as missing.
				if (value == null)
					value = "";
				// Every slot whose name matches is filled, so a name used twice in the rule gets
				// the same value. If a field is passed more than once, the last value wins, and
				// fields with no matching name are ignored.
				for (int j = 0; j < _paramList.size(); j++)
					if (field.equals((String) _paramList.get(j)))
						params[j] = value;
			}

			// check for missing parameters
			for (int i = 0; i < params.length; i++)
				if (params[i] == null) {
					// value missing Upgrade Rule '{0}' is missing a value for '{1}'
					String[] replaceStr = new String[2];
					replaceStr[0] = getName();
					replaceStr[1] = (String) _paramList.get(i);
					// Throws on the first parameter that no field supplied.
					throw new Exception(BundleManager.getString(
							"RouteUpgradeRes", "MISSING_PARAMETER", replaceStr));
				}

			// now assemble the query
			query = MessageFormat.format(_rule, params);

		} else
			query = _rule; // no params in this rule, so just send it out.

		// and return the result!
		Dbg.trace(32768, "Generate query: " + getName() + " = " + query);
		return query;

	} // end of generateQuery method

} // end of class UpgradeRule
