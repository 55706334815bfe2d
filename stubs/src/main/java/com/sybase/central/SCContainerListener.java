/*
 * Stand-in for the host console's API: listener to the changes of a container.
 */
package com.sybase.central;

import java.util.EventListener;

public interface SCContainerListener extends EventListener
{
    void containerChanged(SCContainerEvent event);
}
