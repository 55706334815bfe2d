/*
 * Lets a node's user object hand out and replace a separate data value.
 */
package com.sybase.asa;

public interface ASAUserData {
        public Object getUserData();
        public void setUserData(Object data);
}
