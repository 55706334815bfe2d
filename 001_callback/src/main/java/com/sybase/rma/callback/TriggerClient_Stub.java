/*
 * Client-side RMI proxy for RMSTriggerListener: notifyTrigger sends its ArrayList through the
 * RemoteRef given to the constructor, so whoever holds this stub can call back the remote
 * listener. The target Method is looked up once in the static initializer and shared by all
 * instances.
 */
package com.sybase.rma.callback;

import java.lang.reflect.Method;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;
import java.util.ArrayList;

// Stub class generator is deprecated
@SuppressWarnings("deprecation")
public final class TriggerClient_Stub extends RemoteStub implements RMSTriggerListener {
    private static final long serialVersionUID = 2L;
    private static Method $method_notifyTrigger_0;
    static Class class$com$sybase$rma$callback$RMSTriggerListener;
    static Class class$java$util$ArrayList;
    
    public void notifyTrigger(ArrayList $param_ArrayList_1) throws RemoteException {
        
        try {
            // The long is the method hash that identifies notifyTrigger(ArrayList) to the remote
            // side; runtime and remote exceptions pass through, and other checked ones become
            // UnexpectedException.
            ref.invoke(this, $method_notifyTrigger_0, new Object[] {$param_ArrayList_1}, -1643714937799014903L);
        } catch (RuntimeException e) {
            throw e;
        } catch (RemoteException e) {
            throw e;
        } catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }

    static {
        try {
            // If RMSTriggerListener has no notifyTrigger(ArrayList), class initialization fails
            // with NoSuchMethodError and the stub cannot be used.
            $method_notifyTrigger_0 = ((class$com$sybase$rma$callback$RMSTriggerListener != null ? class$com$sybase$rma$callback$RMSTriggerListener : (class$com$sybase$rma$callback$RMSTriggerListener = loadClass("com.sybase.rma.callback.RMSTriggerListener")))).getMethod("notifyTrigger", new Class[] {class$java$util$ArrayList != null ? class$java$util$ArrayList : (class$java$util$ArrayList = loadClass("java.util.ArrayList"))});
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    // constructors
    public TriggerClient_Stub(RemoteRef ref) {
        super(ref);
    }
 
    // fields
    
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    
}
