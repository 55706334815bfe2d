/*
 * Stand-in for the management agent's logger. Messages go to java.util.logging under the
 * logger's name; getString formats a message key from RmaLogger.properties beside this class
 * (a key that is not there is returned as it is).
 */
package com.sybase.ua.rma.logging;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

public class RmaLogger
{
    private static final String BUNDLE = "com.sybase.ua.rma.logging.RmaLogger";
    private static final Map<String, RmaLogger> _loggers = new HashMap<String, RmaLogger>();
    private static ResourceBundle _bundle;

    private final Logger _logger;

    private RmaLogger(String name)
    {
        _logger = Logger.getLogger(name);
    }

    public static synchronized RmaLogger getLogger(String name)
    {
        RmaLogger log = _loggers.get(name);
        if (log == null) {
            log = new RmaLogger(name);
            _loggers.put(name, log);
        }
        return log;
    }

    private static synchronized ResourceBundle bundle()
    {
        if (_bundle == null) {
            _bundle = ResourceBundle.getBundle(BUNDLE);
        }
        return _bundle;
    }

    /** The message of the key, its {0}, {1}... replaced by args; the key itself if unknown. */
    public String getString(String key, Object... args)
    {
        String pattern;
        try {
            pattern = bundle().getString(key);
        } catch (MissingResourceException e) {
            return key;
        }
        return args == null || args.length == 0 ? pattern : MessageFormat.format(pattern, args);
    }

    /** Logs a message, or the message of a key given with its arguments. */
    public void info(String message, Object... args)
    {
        _logger.info(args == null || args.length == 0 ? message : getString(message, args));
    }

    public void debug(String message)
    {
        _logger.fine(message);
    }

    public void error(String message)
    {
        _logger.severe(message);
    }

    public void error(String message, Throwable t)
    {
        _logger.log(Level.SEVERE, message, t);
    }
}
