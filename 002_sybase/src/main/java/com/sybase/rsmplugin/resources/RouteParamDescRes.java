/*
 * Holds English descriptions of route configuration parameters, keyed by the parameter name
 * itself, for display as help text. The constructor loads the SecurityParamDescRes bundle by name
 * and sets it as the parent, so descriptions not defined here can come from there.
 */
package com.sybase.rsmplugin.resources;

import com.sybase.rsmplugin.ExtensibleListResource;

import java.util.ResourceBundle;

public class RouteParamDescRes extends ExtensibleListResource {

    public RouteParamDescRes() {
        // ResourceBundle.getBundle uses the default locale and throws MissingResourceException
        // when no bundle with this base name can be found, so construction fails rather than going
        // on without a parent.
        setParent(ResourceBundle
                .getBundle("com.sybase.rsmplugin.resources.SecurityParamDescRes"));
    }

    public Object[][] getContents() {
        return contents;
    }

    /**
     * Keys are the literal parameter names in lower case. Each \n starts the legal-values note on
     * its own line. The save_interval upper bound, 2147483647, is the largest Java int.
     * rsi_fadeout_time uses -1 as the value that keeps the connection open.
     */
    static final Object[][] contents = {

            { "disk_affinity",
                    "Specifies an allocation hint for assigning the next partition. Enter the logical name of the partition to which the next segment should be allocated when the current partition is full. \nLegal values are: 'off' or the logical partition name." },
            { "rsi_batch_size",
                    "The number of bytes sent to another Replication Server before a truncation point is requested." },

            { "rsi_fadeout_time",
                    "The number of seconds of idle time before Replication Server closes a connection with a destination Replication Server. -1 specifies that Replication Server will not close the connection." },
            { "rsi_packet_size",
                    "Packet size, in bytes, for communications with other Replication Servers." },
            { "rsi_sync_interval",
                    "The number of seconds between RSI synchronization inquiry messages. The Replication Server uses these messages to synchronize the RSI outbound queue with destination Replication Servers. Values must be greater than 0." },

            { "rsi_xact_with_large_msg",
                    "Specifies route behavior if a large message is encountered. This parameter is applicable only to direct routes where the site version at the replicate site is 12.1 or earlier." },
            { "save_interval",
                    "The number of minutes that the Replication Server saves messages after they have been successfully passed to the destination Replication Server. \nLegal values are 'strict' or the range of numbers from 0 to 2147483647." },
            { "security_services",
                    "Set to 'default' to reset all network-based security features for the connection to match the global settings of your Replication Server." },

    };
}
