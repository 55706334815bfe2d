package com.sybase.rsmplugin;

import com.sybase.rsmplugin.util.RMEnv;

import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.TreeSet;

/**
 * Class which serves as the main Java entry point used when the plugin is run
 * from the command line, such as via "java -jar rsmplugin.jar". It supports the
 * following arguments:
 * 
 * <pre>
 *      &gt; -i  Display Java system information.
 *      &gt; -v  Display version information.
 * </pre>
 */
public class ReplicationManager {

    /**
     * Java main method. This method is the entry point for this application.
     * 
     * @param args
     *            arguments given on the command line
     */
    public static void main(String args[]) {
        // With no arguments there is nothing to do, so the usage text is shown instead of silently
        // exiting.
        if (args.length == 0) {
            printInstructions();
            return;
        }

        for (int i = 0; i < args.length; i++) {
            String arg = args[i];

            // Any argument without a leading dash stops processing at once, even if earlier
            // arguments were already handled.
            if (!arg.startsWith("-")) {
                printInstructions();
                return;
            }

            // Letters after one dash are read one by one and case-insensitively, so "-vi" and "-V
            // -I" both print version and then info.
            char parms[] = arg.substring(1).toLowerCase().toCharArray();

            for (int ii = 0; ii < parms.length; ii++) {
                switch (parms[ii]) {
                    case ('v'):
                        System.out.println(Version.getVersionString());
                        break;

                    case ('i'):
                        printInfo();
                        break;

                    // An unknown letter is reported but does not stop the remaining letters or
                    // arguments from being processed.
                    default:
                        System.out.println("Invalid Replication Manager"
                                + " command line option -" + parms[ii]);
                        break;
                }
            }
        }
    }

    /**
     * Print valid plugin options.
     */
    protected static void printInstructions() {
        System.out.println("Usage:");
        System.out.print("java -jar RMPlugin [-v]");

        System.out.print("[-i]");

        System.out.println();
        System.out.println("Options");
        System.out.println("-v  " + ("Display version information"));
        System.out.println("-i  " + ("Display Java system information"));
    }

    /**
     * Print information about the system including the CLASSPATH and all of the
     * system properties.
     */
    protected static void printInfo() {
        // The value is printed as is, so a missing variable shows whatever the lookup returns,
        // possibly "null".
        String cp = RMEnv.getEnvVariable("CLASSPATH");

        System.out.println("CLASSPATH=" + cp);
        System.out.println();

        Properties props = System.getProperties();
        Set s = props.keySet();
        // Copying the keys into a TreeSet prints the system properties in sorted key order instead
        // of hash order.
        Set ss = new TreeSet(s);
        Iterator i = ss.iterator();
        Object k, v;

        while (i.hasNext()) {
            k = i.next();
            v = props.get(k);
            System.out.println(k + "=" + v);
        }
    }

}
